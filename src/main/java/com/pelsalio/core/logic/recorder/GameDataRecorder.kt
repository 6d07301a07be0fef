/*
 * Per-role battle records. Cast skills, damage dealt, damage suffered and heal results are kept as
 * lists, and healing as one running total; BattleField keys them by playerId.
 */
package com.pelsalio.core.logic.recorder

import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

/**
 * 战斗记录: per role, what it cast, dealt, suffered and healed in this battle
 */
interface GameDataRecorder {
    fun saveCastSkills(role: Role, skill: Skill)
    fun getCastSkills(role: Role): List<Skill>
    fun saveDamageResult(role: Role, result: DamageResult)
    fun getDamageResults(role: Role): List<DamageResult>
    fun saveWoundedResult(role: Role, result: DamageResult)
    fun getWoundedResults(role: Role): List<DamageResult>
    fun saveHealResult(role: Role, result: HealResult)
    fun saveHealValue(role: Role, value: Int)
}

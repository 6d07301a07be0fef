/*
 * Declares the skill bookkeeping a role carries: the learned skills, a grave list that clearGrave
 * empties at a Timing, the calls to learn, forget, enhance, cool down and trigger skills, and
 * SkillData, which holds both lists for saving. Role hands these calls to its DefaultSkillMaster.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.model.Timing
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEnhancementType

/**
 * 技能存档
 */
data class SkillData(val skills: List<Skill>, val graveSkills: List<Skill>)

/**
 * 角色技能管理
 */
interface SkillMaster {
    var skills: List<Skill>
    var graveSkills: List<Skill>
    val onlyNormalSkills: List<Skill>

    fun addGraveSkill(skill: Skill)
    fun checkIfAddGraveSkill(skill: Skill, skillOwner: Role): Skill
    fun clearCoolDown()
    fun clearGrave(timing: Timing)
    fun enhanceSkill(skill: Skill, enhancementId: SkillEnhancementType, times: Double)
    fun forgetSkill(skill: Skill)
    fun hasLearnedSkill(skill: Skill): Boolean
    fun learnSkill(skill: Skill, ownerIdentifier: RoleIdentifier)
    fun markReCoolDown(skill: Skill, skillOwner: Role): Skill
    fun markSkillNewTurn(role: Role)
    fun oneYearPass()
    fun replaceSkillsFromPool(role: Role)
    fun toPersistData(): SkillData
    /**
     * Suspend, so it can only be called from a coroutine.
     */
    suspend fun triggerSkillByType(field: BattleField, list: List<Int>, role: Role, skill: Skill?, autoChain: Boolean)
}

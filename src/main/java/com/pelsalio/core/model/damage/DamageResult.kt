/*
 * Holds the outcome of one hit: attacker, victim, skill, raw and computed damage, and status
 * flags. desc takes its label from DamageStatus, and checkSelfHarm may run the self-harm skill
 * chain on the field before returning this same result unchanged.
 */
package com.pelsalio.core.model.damage

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.skillChainHandler
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.skill.selfHarm
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

data class DamageResult(
    val type: DamageType,
    val damageStatus: DamageStatus = DamageStatus(),
    val rawDamage: Int = 0,
    val damageInfo: String = "",
    val damageSkill: Skill,
    val damageValue: DamageValue = DamageValue(),
    val attacker: RoleIdentifier,
    val victim: RoleIdentifier,
    val isFatalDamage: Boolean = false,
) {
    val desc: String
        get() = damageStatus.getDesc()

    /**
     * The chain call is suspending and finishes before the result is returned, so callers can
     * chain on the returned value.
     */
    suspend fun checkSelfHarm(field: BattleField, role: Role, otherRole: Role): DamageResult {
        //双方同阵营且造成了实际伤害时，以role为施法者触发自伤技能链
        if (role.isPlayer == otherRole.isPlayer && damageValue.finalDamage > 0) {
            // copy gives the shared selfHarm skill a per-call owner without altering the shared
            // instance.
            val selfHarmInfo = selfHarm.copy(ownerIdentifier = role)
            skillChainHandler(selfHarmInfo, field)
        }
        return this
    }
}

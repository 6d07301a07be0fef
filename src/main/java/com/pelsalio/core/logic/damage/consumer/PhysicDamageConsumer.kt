/*
 * Applies physical damage the same way as the elemental consumer: typed shield, all-shield, HP,
 * life steal, then the self-harm check.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.damage.DamageValue
import com.pelsalio.core.model.role.Role
import kotlin.math.roundToInt

class PhysicDamageConsumer(val damageType: DamageType) : DamageConsumer {
    override suspend fun consumeDamage(
        field: BattleField,
        result: DamageResult,
        doer: Role,
        target: Role,
        attackState: Int
    ): DamageResult {
        val shieldConsumed = consumeDamageWithShield(result.rawDamage, target, damageType, result.damageSkill, doer)
        val alShieldConsumed = consumeDamageWithAllShield(shieldConsumed, target, result.damageSkill, doer)

        // shieldValue is what the typed shield absorbed, and rawValue is what the all-shield
        // absorbed.
        val damageObj = DamageValue(dealValue = alShieldConsumed, shieldValue = result.rawDamage - shieldConsumed, rawValue = shieldConsumed - alShieldConsumed)

        val newDamageResult = saveDamageToRole(field, doer, target, result, result.copy(damageValue = damageObj), attackState)


        val suckBloodRate = doer.suckBloodRate(result.damageSkill)
        // Life steal happens only if the doer survived the hit and the target is not immune to it.
        if (suckBloodRate > 0 && !target.isSuckBloodImmune() && !doer.isDeath()) {
            // Rounding to the nearest value means a 0.5 remainder adds one point of healing, where
            // the elemental consumer would drop it.
            val suckBloodValue = (newDamageResult.damageValue.finalDamage * suckBloodRate).roundToInt()
            field.doSuckBlood(suckBloodValue, doer, doer, field, attackState)
        }

        return newDamageResult.checkSelfHarm(field, doer, target)
    }
}

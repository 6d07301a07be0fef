/*
 * Applies elemental damage: the typed shield, then the all-shield, then HP. It then heals the doer
 * by its life-steal rate and runs the self-harm check on the result.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.damage.DamageValue
import com.pelsalio.core.model.role.Role

class ElementDamageConsumer(val damageType: DamageType) : DamageConsumer {

    override suspend fun consumeDamage(
        field: BattleField,
        result: DamageResult,
        doer: Role,
        target: Role,
        attackState: Int
    ): DamageResult {
        val shieldConsumed = consumeDamageWithShield(result.rawDamage, target, damageType, result.damageSkill, doer)
        val allShieldConsumed = consumeDamageWithAllShield(shieldConsumed, target, result.damageSkill, doer)

        // Example: raw 100 with typed shield 30 and all-shield 20 gives shieldConsumed 70 and
        // allShieldConsumed 50. The DamageValue is then dealValue 50, shieldValue 30 and rawValue
        // 20.
        val damageObj = DamageValue(dealValue = allShieldConsumed, shieldValue = result.rawDamage - shieldConsumed, rawValue = shieldConsumed - allShieldConsumed)

        val newDamageResult = saveDamageToRole(field, doer, target, result, result.copy(damageValue = damageObj), attackState)

        val suckBloodRateInt = doer.suckBloodRate(result.damageSkill)
        if (suckBloodRateInt.toDouble() > 0 && !target.isSuckBloodImmune() && !doer.isDeath()) {
            // The product is cut toward zero with toInt. The physical consumer rounds instead.
            val suckBloodValue = (newDamageResult.damageValue.finalDamage * suckBloodRateInt).toInt()
            // The doer is passed as both the source and the receiver of the heal.
            field.doSuckBlood(suckBloodValue, doer, doer, field, attackState)
        }

        return newDamageResult.checkSelfHarm(field, doer, target)
    }
}

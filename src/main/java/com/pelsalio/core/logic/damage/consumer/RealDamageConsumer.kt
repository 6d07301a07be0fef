/*
 * Applies damage of every other type. It consumes the typed shield and then the all-shield, saves
 * the result to the target and runs the self-harm check, with no life steal.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.damage.DamageValue
import com.pelsalio.core.model.role.Role

class RealDamageConsumer(val damageType: DamageType) : DamageConsumer {

    override suspend fun consumeDamage(
        field: BattleField,
        result: DamageResult,
        doer: Role,
        target: Role,
        attackState: Int
    ): DamageResult {
        val shieldConsumed = consumeDamageWithShield(result.rawDamage, target, damageType, result.damageSkill, doer)
        val alShieldConsumed = consumeDamageWithAllShield(shieldConsumed, target, result.damageSkill, doer)
        // Unlike the other consumers, rawValue here is the total absorbed by both shields.
        // Example: raw 100 with shields 30 and 20 gives rawValue 50 and dealValue 50.
        val damageObj = DamageValue(dealValue = alShieldConsumed, shieldValue = result.rawDamage - shieldConsumed, rawValue = result.rawDamage - alShieldConsumed)
        return saveDamageToRole(field, doer, target, result, result.copy(damageValue = damageObj), attackState).checkSelfHarm(field, doer, target)
    }
}

/*
 * Applies a computed heal to its target, capping the amount so HP does not go past the default
 * maximum. The new HP, heal record, info message and field records all receive the capped value.
 */
package com.pelsalio.core.logic.heal

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.info.addHealInfo
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.role.Role

/**
 * Default
 */
class NormalHealConsumer : HealConsumer {

    override suspend fun consumeHeal(field: BattleField, result: HealResult, attacker: Role, victim: Role, initHeal: Int): HealResult {
        // healed HP cannot be more than max HP
        val heal = if (victim.currentProperty.hp + result.healValue > victim.defaultProperty.hp) {
            (victim.defaultProperty.hp - victim.currentProperty.hp)
        } else {
            result.healValue
        }
        val revisedResult = result.copy(healValue = heal)
        // add HP
        victim.setCurrentHp(victim.currentProperty.hp + heal)
        victim.setBeingHeal(result.healSkill, revisedResult, initHeal)
        addHealInfo(GameCore.instance, result.healSkill, attacker, victim, heal)
        field.saveHealValue(victim, heal)
        field.saveHealResult(victim, revisedResult)
        return revisedResult
    }

}

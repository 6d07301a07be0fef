/*
 * Splits healing into two steps. A HealProcessor computes a HealResult from its attacker, victim,
 * skill and starting amount, and a HealConsumer then applies that result on the battle field and
 * returns the final one.
 */
package com.pelsalio.core.logic.heal

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.heal.HealStatus
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

/**
 * Computes a heal
 */
interface HealProcessor {
    val attacker: Role
    val victim: Role
    val skill: Skill
    val initHeal: Int
    val healStatus: HealStatus

    fun process(): HealResult
}

/**
 * Applies a computed heal to the victim
 */
interface HealConsumer {
    suspend fun consumeHeal(field: BattleField, result: HealResult, attacker: Role, victim: Role, initHeal: Int): HealResult
}

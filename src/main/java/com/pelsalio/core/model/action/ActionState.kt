/*
 * Immutable record of one action step, holding its type plus optional skill, damage, heal and buff
 * results, targets and effect fields, each defaulted so callers set only what applies.
 */
package com.pelsalio.core.model.action

import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.skill.Skill

data class ActionState(
    val type: ActionStateType = ActionStateType.Normal,
    val skill: Skill? = null,
    val damage: DamageResult? = null,
    val value: Int = 0,
    val healResult: HealResult? = null,
    val buff: Buff? = null,
    val targets: List<String> = emptyList(),
    val effectNum: Int = 0,
    val effect: String = "",
) {
    /**
     * Plain equality check on type, which is Normal unless given.
     */
    fun isState(stateType: ActionStateType) = stateType == this.type
}

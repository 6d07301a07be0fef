package com.pelsalio.core.model

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.buff.BuffFactory
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

/**
 * buff.txt / combinedbuff.txt: buffType 1 good, 2 bad; controlType 0 none, 1 stun (no action),
 * 2 silence (no active skill), 3 disarm (no normal attack), 4 seal (no trigger skill), 5 element
 * seal (no skill of the element in buffValue).
 */
data class Buff(
    override val id: Int = 0,
    val name: String = "",
    val buffType: Int = 1,
    val controlType: Int = 0,
    val maxLayer: Int = 1,
    val canDispel: Boolean = true,
    val isShow: Boolean = true,
    val icon: String = "",
    val desc: String = "",
    // 战斗中的数据
    val buffValue: Double = 0.0,
    val buffLayer: Int = 1,
    val continuedRound: Int = 0,
    val effectNum: Int = 1,
    val isControl: Boolean = false,
    val combinedId: Int = 0,
    val skill: Skill? = null,
    val attacker: RoleIdentifier = noneRoleIdentifier,
) : ConfigData {
    val isGood: Boolean
        get() = buffType == 1

    val continueMaxTurn: Int
        get() = continuedRound

    fun getBuffCurrentLayer(): Int = buffLayer

    /**
     * Value from the skill slot that adds it, rounds from buffContinue plus the owner's increase,
     * layers from buffLayer (at most maxLayer).
     */
    fun setValue(field: BattleField, owner: Role, skill: Skill, index: Int, valueSkill: Skill?, valueRole: Role?): Buff {
        val value = BuffFactory.genBuffValue(
            field, owner.roleIdentifier, skill.effectReference.getOrElse(index) { "" }, skill.effectNum[index], valueSkill, valueRole
        )
        return copy(
            buffValue = value,
            continuedRound = skill.buffContinue + owner.getBuffContinueIncrease(this),
            buffLayer = skill.buffLayer.coerceIn(1, maxLayer.coerceAtLeast(1)),
            skill = skill,
            isControl = controlType != 0,
        )
    }
}

/*
 * Builds Buff objects from the templates held by GameCore and scales percentage values. create
 * picks the template named by the skill's subType entry at the given index and lets setValue fill
 * it in. It then attaches the skill's combined buff id for that index, if the skill defines one.
 */
package com.pelsalio.core.logic.buff

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

object BuffFactory {
    fun create(skill: Skill, skillOwner: Role, index: Int, field: BattleField, valueSkill: Skill?, valueRole: Role?): Buff {
        val buff = GameCore.instance.getBuffById(skill.subType[index].toInt())
            .setValue(field, skillOwner, skill, index, valueSkill, valueRole)
        // getOrElse gives 0 when the index is past the end of combinedBuffId, and 0 means no
        // combined buff is attached.
        val combinedId = skill.combinedBuffId.getOrElse(index) { 0 }
        return if (combinedId != 0) {
            buff.copy(combinedId = skill.combinedBuffId[index].toInt())
        } else {
            buff
        }
    }

    /**
     * The result always has one layer (and a one-layer maximum), zero rounds, one effect and no
     * control flag, whatever the template holds.
     */
    fun createSpecificBuff(skill: Skill, buffId: Int): Buff {
        return GameCore.instance.getBuffById(buffId).copy(
            skill = skill,
            buffLayer = 1,
            continuedRound = 0,
            maxLayer = 1,
            effectNum = 1,
            isControl = false
        )
    }

    fun genBuffValue(field: BattleField, ownerIdentifier: RoleIdentifier, referenceIndex: String, value: Double, skill: Skill?, valueRole: Role?): Double {
        val role = field.getRole(ownerIdentifier) ?: return 0.0
        val refValue = com.pelsalio.core.logic.skill.getReference(referenceIndex, field, role, valueRole, skill)
        // value is a percentage of the reference. For example, value 20 with a reference of 500
        // gives 20 * 500 / 100 = 100. If the owner is not on the field, the result is 0.0.
        return value * refValue / 100
    }

    fun getCombinedBuff(buffId: Int): Buff {
        // first throws NoSuchElementException when no combined buff has this id.
        val buffCombined = GameCore.instance.combinedBuffPool.first { it.id == buffId }
        return buffCombined.copy(combinedId = buffId)
    }

}

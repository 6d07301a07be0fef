/*
 * Dispels buffs or debuffs from a target role for a caster and records the outcome as skill-cast
 * text. Both functions first mark the target's dispel state with the skill and order. They then do
 * one of three things: log that the target resists, log that there was nothing to clear, or clear
 * each listed Buff through clearAnyBuff. In the last case they log the count and pass a
 * caster-owned copy of dispelMyself or dispelEnemy to skillChainHandler, so other skills can react
 * to the dispel.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.ResourceIds as R
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.skillChainHandler
import com.pelsalio.core.logic.info.addSkillCastInfo
import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

public suspend fun clearRoleBuff(
    target: Role,
    caster: Role,
    battleField: BattleField,
    skill: Skill,
    needClearSkills: List<Buff>,
    order: Int,
) {
    // The dispel state is set before the resistance check, so it is recorded even when the dispel
    // is refused or the list is empty.
    target.setDispelState(skill, order)
    if (target.cantBeDispelBuff(skill)) {
        addSkillCastInfo(
            GameCore.Companion.instance,
            caster,
            caster.sideName + AppWrapper.getString(R.string.cant_dispel2),
            skill
        )
    } else {
        if (needClearSkills.isNotEmpty()) {
            // times is the size of the mapped list, so it equals needClearSkills.size whatever
            // clearAnyBuff returns; with three entries the message ends in "3buff".
            val times = needClearSkills.map {
                target.clearAnyBuff(battleField, target, it)
            }.size
            addSkillCastInfo(
                GameCore.Companion.instance,
                caster,
                caster.sideName
                        + AppWrapper.getString(R.string.dispelled) + target.sideName + times + "buff",
                skill
            )
            // Same side is decided by comparing isPlayer flags: clearing one's own side feeds
            // dispelMyself into the chain, otherwise dispelEnemy, each copied with the caster set
            // as owner.
            if (target.isPlayer == caster.isPlayer) {// 驱散自己
                skillChainHandler(dispelMyself.copy(ownerIdentifier = caster), battleField)
            } else {// 驱散敌人
                skillChainHandler(dispelEnemy.copy(ownerIdentifier = caster), battleField)
            }
        } else addSkillCastInfo(
            GameCore.Companion.instance,
            caster,
            caster.sideName + AppWrapper.getString(R.string.no_dispelling_of_target_buffs),
            skill
        )
    }
}

public suspend fun clearRoleDebuff(
    target: Role,
    caster: Role,
    battleField: BattleField,
    skill: Skill,
    needClearSkills: List<Buff>,
    order: Int,
) {
    target.setDispelState(skill, order)
    // Same flow as clearRoleBuff, but resistance is checked with cantBeDispelDebuff and the count
    // is followed by "debuff".
    if (target.cantBeDispelDebuff(skill)) {
        addSkillCastInfo(
            GameCore.Companion.instance,
            caster,
            caster.sideName + AppWrapper.getString(R.string.cant_dispel),
            skill
        )
    } else {
        if (needClearSkills.isNotEmpty()) {
            val times = needClearSkills.map {
                target.clearAnyBuff(battleField, target, it)
            }.size
            addSkillCastInfo(
                GameCore.Companion.instance,

                caster,
                caster.sideName + AppWrapper.getString(R.string.dispelled) + target.sideName + times + "debuff",
                skill
            )
            if (target.isPlayer == caster.isPlayer) {// 驱散自己
                skillChainHandler(dispelMyself.copy(ownerIdentifier = caster), battleField)
            } else {// 驱散敌人
                skillChainHandler(dispelEnemy.copy(ownerIdentifier = caster), battleField)
            }
        } else addSkillCastInfo(
            GameCore.Companion.instance,
            caster,
            caster.sideName + AppWrapper.getString(R.string.no_dispelling_of_target_buffs),
            skill
        )
    }
}

/*
 * Formats battle log lines and passes each to GameCore.onBattleInfo as a BattleInfo, filling only
 * the skill, buff, doer and target fields it has. Most lines read as the doer's side name, the
 * skill name in brackets, the target's side name, and then a signed amount or a buff name.
 */
package com.pelsalio.core.logic.info

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.info.BattleInfoLevel
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

/**
 * 战斗信息: each helper writes one line and hands it to the app through onBattleInfo
 */
fun addDamageInfo(core: GameCore, result: DamageResult, doer: Role, target: Role) {
    // An empty desc adds nothing; otherwise it follows in parentheses, so final damage 120 with
    // desc X reads "-120(X)".
    val status = result.desc.let { if (it.isEmpty()) "" else "($it)" }
    core.onBattleInfo(
        BattleInfo(
            content = doer.sideName + " [" + result.damageSkill.name + "] " + target.sideName + " -" +
                    result.damageValue.finalDamage + status,
            skill = result.damageSkill, doer = doer, target = target,
        )
    )
}

/**
 * The amount is shown with a plus sign, as given by the caller.
 */
fun addHealInfo(core: GameCore, skill: Skill, attacker: Role, victim: Role, heal: Int) {
    core.onBattleInfo(
        BattleInfo(
            content = attacker.sideName + " [" + skill.name + "] " + victim.sideName + " +" + heal,
            skill = skill, doer = attacker, target = victim,
        )
    )
}

fun addForbidHealInfo(core: GameCore, victim: Role) {
    core.onBattleInfo(BattleInfo(content = victim.sideName + " 禁疗", target = victim))
}

fun addBuffInfo(core: GameCore, owner: Role, skill: Skill, target: Role, buff: Buff) {
    core.onBattleInfo(
        BattleInfo(
            content = owner.sideName + " [" + skill.name + "] " + target.sideName + " " + buff.name,
            skill = skill, buff = buff, doer = owner, target = target,
        )
    )
}

fun addSkillCastInfo(core: GameCore, role: Role, content: String, skill: Skill) {
    core.onBattleInfo(BattleInfo(content = content, skill = skill, doer = role))
}

fun addDoubleSkillInfo(core: GameCore, role: Role) {
    // Logged at DEBUG level, unlike the other helpers.
    core.onBattleInfo(BattleInfo(content = role.sideName + " 连击", battleInfoLevel = BattleInfoLevel.DEBUG, doer = role))
}

fun addExtraSkillInfo(core: GameCore, content: String, skill: Skill) {
    // Carries no doer or target, only the skill and the ExtraSkill type.
    core.onBattleInfo(BattleInfo(content = content, type = BattleInfoType.ExtraSkill, skill = skill))
}

/**
 * 元素名: a skill's element is a damage type (0 none)
 */
fun Int.getElementTypeName(): String = DamageType.entries.firstOrNull { it.value == this }?.display ?: ""

/*
 * Evaluates numeric battle-condition codes that decide whether a skill may trigger.
 * matchSpecialCondition, an extension on the configured Skill, turns a negative code into its
 * absolute value plus a negation flag. It reads needParam as an index into the receiver's
 * activeConditionNum. It then tests the event skill passed in as skill against the owner, the turn
 * counter and the battlefield rosters. Codes of 811 and above go to matchExtendedBattleCondition,
 * which covers the king checks through isOnlyKing, the teammate checks and stat comparisons with
 * the directly opposed role. The negation is applied once, to the final result.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.identifier.isMinion
import com.pelsalio.core.logic.identifier.isPlayerSide
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import kotlin.math.abs

/**
 * True only when the owner's race has isKing == 1 and it is the sole role on the whole battlefield
 * (allRoles) with that flag; a non-king owner returns false at once.
 */
private fun isOnlyKing(battleField: BattleField, skillOwner: Role): Boolean {
    if (skillOwner.race.isKing == 1) {
        if (battleField.allRoles.count { it.race.isKing == 1 } == 1) return true
    } else return false
    return false
}

fun matchExtendedBattleCondition(
    battleCondition: Int,
    needParam: Int,
    isNot: Boolean = false,
    battleField: BattleField,
    skillOwner: Role,
    skill: Skill? = null,
): Boolean {
    // Code 0 always matches; any code not handled by a branch here gives false.
    val isRight: Boolean = if (battleCondition == 0) true
    else if (battleCondition == 811) {// 我方其他角色中拥有技能 49101 的人数与 needParam 比较
        val myRoles =
            battleField.getMyTeamRoles(skillOwner).filter { it.playerId() != skillOwner.playerId() }
        val canUseSkillRole =
            myRoles.count { role -> role.skillMaster.skills.any { it.mainId == 49101 } }
        // A non-negative needParam is a minimum and a negative one a strict maximum: needParam 2
        // with 3 such teammates is true, while needParam -2 needs fewer than 2.
        if (needParam >= 0) canUseSkillRole >= needParam else canUseSkillRole < -needParam
    } else if (battleCondition == 812) {//当前我方是【国王】限定出战
        isOnlyKing(battleField, skillOwner)
    } else if (battleCondition == 813) {//当前我方是【国王】限定出战，且身上有负面状态
        isOnlyKing(battleField, skillOwner) && skillOwner.showBadBuff.map { it.id }.isNotEmpty()
    } else if (battleCondition == 814) {// 我方存在其他角色 &&  我方存在"Race".special == needParam 的角色
        val myRoles =
            battleField.getMyTeamRoles(skillOwner).filter { it.playerId() != skillOwner.playerId() }
        // Only teammates other than the owner, compared by playerId, count, so an owner alone on
        // its side fails even if its own race matches.
        if (myRoles.isEmpty()) false else myRoles.any { it.race.special == needParam }
    } else if (battleCondition == 815) {// 国王[me]受到致命伤害或死亡时
        // Fires only when the event skill belongs to the owner itself; it then accepts a wound
        // flagged as fatal, or a death event while the owner is dead.
        if (isOnlyKing(battleField, skillOwner) && skill?.ownerIdentifier?.playerId() == skillOwner.playerId()) {
            if (skill != null && skill.isWounded && skill.damageResult?.isFatalDamage == true) true
            else skill != null && skill.isDeath && skillOwner.isDeath
        } else false
    } else if (1001 <= battleCondition && battleCondition < 1013 || 1101 <= battleCondition && battleCondition < 1113) {// 技能所有者与直接对位比较某项能力值
        // With no direct peer the function returns false, which the caller still inverts when the
        // code was negative.
        var directOpposite = battleField.getDirectPeer(skillOwner) ?: return false
        val statsName =
            (if (1001 <= battleCondition && battleCondition < 1013) battleCondition - 1000 else battleCondition - 1100)
        // needParam only picks the direction. A positive value asks whether the owner is higher,
        // or at least equal when isNot is set; zero or below asks whether it is lower or equal.
        // Because the caller inverts again when isNot is set, a negative code with positive
        // needParam ends up meaning the owner is strictly lower.
        if (needParam > 0) {
            if (isNot) {
                skillOwner.currentProperty.getPropertyByTarget(statsName) >= directOpposite.currentProperty.getPropertyByTarget(
                    statsName
                )
            } else {
                skillOwner.currentProperty.getPropertyByTarget(statsName) > directOpposite.currentProperty.getPropertyByTarget(
                    statsName
                )
            }
        } else {
            // This branch ignores isNot, so only the caller's final inversion applies to it.
            if (skillOwner.currentProperty.getPropertyByTarget(statsName) <= directOpposite.currentProperty.getPropertyByTarget(
                    statsName
                )
            ) true else return false
        }
    } else false

    return isRight
}

fun Skill.matchSpecialCondition(
    battleCondition: Int,
    needParam: Int,
    battleField: BattleField,
    skillOwner: Role,
    skill: Skill?
): Boolean {
    // 负数 battleCondition 条件取反
    var isNot = false
    var newBattleCondition = battleCondition
    // For example, -41 becomes 41 with isNot set, and whatever branch 41 yields is inverted on
    // return.
    if (newBattleCondition < 0) {
        newBattleCondition = abs(newBattleCondition)
        isNot = true
    }

    // 条件参数取值，负数则默认取值
    var newNeedParam: Int = 0
    val set = activeConditionNum
    // needParam is an index, not a value: needParam 1 reads activeConditionNum[1], while a
    // negative or out-of-range index leaves newNeedParam at 0.
    if (needParam >= 0 && needParam < set.size) {
        newNeedParam = set[needParam]
    }

    val isRight: Boolean = if (newBattleCondition == 0) true   // 无条件
    else if (newBattleCondition == 21) {
        // skill?.isTurnBegin == true is false for a null skill, and once it holds Kotlin
        // smart-casts skill to non-null, so the later terms can dereference it.
        skill?.isTurnBegin == true
                && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
                && battleField.turn == newNeedParam
    } else if (newBattleCondition == 22) {
        skill?.isTurnBegin == true
                && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
                && battleField.turn >= newNeedParam
    } else if (newBattleCondition == 23) {
        skill?.isTurnBegin == true
                && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
                && (newNeedParam == 1 || battleField.turn % newNeedParam == 1)
    } else if (newBattleCondition == 24) {
        skill?.isTurnBegin == true
                && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
                && (((newNeedParam == 1 && battleField.turn >= newNeedParam) || battleField.turn % newNeedParam == 0))
    } else if (newBattleCondition == 27) {
        // Codes 27 to 30 repeat the tests of 21 to 24, but on the turn-end flag.
        skill?.isTurnEnd == true
                && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
                && battleField.turn == newNeedParam
    } else if (newBattleCondition == 28) {
        skill?.isTurnEnd == true
                && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
                && battleField.turn >= newNeedParam
    } else if (newBattleCondition == 29) {
        skill?.isTurnEnd == true
                && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
                && (newNeedParam == 1 || battleField.turn % newNeedParam == 1)
    } else if (newBattleCondition == 30) {
        skill?.isTurnEnd == true
                && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
                && (((newNeedParam == 1 && battleField.turn >= newNeedParam) || battleField.turn % newNeedParam == 0))
    } else if (newBattleCondition == 31) {// 回合开始时，触发方与自己不同阵营
        skill?.isTurnBegin == true
                && skill.ownerIdentifier.isPlayerSide != skillOwner.roleIdentifier.isPlayerSide
    } else if (newBattleCondition == 32) {// 回合开始时，触发方为我方其他角色
        skill?.isTurnBegin == true
                && skill.ownerIdentifier.isPlayerSide == skillOwner.roleIdentifier.isPlayerSide
                && skill?.ownerIdentifier?.playerId() != skillOwner.roleIdentifier.playerId()
    } else if (newBattleCondition == 39) {//在我方回合结束时
        skill?.isTurnEnd == true
                && skill.ownerIdentifier.isPlayerSide == skillOwner.roleIdentifier.isPlayerSide
    } else if (newBattleCondition == 41) {// 自己死亡时
        skill?.isDeath == true && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
    } else if (newBattleCondition == 42) {// 敌方角色死亡时
        skill?.isDeath == true
                && skill.ownerIdentifier.isPlayerSide != skillOwner.roleIdentifier.isPlayerSide
    } else if (newBattleCondition == 43) {// 我方角色死亡时
        skill?.isDeath == true
                && skill.ownerIdentifier.isPlayerSide == skillOwner.roleIdentifier.isPlayerSide
                && skill?.ownerIdentifier?.playerId() != skillOwner.roleIdentifier.playerId()
    } else if (newBattleCondition == 44) {// 角色死亡时
        skill?.isDeath == true
    } else if (newBattleCondition == 45) {// 角色全灭时
        skill?.isDeath == true
                && battleField.getPeerTeamRoles(skillOwner).all { it.isDeath }
    } else if (newBattleCondition == 46) {// 敌方非国王死亡时
        skill?.isDeath == true
                && skill.ownerIdentifier.isPlayerSide != skillOwner.roleIdentifier.isPlayerSide
                && skill.ownerIdentifier.isMinion
    } else if (newBattleCondition == 47) {// 我方非国王死亡时
        skill?.isDeath == true
                && skill.ownerIdentifier.isPlayerSide == skillOwner.roleIdentifier.isPlayerSide
                && skill.ownerIdentifier.isMinion
    } else if (newBattleCondition == 48) {// 非国王死亡时
        skill?.isDeath == true && skill.ownerIdentifier.isMinion
    } else if (newBattleCondition == 49) { // 敌方回合结束时
        skill?.isTurnEnd == true
                && skill.ownerIdentifier.isPlayerSide != skillOwner.roleIdentifier.isPlayerSide
    } else if (newBattleCondition == 50) { // 我方其他角色回合结束时
        skill?.isTurnEnd == true
                && skill.ownerIdentifier.isPlayerSide == skillOwner.roleIdentifier.isPlayerSide
                && skill.ownerIdentifier.playerId() != skillOwner.roleIdentifier.playerId()
    } else if (newBattleCondition == 66) {
        skill?.isGettingDebuff == true && skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
    } else if (303 <= newBattleCondition && newBattleCondition < 307) {//释放的第n个必杀技 =>自己
        var realBattleCondition = newBattleCondition
        // Codes 303 to 306 map to trigger types 1 to 4, so 305 checks trigger type 3.
        realBattleCondition -= 302
        if (newNeedParam > 0 && skill?.isCastSkill == true && skill.triggerType == realBattleCondition &&
            skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId()
        ) {
            // With N 2 this matches when the owner's cast skills of that trigger type number 2, 4,
            // 6 and so on; the positive-N check above keeps the modulo from dividing by zero.
            battleField.getCastSkills(skillOwner)
                .count { it.triggerType == realBattleCondition } % newNeedParam == 0
        } else false
    } else if (561 <= newBattleCondition && newBattleCondition < 571) {// 每受到n次某类型的有效伤害时
        var realBattleCondition = newBattleCondition
        // Codes 561 to 570 map to damage type values 1 to 10, so 563 checks type 3.
        realBattleCondition -= 560
        // Only hits with positive final damage of that type count. The current hit must itself be
        // such a wound on the owner, and the count must be a positive multiple of N, so N 3 fires
        // on the 3rd and 6th such hit.
        val validCount = battleField.getWoundedResults(skillOwner)
            .count { it.damageValue.finalDamage > 0 && it.type.value == realBattleCondition }
        if (newNeedParam > 0 && skill?.isWounded == true &&
            skill.damageResult?.type?.value == realBattleCondition &&
            (skill.damageResult?.damageValue?.finalDamage ?: 0) > 0 &&
            skill.ownerIdentifier.playerId() == skillOwner.roleIdentifier.playerId() &&
            validCount > 0 && validCount % newNeedParam == 0
        ) {
            true
        } else false
    } else if (newBattleCondition == 801) {// 我方角色存活 <= needParam
        val aliveCount = battleField.getMyTeamRoles(skillOwner).size
        // Team size comes from getMyTeamRoles. A positive N is an upper bound, while zero or
        // negative N requires more than -N roles, so N 0 means at least one role.
        val canTrigger = if (newNeedParam > 0) {
            aliveCount <= newNeedParam
        } else aliveCount > -newNeedParam
        canTrigger
    } else if (newBattleCondition >= 811) {
        matchExtendedBattleCondition(
            newBattleCondition,
            newNeedParam,
            isNot,
            battleField,
            skillOwner,
            skill
        )
    } else false

    return if (isNot) !isRight else isRight
}

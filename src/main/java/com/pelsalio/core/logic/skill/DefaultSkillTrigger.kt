/*
 * Decides whether a skill fires for its owner during a battle, given the skill event that caused
 * the check (sourceSkill, which may be null). trigger first applies turn gates and a probability
 * roll. It then takes one of two paths: the special-13 path, or a loop that checks each numeric
 * code in activeCondition against the field, the owner, its direct peer and the source skill,
 * reading activeConditionNum at the same index as that code's parameter. A negative code inverts
 * its own result. conditionLogic 1 needs every result true, while any other value needs at least
 * one. Every true outcome passes through checkTriggerStatus, which asks the owner whether its
 * current state allows this trigger type and element.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.chance
import kotlin.math.abs

/**
 * Keeps no state between calls; trigger is the only public function, and the other three functions
 * are helpers it calls.
 */
object DefaultSkillTrigger {

    /**
     * Returns true only when every gate passes: a direct peer exists, the turn rules for the
     * trigger type hold, the chance roll succeeds, the conditions combine to true, and
     * checkTriggerStatus approves the owner's state. Any failure returns false.
     */
    fun trigger(skill: Skill, field: BattleField, skillOwner: Role, sourceSkill: Skill?): Boolean {
        // Collects one Boolean per activeCondition entry, in order, after that entry's sign is
        // applied. The results are combined after the loop.
        val list = mutableListOf<Boolean>()
        // The direct peer is resolved before anything else, so without one the skill never fires,
        // even when none of its conditions read the peer.
        val directPeer = field.getDirectPeer(skillOwner) ?: return false
        // 触发源技能是否由自己释放
        val fromSelf = sourceSkill?.ownerIdentifier?.playerId() == skillOwner.roleIdentifier.playerId()
        // 触发源技能是否由同阵营角色释放
        val fromAlly = sourceSkill?.ownerIdentifier?.let {
            // Compares sides with isPlayerSide, so the owner's own skills count as allied. With a
            // null sourceSkill the whole expression falls back to false.
            it.isPlayerSide() == skillOwner.roleIdentifier.isPlayerSide()
        } ?: false
        // 触发源技能是否由同阵营的其他角色释放
        val fromOtherAlly = fromAlly && !fromSelf
        val myTurn = field.isOnesTurn(skillOwner)
        // Active skills are only considered during the owner's own turn.
        if (skill.triggerType == TriggerType.ACTIVE.value && !myTurn) return false
        // 没有触发条件的被动技能只在被动回合判定
        if(skill.triggerType == TriggerType.PASSIVE.value && skill.activeCondition.all { it == 0 } && !field.isPassiveTurn) return false
        // The roll happens before any condition is evaluated. The debug easySkill flag skips the
        // roll entirely, so conditions alone decide.
        if (chance(skillOwner.getChance(skill, skill.triggerType, skill.rate))
            || (GameCore.instance.getDebugConfig().easySkill)) {
            // 特殊技能：任意一个条件满足即触发
            if (skill.special == 13) {
                if (field.isPassiveTurn) {
                    return checkTriggerStatus(skill, skillOwner, true)
                }
                // When there is exactly one condition fewer than there are effects, each condition
                // lines up with the effect after it. For example, 2 conditions and 3 effects gives
                // offset 1, so conditions 0 and 1 map to effects 1 and 2.
                val offset = if (skill.activeCondition.size == skill.effectType.size - 1) 1 else 0
                // An empty condition list gives false rather than true. matchSpecialCondition
                // receives the unshifted index, while the shifted value is used only for the
                // bounds test.
                val border = skill.activeCondition
                    .mapIndexed { index, i ->
                        // 条件数比效果数少一个时，下标偏移一位
                        val current = index + offset
                        // 过界或者0都为非法
                        val isIllegal = current <= 0 || current >= skill.effectType.size
                        // The && short-circuits, so matchSpecialCondition is never called for a
                        // rejected position.
                        !isIllegal && skill.matchSpecialCondition(
                            i,
                            index,
                            field,
                            skillOwner,
                            sourceSkill
                        )
                    }.takeIf { it.isNotEmpty() }?.any { it } ?: false
                return checkTriggerStatus(skill, skillOwner, border)
            }
            // Every code is evaluated, with no early exit, before the results are combined below.
            for ((index, condition) in skill.activeCondition.withIndex()) {
                // Dispatch uses the magnitude only. The sign is applied after the when, so for
                // example -11 means the owner does not carry the buff.
                val absCondition = abs(condition)
                // 条件参数只在用到时读取
                val round by lazy { skill.activeConditionNum[index].toInt() }
                // Each branch yields the raw match for one code. round is that code's parameter: a
                // percent, an id, a turn, a count or a limit, depending on the code.
                val border = when (absCondition) {
                    // 我方血量
                    1 -> {
                        // Under easySkill the threshold becomes max hp minus 1, so any missing hp
                        // satisfies the check.
                        val hp = if (GameCore.instance.getDebugConfig().easySkill) {
                            skillOwner.getDefaultProperty().hp - 1
                        } else {
                            // round is a percent of max hp. For example, max hp 1000 and round 30
                            // give a threshold of 300.
                            skillOwner.getDefaultProperty().hp * round / 100
                        }
                        // True when the owner is alive and current hp is at or below the
                        // threshold. A dead owner always fails.
                        !(skillOwner.isDeath || skillOwner.getCurrentProperty().hp > hp)
                    }
                    // 敌方血量
                    2 -> {
                        val hp = if (GameCore.instance.getDebugConfig().easySkill) {
                            directPeer.getDefaultProperty().hp - 1
                        } else {
                            directPeer.getDefaultProperty().hp * round / 100
                        }
                        // The same hp test as code 1, applied to the direct peer, with its own
                        // death check.
                        !(directPeer.isDeath || directPeer.getCurrentProperty().hp > hp)
                    }
                    // 我方最近一次受到的伤害是否不低于血量上限的n%
                    3 -> {
                        // Only a wounded event qualifies. The owner's most recent wounded result
                        // is read from the field, not the source skill's own damage.
                        if (sourceSkill == null || !isWounded(sourceSkill)) {
                            false
                        } else {
                            val lastDamage = field.getWoundedResults(skillOwner).lastOrNull()
                            if (lastDamage == null) {
                                false
                            } else {
                                val hp = if (GameCore.instance.getDebugConfig().easySkill) {
                                    skillOwner.getDefaultProperty().hp - 1
                                } else {
                                    skillOwner.getDefaultProperty().hp * round / 100
                                }
                                // True when the owner is alive and that last hit's finalDamage is
                                // at least the threshold. For example, max hp 1000 and round 20
                                // need a hit of 200 or more.
                                !(skillOwner.isDeath || lastDamage.damageValue.finalDamage < hp)
                            }
                        }
                    }
                    // 非同阵营来源的本次伤害是否不低于我方血量上限的n%
                    4 -> {
                        // Rejected when the source is on the owner's side, so only damage from the
                        // other side counts.
                        if (sourceSkill == null || !isWounded(sourceSkill) || fromAlly) {
                            false
                        } else {
                            val hp = if (GameCore.instance.getDebugConfig().easySkill) {
                                skillOwner.getDefaultProperty().hp - 1
                            } else {
                                skillOwner.getDefaultProperty().hp * round / 100
                            }
                            (sourceSkill.damageResult?.damageValue?.finalDamage ?: 0) >= hp
                        }
                    }
                    // 携带效果id
                    11 -> {
                        var result = false
                        // round is a buff id here. getShowBothBuff on the owner is scanned until
                        // the first match.
                        for (b in skillOwner.getShowBothBuff()) {
                            if (b.id == round) {
                                result = true
                                break
                            }
                        }
                        result
                    }
                    // 敌方携带某效果
                    12 -> {
                        // Searches every role on the peer team, not just the direct peer. An empty
                        // team yields false.
                        val enemy = field.getPeerTeamRoles(skillOwner)
                        if (enemy.isEmpty()) {
                            false
                        } else {
                            var result = false
                            loop@ for (e in enemy) {
                                for (b in e.getShowBothBuff()) {
                                    if (b.id == round) {
                                        result = true
                                        break@loop
                                    }
                                }
                            }
                            result
                        }
                    }
                    // 我方有角色带有bad buff
                    13 -> {
                        // round is not read here. The branch is true when any role on the owner's
                        // team shows at least one bad buff.
                        val myTeam = field.getMyTeamRoles(skillOwner)
                        if (myTeam.isEmpty()) {
                            false
                        } else {
                            var result = false
                            loop@ for (e in myTeam) {
                                if (e.getShowBadBuff().isNotEmpty()) {
                                    result = true
                                    break@loop
                                }
                            }
                            result
                        }
                    }
                    // 敌方携带某效果
                    14 -> {
                        var result = false
                        // Same buff-id test as code 11, but on the direct peer only.
                        for (b in directPeer.getShowBothBuff()) {
                            if (b.id == round) {
                                result = true
                                break
                            }
                        }
                        result
                    }
                    // 敌方主体都带有指定的bad buff
                    15 -> {
                        var result = true
                        // Minions are excluded, and an empty remainder counts as satisfied.
                        // Otherwise each non-minion peer must show a bad buff whose id equals
                        // round.
                        val team = field.getPeerTeamRoles(skillOwner).filter { !it.isMinion }
                        if (team.isEmpty()) {
                            result = true
                        } else {
                            loop@ for (e in team) {
                                if (e.getShowBadBuff().isEmpty()) {
                                    result = false
                                    break@loop
                                }
                                val sure = e.getShowBadBuff().any { it.id == round }
                                if (!sure) {
                                    result = false
                                    break@loop
                                }
                            }
                        }
                        result
                    }
                    // 回合开始时,是n个回合
                    21 -> {
                        // Needs a turn-begin event from the owner, with field.turn exactly equal
                        // to round.
                        !(sourceSkill == null || !isTurnBegin(sourceSkill) || !fromSelf || field.turn != round)
                    }
                    // 回合开始时,是大于等于n个回合
                    22 -> {
                        // The same turn-begin-from-self test, but passing on any turn from round
                        // onward.
                        !(sourceSkill == null || !isTurnBegin(sourceSkill) || !fromSelf || field.turn < round)
                    }
                    // 回合开始时，每n个回合的第一个回合
                    23 -> {
                        // && binds tighter than ||, so this passes when round is 1 or field.turn %
                        // round is 1. For example, round 3 fires on turns 1, 4 and 7.
                        !(sourceSkill == null || !isTurnBegin(sourceSkill) || !fromSelf || round != 1 && field.turn % round != 1)
                    }
                    // 回合开始时，达到n个回合，达到之后，每n个回合的末尾
                    24 -> {
                        // Working through both cases, this reduces to field.turn % round being 0.
                        // For example, round 3 fires on turns 3, 6 and 9, and round 1 fires on
                        // every turn.
                        !(sourceSkill == null || !isTurnBegin(sourceSkill) || !fromSelf || (round != 1 || field.turn < round) && field.turn % round != 0)
                    }
                    // 我方回合时，每n个回合的第一个回合
                    25 -> {
                        // Same turn pattern as code 23, but any source from the owner qualifies,
                        // and a null source is never tested here.
                        !(!fromSelf || round != 1 && field.turn % round != 1)
                    }
                    // 我方回合时，达到n个回合，达到之后，每n个回合的末尾
                    26 -> {
                        // Same turn pattern as code 24, needing only that the source is from the
                        // owner.
                        !(!fromSelf || (round != 1 || field.turn < round) && field.turn % round != 0)
                    }
                    27 -> {
                        // Codes 27 to 30 repeat the turn tests of codes 21 to 24, but for a
                        // turn-end event.
                        !(sourceSkill == null || !isTurnEnd(sourceSkill) || !fromSelf || field.turn != round)
                    }
                    28 -> {
                        !(sourceSkill == null || !isTurnEnd(sourceSkill) || !fromSelf || field.turn < round)
                    }
                    29 -> {
                        !(sourceSkill == null || !isTurnEnd(sourceSkill) || !fromSelf || round != 1 && field.turn % round != 1)
                    }
                    30 -> {
                        !(sourceSkill == null || !isTurnEnd(sourceSkill) || !fromSelf || (round != 1 || field.turn < round) && field.turn % round != 0)
                    }
                    31 -> {
                        // A turn-begin event whose source is on the other side.
                        !(sourceSkill == null || !isTurnBegin(sourceSkill) || fromAlly)
                    }
                    32 -> {
                        // A turn-begin event from a teammate other than the owner.
                        !(sourceSkill == null || !isTurnBegin(sourceSkill) || !fromOtherAlly)
                    }
                    39 -> {
                        // A turn-end event from the owner's side, the owner included.
                        !(sourceSkill == null || !isTurnEnd(sourceSkill) || !fromAlly)
                    }
                    49 -> {
                        // A turn-end event from the other side.
                        !(sourceSkill == null || !isTurnEnd(sourceSkill) || fromAlly)
                    }
                    50 -> {
                        // A turn-end event from a teammate other than the owner.
                        !(sourceSkill == null || !isTurnEnd(sourceSkill) || !fromOtherAlly)
                    }
                    41 -> {
                        // Codes 41 to 43 test a death event for the owner, the other side and
                        // other teammates respectively. Code 44 accepts a death event from anyone.
                        !(sourceSkill == null || !isDeath(sourceSkill) || !fromSelf)
                    }
                    42 -> {
                        !(sourceSkill == null || !isDeath(sourceSkill) || fromAlly)
                    }
                    43 -> {
                        !(sourceSkill == null || !isDeath(sourceSkill) || !fromOtherAlly)
                    }
                    44 -> {
                        sourceSkill != null && isDeath(sourceSkill)
                    }
                    // 敌方全部死亡
                    45 -> {
                        // A death event that leaves every peer role dead. An empty peer team also
                        // counts as true.
                        if (sourceSkill == null || !isDeath(sourceSkill)) false else {
                            val enemy = field.getPeerTeamRoles(skillOwner)
                            if (enemy.isEmpty()) {
                                true
                            } else {
                                enemy.all { it.isDeath }
                            }
                        }
                    }
                    46 -> {
                        // A death event whose source is a minion on the other side. Code 47 needs
                        // an allied minion, and code 48 any minion.
                        !(sourceSkill == null || !isDeath(sourceSkill) || fromAlly || !(sourceSkill.ownerIdentifier.isMinion()))
                    }
                    47 -> {
                        !(sourceSkill == null || !isDeath(sourceSkill) || !fromAlly || !(sourceSkill.ownerIdentifier.isMinion()))
                    }
                    48 -> {
                        !(sourceSkill == null || !isDeath(sourceSkill) || !(sourceSkill.ownerIdentifier.isMinion()))
                    }
                    51 -> {
                        // The source must come from the owner and its damage status must be a
                        // dodge. Codes 52 and 53 apply the same test to the other side and to
                        // other teammates.
                        if (!fromSelf || sourceSkill == null) false else {
                            val type = sourceSkill.damageResult?.damageStatus
                            type != null && type.isDodge
                        }
                    }
                    52 -> {
                        if (fromAlly || sourceSkill == null) false else {
                            val type = sourceSkill.damageResult?.damageStatus
                            type != null && type.isDodge
                        }
                    }
                    53 -> {
                        if (!fromOtherAlly || sourceSkill == null) false else {
                            val type = sourceSkill.damageResult?.damageStatus
                            type != null && type.isDodge
                        }
                    }
                    54 -> {
                        // Codes 54 to 56 follow the same pattern as 51 to 53, but test isFatal on
                        // the damage status.
                        if (!fromSelf || sourceSkill == null) false else {
                            val type = sourceSkill.damageResult?.damageStatus
                            type != null && type.isFatal
                        }
                    }
                    55 -> {
                        if (fromAlly || sourceSkill == null) false else {
                            val type = sourceSkill.damageResult?.damageStatus
                            type != null && type.isFatal
                        }
                    }
                    56 -> {
                        if (!fromOtherAlly || sourceSkill == null) false else {
                            val type = sourceSkill.damageResult?.damageStatus
                            type != null && type.isFatal
                        }
                    }
                    57 -> {
                        // Codes 57 to 59 accept a healing event from the owner, the other side or
                        // other teammates.
                        !(sourceSkill == null || !isHealing(sourceSkill) || !fromSelf)
                    }
                    58 -> {
                        !(sourceSkill == null || !isHealing(sourceSkill) || fromAlly)
                    }
                    59 -> {
                        !(sourceSkill == null || !isHealing(sourceSkill) || !fromOtherAlly)
                    }
                    60 -> {
                        // Codes 60 to 62 need a heal result whose status is marked as life steal,
                        // from the same three kinds of source. A missing heal result fails.
                        if (!fromSelf || sourceSkill == null) false else {
                            val healType = sourceSkill.healResult?.healStatus
                            healType != null && healType.isSuckBlood
                        }
                    }
                    61 -> {
                        if (fromAlly || sourceSkill == null) false else {
                            val healType = sourceSkill.healResult?.healStatus
                            healType != null && healType.isSuckBlood
                        }
                    }
                    62 -> {
                        if (!fromOtherAlly || sourceSkill == null) false else {
                            val healType = sourceSkill.healResult?.healStatus
                            healType != null && healType.isSuckBlood
                        }
                    }
                    63 -> {
                        // Codes 63 to 65 are buff-gain events and codes 66 to 68 are debuff-gain
                        // events, each split by owner, other side and other teammate.
                        !(sourceSkill == null || !isGettingBuff(sourceSkill) || !fromSelf)
                    }
                    64 -> {
                        !(sourceSkill == null || !isGettingBuff(sourceSkill) || fromAlly)
                    }
                    65 -> {
                        !(sourceSkill == null || !isGettingBuff(sourceSkill) || !fromOtherAlly)
                    }
                    66 -> {
                        !(sourceSkill == null || !isGettingDebuff(sourceSkill) || !fromSelf)
                    }
                    67 -> {
                        !(sourceSkill == null || !isGettingDebuff(sourceSkill) || fromAlly)
                    }
                    68 -> {
                        !(sourceSkill == null || !isGettingDebuff(sourceSkill) || !fromOtherAlly)
                    }
                    69 -> {
                        // A debuff gain whose buffInfo is marked as control. A missing buffInfo
                        // counts as false. Codes 70 and 71 change only the source test.
                        if (!fromSelf || sourceSkill == null || !isGettingDebuff(sourceSkill)) false else sourceSkill.buffInfo?.isControl ?: false
                    }
                    70 -> {
                        if (fromAlly || sourceSkill == null || !isGettingDebuff(sourceSkill)) false else sourceSkill.buffInfo?.isControl ?: false
                    }
                    71 -> {
                        if (!fromOtherAlly || sourceSkill == null || !isGettingDebuff(sourceSkill)) false else sourceSkill.buffInfo?.isControl ?: false
                    }
                    72 -> {
                        // Codes 72 and 73 are dispel-enemy events and codes 74 and 75 are
                        // dispel-self events, from the owner or from the other side.
                        !(sourceSkill == null || !isDispelEnemy(sourceSkill) || !fromSelf)
                    }
                    73 -> {
                        !(sourceSkill == null || !isDispelEnemy(sourceSkill) || fromAlly)
                    }
                    74 -> {
                        !(sourceSkill == null || !isDispelMyself(sourceSkill) || !fromSelf)
                    }
                    75 -> {
                        !(sourceSkill == null || !isDispelMyself(sourceSkill) || fromAlly)
                    }
                    76 -> {
                        // Code 76 is a self-harm event from the owner and code 77 is a wounded
                        // event from another teammate. Codes 78 to 80 are summon events, split by
                        // source.
                        !(sourceSkill == null || !isSelfHarm(sourceSkill) || !fromSelf)
                    }
                    77 -> {
                        !(sourceSkill == null || !isWounded(sourceSkill) || !fromOtherAlly)
                    }
                    78 -> {
                        !(sourceSkill == null || !isSummonMinion(sourceSkill) || !fromSelf)
                    }
                    79 -> {
                        !(sourceSkill == null || !isSummonMinion(sourceSkill) || fromAlly)
                    }
                    80 -> {
                        !(sourceSkill == null || !isSummonMinion(sourceSkill) || !fromOtherAlly)
                    }
                    // 自己携带的指定效果层数达到要求
                    in 101..199 -> {
                        // Only the first buff with id round is checked. The required layer count
                        // is the code minus 100, so code 103 needs at least 3 layers.
                        val buff = skillOwner.getShowBothBuff().firstOrNull { it.id == round }
                        if (buff == null) false else buff.getBuffCurrentLayer()
                            .toInt() >= abs(condition) - 100
                    }
                    // 敌方携带的指定效果层数达到要求
                    in 201..299 -> {
                        // Same layer test on the direct peer, with the code minus 200 as the
                        // minimum. For example, code 202 needs 2 layers.
                        val buff = directPeer.getShowBothBuff().firstOrNull { it.id == round }
                        if (buff == null) false else buff.getBuffCurrentLayer()
                            .toInt() >= abs(condition) - 200
                    }
                    in 30000..39999 -> {
                        // The code minus 30000 is the required number of casts of skill mainId
                        // round. For example, 30004 needs at least 4 recorded casts.
                        val times = absCondition - 30000
                        // The current event must itself be the owner casting that same skill, so
                        // the count is only checked at the moment of such a cast.
                        if (sourceSkill == null || !isCastSkill(sourceSkill) || !fromSelf || sourceSkill.mainId != round) false else {
                            val allSkills = field.getCastSkills(skillOwner)
                            val specSkills = allSkills.filter { it.mainId == round }
                            specSkills.size >= times
                        }
                    }
                    301 -> {
                        // Passes whenever the owner casts the skill whose mainId equals round,
                        // with no count involved.
                        !(sourceSkill == null || !isCastSkill(sourceSkill) || !fromSelf || sourceSkill.mainId != round)
                    }
                    302 -> {
                        // Passes each time the owner's recorded cast count is a multiple of round.
                        // For example, round 3 passes at counts 3, 6 and 9.
                        if (!fromSelf || sourceSkill == null || !isCastSkill(sourceSkill)) false else field.getCastSkills(skillOwner).size % round == 0
                    }
                    in 303..306 -> {
                        // Codes 303 to 306 map to trigger types 1 to 4. For example, 304 counts
                        // only the owner's casts of trigger type 2, and the current cast must be
                        // of that type too.
                        val triggerType = absCondition - 302
                        if (!fromSelf || sourceSkill == null || !isCastSkill(sourceSkill) || !(sourceSkill.triggerType == triggerType)) false else {
                            val allCastSkills = field.getCastSkills(skillOwner).filter { it.triggerType == triggerType }
                            allCastSkills.size % round == 0
                        }
                    }
                    in 311..320 -> {
                        val triggerType = absCondition - 310
                        // Codes 311 to 320 map to element types 1 to 10. Only casts of that
                        // element are counted, and the current cast must match it.
                        if (!fromSelf || sourceSkill == null || !isCastSkill(sourceSkill) || !(sourceSkill.elementType == triggerType)) false else {
                            val allCastSkills = field.getCastSkills(skillOwner).filter { it.elementType == triggerType }
                            allCastSkills.size % round == 0
                        }
                    }
                    351 -> {
                        // The only test is a source skill with mainId round from the other side.
                        // No cast check is made.
                        !(fromAlly || sourceSkill == null || sourceSkill.mainId != round)
                    }
                    352 -> {
                        if (fromAlly || sourceSkill == null || !isCastSkill(sourceSkill)) false else {
                            // Adds up the recorded casts of every role on the peer team and passes
                            // when the total is a multiple of round.
                            val allCastSkills = field.getPeerTeamRoles(skillOwner).sumOf {
                                field.getCastSkills(
                                    it
                                ).size
                            }
                            allCastSkills % round == 0
                        }
                    }
                    in 353..356 -> {
                        // The peer-team version of the trigger-type filter: codes 353 to 356 map
                        // to types 1 to 4.
                        val triggerType = absCondition - 352
                        if (fromAlly || sourceSkill == null || !isCastSkill(sourceSkill) || !(sourceSkill.triggerType == triggerType)) false else {
                            val allCastSkills = field.getPeerTeamRoles(skillOwner).sumOf {
                                field.getCastSkills(it).count { it.triggerType == triggerType }
                            }
                            allCastSkills % round == 0
                        }
                    }
                    in 361..370 -> {
                        val triggerType = absCondition - 360
                        // The peer-team version of the element filter: codes 361 to 370 map to
                        // elements 1 to 10.
                        if (fromAlly || sourceSkill == null || !isCastSkill(sourceSkill) || !(sourceSkill.elementType == triggerType)) false else {
                            val allCastSkills = field.getPeerTeamRoles(skillOwner).sumOf {
                                field.getCastSkills(it).count { it.elementType == triggerType }
                            }
                            allCastSkills % round == 0
                        }
                    }
                    402 -> {
                        // Codes in the 400s mirror those in the 300s, but use at least round
                        // instead of a multiple of round. Here the owner's total casts must reach
                        // round.
                        fromSelf && sourceSkill != null && isCastSkill(sourceSkill) && field.getCastSkills(skillOwner).size >= round
                    }
                    in 403..406 -> {
                        // Codes 403 to 406 map to trigger types 1 to 4, with a threshold of at
                        // least round.
                        val triggerType = absCondition - 402
                        if (!fromSelf || sourceSkill == null || !isCastSkill(sourceSkill) || !(sourceSkill.triggerType == triggerType)) false else {
                            val allCastSkills = field.getCastSkills(skillOwner).filter { it.triggerType == triggerType }
                            allCastSkills.size >= round
                        }
                    }
                    in 411..420 -> {
                        // Codes 411 to 420 map to elements 1 to 10, with a threshold of at least
                        // round.
                        val triggerType = absCondition - 410
                        if (!fromSelf || sourceSkill == null || !isCastSkill(sourceSkill) || !(sourceSkill.elementType == triggerType)) false else {
                            val allCastSkills = field.getCastSkills(skillOwner).filter { it.elementType == triggerType }
                            allCastSkills.size >= round
                        }
                    }
                    451 -> {
                        // Same as code 351: a source from the other side whose mainId equals
                        // round.
                        !fromAlly && sourceSkill != null && sourceSkill.mainId == round
                    }
                    452 -> {
                        if (fromAlly || sourceSkill == null || !isCastSkill(sourceSkill)) false else {
                            val allCastSkills = field.getPeerTeamRoles(skillOwner).sumOf {
                                field.getCastSkills(
                                    it
                                ).size
                            }
                            // Passes once the peer team's combined cast count reaches round.
                            allCastSkills >= round
                        }
                    }
                    in 453..456 -> {
                        // Codes 453 to 456 map to trigger types 1 to 4, summed across the peer
                        // team.
                        val triggerType = absCondition - 452
                        if (fromAlly || sourceSkill == null || !isCastSkill(sourceSkill) || !(sourceSkill.triggerType == triggerType)) false else {
                            val allCastSkills = field.getPeerTeamRoles(skillOwner).sumOf {
                                field.getCastSkills(it).count { it.triggerType == triggerType }
                            }
                            allCastSkills >= round
                        }
                    }
                    in 461..470 -> {
                        // Codes 461 to 470 map to elements 1 to 10, summed across the peer team.
                        val triggerType = absCondition - 460
                        if (fromAlly || sourceSkill == null || !isCastSkill(sourceSkill) || !(sourceSkill.elementType == triggerType)) false else {
                            val allCastSkills = field.getPeerTeamRoles(skillOwner).sumOf {
                                field.getCastSkills(it).count { it.elementType == triggerType }
                            }
                            allCastSkills >= round
                        }
                    }
                    601 -> {
                        // Counts the owner's damage results with positive final damage. The count
                        // is computed before the null check, but it is used only when a
                        // damage-cast event is present.
                        val count = field.getDamageResults(skillOwner).count { it.damageValue.finalDamage > 0 }
                        if (sourceSkill == null || !isCastDamage(sourceSkill)) false else {
                            val curDamage = sourceSkill.damageResult?.damageValue?.finalDamage ?: 0
                            // The current hit must be positive and from the owner, and the running
                            // count must reach round. For example, round 5 passes from the fifth
                            // positive hit on.
                            curDamage > 0 && fromSelf && count > 0 && count >= round
                        }
                    }
                    in 611..620 -> {
                        // Codes 611 to 620 map to damage types 1 to 10, matched on type.value for
                        // both the count and the current hit.
                        val hurtType = absCondition - 610
                        val count = field.getDamageResults(skillOwner).count {
                            it.damageValue.finalDamage > 0 && it.type.value == hurtType
                        }
                        if (sourceSkill == null || !isCastDamage(sourceSkill)) false else {
                            // Each clause rejects one case: no result, a different type,
                            // non-positive damage, a source other than the owner, or too few hits.
                            !(sourceSkill.damageResult == null || sourceSkill.damageResult!!.type.value != hurtType || sourceSkill.damageResult!!.damageValue.finalDamage <= 0 || !fromSelf || count <= 0 || count < round)
                        }
                    }
                    651 -> {
                        // The wounded-side version of code 601. It counts the owner's wounded
                        // results and needs the current event to be a wounded event.
                        val count = field.getWoundedResults(skillOwner).count { it.damageValue.finalDamage > 0 }
                        if (sourceSkill == null || !isWounded(sourceSkill)) false else {
                            val curDamage = sourceSkill.damageResult?.damageValue?.finalDamage ?: 0
                            curDamage > 0 && fromSelf && count > 0 && count >= round
                        }
                    }
                    in 661..670 -> {
                        // Codes 661 to 670 map to damage types 1 to 10 for the wounded count.
                        val hurtType = absCondition - 660
                        val count = field.getWoundedResults(skillOwner).count {
                            it.damageValue.finalDamage > 0 && it.type.value == hurtType
                        }
                        if (sourceSkill == null || !isWounded(sourceSkill)) false else {
                            !(sourceSkill.damageResult == null || sourceSkill.damageResult!!.type.value != hurtType || sourceSkill.damageResult!!.damageValue.finalDamage <= 0 || !fromSelf || count <= 0 || count < round)
                        }
                    }
                    501 -> {
                        val count = field.getDamageResults(skillOwner).count { it.damageValue.finalDamage > 0 }
                        if (sourceSkill == null || !isCastDamage(sourceSkill)) false else {
                            val curDamage = sourceSkill.damageResult?.damageValue?.finalDamage ?: 0
                            // Passes on every round-th positive hit, for example the 2nd, 4th and
                            // 6th when round is 2.
                            curDamage > 0 && fromSelf && count > 0 && count % round == 0
                        }
                    }
                    in 511..520 -> {
                        // Codes 511 to 520 map to damage types 1 to 10, with the multiple-of-round
                        // test.
                        val hurtType = absCondition - 510
                        val count = field.getDamageResults(skillOwner).count {
                            it.damageValue.finalDamage > 0 && it.type.value == hurtType
                        }
                        if (sourceSkill == null || !isCastDamage(sourceSkill)) false else {
                            !(sourceSkill.damageResult == null || sourceSkill.damageResult!!.type.value != hurtType || sourceSkill.damageResult!!.damageValue.finalDamage <= 0 || !fromSelf || count <= 0 || count % round != 0)
                        }
                    }
                    551 -> {
                        // The modulo version for wounded results. Codes 561 to 570 below add a
                        // damage-type filter, which is the code minus 560.
                        val count = field.getWoundedResults(skillOwner).count { it.damageValue.finalDamage > 0 }
                        if (sourceSkill == null || !isWounded(sourceSkill)) false else {
                            val curDamage = sourceSkill.damageResult?.damageValue?.finalDamage ?: 0
                            curDamage > 0 && fromSelf && count > 0 && count % round == 0
                        }
                    }
                    in 561..570 -> {
                        val hurtType = absCondition - 560
                        val count = field.getWoundedResults(skillOwner).count {
                            it.damageValue.finalDamage > 0 && it.type.value == hurtType
                        }
                        if (sourceSkill == null || !isWounded(sourceSkill)) false else {
                            !(sourceSkill.damageResult == null || sourceSkill.damageResult!!.type.value != hurtType || sourceSkill.damageResult!!.damageValue.finalDamage <= 0 || !fromSelf || count <= 0 || count % round != 0)
                        }
                    }
                    // 自己的种族是否为指定种族
                    in 701..710 -> skillOwner.race.raceType == absCondition - 700
                    // 敌方是否有指定种族的角色
                    in 711..720 -> {
                        // Codes 711 to 720 map to race types 1 to 10, and any peer role of that
                        // race satisfies the check.
                        val enemy = field.getPeerTeamRoles(skillOwner)
                        val target = absCondition - 710
                        if (enemy.isEmpty()) false else enemy.any { it.race.raceType == target }
                    }
                    // 我方（自己以外）是否有指定种族的角色
                    in 731..740 -> {
                        // Only teammates whose player id differs from the owner's are considered.
                        // Codes 731 to 740 map to race types 1 to 10.
                        val enemy = field.getMyTeamRoles(skillOwner).filter { it.playerId() != skillOwner.playerId() }
                        val target = absCondition - 730
                        if (enemy.isEmpty()) false else enemy.any { it.race.raceType == target }
                    }
                    // 我方上场人数与n比较
                    801 -> {
                        // A positive round is an upper limit and a zero or negative round is an
                        // exclusive lower limit. For example, round 3 needs 3 or fewer roles,
                        // round -3 needs 4 or more, and round 0 needs at least one.
                        if (round > 0) {
                            field.getMyTeamRoles(skillOwner).size <= round
                        } else {
                            field.getMyTeamRoles(skillOwner).size > -round
                        }
                    }
                    // 敌方上场人数与n比较
                    802 -> {
                        if (round > 0) {
                            field.getPeerTeamRoles(skillOwner).size <= round
                        } else {
                            field.getPeerTeamRoles(skillOwner).size > -round
                        }
                    }
                    // 当前上场人数与n比较
                    803 -> {
                        if (round > 0) {
                            field.getAllRoles().size <= round
                        } else {
                            field.getAllRoles().size > -round
                        }
                    }
                    // 我方上场主体人数与n比较
                    804 -> {
                        // Codes 804 to 806 apply the same limits as 801 to 803, but count only
                        // non-minion roles.
                        val size = field.getMyTeamRoles(skillOwner).filter { !it.isMinion }.size
                        if (round > 0) {
                            size <= round
                        } else {
                            size > -round
                        }
                    }
                    // 敌方上场主体人数与n比较
                    805 -> {
                        val size = field.getPeerTeamRoles(skillOwner).filter { !it.isMinion }.size
                        if (round > 0) {
                            size <= round
                        } else {
                            size > -round
                        }
                    }
                    // 当前上场主体人数与n比较
                    806 -> {
                        val size = field.getAllRoles().filter { !it.isMinion }.size
                        if (round > 0) {
                            size <= round
                        } else {
                            size > -round
                        }
                    }
                    // 我方上场从属人数与n比较
                    807 -> {
                        // Codes 807 to 809 count only minions, with the same positive and negative
                        // round rule.
                        val size = field.getMyTeamRoles(skillOwner).filter { it.isMinion }.size
                        if (round > 0) {
                            size <= round
                        } else {
                            size > -round
                        }
                    }
                    // 敌方上场从属人数与n比较
                    808 -> {
                        val size = field.getPeerTeamRoles(skillOwner).filter { it.isMinion }.size
                        if (round > 0) {
                            size <= round
                        } else {
                            size > -round
                        }
                    }
                    // 当前上场从属人数与n比较
                    809 -> {
                        val size = field.getAllRoles().filter { it.isMinion }.size
                        if (round > 0) {
                            size <= round
                        } else {
                            size > -round
                        }
                    }
                    // 我方是否有从属
                    810 -> {
                        // A positive round needs the owner's side to have a minion. Zero or
                        // negative needs it to have none.
                        val my = field.getMyMinion(skillOwner)
                        if (round > 0) {
                            my != null
                        } else {
                            my == null
                        }
                    }
                    // 我方/敌方拥有各自玩法code
                    in 811..815 -> {
                        // The full code, round and the source skill are handed to
                        // matchExtendedBattleCondition, which decides the result.
                        matchExtendedBattleCondition(abs(condition), round, battleField = field, skillOwner = skillOwner, skill = sourceSkill)
                    }
                    // 主场效果
                    in 900..910 -> {
                        // The code minus 900 is the environment id, so 900 means id 0 and 905
                        // means id 5.
                        field.environment.id == abs(condition) - 900
                    }
                    // 自己与直接对手的属性比较
                    in 1001..1012 -> {
                        // s is a property index from 1 to 12. The condition's sign is read here
                        // and again at the sign flip after the when.
                        val s = abs(condition) - 1000
                        if (round > 0) {
                            // Worked case with s = 3 and round 1: code 1003 needs the owner's
                            // value above the peer's. Code -1003 computes >= here, and the later
                            // flip turns it into strictly below.
                            if (condition < 0) {
                                skillOwner.getCurrentProperty().getPropertyByTarget(s) >= directPeer.getCurrentProperty().getPropertyByTarget(
                                    s
                                )
                            } else {
                                skillOwner.getCurrentProperty().getPropertyByTarget(s) > directPeer.getCurrentProperty().getPropertyByTarget(
                                    s
                                )
                            }
                        } else {
                            // With round 0 or less, code 1003 needs at most the peer's value, and
                            // -1003 is flipped to strictly above.
                            skillOwner.getCurrentProperty().getPropertyByTarget(s) <= directPeer.getCurrentProperty().getPropertyByTarget(
                                s
                            )
                        }
                    }
                    // 自己与直接对手的属性比较
                    in 1101..1112 -> {
                        // This range behaves exactly like 1001 to 1012, with the code minus 1100
                        // as the property index.
                        val s = abs(condition) - 1100
                        if (round > 0) {
                            if (condition < 0) {
                                skillOwner.getCurrentProperty().getPropertyByTarget(s) >= directPeer.getCurrentProperty().getPropertyByTarget(
                                    s
                                )
                            } else {
                                skillOwner.getCurrentProperty().getPropertyByTarget(s) > directPeer.getCurrentProperty().getPropertyByTarget(
                                    s
                                )
                            }
                        } else {
                            skillOwner.getCurrentProperty().getPropertyByTarget(s) <= directPeer.getCurrentProperty().getPropertyByTarget(
                                s
                            )
                        }
                    }
                    // 自己属性大于等于或小于等于N
                    in 1401..1415 -> {
                        // Property index 1 to 15. A positive round is a minimum, and otherwise
                        // -round is a maximum. For example, round -50 needs a value of 50 or less.
                        val s = abs(condition) - 1400
                        val owner = skillOwner.getCurrentProperty().getPropertyByTarget(s)
                        if (round > 0) owner >= round else owner <= -round
                    }
                    // 敌方属性大于等于或小于等于N
                    in 1421..1435 -> {
                        // The same bound test, applied to the direct peer's property, with the
                        // code minus 1420 as the index.
                        val s = abs(condition) - 1420
                        val owner = directPeer.getCurrentProperty().getPropertyByTarget(s)
                        if (round > 0) owner >= round else owner <= -round
                    }
                    // 己方N名角色本方回合内受到过任意伤害
                    1601 -> {
                        // Adds up positive damage results across all teammates, so a single
                        // teammate with two results contributes 2 to the count.
                        val count = field.getMyTeamRoles(skillOwner).sumOf {
                            field.getDamageResults(it).count { it.damageValue.finalDamage > 0 }
                        }
                        // The current event must also be a positive damage cast from the owner's
                        // side, checked by isCurrentAllyDamage.
                        count >= round && isCurrentAllyDamage(sourceSkill, fromSelf, fromAlly)
                    }
                    // 己方N名角色本方回合内受到某类型伤害
                    in 1602..1611 -> {
                        // Codes 1602 to 1611 map to damage types 1 to 10 for both the count and
                        // the current hit.
                        val hurtType = absCondition - 1601
                        val count = field.getMyTeamRoles(skillOwner).sumOf {
                            field.getDamageResults(it).count { it.damageValue.finalDamage > 0 && it.type.value == hurtType }
                        }
                        count >= round && isCurrentAllyDamage(sourceSkill, fromSelf, fromAlly, hurtType)
                    }
                    // 己方N名角色本方回合内掉血过
                    1612 -> {
                        // The wounded-result version of code 1601. Codes 1613 to 1622 add a damage
                        // type, which is the code minus 1612.
                        val count = field.getMyTeamRoles(skillOwner).sumOf {
                            field.getWoundedResults(it).count { it.damageValue.finalDamage > 0 }
                        }
                        count >= round && isCurrentAllyWounded(sourceSkill, fromSelf, fromAlly)
                    }
                    // 己方N名角色本方回合内掉血N类型血量
                    in 1613..1622 -> {
                        val hurtType = absCondition - 1612
                        val count = field.getMyTeamRoles(skillOwner).sumOf {
                            field.getWoundedResults(it).count { it.damageValue.finalDamage > 0 && it.type.value == hurtType }
                        }
                        count >= round && isCurrentAllyWounded(sourceSkill, fromSelf, fromAlly, hurtType)
                    }
                    // 己方N名角色（自己以外）本方回合内受到过伤害
                    1623 -> {
                        // The owner is left out of the count. Passing false for onesTurn also
                        // makes the helper reject an event whose source is the owner.
                        val teamExcludeMe = field.getMyTeamRoles(skillOwner).filter { it.playerId() != skillOwner.playerId() }
                        val count = teamExcludeMe.sumOf {
                            field.getDamageResults(it).count { it.damageValue.finalDamage > 0 }
                        }
                        count >= round && isCurrentAllyDamage(sourceSkill, fromSelf, fromAlly, null, false)
                    }
                    // 己方N名角色（自己以外）本方回合受到N类型掉血
                    in 1635..1644 -> {
                        // Codes 1635 to 1644 map to types 1 to 10 for wounded results from
                        // teammates other than the owner.
                        val hurtType = absCondition - 1634
                        val teamExcludeMe = field.getMyTeamRoles(skillOwner).filter { it.playerId() != skillOwner.playerId() }
                        val count = teamExcludeMe.sumOf {
                            field.getWoundedResults(it).count { it.damageValue.finalDamage > 0 && it.type.value == hurtType }
                        }
                        count >= round && isCurrentAllyWounded(sourceSkill, fromSelf, fromAlly, hurtType, false)
                    }
                    // 己方N名角色（自己以外）本方回合掉血
                    1634 -> {
                        // Counts positive wounded results for teammates other than the owner, with
                        // no type filter.
                        val teamExcludeMe = field.getMyTeamRoles(skillOwner).filter { it.playerId() != skillOwner.playerId() }
                        val count = teamExcludeMe.sumOf {
                            field.getWoundedResults(it).count { it.damageValue.finalDamage > 0 }
                        }
                        count >= round && isCurrentAllyWounded(sourceSkill, fromSelf, fromAlly, null, false)
                    }
                    // 己方N名角色（自己以外）本方回合受到N类型伤害
                    in 1624..1633 -> {
                        // Codes 1624 to 1633 map to damage types 1 to 10 for damage results from
                        // teammates other than the owner.
                        val hurtType = absCondition - 1623
                        val teamExcludeMe = field.getMyTeamRoles(skillOwner).filter { it.playerId() != skillOwner.playerId() }
                        val count = teamExcludeMe.sumOf {
                            field.getDamageResults(it).count { it.damageValue.finalDamage > 0 && it.type.value == hurtType }
                        }
                        count >= round && isCurrentAllyDamage(sourceSkill, fromSelf, fromAlly, hurtType, false)
                    }
                    // 其余条件（包括0）视为满足
                    else -> true
                }
                var result = border
                // A negative code inverts its own result, so -13 means no teammate shows a bad
                // buff.
                if (condition < 0) result = !result
                // also appends the result to the list. The returned value itself is discarded.
                result.also { list.add(it) }
            }
            // conditionLogic 1 is an AND: an empty list passes and any false fails. Any other
            // value is an OR: an empty list fails and one true is enough.
            val resultBoolean = if (skill.conditionLogic == 1) {
                if (!list.isNullOrEmpty() && list.any { !it }) {
                    // Passing false makes checkTriggerStatus return false straight away, without
                    // checking the owner's state.
                    return checkTriggerStatus(skill, skillOwner, false)
                }
                true
            } else {
                if (list.isNullOrEmpty() || !list.any { it }) {
                    return checkTriggerStatus(skill, skillOwner, false)
                }
                true
            }
            // resultBoolean is always true when this point is reached, so only the owner's state
            // and element can still block the skill.
            return checkTriggerStatus(skill, skillOwner, resultBoolean)
        }
        // Reached only when the chance roll fails and easySkill is off.
        return false
    }

    /**
     * trigger passes fromSelf as triggerAllAlly and fromAlly as isDeepChild. The event must be a
     * positive wounded event from the owner's side. A source from the owner is rejected when
     * onesTurn is false. When type is given, it must equal the result's type value.
     */
    private fun isCurrentAllyWounded(skill: Skill?, triggerAllAlly: Boolean, isDeepChild: Boolean, type: Int? = null, onesTurn: Boolean = true): Boolean {
        return !(skill == null || !isWounded(skill) || !isDeepChild || (!onesTurn && triggerAllAlly) || (skill.damageResult?.damageValue?.finalDamage ?: 0) <= 0 || (type != null && skill.damageResult?.type?.value != type))
    }

    /**
     * The same rules as isCurrentAllyWounded, but the event must be a damage cast instead of a
     * wounded event.
     */
    private fun isCurrentAllyDamage(skill: Skill?, triggerAllAlly: Boolean, isDeepChild: Boolean, type: Int? = null, onesTurn: Boolean = true): Boolean {
        return !(skill == null || !isCastDamage(skill) || !isDeepChild || (!onesTurn && triggerAllAlly) || (skill.damageResult?.damageValue?.finalDamage ?: 0) <= 0 || (type != null && skill.damageResult?.type?.value != type))
    }

    /**
     * 检查状态是否允许触发
     */
    private fun checkTriggerStatus(skill: Skill, owner: Role, expressStatus: Boolean): Boolean {
        // A false expression skips all state checks, so the owner's status is queried only for
        // skills that otherwise qualify.
        if (!expressStatus) return false
        var status = true
        // Only the active, trigger and normal-attack types check owner state. Any other trigger
        // type, such as passive, keeps status true and goes straight to the element check.
        when(skill.triggerType) {
            TriggerType.ACTIVE.value -> status = owner.checkStatusCanActiveSkill(true)
            TriggerType.TRIGGER.value -> status = owner.checkStatusCanTriggerSkill(true)
            TriggerType.NORMAL_ATTACK.value -> status = owner.checkStatusCanNormalAttack(true)
        }
        // The element check runs only when the type check passed, so both must allow the skill.
        if (status) status = owner.checkCanElementSkill(skill.elementType, true)
        return status
    }
}

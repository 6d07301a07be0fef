/*
 * Turns a skill's numeric target code into the list of roles it acts on, using the team, row,
 * column and lookup queries of a BattleField. The single extension function first needs the owner
 * to have a direct peer. It then tests the code against branches for the owner's team (1–72 and
 * the 10000 and 300000 bands), the enemy team (101–160 and the 20000, 400000 and 600000 bands) and
 * the whole field (201–215). Every random pick shuffles with the shared RANDOM source. Codes
 * 213–215 resolve the trigger skill's attacker, the role whose turn it is, or the trigger skill's
 * owner. Any code that matches no branch yields one random role from the whole field.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.RANDOM

/**
 * The code is read top to bottom and the first matching branch wins. isDivide is worked out once
 * and only changes how code 101 resolves.
 */
fun Skill.getTargets(targetType: Int, result: BattleField, skillOwner: Role, triggerSkill: Skill? = null) : List<Role> {
    // Without a direct peer every code returns an empty list, even code 1, which only targets the
    // owner.
    val peerPlayer = result.getDirectPeer(skillOwner) ?: return listOf()
    val isDivide = skillOwner.isDivideAttack(this)
    return when{
        targetType == 1 -> listOf(skillOwner)
        // Single random picks shuffle the candidates and take the first one. An empty candidate
        // list gives an empty result, not an error. Code 2 may pick the owner, while code 3 leaves
        // it out by roleIdentifier.
        targetType == 2 -> result.getMyTeamRoles(skillOwner).shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        targetType == 3 -> result.getMyTeamRoles(skillOwner).filterNot { it.roleIdentifier == skillOwner.roleIdentifier }.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()

        targetType == 4 -> result.getMyTeamRoles(skillOwner)
        targetType == 5 -> result.getMyTeamRoles(skillOwner).filter { it.roleIdentifier != skillOwner.roleIdentifier }

        // Codes 6 and 7 pick one random teammate that is not a minion, and code 7 also leaves out
        // the owner.
        targetType == 6 -> result.getMyTeamRoles(skillOwner).filterNot { it.isMinion() }.shuffled(
            RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        targetType == 7 -> result.getMyTeamRoles(skillOwner).filter { it.roleIdentifier != skillOwner.roleIdentifier }.filterNot { it.isMinion() }.shuffled(
            RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        targetType == 8 -> result.getMyTeamRoles(skillOwner).filter { !it.isMinion() }
        targetType == 9 -> result.getMyTeamRoles(skillOwner).filter { !it.isMinion() }.filter { it.roleIdentifier != skillOwner.roleIdentifier }

        // 自身召唤物
        targetType == 10 -> result.getMyTeamRoles(skillOwner).filter { it.isMinion() && it.masterId() == skillOwner.playerId() }
        // Code 11 picks one minion whose masterId equals the owner's playerId. Codes 12 and 13
        // take any minion on the owner's team.
        targetType == 11 -> result.getMyTeamRoles(skillOwner).filter { it.isMinion() && it.masterId() == skillOwner.playerId() }.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        targetType == 12 -> result.getMyTeamRoles(skillOwner).filter { it.isMinion() }.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        targetType == 13 -> result.getMyTeamRoles(skillOwner).filter { it.isMinion() }

        /* 同种族单位*/
        targetType in (21..30) -> result.getMyTeamRoles(skillOwner).filter { it.race.raceType == targetType - 20 }
        // 属性最高
        targetType in (31..45) -> listOf(result.getMyTeamRoles(skillOwner).filter { !it.isMinion() }.maxBy { it.currentProperty.getPropertyByTarget(targetType - 30) })
        // 属性最低
        targetType in (46..60) -> listOf(result.getMyTeamRoles(skillOwner).filter { !it.isMinion() }.minBy { it.currentProperty.getPropertyByTarget(targetType - 45) })

        // Codes 61–64 return the owner-side row and column lists exactly as BattleField builds
        // them.
        targetType == 61 -> result.getRow1ByRole(skillOwner)
        targetType == 62 -> result.getRow2ByRole((skillOwner))
        targetType == 63 -> result.getMyRowRoles(skillOwner)
        targetType == 64 -> result.getMyColumnRoles(skillOwner)

        // take(n) after a shuffle returns up to n roles. A team of 3 under code 70 gives all 3 in
        // random order.
        targetType == 65 -> result.getRow1ByRole(skillOwner).shuffled(RANDOM).take(1)
        targetType == 66 -> result.getRow2ByRole(skillOwner).shuffled( RANDOM).take(1)
        targetType == 67 -> result.getMyTeamRoles(skillOwner).shuffled( RANDOM).take(2)
        targetType == 68 -> result.getMyTeamRoles(skillOwner).shuffled( RANDOM).take(3)
        targetType == 69 -> result.getMyTeamRoles(skillOwner).shuffled( RANDOM).take(4)
        targetType == 70 -> result.getMyTeamRoles(skillOwner).shuffled( RANDOM).take(5)
        // This drops every column role whose playerId equals the owner's, not only the owner.
        targetType == 71 -> result.getMyColumnRoles(skillOwner).filter { it.playerId() != skillOwner.playerId() }
        // Code 72 picks the teammate with the lowest property 6, among non-minions with a
        // different playerId. minByOrNull turns an empty candidate set into an empty list.
        targetType == 72 -> result.getMyTeamRoles(skillOwner).filter { !it.isMinion() && it.playerId() != skillOwner.playerId() }.minByOrNull {
            it.currentProperty.getPropertyByTarget(6) }?.let { listOf(it) } ?: emptyList()
        // This band encodes a buff id as the offset from 10000. For example, 10042 selects
        // teammates carrying buff 42.
        targetType in (10000 until 20000) -> {
            result.getMyTeamRoles(skillOwner).filter { it.buffList.any { it2 -> it2.id == targetType-10000 } }
        }
        // A role matches if one of its skills has this id or mainId, or its race lists the skill
        // id. For example, 300015 looks for skill 15 on the owner's team.
        targetType in (300000 until 400000) -> {
            result.getMyTeamRoles(skillOwner).filter { role -> role.skills.any { it.id == targetType-300000 || it.mainId == targetType-300000 } || role.race.skillId.any { it == targetType-300000} }
        }
        targetType in (400000 until 500000) -> {
            // This uses the same skill test as the 300000 band, but applied to the enemy team.
            result.getPeerTeamRoles(skillOwner).filter { role -> role.skills.any { it.id == targetType-400000 || it.mainId == targetType-400000 } || role.race.skillId.any { it == targetType-400000 } }
        }
        targetType in (600000 until 700000) -> {
            // This is the negation of the 400000 test, so it keeps enemies that lack the skill
            // everywhere.
            result.getPeerTeamRoles(skillOwner).filter { role -> !(role.skills.any { it.id == targetType-600000 || it.mainId == targetType-600000 } || role.race.skillId.any { it == targetType-600000 }) }
        }
        targetType == 151 -> result.getPeerRow1ByRole(skillOwner)
        targetType == 152 -> result.getPeerRow2ByRole(skillOwner)
        // Code 153 always resolves to no targets.
        targetType == 153 -> listOf()
        targetType == 154 -> result.getPeerColumnRoles(skillOwner)
        // Codes 155–160 are the enemy-side versions of 65–70.
        targetType == 155 -> result.getPeerRow1ByRole(skillOwner).shuffled(RANDOM).take(1)
        targetType == 156 -> result.getPeerRow2ByRole(skillOwner).shuffled(RANDOM).take(1)
        targetType == 157 -> result.getPeerTeamRoles(skillOwner).shuffled(RANDOM).take(2)
        targetType == 158 -> result.getPeerTeamRoles(skillOwner).shuffled(RANDOM).take(3)
        targetType == 159 -> result.getPeerTeamRoles(skillOwner).shuffled(RANDOM).take(4)
        targetType == 160 -> result.getPeerTeamRoles(skillOwner).shuffled(RANDOM).take(5)
        // The buff id is the offset from 20000. This band checks showBothBuff on enemy roles, not
        // buffList.
        targetType in (20000 until 30000) -> {
            result.getPeerTeamRoles(skillOwner).filter { it.showBothBuff.any { it2 -> it2.id == targetType-20000 } }
        }
        // 嘲讽
        targetType == 101 && !isDivide ->{
            // The isTaunt test is joined with the owner's taunt immunity for this skill, so an
            // immune owner never finds a taunter.
            val taunter = result.getMyTeamRoles(peerPlayer).firstOrNull { it.isTaunt && !skillOwner.isTauntImmune(this)}
            if(taunter != null){
                // The return exits the whole function, so this branch always yields exactly one
                // role.
                return listOf(taunter)
            }
            // With no taunter, the peer's minion is preferred, and the peer player itself is the
            // last fallback.
            val defender = result.getMinion(peerPlayer)
            return listOf(defender ?: peerPlayer)
        }
        // 敌方阵营一个随机
        targetType == 102 -> result.getPeerTeamRoles(skillOwner).shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()

        // 溅射
        targetType == 103 || (targetType == 101 && isDivide)  -> result.getPeerTeamRoles(skillOwner)
        // Codes 104 and 105 take enemies that are not minions, either one at random or all of
        // them.
        targetType == 104 -> result.getPeerTeamRoles(skillOwner).filter { !it.isMinion() }.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        targetType == 105 -> result.getPeerTeamRoles(skillOwner).filter { !it.isMinion() }
        // These are minions on the enemy side whose masterId still equals the owner's playerId.
        targetType == 106 -> result.getPeerTeamRoles(skillOwner).filter { it.isMinion() && it.masterId() == skillOwner.playerId() }
        targetType == 107 -> result.getPeerTeamRoles(skillOwner).filter { it.isMinion() && it.masterId() == skillOwner.playerId() }.shuffled(RANDOM).firstOrNull()?.let{ listOf(it) } ?: emptyList()
        // Codes 108 and 109 take any enemy minion, either one at random or all of them.
        targetType == 108 -> result.getPeerTeamRoles(skillOwner).filter { it.isMinion() }.shuffled(RANDOM).firstOrNull()?.let{ listOf(it) }
            ?: emptyList()
        targetType == 109 -> result.getPeerTeamRoles(skillOwner).filter { it.isMinion() }

        /* 同种族单位 */
        targetType in (111..120) -> result.getPeerTeamRoles(skillOwner).filter { it.race.raceType == targetType-110 }

        // 属性最高
        targetType in (121..135) -> listOf(result.getPeerTeamRoles(skillOwner).filter { !it.isMinion() }.maxBy { it.currentProperty.getPropertyByTarget(targetType - 120) })
        // 属性最低
        targetType in (136..150) -> listOf(result.getPeerTeamRoles(skillOwner).filter { !it.isMinion() }.minBy { it.currentProperty.getPropertyByTarget(targetType - 135) })

        // Codes 201–212 look at every role on the field, whichever side it is on.
        targetType == 201 -> result.getAllRoles()
        targetType == 202 -> result.getAllRoles().shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        // This excludes the owner by roleIdentifier and keeps the owner's allies and minions.
        targetType == 203 -> result.getAllRoles().filter {it.roleIdentifier != skillOwner.roleIdentifier}
        targetType == 204 -> result.getAllRoles().filter {it.roleIdentifier != skillOwner.roleIdentifier}.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        targetType == 205 -> result.getAllRoles().filter { !it.isMinion() }
        targetType == 206 -> result.getAllRoles().filter { !it.isMinion() }.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        targetType == 207 -> result.getAllRoles().filter { !it.isMinion() }.filter {it.roleIdentifier != skillOwner.roleIdentifier}
        targetType == 208 -> result.getAllRoles().filter { !it.isMinion() }.filter {it.roleIdentifier != skillOwner.roleIdentifier}.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        targetType == 209 -> result.getAllRoles().filter { it.isMinion() }
        targetType == 210 -> result.getAllRoles().filter { it.isMinion() }.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        // This keeps minions whose masterId differs from the owner's playerId, whichever side they
        // stand on.
        targetType == 211 -> result.getAllRoles().filter { it.isMinion() && it.masterId() != skillOwner.playerId() }
        targetType == 212 -> result.getAllRoles().filter { it.isMinion() && it.masterId() != skillOwner.playerId() }.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        // 触发技能的攻击者
        targetType == 213 -> triggerSkill?.damageResult?.let { result.getRole(it.attacker) }?.let { listOf(it) } ?: emptyList()
        // 当前回合的角色
        targetType == 214 -> result.getRole(result.whosTurn())?.let { listOf(it) } ?: emptyList()
        // 触发技能的持有者
        targetType == 215 -> triggerSkill?.ownerIdentifier?.let { result.getRole(it) }?.let{ listOf(it)} ?: emptyList()
        else -> listOf(result.getAllRoles().shuffled(RANDOM).first())
    }
}

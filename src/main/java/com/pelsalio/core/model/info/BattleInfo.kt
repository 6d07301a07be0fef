/*
 * One battle log line with its kind, level and turn, plus the skill, buff and roles involved.
 * BattleInfoType separates battle, dungeon and extra-skill lines.
 */
package com.pelsalio.core.model.info

import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

enum class BattleInfoType {
    Battle, Dungeon, ExtraSkill,
}

/**
 * 一条战斗信息
 */
data class BattleInfo(
    val content: String = "",
    val type: BattleInfoType = BattleInfoType.Battle,
    val battleInfoLevel: BattleInfoLevel = BattleInfoLevel.NORMAL,
    val turn: Int = 0,
    val skill: Skill? = null,
    val buff: Buff? = null,
    val doer: Role? = null,
    val target: Role? = null,
)

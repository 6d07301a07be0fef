/*
 * One heal's outcome: the skill, the healed role, the starting and final amounts, a text note and
 * the lifesteal flag. Role.setBeingHeal stores healValue.
 */
package com.pelsalio.core.model.heal

import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.model.skill.Skill

/**
 * isSuckBlood: the heal comes from lifesteal
 */
data class HealStatus(val isSuckBlood: Boolean = false)

data class HealResult(
    val healStatus: HealStatus = HealStatus(),
    val initHeal: Int = 0,
    val healInfo: String = "",
    val healSkill: Skill,
    val healValue: Int = 0,
    val victim: RoleIdentifier,
)

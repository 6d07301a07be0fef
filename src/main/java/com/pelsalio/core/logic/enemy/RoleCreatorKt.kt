/*
 * Extension functions that give a Role its skills and starting properties. Each skill id is looked
 * up in GameCore's skill pool, learned when found, and logged as an error when absent.
 * createDetailed calls createSolidSkills, then createRandomSkills, then setProperty.
 */
@file:JvmName("RoleCreatorKt")

package com.pelsalio.core.logic.enemy

import android.util.Log
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.RANDOM

/**
 * Only the first entry of randomSkillNum sets the count, so that list must not be empty. take
 * clamps the count: a count of 5 over 3 ids learns all 3.
 */
fun Role.createRandomSkills(race: Race, extraSkills: List<Int>) {
    // pick a random subset of the race's random skills
    race.randomSkillId.shuffled(RANDOM).take(race.randomSkillNum.first()).forEach { skillId ->
        val skill: Skill? = GameCore.instance.skillPool.firstOrNull { it.id == skillId }
        if (skill == null) {
            Log.e("RoleCreator", "missing random skill: race=${race.id} skillId=$skillId")
        } else {
            learnSkill(skill, roleIdentifier)
        }
    }
    extraSkills.forEach { skillId ->
        val skill: Skill? = GameCore.instance.skillPool.firstOrNull { it.id == skillId }
        if (skill == null) {
            Log.e("RoleCreator", "missing extra skill: race=${race.id} skillId=$skillId")
        } else {
            learnSkill(skill, roleIdentifier)
        }
    }
}

fun Role.createSolidSkills(race: Race) {
    // skill id 0 means no skill
    race.skillId.filter { it != 0 }.forEach { skillId ->
        val skill: Skill? = GameCore.instance.skillPool.firstOrNull { it.id == skillId }
        if (skill == null) {
            Log.e("RoleCreator", "missing solid skill: race=${race.id} skillId=$skillId")
        } else {
            learnSkill(skill, roleIdentifier)
        }
    }
}

fun Role.setProperty(race: Race, diffProperty: Property) {
    // The race and offset properties are summed and passed through ensureNotNegative before being
    // stored as the initial property.
    setInitProperty((race.property + diffProperty).ensureNotNegative())
    setPropertyToDefault()
}

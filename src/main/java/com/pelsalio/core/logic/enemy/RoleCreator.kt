/*
 * Defines how roles are built, with create as the entry point. The default createDetailed
 * assembles a level-1 role with a random id, fixed race skills, random skills, and properties
 * taken from the race plus an offset.
 */
package com.pelsalio.core.logic.enemy

import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.logic.level.DefaultLevelController
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.util.RANDOM

/**
 * Creator
 */
interface RoleCreator {

    /**
     * Create
     * @param diffProperty is different from [race]'s property
     * @param extraSkills will add to [Role]'s skill list
     */
    fun create(race: Race, diffProperty: Property, extraSkills: List<Int> = emptyList(), identifier: Identifier): Role

    fun createDetailed(race: Race, diffProperty: Property, roleIdentifier: Identifier, extraSkills: List<Int>): Role {
        val id = RANDOM.nextLong()
        val levelController = DefaultLevelController()
        levelController.setLevel(1)
        val role = Role(identifier = roleIdentifier, level = levelController, id = id)
        role.setRace(race)
        role.createSolidSkills(race)
        // Players get only the race's fixed skills. extraSkills are applied only inside
        // createRandomSkills, so players skip them as well.
        if (!roleIdentifier.isPlayer()) {
            role.createRandomSkills(race, extraSkills)
        }
        role.setProperty(race, diffProperty)
        return role
    }

}

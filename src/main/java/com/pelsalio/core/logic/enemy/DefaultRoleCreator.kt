/*
 * Supplies the standard RoleCreator, which forwards create to the shared createDetailed default.
 */
package com.pelsalio.core.logic.enemy

import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role

/**
 * Default
 */
object DefaultRoleCreator : RoleCreator {

    override fun create(race: Race, diffProperty: Property, extraSkills: List<Int>, identifier: Identifier): Role {
        // createDetailed takes the identifier before extraSkills, so the arguments are reordered.
        return createDetailed(race, diffProperty, identifier, extraSkills)
    }

}

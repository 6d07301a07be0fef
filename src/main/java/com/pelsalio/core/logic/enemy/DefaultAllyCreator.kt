/*
 * Supplies a RoleCreator for allies whose create call goes straight to the shared createDetailed
 * default.
 */
package com.pelsalio.core.logic.enemy

import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role

/**
 * Default ally creator
 */
object DefaultAllyCreator : RoleCreator {

    override fun create(race: Race, diffProperty: Property, extraSkills: List<Int>, identifier: Identifier): Role {
        // createDetailed takes the identifier before extraSkills, so the arguments are reordered
        // here.
        return createDetailed(race, diffProperty, identifier, extraSkills)
    }

}

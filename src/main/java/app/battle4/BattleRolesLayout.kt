/*
 * Draws battle roles in rows of three, splitting the map by positionListEnemy. BattleRolesLayout
 * stacks the enemy side above the player side, and PrepareRolesLayout shows only the enemy side.
 * Both go through RolesRows.
 */
package app.battle4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.role.Role

/**
 * 战斗中的双方：敌方在上、我方在下，每方按站位分前后排。
 */
@Composable
fun BattleRolesLayout(roles: Map<Int, Role?>) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.CenterHorizontally) {
        RolesRows(roles.filterKeys { it in positionListEnemy })
        RolesRows(roles.filterKeys { it !in positionListEnemy })
    }
}

/**
 * 开战前的敌方阵容。
 */
@Composable
fun PrepareRolesLayout(roles: Map<Int, Role?>) {
    RolesRows(roles.filterKeys { it in positionListEnemy })
}

@Composable
private fun RolesRows(roles: Map<Int, Role?>) {
    // Keys are sorted and then chunked by list index, not by position, so keys 5, 0, 3, 1 give
    // rows [0,1,3] and [5]. Null roles keep their place in a chunk but draw nothing.
    roles.entries.sortedBy { it.key }.chunked(3).forEach { row ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            row.forEach { (_, role) ->
                if (role != null) SingleRoleInBattleLayout(role = role)
            }
        }
    }
}

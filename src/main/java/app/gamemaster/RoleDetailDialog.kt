/*
 * Shows a role's details in a dialog while a shared state holds that role, and hides the dialog by
 * setting the state back to null. The caller opens it by storing a role in the state. Both the
 * outside-dismiss callback and the ally panel's close callback write null back.
 */
package app.gamemaster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ally.AllyDetailDialog
import app.battle3.ConfigHolder
import app.dialog.EmptyDialog
import app.theme.dp42_50
import com.pelsalio.core.model.role.Role

@Composable
fun RoleDetailDialog(show: MutableState<Role?>) {
    // Nothing is drawn while the state is null. The ally is the pool entry whose id equals the
    // role's race id, and first throws if no entry matches.
    show.value?.let { role ->
        val ally = ConfigHolder.defaultConfig.gameConfig.allyPool.first { it.id == role.race.id }
        EmptyDialog({
            show.dismissRoleDetail()
        }) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The panel's close callback clears the same state, so closing from inside the
                // panel also removes the whole dialog.
                AllyDetailDialog.showAllyPanel(ally = ally, role = role) {
                    show.value = null
                }
                Spacer(modifier = Modifier.size(dp42_50))
                AllyDetailDialog.showAllyPropView(newRole = role)
            }
        }
    }
}

private fun MutableState<Role?>.dismissRoleDetail() {
    value = null
}

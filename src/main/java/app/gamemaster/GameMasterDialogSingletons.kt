/*
 * Picks the dialog body from the tab index. Tab 0 shows the current ally's details, tab 1 shows
 * the equipment layout for the current role, and any other index shows a configured image. Leaving
 * tab 1, or closing the dialog while on it, calls SquadManager.refreshEquipments through
 * onDispose.
 */
package app.gamemaster

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import app.ally.AllyDetailDialog
import app.battle3.ConfigHolder
import app.common.ImageComponent
import app.resource.SquadManager
import equip.EquipDetailLayout

object GameMasterDialogSingletons {
    val content: @Composable BoxScope.(sheet:Int) -> Unit = { sheet->
        val ally = SquadManager.currentAlly
        val role = SquadManager.getCurrentRole()
        when (sheet) {
            0 -> AllyDetailDialog.showAllyDetailLayout(ally, role)
            1 -> {
                // The Unit key sets the effect up once each time tab 1 enters composition, not on
                // every recomposition.
                DisposableEffect(Unit) {
                    onDispose {
                        SquadManager.refreshEquipments()
                    }
                }
                EquipDetailLayout(role)
            }

            else -> ImageComponent.Display(Modifier, ConfigHolder.defaultConfig.masterImage)
        }
    }
}

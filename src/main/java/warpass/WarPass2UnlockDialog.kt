/*
 * Shows the unlock dialog for sell item 10011 only while show is true, and passes the same state
 * to the button so that buying closes the dialog.
 */
package warpass

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.battle3.ConfigHolder
import app.dialog.PanelDialog

@Composable
fun WarPass2UnlockDialog(show: MutableState<Boolean>) {
    if (!show.value) return

    // first throws if no configured sell item has id 10011.
    val buySell = ConfigHolder.getDefaultConfig().gameConfig.getSellPool().first { it.id == 10011 }

    PanelDialog(
        onDismiss = { show.value = false },
        buttons = { with(UnlockDialogLambda(buySell, show)) { DialogContent() } },
        content = WarPass2UnlockDialogSingletons.dialogLambda
    )
}

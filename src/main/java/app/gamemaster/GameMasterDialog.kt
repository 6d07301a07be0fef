/*
 * Shows a three-tab panel dialog while the shared Int state is zero or above, and uses that value
 * as the starting tab. Setting the state to -1 hides the dialog.
 * GameMasterDialogSingletons.content draws each tab's body. The second tab gets a pointer flag
 * when any SquadManager equipment is marked new.
 */
package app.gamemaster

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.dialog.PanelSheetDialog
import app.resource.SquadManager
import com.pelsalio.chuanqirensheng.R

@Composable
fun showDialog(show: MutableState<Int>) {
    if (show.value >= 0) {
        // remember keeps the tab picked inside the dialog, so later changes to show.value while it
        // stays open don't reset it. For example, opening with 1 starts on tab 1.
        val mutableSheetState = remember { mutableIntStateOf(show.value) }
        val sheet = listOf(
            stringResource(R.string.master_sheet1),
            stringResource(R.string.master_sheet2),
            stringResource(R.string.master_sheet3)
        )
        val pointers = SquadManager.equipments
        // 只有第二个标签页在有新装备时显示提示
        val equippedPointers = listOf(
            false,
            pointers.any { it.new },
            false
        )

        val onDismissRequest: () -> Unit = { hideDialog(show) }
        val content = GameMasterDialogSingletons.content

        PanelSheetDialog(
            onDismissRequest,
            sheet,
            equippedPointers,
            mutableSheetState,
            content = content
        )
    }
}

fun hideDialog(show: MutableState<Int>) {
    // -1 fails the show.value >= 0 check in showDialog, so the dialog stops composing.
    show.value = -1
}

/*
 * Shows the four-tab skill panel while the shared flag is true and marks each tab whose skills
 * include a new one. Dismissing clears the flag, so the next recomposition drops the dialog.
 */
package screen.skill

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import app.dialog.PanelSheetDialog
import app.resource.SquadManager

import com.pelsalio.chuanqirensheng.R

@Composable
fun GameSkillDialog(show: MutableState<Boolean>) {
    if (show.value) {
        val skills = SquadManager.skillStateList
        val sheetNames = listOf(
            stringResource(R.string.skill_sheet1),
            stringResource(R.string.skill_sheet2),
            stringResource(R.string.skill_sheet3),
            stringResource(R.string.skill_sheet4)
        )
        // Entry i-1 belongs to sheet i and is true only when some skill on that sheet has new set.
        val sheetStates = (1..4).map { i ->
            SquadManager.skillStateList.filter { it.isSkillSheet(i) }.any { it.new }
        }
        PanelSheetDialog(
            onDismiss = { hide(show) },
            titles = sheetNames,
            checkedStates = sheetStates
        ) { page ->
            SkillSheetContent.panelContent(skills, this, page)
        }
    }
}

/**
 * Setting the flag false makes the show.value guard in GameSkillDialog skip the panel.
 */
private fun hide(show: MutableState<Boolean>) {
    show.value = false
}

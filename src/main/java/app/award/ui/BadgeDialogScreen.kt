/*
 * While the shared flag is true, a panel dialog shows the body from
 * BadgeDialogSingletons.contentLambda. Dismissing it sets the flag to false, which hides the
 * dialog.
 */
package app.award.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dialog.PanelDialog

@Composable
fun BadgeDialog(show: MutableState<Boolean>) {
    if (show.value) {
        PanelDialog({ dismissBadgeDialog(show) }) {
            BadgeDialogSingletons.contentLambda(this)
        }
    }
}

fun dismissBadgeDialog(show: MutableState<Boolean>) {
    show.value = false
}

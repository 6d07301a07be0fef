/*
 * Shows a consent dialog with the disclaimer text and quit and agree buttons, driven by a shared
 * boolean state; each button runs its callback and then closes the dialog.
 */
package app.loginsdk.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.PanelDialog
import com.pelsalio.chuanqirensheng.R
import ui.button.ButtonColor
import ui.button.GameButton

/**
 * Renders nothing while switch is false; callers open it by setting true, and every exit path
 * resets it to false.
 */
@Composable
fun PrivacyAlertDialog(
    switch: MutableState<Boolean>,
    quit: () -> Unit,
    confirm: () -> Unit,
){
    if(switch.value) {
        // Dismissing without a button only closes the dialog, running neither quit nor confirm.
        PanelDialog(
            onDismiss = { switch.value = false },
            buttons = {
                GameButton(
                    text = stringResource(R.string.quit),
                    color = ButtonColor.Gray
                ) {
                    // The callback runs before the state is cleared, so switch still reads true
                    // inside quit.
                    quit.invoke()
                    switch.value = false
                }
                GameButton(
                    text = stringResource(R.string.agree),
                    color = ButtonColor.Orange
                ) {
                    confirm.invoke()
                    switch.value = false
                }
            },
            content = {
                Text(
                    text = stringResource(R.string.loginDisclaimer),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 4.dp)
                )
            })
    }
}

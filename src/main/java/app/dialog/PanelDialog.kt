/*
 * Shows a modal panel that puts the caller's content inside a PanelLayout, all within EmptyDialog.
 * Below the panel it can show a quit hint, followed by a row of caller-supplied buttons. Layout
 * runs top to bottom: panel, optional hint, spacer, button row.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import app.theme.dp10_38
import app.theme.dp6_35
import com.pelsalio.chuanqirensheng.R
import ui.common.ButtonStyle
import ui.common.PanelLayout

@Composable
fun PanelDialog(
    onDismiss: (() -> Unit)? = defaultCloseAction(),
    buttons: @Composable RowScope.() -> Unit = {},
    showQuitTips: Boolean = true,
    style: ButtonStyle? = ButtonStyle.Normal,
    content: @Composable BoxScope.() -> Unit
) {

    // The same onDismiss goes to EmptyDialog and to PanelLayout, so dismissing the dialog and
    // tapping the panel's close button run one handler.
    EmptyDialog(onDismiss) {
        // Swallows clicks so taps on the panel do not reach the dialog background
        Column(
            modifier = Modifier.clickable(onClick = {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null onDismiss hides the panel's close button. A null style falls back to
            // ButtonStyle.Normal, the same value as the default.
            PanelLayout(style = style ?: ButtonStyle.Normal, showClose = onDismiss != null, onClose = onDismiss) {
                // content runs with the BoxScope receiver that PanelLayout's own lambda supplies.
                content()
            }
            // When showQuitTips is false, both the hint and its spacer are dropped, leaving only
            // dp10_38 of space above the buttons.
            if (showQuitTips){
                Spacer(Modifier.size(dp6_35))
                Text(text = stringResource(R.string.quit_tips), style = MaterialTheme.typography.h6)
            }
            Spacer(Modifier.size(dp10_38))
            // Caller buttons share the full width evenly. With the default empty lambda the row is
            // empty, but the spacer above still takes space.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                buttons()
            }
        }
    }
}

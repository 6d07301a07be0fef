/*
 * Shows an alert whose visibility is held in a nullable state: a DialogConfig there makes a
 * PanelDialog show its title, scrollable text, extra content and one or two buttons. Writing null
 * back closes the dialog. Dismiss, cancel and confirm each run their callback from the config
 * first and then clear the state.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.Dimens
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonStyle

/**
 * 通用警告提示框
 */
@Composable
fun CommonAlertDialog(dialogState: MutableState<DialogConfig?>) {
    // A null state renders nothing, so clearing the state anywhere hides the dialog on the next
    // recomposition.
    val dialogConfig = dialogState.value ?: return

    PanelDialog(
        onDismiss = { dialogConfig.dismiss(dialogState) },
        style = if (dialogConfig.isSmall) ButtonStyle.SmallPlus else ButtonStyle.Normal,
        buttons = {
            if (!dialogConfig.showClose) {
                // The cancel button appears only when showClose is false; otherwise confirm is the
                // only button.
                GameButton(
                    text = dialogConfig.cancel,
                    color = ButtonColor.Blue,
                    onClick = {
                        dialogConfig.onCancel()
                        dialogState.value = null
                    }
                )
            }
            GameButton(
                text = dialogConfig.confirm,
                color = ButtonColor.Orange,
                onClick = {
                    dialogConfig.onConfirm()
                    dialogState.value = null
                }
            )
        }
    ) {
        // 内容区：文本过多时可滚动
        Column(
            modifier = Modifier.padding(horizontal = Dimens.dp16_41),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 顶部间距
            Spacer(
                modifier = Modifier.size(Dimens.dp10_38)
            )
            // An empty title skips the heading rather than reserving space for it.
            if (dialogConfig.title.isNotEmpty()) {
                Text(text = dialogConfig.title, color = Color.Black, style = MaterialTheme.typography.h1)
            }
            // weight(1f) gives this column the remaining height, so long text scrolls inside it
            // instead of growing the panel.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = dialogConfig.content,
                    color = Color.Black,
                    style = MaterialTheme.typography.h2,
                    modifier = Modifier.verticalScroll(rememberScrollState())
                )

                // Extra content is drawn below the text, outside the text's own scroll area.
                dialogConfig.extraContent()
            }
        }
    }
}

/**
 * The callback runs before the state is cleared, the same order the button handlers use.
 */
private fun DialogConfig.dismiss(dialogState: MutableState<DialogConfig?>) {
    this.onDismiss()
    dialogState.value = null
}

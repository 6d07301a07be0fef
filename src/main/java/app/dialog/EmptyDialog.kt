/*
 * Shows content centered over a dimmed full-screen box inside a Compose Dialog. Back presses and
 * taps on the dimmed area both call onDismiss when one is given. The second overload fixes
 * onDismiss to null, leaving the dialog open until the caller stops composing it.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.ThemeColors

/**
 * 全屏弹窗：压暗背景，内容居中。返回键或点击背景时调用 onDismiss；onDismiss 为 null 时不能这样关闭。
 */
@Composable
fun EmptyDialog(
    onDismiss: (() -> Unit)? = null,
    properties: DialogProperties = defaultDialogProperties(),
    content: @Composable BoxScope.() -> Unit
) {
    Dialog(onDismissRequest = { onDismiss?.invoke() }, properties = properties) {
        // The clickable has no indication and uses a remembered interaction source, so backdrop
        // taps show no ripple.
        Box(
            Modifier
                .fillMaxSize()
                .background(ThemeColors.dimBackground)
                .clickable(remember { MutableInteractionSource() }, null) { onDismiss?.invoke() },
            contentAlignment = Alignment.Center,
            content = content
        )
    }
}

/**
 * Passing null means neither a back press nor a backdrop tap closes the dialog.
 */
@Composable
fun EmptyDialog(properties: DialogProperties, content: @Composable BoxScope.() -> Unit) =
    EmptyDialog(null, properties, content)

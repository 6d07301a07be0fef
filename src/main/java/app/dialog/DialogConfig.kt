/*
 * Holds value types and small factories for setting up dialogs. DialogConfig bundles texts and
 * callbacks with defaults. The other objects and functions return default window properties, a
 * no-op dismiss, a null close action, the lose title and an empty row content.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * 通用提示框（CommonAlertDialog）的内容：标题、正文、两个按钮的文字与回调。
 * showClose 为 true 时只显示确认按钮（仅作提示）；isSmall 用小面板。
 */
data class DialogConfig(
    val title: String = "",
    val content: String = "",
    val onConfirm: () -> Unit = {},
    val onCancel: () -> Unit = {},
    val confirm: String = GameApp.instance.getWrapString(R.string.confirm),
    val cancel: String = GameApp.instance.getWrapString(R.string.cancel),
    val showClose: Boolean = false,
    val isSmall: Boolean = false,
    val onDismiss: () -> Unit = {},
    val extraContent: @Composable () -> Unit = {},
)

/**
 * 弹窗的窗口属性
 */
object DialogPlacement {
    // Also turns off decorFitsSystemWindows, letting content draw behind the system bars.
    // defaultDialogProperties only lifts the platform width cap.
    fun fullScreen() = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)

    // 默认关闭动作：什么都不做
    fun defaultDismiss(): () -> Unit = {}
}

fun defaultDialogProperties() = DialogProperties(usePlatformDefaultWidth = false)

// 面板弹窗默认没有关闭动作，也就不显示关闭按钮
fun defaultCloseAction(): (() -> Unit)? = null

object DialogTitles {
    fun loseTitle() = GameApp.instance.getWrapString(R.string.lose)
}

// PanelSheetDialog 默认不在面板下方显示额外内容
object DefaultSelectedContent {
    /**
     * Returns an empty lambda, so nothing is drawn for any index.
     */
    fun content(): @Composable RowScope.(index: Int) -> Unit = {}
}

/*
 * Places the login result dialog's Content inside a Box that takes the given modifier.
 */
package dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.game.screens.invokeJavaComposable
import androidx.compose.ui.Modifier
import app.loginsdk.ui.LoginResultDialog

/**
 * 登录页的弹窗位置：登录回复的公告，以及未通过验证时的提示（LoginResultDialog）。
 */
@Composable
fun DialogSlots(modifier: Modifier = Modifier) {
    Box(modifier) {
        // The dialog is reached by its Java class and the method name Content.
        invokeJavaComposable(LoginResultDialog::class.java, "Content")
    }
}

/*
 * Supplies the two composable slots of the login notice dialog, and each slot reads the current
 * gameState value when it composes. content is the RowScope button row, and actions is the
 * BoxScope body text.
 */
package app.loginsdk.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.info.Browser
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.button.ButtonColor
import ui.button.GameButton

/**
 * 登录回复的公告框（LoginResultDialog）的按钮行与正文，内容来自 GameApp.gameState。
 */
object DialogStyle {
    /** 按钮行：回复带按钮文字时显示按钮，带链接时点击打开链接 */
    val content: @Composable RowScope.() -> Unit = {
        val state = GameApp.instance.gameState.value
        if (state.buttonText.isNotEmpty()) {
            // The trailing lambda is the button's click handler.
            GameButton(text = state.buttonText, color = ButtonColor.Orange) {
                // When the reply has button text but no link, the button is shown and a click does
                // nothing.
                if (state.buttonLink.isNotEmpty()) Browser.openUrl(state.buttonLink)
            }
        }
    }

    /** 正文：公告文字；没有文字（登录未通过验证）时提示登录出错 */
    val actions: @Composable BoxScope.() -> Unit = {
        val state = GameApp.instance.gameState.value
        Text(
            state.dialogText.ifEmpty { stringResource(R.string.login_error_tips) },
            Modifier.align(Alignment.Center).padding(Dimens.dp16_41),
            color = Color.Black,
            style = MaterialTheme.typography.h3
        )
    }
}

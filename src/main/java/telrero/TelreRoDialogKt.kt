/*
 * Shows a verification panel with a title, a notice and one button, gated by two stored flags and
 * two app states; pressing the button passes control back through the caller's onDismiss.
 */
package telrero

import app.dialog.PanelDialog
import app.prefs.KeyValueStore
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.button.ButtonColor
import ui.button.GameButton
import ui.privacy.PrivacyState

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 防沉迷认证弹窗：仅当 "af"、"ag" 开关、应用状态与隐私状态均为 false 时显示，
 * 点击认证按钮时调用 [onDismiss]。
 */
@Composable
fun TelreRoDialog(
    onDismiss: () -> Unit = {}
) {
    // Both flags default to true, so the dialog stays hidden until each key has been stored as
    // false.
    val af = KeyValueStore.getBoolean("af", true)
    val ag = KeyValueStore.getBoolean("ag", true)
    // Any single true condition returns before PanelDialog is composed, so nothing is drawn.
    if (af || ag || GameApp.instance.telreRoState.value || PrivacyState.isTelreRoNeeded()) return

    // The panel's own dismiss callback does nothing, so the button is the only way the caller
    // learns to close it.
    PanelDialog(
        onDismiss = {},
        buttons = {
            GameButton(
                text = "防沉迷认证",
                color = ButtonColor.Orange,
                onClick = { onDismiss() }
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both texts are set to black rather than taking the theme's content colour.
                Text(
                    text = "防沉迷认证",
                    style = MaterialTheme.typography.h1,
                    color = androidx.compose.ui.graphics.Color.Black
                )
                Spacer(Modifier.size(Dimens.Dp30_47))
                Text(
                    text = "根据国家法律法规要求，必须完成实名认证后，才可以进入游戏。请点击按钮认证：",
                    style = MaterialTheme.typography.h3,
                    color = androidx.compose.ui.graphics.Color.Black
                )
            }
        }
    )
}

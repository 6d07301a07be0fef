/*
 * Two dialogs for the More page, each drawn only while its MutableState<Boolean> flag is true and
 * closed by setting that flag to false from PanelDialog's dismiss callback. The code dialog keeps
 * the typed text in remembered state and sends it, trimmed, to RewardManager.showMessage when the
 * exchange button is pressed. The cloud-save dialog runs its upload and download work in
 * coroutines on GameApp.globalScope with Dispatchers.IO, so the calls run off the UI thread. A
 * download only starts after the player accepts the confirm dialog placed in
 * StoryStateHolder.dialogState.
 */
package more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.dialog.DialogConfig
import app.dialog.PanelDialog
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import ui.button.GameButton
import ui.common.SearchView

/**
 * “更多”页的兑换码入口：输入框与兑换按钮（兑换时去掉首尾空白），由 RewardManager.showMessage 兑换。
 */
@Composable
fun CodeInputDialog(show: MutableState<Boolean>) {
    // The early return comes before remember, so closing the dialog drops the remembered text and
    // reopening it starts from an empty field.
    if (!show.value) return
    val code = remember { mutableStateOf("") }
    // The first lambda is the dismiss action and the second draws the button row. The exchange
    // button reads code.value when it is clicked, so surrounding spaces are stripped at that
    // moment; for example " ABC " is sent as "ABC".
    PanelDialog(
        { show.value = false },
        { GameButton(text = stringResource(R.string.exchange)) { RewardManager.showMessage(code.value.trim()) } },
    ) {
        Column(Modifier.fillMaxSize(), Arrangement.spacedBy(Dimens.dp16_41), Alignment.CenterHorizontally) {
            Text(stringResource(R.string.common_codes), color = Color.Black, style = MaterialTheme.typography.h1)
            // SearchView gets the MutableState itself, so each edit writes straight into code,
            // which the exchange button reads.
            SearchView(code)
        }
    }
}

/**
 * “更多”页的云存档：上传本地存档，或确认后下载云存档并恢复（恢复后重启游戏）。
 */
@Composable
fun CloudSaveDialog(show: MutableState<Boolean>) {
    if (!show.value) return
    val app = GameApp.instance
    PanelDialog({ show.value = false }) {
        Column(Modifier.fillMaxSize(), Arrangement.spacedBy(Dimens.dp16_41), Alignment.CenterHorizontally) {
            Text(stringResource(R.string.user_cloud_save_title), color = Color.Black, style = MaterialTheme.typography.h1)
            GameButton(text = stringResource(R.string.upload_cloud_save)) {
                GameApp.globalScope.launch(Dispatchers.IO) {
                    // A null status ends the coroutine with no toast. Otherwise the toast shows
                    // the success string, or the result's own message when succeeded is false.
                    val result = app.fetchStatus() ?: return@launch
                    ToastUtil.show(if (result.succeeded) app.getWrapString(R.string.upload_cloud_save_ok) else result.message)
                }
            }
            GameButton(text = stringResource(R.string.use_cloud_save)) {
                // Nothing is downloaded here; the download only runs from onConfirm, so dismissing
                // the confirm dialog leaves the local save untouched.
                StoryStateHolder.dialogState.value = DialogConfig(
                    title = app.getWrapString(R.string.use_cloud_save),
                    content = app.getWrapString(R.string.use_cloud_save_tips),
                    onConfirm = {
                        GameApp.globalScope.launch(Dispatchers.IO) {
                            // When fetchSnapshot returns null, the elvis branch shows the
                            // no-cloud-save toast; a non-null snapshot is passed to app.update.
                            app.fetchSnapshot()?.let { app.update(it) }
                                ?: ToastUtil.show(app.getWrapString(R.string.no_cloud_save))
                        }
                    },
                )
            }
        }
    }
}

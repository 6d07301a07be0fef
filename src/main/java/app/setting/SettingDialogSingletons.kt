/*
 * Builds the settings dialog body: a column of toggle rows that keep boolean flags in
 * KeyValueStore and notify the sound and auto-battle code, plus an account-deletion flow. Deletion
 * first posts a DialogConfig into BattleUiState's shared dialog state. Its confirm callback starts
 * a background request, and the result decides whether local storage is wiped and the app
 * restarted.
 */
package app.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.autobattle.AutoBattleConfig
import app.dialog.DialogConfig
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.info.AppInit
import app.prefs.KeyValueStore
import app.sound.SoundManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.GameButton

object SettingDialogSingletons {

    /**
     * Typed as a BoxScope receiver lambda so a hosting panel can run it inside its own Box; it
     * passes that scope on to Content.
     */
    val contentLambda: @Composable BoxScope.() -> Unit = {
        SettingDialogContent.Content(this)
    }

    object SettingDialogContent {

        /**
         * Only fills the shared dialog state; nothing is deleted until the user confirms, which
         * runs confirmDeleteAccount.
         */
        private fun showDeleteAccountDialog() {
            // 显示确认删除弹窗
            BattleUiState.StoryStateHolder.dialogState.value = DialogConfig(
                title = GameApp.instance.getWrapString(R.string.delete_account),
                content = GameApp.instance.getWrapString(R.string.delete_account_tips),
                onConfirm = {
                    confirmDeleteAccount()
                }
            )
        }

        private fun confirmDeleteAccount() {
            // Runs on the IO dispatcher of the app-wide scope, so the fetch does not block the
            // caller and outlives this composable.
            GameApp.globalScope.launch(Dispatchers.IO) {
                try {
                    val dto = GameApp.instance.fetchConfig()
                    // Only an exact true passes; a null dto or a succeeded of false or null takes
                    // the failure branch.
                    if (dto?.succeeded == true) {
                        // The store is cleared before the restart, so the relaunched app starts
                        // from an empty store.
                        KeyValueStore.clear()
                        ToastUtil.show(GameApp.instance.getWrapString(R.string.delete_account_success))
                        AppInit.restart()
                    } else {
                        ToastUtil.show(GameApp.instance.getWrapString(R.string.delete_account_failed))
                    }
                } catch (e: Exception) {
                    // An exception from the fetch, the clear or the restart shows the same failure
                    // toast instead of escaping the coroutine.
                    ToastUtil.show(GameApp.instance.getWrapString(R.string.delete_account_failed))
                }
            }
        }

        @Composable
        fun Content(panelDialog: BoxScope) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.size(Dimens.Dp12_39))
                // Each row shows a stored flag read at composition time; on change it writes the
                // new value first, then calls the matching SoundManager toggle, here key ac with
                // toggleMusic and below ad with toggleEffects.
                SettingItem(
                    KeyValueStore.getBoolean("ac"),
                    stringResource(R.string.turn_off_music),
                    {
                        KeyValueStore.putBoolean("ac", it)
                        SoundManager.toggleMusic()
                    },
                )
                Spacer(Modifier.size(Dimens.Dp12_39))
                SettingItem(
                    KeyValueStore.getBoolean("ad"),
                    stringResource(R.string.turn_off_sound),
                    {
                        KeyValueStore.putBoolean("ad", it)
                        SoundManager.toggleEffects()
                    }
                )
                Spacer(Modifier.size(Dimens.Dp12_39))
                SettingItem(
                    KeyValueStore.getBoolean("xijd"),
                    stringResource(R.string.setting_text_color),
                    {

                        KeyValueStore.putBoolean("xijd", it)

                    }
                )
                Spacer(Modifier.size(Dimens.Dp12_39))
                SettingItem(
                    KeyValueStore.getBoolean("xadx"),
                    stringResource(R.string.turn_off_dialog),
                    {
                        KeyValueStore.putBoolean("xadx", it)
                        // The toggle is called on every change without the new value being passed
                        // in.
                        AutoBattleConfig.toggleAutoSkill()
                    },
                )
                Spacer(Modifier.size(Dimens.Dp12_39))
                // This row has no store key here; its state is read from and written to
                // AutoBattleConfig directly.
                SettingItem(
                    AutoBattleConfig.isAutoBattleActive(),
                    stringResource(R.string.hero_auto),
                    {
                        AutoBattleConfig.setAutoBattle(it)
                    },
                )
                Spacer(Modifier.size(Dimens.Dp12_39))

                // 仅 lite 版显示注销按钮
                if ("hykbProductChina".contains("lite", true)) {
                    GameButton(
                        text = stringResource(R.string.delete_account),
                        buttonColor = ButtonColor.Orange,
                        onClick = { showDeleteAccountDialog() }
                    )
                }
            }
        }
    }
}

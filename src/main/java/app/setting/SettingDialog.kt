/*
 * Shows a settings panel whose visibility is a caller-owned MutableState, plus a toggle row for
 * single settings. SettingDialog draws nothing while the flag is false and fills the panel from
 * SettingDialogSingletons.contentLambda. SettingItem reports the flipped value through a suspend
 * callback run on the app-wide scope.
 */
package app.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle3.ConfigHolder
import app.dialog.PanelDialog
import app.info.AppInit
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import continuegame.SaveManager
import kotlinx.coroutines.launch
import ui.button.ActionButton
import ui.button.GameButton

@Composable
fun SettingDialog(show: MutableState<Boolean>) {
    if (!show.value) return

    PanelDialog(
        { show.value = false },
        { GameButton(text = stringResource(R.string.quit)) {
            // Test mode resets the save instead of exiting; either way the flag is then cleared so
            // the dialog leaves on recomposition.
            if (ConfigHolder.defaultConfig.testMode.value){
                SaveManager.resetSave()
            }else
            AppInit.exitApp()
            show.value = false
        } }
    ) {
        SettingDialogSingletons.contentLambda(this)
    }
}

@Composable
fun SettingItem(checked: Boolean, content: String, onChecked: suspend (value: Boolean) -> Unit) {
    ActionButton(onClick = {
        GameApp.globalScope.launch {
            onChecked(!checked)
        }
    }) {
        Row(Modifier.padding(start = Dimens.dp14_40), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(if (checked) R.drawable.setup_on else R.drawable.setup_off),
                if (checked) stringResource(R.string.do_selected) else stringResource(R.string.do_not_selected), Modifier.size(Dimens.dp26_45))
            Spacer(Modifier.size(Dimens.dp10_38))
            // trimIndent drops common leading indentation and blank first and last lines from the
            // label.
            Text(content.trimIndent(), color = Color.Black,style = MaterialTheme.typography.h3)
        }
    }
}

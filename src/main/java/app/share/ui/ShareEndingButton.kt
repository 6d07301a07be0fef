/*
 * Shows a share button that opens a dialog with two share targets and sends the ending to the
 * chosen one. The dialog's open flag is local remembered state, and each target button calls
 * shareEnding with scene 1 or 2. shareEnding checks the WeChat API and sends the ending's title
 * and text. It then marks the target in the store, unless FeatureFlags reports it already
 * rewarded, and grants a diamond award on the main dispatcher.
 */
package app.share.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.battle3.ConfigHolder
import app.bill.BillingManager
import app.dialog.PanelDialog
import app.ending.BattleSetup
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.prefs.KeyValueStore
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import feature.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.GameButton

/**
 * 结局分享按钮：打开分享面板，分享到微信好友(scene 1)或朋友圈(scene 2)；每个平台首次分享领一次奖励。
 */
@Composable
fun ShareEndingButton(ending: BattleSetup) {
    // remember, not rememberSaveable, so the open flag is lost whenever this composable leaves
    // composition.
    val show = remember { mutableStateOf(false) }
    GameButton(text = stringResource(R.string.share), color = ButtonColor.Orange, onClick = { show.value = true })
    // Returning after the button is drawn means the dialog is composed only while it is open.
    if (!show.value) return
    PanelDialog(onDismiss = { show.value = false }) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Dimens.dp10_38),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.go_share), color = Color.Black, style = MaterialTheme.typography.h1)
            EffectButton(onClick = { shareEnding(ending, 1) }) {
                ShareEndingLayoutSingletons.wechatItemContent(this)
            }
            EffectButton(onClick = { shareEnding(ending, 2) }) {
                ShareEndingLayoutSingletons.circleItemContent(this)
            }
        }
    }
}

/**
 * 发出分享；没有可用的微信时提示失败且不发奖。奖励记在 "share_wechat"/"share_circle"，与 FeatureFlags 读的一致。
 */
fun shareEnding(ending: BattleSetup, scene: Int) {
    val app = GameApp.instance
    val api = BillingManager.wxApi
    // A null API or a missing app shows a failure toast; nothing is marked or granted.
    if (api == null || !api.isWXAppInstalled) {
        ToastUtil.show(app.getFormattedString(R.string.failed_to, app.getWrapString(R.string.share)))
        return
    }
    // An empty title is replaced by the localised share label.
    BillingManager.shareWebpage(ending.title.ifEmpty { app.getWrapString(R.string.share) }, ending.endingText, scene)
    val awarded = if (scene == 1) FeatureFlags.wechatShareAwarded() else FeatureFlags.circleShareAwarded()
    if (awarded) return
    // The flag is set before the grant coroutine is launched, and the store updates its cache at
    // once, so a repeat tap already sees the target as rewarded.
    KeyValueStore.putBoolean(if (scene == 1) "share_wechat" else "share_circle", true)
    val award = Award(diamond = ConfigHolder.defaultConfig.gameConfig.imageShareAwardNum)
    // The award is published to awardState before the grant is launched, using the diamond count
    // from the game config.
    StoryStateHolder.awardState.value = award
    GameApp.globalScope.launch(Dispatchers.Main) { RewardManager.grantAward(award) }
}

/*
 * Shows the mini war pass unlock offer for the first unlock sell, and closes at once if that sell
 * is not in the sell pool. With billing, the button buys through BillingManager. Without billing,
 * it spends prestige after a confirmation dialog. Both paths re-check that the activity is still
 * open, grant the sell's award, mark the current season's pass unlocked, close the dialog and
 * publish the award. The content lists every premium reward and the subset already reachable at
 * the current pass level.
 */
package monthlydraw.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.theme.Dimens
import androidx.compose.runtime.MutableState
import app.battle3.BattleViewModelProvider
import app.bill.BillingManager
import app.dialog.DialogConfig
import app.dialog.PanelDialog
import app.display.DisplayText
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.monthlydraw.MiniWarPassManager
import app.monthlydraw.MonthlyDrawManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import sell.ui.showRealMoneyNotEnough
import ui.button.ButtonColor
import ui.button.ButtonKind
import ui.common.ButtonSize
import ui.button.GameButton

/**
 * 月抽小战力证解锁对话框.
 *
 * @param show 对话框显示状态
 */
@Composable
fun MonthlyMiniWarPassUnlockDialog(show: MutableState<Boolean>) {
    // Nothing is composed while the flag is false.
    if (!show.value) return

    // The sell is looked up by id in the game config's sell pool. When no sell matches, the dialog
    // clears its own flag during composition and draws nothing.
    val sellId = MiniWarPassManager.getFirstUnlockId()
    val sell = BattleViewModelProvider.getViewModel().gameConfig.sellPool.find { it.id == sellId }

    if (sell == null) {
        dismissDialog(show)
        return
    }

    // The button is enabled only while the activity is open and the sell is either free (price 0)
    // or still has storage left.
    PanelDialog(
        onDismiss = { dismissDialog(show) },
        content = { MonthlyMiniWarPassUnlockContent() },
        buttons = {
            val hasBilling = GameApp.instance.resources.getBoolean(R.bool.has_billing)
            GameButton(
                text = DisplayText.getSellPriceText(sell),
                size = ButtonSize.Medium,
                color = ButtonColor.Orange,
                kind = if (hasBilling) ButtonKind.Normal else ButtonKind.RealMoney,
                enabled = MonthlyDrawManager.isActivityOpen() && (sell.price == 0 || sell.storage > 0),
                onClick = {
                    if (checkMonthlyDrawEnded(show)) return@GameButton

                    if (hasBilling) {
                        // 内购
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            // The award flow starts only from the callback given to purchase, and
                            // it re-checks the activity inside its own coroutine.
                            BillingManager.purchase(sell) {
                                launchAwardFlow(sell, dialogHandle = show)
                            }
                        }
                    } else {
                        // 充能值 or 免费领取
                        if (RewardManager.prestige.value < sell.price) {
                            // The prestige balance is compared with the price. With prestige 50
                            // and a price of 80, this shows the not-enough message; with prestige
                            // 80, it opens the confirmation.
                            showRealMoneyNotEnough()
                        } else {
                            // The confirmation text is confirm_buy2 followed by the sell name and
                            // "?". Spending happens only in onConfirm.
                            val confirmDialog = DialogConfig(
                                title = GameApp.instance.getWrapString(R.string.confirm_buy),
                                content = GameApp.instance.getWrapString(R.string.confirm_buy2) + sell.name + "?",
                                onConfirm = {
                                    launchFreeClaim(sell, dialogHandle = show)
                                }
                            )
                            // The confirmation is shown through the shared story dialog state, not
                            // by this dialog.
                            BattleUiState.StoryStateHolder.dialogState.value = confirmDialog
                        }
                    }
                }
            )
        }
    )
}

/** 关闭小战力证解锁对话框 */
private fun dismissDialog(dialogHandle: MutableState<Boolean>) { dialogHandle.value = false }

/** 检查月抽活动是否已结束 */
private fun checkMonthlyDrawEnded(dialogHandle: MutableState<Boolean>): Boolean {
    // When the activity is closed, this shows a toast and closes the dialog, and returns true so
    // the caller stops before buying.
    if (!MonthlyDrawManager.isActivityOpen()) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_ended))
        dialogHandle.value = false
        return true
    }
    return false
}

/** 检查月抽活动是否已结束（别名，统一命名风格） */
private fun isMonthlyDrawEnded(dialogHandle: MutableState<Boolean>): Boolean =
    checkMonthlyDrawEnded(dialogHandle)

/**
 * 启动付费购买成功后的发奖协程流程.
 */
private fun launchAwardFlow(sell: Sell, dialogHandle: MutableState<Boolean>) {
    // Runs later than the click, after the purchase callback, so the activity check is repeated
    // here. If no unlock state exists for the current season, the award is still granted but no
    // flag is set.
    GameApp.globalScope.launch(Dispatchers.Main) {
        if (isMonthlyDrawEnded(dialogHandle)) return@launch
        val award = sell.toAward()
        RewardManager.grantAward(award)
        RewardManager.passUnlockStates[MiniWarPassManager.getCurrentSeason()]?.value = true
        dialogHandle.value = false
        // 显示获得奖励弹窗
        BattleUiState.StoryStateHolder.awardState.value = award
    }
}

/**
 * 启动充能值购买 / 免费领取的协程流程.
 */
private fun launchFreeClaim(sell: Sell, dialogHandle: MutableState<Boolean>) {
    // Reached only from the confirmation dialog, which may be accepted after the activity closes,
    // hence the re-check.
    GameApp.globalScope.launch(Dispatchers.Main) {
        if (isMonthlyDrawEnded(dialogHandle)) return@launch
        // Prestige is deducted by the price before the award is granted; a price of 0 deducts
        // nothing.
        RewardManager.addPrestige(-sell.price)
        val award = sell.toAward()
        RewardManager.grantAward(award)
        RewardManager.passUnlockStates[MiniWarPassManager.getCurrentSeason()]?.value = true
        dialogHandle.value = false
        BattleUiState.StoryStateHolder.awardState.value = award
    }
}

/** 小战令解锁框的内容：解锁后可得的全部高级奖励，以及按当前等级现在就能领的那部分。 */
@Composable
private fun MonthlyMiniWarPassUnlockContent() {
    // Premium passes are those with unlockType 2. Reached passes have a level at or below the
    // current pass level, or 0 when there is no current pass. At level 5 with premium levels 3, 5
    // and 8, levels 3 and 5 are reached.
    val premium = MiniWarPassManager.getSeasonPasses().filter { it.unlockType == 2 }
    val reached = premium.filter { it.level <= (MiniWarPassManager.findCurrentPass()?.level ?: 0) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            stringResource(R.string.unlock_mini_battle_pass),
            Modifier.align(Alignment.CenterHorizontally),
            color = Color.Black,
            style = MaterialTheme.typography.h1,
        )
        Spacer(Modifier.size(Dimens.dp10_38))
        Text(stringResource(R.string.unlock_all_gain), color = Color.Black, style = MaterialTheme.typography.h3)
        // Each pass's award is merged into one combined award for the list.
        AwardList(award = premium.map { it.toAward() }.toAward(), itemStyle = defaultItemStyle.copy(textColor = Color.Black))
        // The "gain now" section appears only when at least one premium level has been reached.
        if (reached.isNotEmpty()) {
            Text(stringResource(R.string.unlock_gain_now), color = Color.Black, style = MaterialTheme.typography.h3)
            AwardList(award = reached.map { it.toAward() }.toAward(), itemStyle = defaultItemStyle.copy(textColor = Color.Black))
        }
    }
}

/*
 * Draws the lottery wheel page and handles draws and gift purchases. One page serves both wheels:
 * the cheap flag picks the awards, drawn indices and cost from LotteryManager, and drawLottery
 * uses the same flag to pick the matching check, draw and record calls. A draw checks server time,
 * remaining prizes and tokens. It then spends tokens, draws, records the index, grants the award
 * and posts it to StoryStateHolder.awardState. Gift purchases go either through BillingManager or
 * straight to LotteryManager.purchaseGift.
 */
package lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.bill.BillingManager
import app.display.getSellPriceText
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.game.screens.invokeComposable
import app.info.TimeUtil
import app.limits.LotteryManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import screen.resource.LotteryPoint
import sell.ui.showRealMoneyNotEnough
import ui.button.ButtonColor
import ui.button.ButtonKind
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold
import ui.common.ItemSize

/**
 * 高价转盘页（路由 lottery_screen2），以编译后的 Compose 形式供 NavRouteContent463 调用。
 */
fun LotteryContent(composer: Composer, changed: Int) = invokeComposable(composer, changed) {
    // This entry always shows the expensive wheel.
    GameBackgroundScaffold(title = stringResource(R.string.lottery_title2)) { LotteryPage(cheap = false) }
}

/**
 * 转盘：本周的八个奖项（已抽中的标“已获得”），按已抽次数涨价的抽奖按钮（花抽奖券），下方是惊喜礼包。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LotteryPage(cheap: Boolean) {
    // Refreshes the gift list once each time the page enters composition.
    LaunchedEffect(Unit) { LotteryManager.refreshLotteryGifts() }
    val awards = if (cheap) LotteryManager.cheapAwards else LotteryManager.expensiveAwards
    val drawn = if (cheap) LotteryManager.cheapDrawnIndices else LotteryManager.expensiveDrawnIndices
    val cost = if (cheap) LotteryManager.cheapLotteryCost else LotteryManager.expensiveLotteryCost
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimens.dp10_38),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows the token balance that each draw spends.
        Text(stringResource(R.string.lottery_money) + " " + RewardManager.tokens.value, color = Color.White, style = MaterialTheme.typography.h2)
        // maxItemsInEachRow caps each row at four awards, so eight awards fill two rows.
        FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, maxItemsInEachRow = 4) {
            awards.forEachIndexed { index, award ->
                Box(contentAlignment = Alignment.Center) {
                    AwardList(award = award, itemStyle = defaultItemStyle.copy(itemSize = ItemSize.Medium))
                    // drawn holds the positions in awards already won this round, so the label is
                    // matched by index, not by award content.
                    if (index in drawn) Text(stringResource(R.string.already_got), color = Color.Red, style = MaterialTheme.typography.h3)
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            LotteryPoint(cost)
            Spacer(Modifier.size(Dimens.dp10_38))
            GameButton(text = stringResource(R.string.start), size = ButtonSize.Big, color = ButtonColor.Orange, onClick = { drawLottery(cheap) })
        }
        // Gifts with no storage left are hidden rather than shown disabled.
        LotteryManager.lotteryGifts.filter { it.storage > 0 }.forEach { gift ->
            Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.dp10_38), verticalAlignment = Alignment.CenterVertically) {
                Text(gift.name, Modifier.weight(1f), color = Color.White, style = MaterialTheme.typography.h3)
                AwardList(award = gift.toAward(), itemStyle = defaultItemStyle.copy(itemSize = ItemSize.Small, showName = false))
                GameButton(
                    text = gift.getSellPriceText(),
                    kind = when {
                        gift.isDiamondMoney -> ButtonKind.Diamond
                        gift.isKeyMoney -> ButtonKind.Key
                        gift.isAifadian -> ButtonKind.RealMoney
                        else -> ButtonKind.Normal
                    },
                    size = ButtonSize.Small,
                    onClick = { buyLotteryGift(gift) }
                )
            }
        }
    }
}

/**
 * 抽一次：需要服务器时间；本轮八个奖项抽完（且本周重置已达上限）时不能再抽；抽奖券不够时提示。
 * 花掉本次的价格后按 LotteryManager 的种子抽出奖项、记下索引并发奖。
 */
fun drawLottery(cheap: Boolean) {
    val app = GameApp.instance
    // Without server time, the draw is refused before the prize or token checks run.
    if (!TimeUtil.isAvailable()) {
        ToastUtil.show(app.getWrapString(R.string.time_error_tips))
        return
    }
    // Both counts come from the wheel chosen by cheap. Eight prizes with eight drawn shows the
    // reset toast; eight with five drawn moves on to the token check, unless LotteryManager
    // reports that the wheel cannot be drawn.
    val prizes = if (cheap) LotteryManager.cheapAwards.size else LotteryManager.expensiveAwards.size
    val drawn = if (cheap) LotteryManager.cheapDrawnIndices.size else LotteryManager.expensiveDrawnIndices.size
    // a round ends when eight prizes, or every prize on the wheel, are out
    if (drawn >= prizes || !(if (cheap) LotteryManager.canDrawCheap() else LotteryManager.canDrawExpensive())) {
        ToastUtil.show(app.getWrapString(R.string.lottery_reset))
        return
    }
    val cost = if (cheap) LotteryManager.cheapLotteryCost else LotteryManager.expensiveLotteryCost
    // A cost of 30 with 25 tokens shows the not-enough toast and spends nothing.
    if (RewardManager.tokens.value < cost) {
        ToastUtil.show(app.getWrapString(R.string.lottery_money_not_enough))
        return
    }
    GameApp.globalScope.launch(Dispatchers.Main) {
        // Tokens are taken before the draw by adding the negative cost.
        RewardManager.addTokens(-cost)
        val (award, index) = if (cheap) LotteryManager.drawCheapAward() else LotteryManager.drawExpensiveAward()
        // Recording the index marks the award as already won on the page and raises the drawn
        // count used by the next draw's check.
        if (cheap) LotteryManager.recordCheapDraw(index) else LotteryManager.recordExpensiveDraw(index)
        RewardManager.grantAward(award)
        // Setting awardState after the grant hands the award to whatever UI observes that state.
        StoryStateHolder.awardState.value = award
    }
}

/**
 * 买惊喜礼包：有支付时真钱礼包先走微信支付，付款确认后才发；没有支付时真充点不够则提示。
 */
fun buyLotteryGift(gift: Sell) {
    // Billing support is read from a resource flag before the coroutine starts.
    val billing = GameApp.instance.resources.getBoolean(R.bool.has_billing)
    GameApp.globalScope.launch(Dispatchers.Main) {
        if (gift.isAifadian && billing) {
            BillingManager.purchase(gift) { GameApp.globalScope.launch(Dispatchers.Main) { LotteryManager.purchaseGift(gift) } }
        } else if (gift.isAifadian && RewardManager.prestige.value < gift.price) {
            showRealMoneyNotEnough()
        } else {
            // Gifts that are not real-money, and real-money gifts bought without billing but with
            // enough prestige, go straight to purchaseGift.
            LotteryManager.purchaseGift(gift)
        }
    }
}

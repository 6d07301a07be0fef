/*
 * Lists the tower floors and lets the player fight them and claim floor rewards. Progress is the
 * single value TowerChallenge.bestTowerId, compared against each tower id: ids up to it count as
 * cleared, only the id exactly one above it can be fought, and higher ids stay locked. Each row
 * looks up its reward in sellPool by id. Claiming goes through claimTowerReward, which either
 * sends a real-money reward to BillingManager first or calls TowerChallenge.claimSellReward
 * directly.
 */
package feature.tower.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.battle3.ConfigHolder
import app.bill.BillingManager
import app.display.getSellPriceText
import app.sell.TowerChallenge
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.Tower
import com.pelsalio.core.model.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.ButtonKind
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold
import ui.common.ItemSize

/**
 * 爬塔页（路由 tower_screen）：每一层的状态（已通关、可挑战、未开放）和层奖励；
 * 只能挑战最高通关层的下一层，通关后可领取（或购买）该层奖励。
 */
object GuidePanel {
    @Composable
    fun Content() {
        val towers = ConfigHolder.defaultConfig.gameConfig.towerPool
        val listState = rememberLazyListState()
        LaunchedEffect(Unit) {
            // Runs once, on first composition, and scrolls to the first tower whose id is above
            // the best cleared id. If every tower is cleared, indexOfFirst returns -1 and
            // coerceAtLeast(0) scrolls to the top instead. With ids 1..10 in order and best 3, it
            // scrolls to index 3, the tower with id 4.
            listState.scrollToItem(towers.indexOfFirst { it.id > TowerChallenge.bestTowerId.value }.coerceAtLeast(0))
        }
        GameBackgroundScaffold(bgRes = R.drawable.bg_1, title = stringResource(R.string.tower_mode)) {
            LazyColumn(Modifier.fillMaxSize(), listState) {
                items(towers) { tower -> TowerRow(tower) }
            }
        }
    }
}

@Composable
private fun TowerRow(tower: Tower) {
    // Reading the state value here makes each row recompose when the best cleared id changes.
    val best = TowerChallenge.bestTowerId.value
    Row(
        Modifier.fillMaxWidth().padding(Dimens.dp10_38),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.tower_layer, tower.layer), color = Color.White, style = MaterialTheme.typography.h2)
        // A tower whose reward id matches no sell in sellPool shows no reward column at all.
        ConfigHolder.defaultConfig.gameConfig.sellPool.firstOrNull { it.id == tower.reward }?.let { sell ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AwardList(award = sell.toAward(), itemStyle = defaultItemStyle.copy(itemSize = ItemSize.Small, showName = false))
                // The claim button appears only on cleared floors whose reward is still unclaimed.
                if (tower.id <= best && !TowerChallenge.isRewardClaimed(tower)) {
                    GameButton(
                        text = if (sell.isFreeGift) stringResource(R.string.gain) else sell.getSellPriceText(),
                        kind = if (sell.isKeyMoney) ButtonKind.Key else if (sell.isAifadian) ButtonKind.RealMoney else ButtonKind.Normal,
                        size = ButtonSize.Small,
                        onClick = { claimTowerReward(sell) }
                    )
                }
            }
        }
        GameButton(
            text = stringResource(if (tower.id <= best) R.string.already_got else R.string.start_battle),
            size = ButtonSize.MediumMinus,
            color = ButtonColor.Orange,
            enabled = tower.id == best + 1,
            onClick = { TowerChallenge.enterTower(tower) }
        )
    }
}

/**
 * 领取层奖励：有支付时真钱奖励先走微信支付，付款确认后再发；其余由 TowerChallenge.claimSellReward 扣费并发放。
 */
fun claimTowerReward(sell: Sell) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        // A real-money sell goes to BillingManager only when the build has billing. Without
        // billing, and for all other sells, claimSellReward is called at once.
        if (sell.isAifadian && GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
            BillingManager.purchase(sell) {
                // The grant runs in a new main-thread coroutine started from the purchase
                // callback, so nothing is granted until BillingManager invokes that callback.
                GameApp.globalScope.launch(Dispatchers.Main) { TowerChallenge.claimSellReward(sell) }
            }
        } else {
            TowerChallenge.claimSellReward(sell)
        }
    }
}

/*
 * Renders a shop screen from ShopManager.sells. Items are filtered to the requested types and
 * visibility, some are hidden on builds with Google service, and the rest are shown in a scrolling
 * column grouped first by type in ascending order and then by title. The header shows either the
 * PVP currency alone or the key and real-money balances. When any item under a title can refresh,
 * that title gets a refresh button; tapping it checks the per-type refresh counter against
 * AdManager's maximum, then opens a confirmation dialog that spends keys and asks ShopManager to
 * refresh that type. Items in a group sit three per row, ordered by priority with price as a
 * tie-break.
 */
package sell.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sell

import app.dialog.DialogConfig
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.gift.GiftManager
import app.theme.Dimens
import ids.AdManager
import model.sell.SellVisibility
import model.sell.ShopManager
import reward.RewardManager
import screen.resource.CurrentKeyPoint
import screen.resource.CurrentPvpPoint
import screen.resource.CurrentRealMoneyPoint
import ui.button.ActionButton2
import ui.common.GameLabel

/**
 * 通用商店页面：
 * - itemTypes：只展示指定类型的商品
 * - showPvpCoinOnly：true 时顶部仅显示 PVP 币
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SellPage(
    itemTypes: List<Int>,
    showPvpCoinOnly: Boolean = false
) {
    // Keyed on Unit, so restoreSells runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { ShopManager.restoreSells() }
    val sells = ShopManager.sells
    // Keeps only sells whose type is in itemTypes and that SellVisibility accepts; an empty
    // itemTypes gives an empty page.
    val typeSells = sells.filter { it.type in itemTypes && SellVisibility.isVisible(it) }

    // Sorting by priority here fixes the order in which titles first appear, because groupBy later
    // keeps first-seen order.
    val filtered = typeSells
        .sortedBy { it.priority }

    // 有 Google 服务时隐藏 googleItemId 为 "0" 的爱发电商品
    val groupedSells = filtered
        .filterNot { sell ->
            sell.isAifadian && sell.googleItemId == "0" &&
                    GameApp.instance.resources.getBoolean(R.bool.has_google_service)
        }

    Column(
        Modifier
            .fillMaxSize()
            .paint(
                painterResource(R.drawable.common_big_frame),
                contentScale = ContentScale.FillBounds
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(Dimens.Dp10_38))

        // 顶部资源显示
        if (showPvpCoinOnly) {
            CurrentPvpPoint(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = Dimens.Dp14_40),
                true,
                boxShow = true // ✅ 无论是否为0都显示
            )
        } else {
            // 显示关键点和真充点
            Row(
                Modifier
                    .fillMaxWidth(),
                Arrangement.Start,
                Alignment.Top
            ) {
                    CurrentKeyPoint(
                        modifier = Modifier.padding(start = Dimens.Dp14_40), true, boxShow = true
                    ) // ✅ 无论是否为0都显示

                CurrentRealMoneyPoint(showAd = true, boxShow = true) // ✅ 无论是否为0都显示
            }
        }

        // Fills the remaining height and scrolls, so long shops stay reachable below the fixed
        // header.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 分组显示：按 type 分组，每组内按 title 分组
            val sellsByType = groupedSells.groupBy { it.type }.entries.sortedBy { it.key }

            // Types are visited in ascending key order; within a type, groupBy keeps titles in the
            // order their first item appears in the priority-sorted list.
            sellsByType.forEach { entry ->
                // 按 title 分组
                val sellsByTitle = entry.value.groupBy { it.title }

                sellsByTitle.keys.forEach { title ->
                    val sellsOfTitle_ = groupedSells.filter { it.type == entry.key }
                    val sellsOfTitle = sellsOfTitle_.filter { it.title == title }
                    Spacer(modifier = Modifier.size(Dimens.Dp19_42))

                    // title
                    GameLabel(Modifier.fillMaxWidth()) {
                        // The button appears only if at least one item under this title can
                        // refresh, yet the refresh it triggers applies to the whole type.
                        if (sellsOfTitle.any { it.canRefresh }) {
                            // The cost is read during composition and captured by both the dialog
                            // text and onConfirm below.
                            val cost = AdManager.getRefreshCost()
                            ActionButton2.show(
                                modifier = Modifier.align(Alignment.CenterEnd)
                                    .padding(end =  Dimens.Dp19_42),
                                text = stringResource(R.string.refresh)
                            ) {
                                // Type 1 reads the primary refresh counter; every other type
                                // shares the secondary counter.
                                val curRefreshTime = if (entry.key == 1) {
                                    ShopManager.primaryRefreshCount.intValue
                                } else {
                                    ShopManager.secondaryRefreshCount.intValue
                                }
                                val maxTimes = AdManager.getMaxRefresh()

                                // Blocks once the counter reaches the limit: with a max of 3 and a
                                // count of 3, only the toast appears and no dialog opens.
                                if (curRefreshTime >= maxTimes) {
                                    ToastUtil.show(GameApp.instance.getWrapString(R.string.reach_max_refresh) + "$maxTimes" +GameApp.instance.getWrapString(R.string.reach_max_refresh2))
                                    return@show
                                }

                                // Assigning dialogState opens the confirmation; nothing is spent
                                // until the user confirms.
                                StoryStateHolder.dialogState.value = DialogConfig(
                                    title = GameApp.instance.getWrapString(R.string.refresh_shop),
                                    content = GameApp.instance.getWrapString(R.string.refresh_cost) + "$cost" + GameApp.instance.getWrapString(R.string.refresh_cost2),
                                    confirm = GameApp.instance.getWrapString(R.string.refresh),
                                    onConfirm = {
                                        // 检查拆字余额是否足够
                                        if (RewardManager.keys.value >= cost) {
                                            // The balance is checked at confirm time, and the keys
                                            // are deducted before the type is refreshed.
                                            RewardManager.addKeys(-cost)
                                            ShopManager.refreshShopByType(entry.key)
                                        } else {
                                            // 余额不足，弹出礼包
                                            GiftManager.showFirstPendingGiftAlt()
                                            // 显示提示
                                            ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
                                        }
                                    }
                                )
                            }
                        }
                        Text(
                            text = title,
                            color = Color.Black,
                            style = MaterialTheme.typography.h2
                        )
                    }

                    // Shows at most three items per row, spread evenly; the visible overflow mode
                    // lays out every item instead of truncating the list.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        maxItemsInEachRow = 3,
                        overflow = FlowRowOverflow.Visible
                    ) {
                        // sortedWith is stable, so the later priority sort decides the order and
                        // the price order only breaks ties. For example, priorities 2, 1, 1 with
                        // prices 5, 30, 10 end as the priority-1 item at price 10, then price 30,
                        // then the priority-2 item.
                        sellsOfTitle.sortedWith(SellPriceComparator<Sell>(entry.key)).sortedWith(PriorityComparator<Sell>()).forEach {
                            oneSellItem(it)
                        }
                    }
                }
            }

            // Adds empty space after the last group at the end of the scroll.
            Spacer(modifier = Modifier.size(Dimens.Dp80_24))
        }
    }
}

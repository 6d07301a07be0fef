/*
 * Builds the seven-day event screen and its entry icon on the login page. The event's first day is
 * read from the store and turned into a day index, which hides the icon after day seven. The same
 * start time gives each bundle its time left on sale. On entry the screen refreshes TaskManager
 * data once. It then shows four tab buttons, whose red dots come by position from
 * TaskManager.getRedDotStates, above a lazy list whose content depends on the selected tab.
 */
package app.sevenday.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle3.ConfigHolder
import app.info.TimeUtil
import app.nav.NavRoutes
import app.prefs.KeyValueStore
import app.quest.TaskManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Sell
import feature.quest.ui.QuestCard
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold
import ui.common.TextLabel
import java.util.concurrent.TimeUnit

/** 七日活动第一天的时间（TaskManager 在首次刷新时写入）。 */
private fun sevenDayStart(): Long = KeyValueStore.getLong("p82p3")

/** 七日活动开始后第几天（TaskManager 的天数算法）。 */
fun sevenDayIndex(): Int = TimeUtil.daysSince(sevenDayStart())

/**
 * 七日礼包的剩余时间：它在 dayReward 表里的消失日（第一天为第 1 天）减去今天。
 */
fun sellTimeLeft(sell: Sell): Long {
    // Looks for the dayReward entry whose value is this sell's id; when none matches, disappear is
    // 1, so the sale ends at the start time itself.
    val disappear = ConfigHolder.defaultConfig.gameConfig.dayRewardPool.find { it.value == sell.id }?.disappear ?: 1
    // Example: disappear 3 gives the start plus two days minus now; the result turns negative once
    // that moment has passed.
    return sevenDayStart() + TimeUnit.DAYS.toMillis(disappear - 1L) - TimeUtil.now()
}

/**
 * 七日活动页（路由 seven_day）：收集任务、七日礼包、花费任务、充值任务四页，与 TaskManager.getRedDotStates 的顺序一致。
 */
@Composable
fun SevenDayScreen() {
    // rememberSaveable keeps the selected tab across configuration changes and state restore.
    val page = rememberSaveable { mutableIntStateOf(0) }
    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { TaskManager.refreshAllData() }
    // Read below by tab position 0 to 3, so this list needs at least four entries.
    val red = TaskManager.getRedDotStates()
    GameBackgroundScaffold(title = stringResource(R.string.seven_day_title)) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                listOf(R.string.seven_day_collect, R.string.shop_title, R.string.seven_day_cost, R.string.seven_day_charge)
                    .forEachIndexed { index, label ->
                        GameButton(
                            text = stringResource(label), size = ButtonSize.Small, showRedDot = red[index],
                            color = if (index == page.intValue) ButtonColor.Orange else ButtonColor.Blue,
                            onClick = { page.intValue = index }
                        )
                    }
            }
            // weight(1f) gives the list whatever height the tab row leaves.
            LazyColumn(Modifier.weight(1f).padding(horizontal = Dimens.dp6_35)) {
                if (page.intValue == 1) {
                    // Only bundles with stock left are listed, each with its time left worked out
                    // during composition.
                    items(TaskManager.sellItems.filter { it.storage > 0 }) { sell ->
                        SevenDaySellItem(sell, sellTimeLeft(sell))
                        Spacer(Modifier.size(Dimens.dp4_33))
                    }
                } else {
                    // Tab 3, and any other index, falls through to the charge tasks.
                    val quests = when (page.intValue) {
                        0 -> TaskManager.collectTasks
                        2 -> TaskManager.costTasks
                        else -> TaskManager.chargeTasks
                    }
                    // Quests are ordered ascending by each quest's opened value.
                    items(quests.sortedBy { it.opened }) { quest ->
                        QuestCard(quest) {}
                        Spacer(Modifier.size(Dimens.dp4_33))
                    }
                }
            }
        }
    }
}

/**
 * 登录页的七日活动入口：系统解锁后的七天内显示，有可领取的任务时带红点。
 */
@Composable
fun SevenDayIcon(modifier: Modifier = Modifier) {
    // Nothing is drawn while time is unavailable, while the system is locked, or once the day
    // index passes 7; day 7 itself still shows.
    if (!TimeUtil.isAvailable() || !TaskManager.isSystemUnlocked() || sevenDayIndex() > 7) return
    // Moves the box right by the large button width divided by 2.2, in pixels, at draw time;
    // layout is unchanged.
    Box(modifier.graphicsLayer { translationX = ButtonSize.Large.width.toPx() / 2.2f }, contentAlignment = Alignment.Center) {
        TextLabel(
            modifier = Modifier.scale(1.1f),
            size = ButtonSize.Large,
            text = stringResource(R.string.seven_day_title),
            iconRes = R.drawable.icon_new_task,
            onClick = { NavRoutes.navigateTo("seven_day") }
        )
        // Drawn after the label inside the Box, so the red dot sits on top of it near the top
        // centre.
        if (TaskManager.hasUnopenedTask()) {
            Image(
                painterResource(R.drawable.red_icon), null,
                Modifier.align(Alignment.TopCenter).padding(end = Dimens.dp10_38, top = Dimens.dp2_31).size(Dimens.dp16_5)
            )
        }
    }
}

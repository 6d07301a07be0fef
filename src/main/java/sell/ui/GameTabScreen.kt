/*
 * Shop screen with a row of tab buttons above a page of goods. The selected index picks a list of
 * Sell.type values from tabTypes, and SellPage shows the matching items. The quantity and pool
 * dialogs are composed beside the page, so an item on any tab can open them through shared state.
 */
package sell.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.game.screens.BattleUiState.StoryStateHolder
import com.pelsalio.chuanqirensheng.R
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold

/**
 * 商店页（路由 sell/{initTabIndex}）：页签按商品类型（Sell.type）分组，竞技场商品（6）在 pvp_sell 页。
 * 第 4 页（下标 3）还放月卡和钻石礼包，“加钥匙”“加电力”都跳到这里。
 */
object GameTabScreen {
    /**
     * Each entry is the type list for one tab and lines up by index with tabNames. Both lists must
     * stay the same length, or a tab button would index past tabTypes.
     */
    val tabTypes = listOf(listOf(1), listOf(2), listOf(3), listOf(4, 31, 22), listOf(5))
    private val tabNames = listOf(
        R.string.shop_tab_daily, R.string.shop_tab_story, R.string.allies, R.string.shop_tab_charge, R.string.skin
    )

    @Composable
    fun Content(initTabIndex: Int) {
        // The initial index is clamped into tabTypes.indices, so a route argument of 9 opens the
        // last tab. rememberSaveable keeps the choice across activity recreation.
        val selected = rememberSaveable { mutableIntStateOf(initTabIndex.coerceIn(tabTypes.indices)) }
        GameBackgroundScaffold(title = stringResource(R.string.shop_title)) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    tabNames.forEachIndexed { index, name ->
                        GameButton(
                            text = stringResource(name),
                            size = ButtonSize.Small,
                            color = if (index == selected.intValue) ButtonColor.Orange else ButtonColor.Blue,
                            onClick = { selected.intValue = index }
                        )
                    }
                }
                // weight(1f) gives the page all the height left under the tab row.
                Column(Modifier.weight(1f)) {
                    SellPage(tabTypes[selected.intValue])
                }
            }
        }
        // Both dialogs sit outside the scaffold and stay composed whichever tab is selected. They
        // react to StoryStateHolder.selectionState and sellPoolState, which item tiles set.
        SellQuantityDialog(StoryStateHolder.selectionState)
        SellPoolDialog(sellPoolState)
    }
}

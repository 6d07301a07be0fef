/*
 * Builds the card collection screen as a two-page horizontal pager under a row of two tab buttons.
 * The buttons and the pager share one pager state, so both swiping and tapping change the page and
 * recolour the buttons.
 */
package app.tcg.award

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold

/**
 * 卡牌收集页（路由 tcg）：第 0 页是拥有的卡牌，第 1 页是按类型收集的奖励。
 */
object GameTaskScreen {
    @Composable
    fun Content() {
        // The page count is fixed at 2, matching the two tab labels below.
        val pagerState = rememberPagerState { 2 }
        // This scope belongs to the composition, so a running scroll animation is cancelled when
        // the screen leaves.
        val scope = rememberCoroutineScope()
        GameBackgroundScaffold(title = stringResource(R.string.tcg_title)) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // The list index doubles as the page number, and currentPage decides which
                    // button is orange.
                    listOf(R.string.tcg_title, R.string.awards).forEachIndexed { page, name ->
                        GameButton(
                            text = stringResource(name),
                            size = ButtonSize.MediumMinus,
                            color = if (pagerState.currentPage == page) ButtonColor.Orange else ButtonColor.Blue,
                            onClick = { scope.launch { pagerState.animateScrollToPage(page) } }
                        )
                    }
                }
                // weight(1f) gives the pager the height below the button row; the pages come from
                // TcgScreenSingletons.
                HorizontalPager(state = pagerState, modifier = Modifier.weight(1f), pageContent = TcgScreenSingletons.pagerContent)
            }
        }
    }
}

/*
 * Shows a pager of illustration pages under a row of tab buttons. The button row and the pager
 * both take their count from pageNames. Pressing a button animates the shared pager state to that
 * button's index. The button for the current page is drawn orange. Page bodies come from
 * IllustrationPages.pagerContent, which the pager calls with each page index.
 */
package R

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
 * 招式图鉴页（路由 skill_illustration）：随从页与四类技能页，顶部按钮切换。
 */
object ChatPanel {
    /**
     * Order matters: each entry's index is the page number the pager hands to
     * IllustrationPages.pagerContent, so adding or reordering entries changes which body appears
     * under each button.
     */
    private val pageNames = listOf(
        R.string.allies, R.string.illustration_battle_tree, R.string.illustration_jin_nang,
        R.string.illustration_bin_fu, R.string.illustration_zhen_ling
    )

    @Composable
    fun Content() {
        // The page count is read from pageNames, so the buttons and the pages stay in step.
        val pagerState = rememberPagerState { pageNames.size }
        // animateScrollToPage is a suspend call, so clicks launch it in this composition-bound
        // scope; the scope is cancelled when Content leaves composition.
        val scope = rememberCoroutineScope()
        GameBackgroundScaffold(title = stringResource(R.string.skill_illustration)) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // A button is orange only while its index equals currentPage, and swiping the
                    // pager updates that observed state as well.
                    pageNames.forEachIndexed { page, name ->
                        GameButton(
                            text = stringResource(name),
                            size = ButtonSize.Small,
                            color = if (pagerState.currentPage == page) ButtonColor.Orange else ButtonColor.Blue,
                            onClick = { scope.launch { pagerState.animateScrollToPage(page) } }
                        )
                    }
                }
                // weight(1f) gives the pager all the height left below the button row.
                HorizontalPager(state = pagerState, modifier = Modifier.weight(1f), pageContent = IllustrationPages.pagerContent)
            }
        }
    }
}

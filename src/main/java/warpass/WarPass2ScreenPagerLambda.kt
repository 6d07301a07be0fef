/*
 * Renders one pager page by index: index 0 shows WarPass2Page, and any other index, negative
 * included, shows WarPass2SecondPage.
 */
package warpass

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import feature.quest.ui.WarPass2SecondPage

object WarPass2ScreenPagerLambda {
    @Composable
    fun renderPage(pagerScope: PagerScope, page: Int) {
        if (page == 0) {
            WarPass2Page()
        } else {
            WarPass2SecondPage.render()
        }
    }
}

/*
 * Picks pager page content by index: index 0 shows WarPassPage, and any other index shows
 * TitleFactory.render().
 */
package warpass

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import feature.quest.ui.TitleFactory

object WarPassScreenPagerLambda {
    @Composable
    fun renderPage(pagerScope: PagerScope, page: Int) {
        if (page == 0) {
            WarPassPage()
        } else {
            TitleFactory.render()
        }
    }
}

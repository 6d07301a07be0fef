/*
 * Maps each pager page index to a monthly draw screen by looking up the tab at that index and
 * composing that tab's page.
 */
package monthlydraw.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

class PagerPageContent(private val tabs: List<MonthlyDrawTab>) {
    @Composable
    fun PagerScope.pageContent(index: Int) {
        // The index must lie within tabs, and the order of the list sets the order of the pages.
        when (tabs[index]) {
            MonthlyDrawTab.Draw -> {
                MonthlyDrawPage()
            }

            MonthlyDrawTab.Task -> {
                MonthlyDrawTaskPage()
            }

            MonthlyDrawTab.Package -> {
                MonthlyDrawPackagePage()
            }

            MonthlyDrawTab.Rank -> {
                MonthlyDrawRankPage()
            }

            MonthlyDrawTab.Pass -> {
                MonthlyMiniWarPassPage()
            }
        }
    }
}

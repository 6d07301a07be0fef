package melmezo.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

class PagerPageContent(private val tabs: List<MelmeZoTab>) {
    @Composable
    fun PagerScope.pageContent(index: Int) {
        // tabs[index] throws if the pager reports more pages than tabs holds; the when must cover
        // every MelmeZoTab.
        when (tabs[index]) {
            MelmeZoTab.Draw -> {
                MelmeZoPage()
            }

            MelmeZoTab.Task -> {
                MelmeZoTaskPage()
            }

            MelmeZoTab.Package -> {
                MelmeZoPackagePage()
            }

            MelmeZoTab.Rank -> {
                MelmeZoRankPage()
            }

            MelmeZoTab.Pass -> {
                MonthlyMiniWarPassPage()
            }
        }
    }
}

/*
 * Holds one shared pager lambda that passes its scope and page index on to
 * WarPass2ScreenPagerLambda.renderPage.
 */
package warpass

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object WarPass2ScreenSingletons {
    val pagerLambda: @Composable (PagerScope.(Int) -> Unit) =
        { page -> WarPass2ScreenPagerLambda.renderPage(this, page) }
}

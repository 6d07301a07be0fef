/*
 * Holds one shared pager lambda that passes its scope and page index on to
 * WarPassScreenPagerLambda.renderPage.
 */
package warpass

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object WarPassScreenSingletons {
    val pagerLambda: @Composable (PagerScope.(Int) -> Unit) =
        { page -> WarPassScreenPagerLambda.renderPage(this, page) }
}

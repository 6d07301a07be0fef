package lorvidor

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object LorviDorScreenSingletons {
    /**
     * One lambda instance is held here, so every pager receives the same object.
     */
    val pagerLambda: @Composable (PagerScope.(Int) -> Unit) =
        { page -> LorviDorScreenPagerLambda.renderPage(this, page) }
}

/*
 * Holds one shared pager content lambda: page 0 shows TcgPage, and every other index shows
 * TcgAwardPage.
 */
package app.tcg.award

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object TcgScreenSingletons {
    val pagerContent: @Composable (PagerScope.(Int) -> Unit) = { page -> if (page==0) TcgPage() else TcgAwardPage(); }
}

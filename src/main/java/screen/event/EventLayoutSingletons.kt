/*
 * Provides a single shared composable column-content lambda that draws nothing.
 */
package screen.event

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object EventLayoutSingletons {
    val content : @Composable (ColumnScope.() -> Unit) = { }
}

/*
 * Exposes one shared Box-scoped composable lambda that renders ReputationLayout as background.
 */
package reputation.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ReputationSingletons {
    val backgroundContent:  @Composable BoxScope.() -> Unit = {
        ReputationLayout()
    }
}

/*
 * Exposes the war pass unlock content as a BoxScope composable lambda that delegates to
 * WarPassUnlockContent.
 */
package warpass

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object WarPassUnlockComposables {
    val unlockContent: @Composable BoxScope.() -> Unit =
        {
            WarPassUnlockContent.renderContent(this)
        }
}

/*
 * Navigation destination whose Content composable accepts the animation scope and back-stack
 * entry, then hands all rendering to InventoryPanel.Content().
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import feature.rank.ui.InventoryPanel

object NavScreenK {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        InventoryPanel.Content()
    }
}

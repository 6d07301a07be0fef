/*
 * Navigation destination whose Content composable receives the animation scope and back-stack
 * entry, then renders GuidePanel.Content() without forwarding either value.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import feature.tower.ui.GuidePanel

object NavScreenR {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        GuidePanel.Content()
    }
}

/*
 * Navigation destination whose Content composable accepts the animation scope and back-stack
 * entry, passing rendering entirely to SettingsPanel.Content().
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import settings.SettingsPanel

object NavScreenI {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        SettingsPanel.Content()
    }
}

/*
 * Navigation destination whose Content composable receives the animation scope and back-stack
 * entry and draws renderTalentScreen() with no arguments.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import talent.ui.renderTalentScreen

object NavScreenH {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        renderTalentScreen()
    }
}

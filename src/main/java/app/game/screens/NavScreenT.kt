/*
 * Navigation destination whose Content composable takes the animation scope and back-stack entry
 * and hands all rendering to ActivityPanel.Content().
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pvpsell.ActivityPanel

object NavScreenT {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ActivityPanel.Content()
    }
}

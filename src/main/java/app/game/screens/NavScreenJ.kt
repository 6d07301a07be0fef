/*
 * Navigation destination whose Content composable takes the animation scope and back-stack entry
 * and renders EventDetailScreen() without passing either along.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import screen.event.EventDetailScreen

object NavScreenJ {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        EventDetailScreen()
    }
}

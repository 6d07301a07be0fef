/*
 * Navigation destination whose Content composable receives the animation scope and back-stack
 * entry, passing rendering entirely to FriendPanel.Content().
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import warpass.FriendPanel

object NavScreenO {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        FriendPanel.Content()
    }
}

/*
 * Navigation destination whose Content composable takes the animation scope and back-stack entry
 * and delegates drawing to ChatPanel.Content().
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import R.ChatPanel

object NavScreenQ {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ChatPanel.Content()
    }
}

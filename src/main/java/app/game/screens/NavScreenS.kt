/*
 * Navigation destination whose Content composable accepts the animation scope and back-stack entry
 * and renders Talent2Screen() with no arguments passed.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import talent2.Talent2Screen

object NavScreenS {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        Talent2Screen()
    }
}

/*
 * Navigation destination whose Content composable receives the animation scope and back-stack
 * entry and renders MonthlyDrawAllScreen() with no arguments.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import monthlydraw.ui.MonthlyDrawAllScreen

object NavScreenL {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        MonthlyDrawAllScreen()
    }
}

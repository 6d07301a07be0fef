/*
 * Navigation destination whose Content composable accepts the animation scope and back-stack entry
 * and calls PvpSellScreen.showScreen() with no arguments.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pvpsell.PvpSellScreen

object NavScreenP {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        PvpSellScreen.showScreen()
    }
}

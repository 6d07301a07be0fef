/*
 * Navigation destination whose Content composable takes the animation scope and back-stack entry,
 * then simply delegates drawing to ShopPanel.Content().
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pvpsell.ShopPanel

object NavScreenG {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ShopPanel.Content()
    }
}

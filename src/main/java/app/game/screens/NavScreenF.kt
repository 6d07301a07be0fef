/*
 * Navigation destination whose composable Content ignores its animation scope and back-stack entry
 * and renders towerBattleScreen() directly.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import feature.tower.ui.towerBattleScreen

object NavScreenF {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        towerBattleScreen()
    }
}

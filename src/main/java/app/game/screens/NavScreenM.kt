/*
 * Navigation destination whose Content composable accepts the animation scope and back-stack
 * entry, delegating its whole body to QuestPanel.Content().
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import quest.QuestPanel

object NavScreenM {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        QuestPanel.Content()
    }
}

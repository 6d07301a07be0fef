/*
 * Navigation destination whose Content composable takes the animation scope and back-stack entry
 * and renders MailPanel.Content() without forwarding either value.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.skin.ui.MailPanel

object NavScreenN {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        MailPanel.Content()
    }
}

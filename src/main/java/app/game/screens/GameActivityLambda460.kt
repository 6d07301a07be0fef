/*
 * Navigation destination content that ignores its back stack entry and calls
 * GameFriendScreen.Content.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import warpass.GameFriendScreen

internal val GameActivityLambda460: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GameFriendScreen.Content()
}

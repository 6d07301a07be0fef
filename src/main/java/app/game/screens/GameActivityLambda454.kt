/*
 * Navigation destination content that ignores its back stack entry and calls
 * GameGuildScreen.Content.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pvpsell.GameGuildScreen

internal val GameActivityLambda454: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GameGuildScreen.Content()
}

/*
 * Navigation destination content that ignores its back stack entry and calls
 * GameShopScreen.Content.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import reputation.ui.GameShopScreen

internal val GameActivityLambda445: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GameShopScreen.Content()
}

/*
 * Navigation destination content that ignores its back stack entry and calls
 * GameBattleScreen.Content.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pvpsell.GameBattleScreen

internal val GameActivityLambda456: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GameBattleScreen.Content()
}

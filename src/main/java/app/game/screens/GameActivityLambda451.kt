/*
 * Navigation destination content that ignores its back stack entry and renders FamousScreen with
 * no arguments.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import feature.rank.ui.FamousScreen

internal val GameActivityLambda451: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FamousScreen()
}

/*
 * Navigation destination content that ignores its back stack entry and renders MoreScreen.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import more.MoreScreen

internal val GameActivityLambda440: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MoreScreen()
}

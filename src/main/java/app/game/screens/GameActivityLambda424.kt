/*
 * Navigation destination content that ignores its back stack entry and renders LoginScreen with no
 * arguments.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import screen.login.LoginScreen

internal val GameActivityLambda424: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LoginScreen()
}

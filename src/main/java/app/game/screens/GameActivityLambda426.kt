/*
 * Navigation destination content that ignores its back stack entry and calls showScreen on
 * OutAllyScreen.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.fortune.ui.OutAllyScreen

internal val GameActivityLambda426: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OutAllyScreen.showScreen()
}

/*
 * Navigation destination content that ignores its back stack entry and calls
 * GameTaskScreen.Content.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.tcg.award.GameTaskScreen

internal val GameActivityLambda448: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GameTaskScreen.Content()
}

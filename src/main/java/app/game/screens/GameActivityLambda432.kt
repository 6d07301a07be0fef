/*
 * Navigation destination content that turns the initTabIndex route argument into an Int and passes
 * it to GameTabScreen.Content.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import sell.ui.GameTabScreen

internal val GameActivityLambda432: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    // Initial tab comes from the route argument, 0 when absent
    val initTabIndexStr = entry.arguments?.getString("initTabIndex")
    val initTabIndex = initTabIndexStr?.toInt() ?: 0
    GameTabScreen.Content(initTabIndex)
}

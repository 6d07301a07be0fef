/*
 * Navigation destination content that ignores its back stack entry and renders VipScreen.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import feature.vip.ui.VipScreen

internal val GameActivityLambda443: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    VipScreen()
}

/*
 * Navigation destination content that passes the DebugScreenKt Java class and the name DebugScreen
 * to invokeJavaComposable, ignoring its back stack entry.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.monthlydraw.DebugScreenKt

internal val GameActivityLambda467: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    invokeJavaComposable(DebugScreenKt::class.java, "DebugScreen")
}

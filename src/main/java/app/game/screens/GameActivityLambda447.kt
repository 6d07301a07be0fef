/*
 * Navigation destination content that passes the EndingScreenKt Java class and the name
 * EndingScreen to invokeJavaComposable, ignoring its back stack entry.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ending.ui.EndingScreenKt

internal val GameActivityLambda447: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    invokeJavaComposable(EndingScreenKt::class.java, "EndingScreen")
}

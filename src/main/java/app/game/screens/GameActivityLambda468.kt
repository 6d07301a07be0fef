/*
 * Navigation destination content that passes the DebugBattleScreenKt Java class and the name
 * DebugBattleScreen to invokeJavaComposable, ignoring its back stack entry.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.monthlydraw.DebugBattleScreenKt

internal val GameActivityLambda468: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    invokeJavaComposable(DebugBattleScreenKt::class.java, "DebugBattleScreen")
}

/*
 * Navigation destination content that passes the CheapLotteryScreenKt Java class and the name
 * CheapLotteryScreen to invokeJavaComposable, ignoring its back stack entry.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import feature.lottery.CheapLotteryScreenKt

internal val GameActivityLambda462: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    invokeJavaComposable(CheapLotteryScreenKt::class.java, "CheapLotteryScreen")
}

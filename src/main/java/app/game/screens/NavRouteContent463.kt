/*
 * Renders a navigation destination: invoke calls LotteryContent with the composer provided by
 * navigation, and wraps it in a trace start and end only while a composition trace is in progress.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4
import lottery.LotteryContent

object NavRouteContent463 : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Composition trace markers around this destination
        if (isTraceInProgress()) {
            // Key and label identify this section in the trace output, and changed is stored with
            // it.
            traceEventStart(
                1182655363, changed, -1,
                "com.example.game.application.ComposableSingletons\$GameActivityKt.lambda\$1182655363.<anonymous> (GameActivity.kt:463)"
            )
        }
        // A changed mask of 0 passes no change hints to LotteryContent.
        LotteryContent(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

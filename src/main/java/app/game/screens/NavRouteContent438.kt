/*
 * Renders a navigation destination by calling QuestPanel.show with the supplied composer, wrapped
 * in a trace section that is opened and closed only while a composition trace is running.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4
import quest.QuestPanel

object NavRouteContent438 : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Composition trace markers around this destination
        if (isTraceInProgress()) {
            // Opens the section under its own key and label, forwarding changed into the trace.
            traceEventStart(
                1415780339, changed, -1,
                "com.example.game.application.ComposableSingletons\$GameActivityKt.lambda\$1415780339.<anonymous> (GameActivity.kt:438)"
            )
        }
        QuestPanel.show(composer, 0)
        if (isTraceInProgress()) {
            // Closes that section so each start has a matching end.
            traceEventEnd()
        }
    }
}

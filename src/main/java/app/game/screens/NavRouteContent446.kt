/*
 * Renders a navigation destination whose content is NewQuestScreen, run through invokeComposable
 * with the supplied composer rather than called directly, and traced as one section when
 * composition tracing is active.
 */
package app.game.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4
import feature.quest.ui.NewQuestScreen

object NavRouteContent446 : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Composition trace markers around this destination
        if (isTraceInProgress()) {
            traceEventStart(
                1252398408, changed, -1,
                "com.example.game.application.ComposableSingletons\$GameActivityKt.lambda\$1252398408.<anonymous> (GameActivity.kt:446)"
            )
        }
        // NewQuestScreen is called inside the lambda passed to invokeComposable, together with the
        // composer and a changed mask of 0.
        invokeComposable(composer, 0) { NewQuestScreen() }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

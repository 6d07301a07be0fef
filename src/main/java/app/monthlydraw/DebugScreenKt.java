/*
 * Declares an empty debug screen composable that takes part in Compose recomposition and restarts
 * but emits nothing.
 */
package app.monthlydraw;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * 调试页（目前内容为空）。
 */
public final class DebugScreenKt {

    @Composable
    public static final void DebugScreen(@Nullable Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1486856889);
        // If no change flag is passed and the composer is skipping, skipToGroupEnd reuses the last
        // output; otherwise the body runs, which here only wraps a trace event.
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1486856889, $changed, -1, "com.pelsalio.chuanqirensheng.debug.DebugScreen (DebugScreen.kt:5)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda lets the runtime restart just this group after invalidation; it is
            // attached only when endRestartGroup returns a scope.
            endRestartGroup.updateScope((composer3, changed3) -> {
                return restartDebugScreen($changed, composer3, changed3);
            });
        }
    }

    /**
     * Called from that lambda: ORing 1 into $changed makes a 0 become 1, so the skip check above
     * lets the body run.
     */
    public static final Unit restartDebugScreen(int $changed, Composer composer, int changedFlags) {
        DebugScreen(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}

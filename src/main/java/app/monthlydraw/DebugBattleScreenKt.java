/*
 * Declares an empty debug battle screen composable: it joins the Compose restart machinery but
 * emits no UI.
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
 * 调试战斗页（目前内容为空）。
 */
public final class DebugBattleScreenKt {
    @Composable
    public static final void DebugBattleScreen(@Nullable Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(194247753);
        // The body runs when the caller passes any change flag or the composer is not skipping;
        // otherwise skipToGroupEnd keeps the previous output. Here the body only opens and closes
        // a trace event.
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(194247753, $changed, -1, "com.pelsalio.chuanqirensheng.debug.DebugBattleScreen (DebugBattleScreen.kt:5)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a lambda so the runtime can re-run only this function when its scope is
            // invalidated; the null check skips registration when no scope comes back.
            endRestartGroup.updateScope((composer3, changed3) -> {
                return restartDebugBattleScreen($changed, composer3, changed3);
            });
        }
    }

    /**
     * Re-entry point for that lambda: ORing in the lowest bit turns a $changed of 0 into 1, so the
     * check above runs the body instead of skipping.
     */
    public static final Unit restartDebugBattleScreen(int $changed, Composer composer, int changedFlags) {
        DebugBattleScreen(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}

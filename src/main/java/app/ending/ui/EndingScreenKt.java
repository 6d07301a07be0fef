/*
 * Draws the ending record screen by handing the shared background scaffold a localized title and a
 * style taken from EndingScreenContent. EndingScreen runs inside a Compose restart group. It draws
 * when forced or when the composer is not skipping, and otherwise jumps to the group end. In every
 * case it leaves a callback so Compose can run it again through recomposeEndingScreen.
 */
package app.ending.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelsalio.chuanqirensheng.AppResources;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import ui.common.GameBackgroundScaffold;

/**
 * EndingScreenKt
 *
 * @desc  结局记录对局界面
 */
public final class EndingScreenKt {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void EndingScreen(@Nullable Composer $composer, int $changed) {
        Composer $composer2;
        // The fixed integer key must be the same on every call so the composer can match this
        // group to its earlier output.
        Composer $composer3 = $composer.startRestartGroup(-266278205);
        // The body runs when any changed flag is set or skipping is off. A call with changed 0
        // during a skipping pass keeps the previous output.
        if (($changed != 0) || !$composer3.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-266278205, $changed, -1, "com.pelsalio.chuanqirensheng.feature.ending.ui.EndingScreen (EndingScreen.kt:30)");
            }
            // The title is resolved with the current composer, so it follows the active resource
            // configuration. The two trailing ints are fixed flags passed to Scaffold as they are.
            GameBackgroundScaffold.Scaffold(
                    false,
                    null,
                    StringResources_androidKt.stringResource(AppResources.string.life_record, $composer3, 0),
                    null,
                    null,
                    null,
                    false,
                    false,
                    EndingScreenContent.INSTANCE.getStyle(), $composer3, 100663296, 251
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer2 = $composer3;
        } else {
            $composer2 = $composer3;
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup may return null. A rerun callback is registered only when a scope comes
        // back.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> recomposeEndingScreen($changed, composer, (int) changed));
        }
    }

    // 重组时以更新后的标志再次调用 EndingScreen
    public static final Unit recomposeEndingScreen(int $changed, Composer $composer, int changedFlags) {
        // Sets bit 0 in the flags captured at the first call and passes them through
        // updateChangedFlags, so the rerun takes the drawing path.
        EndingScreen($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Renders the about screen: the shared background scaffold with the localized about title and a
 * style from CardSize. AboutScreen wraps its work in a restart group. It draws when flagged or
 * when skipping is not allowed, and otherwise reuses the previous output. Afterwards it registers
 * recomposeAboutScreen so Compose can call it again later.
 */
package screen.about;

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
 * AboutScreenKt
 *
 * @desc 关于我们
 */
public final class AboutScreenKt {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void AboutScreen(@Nullable Composer $composer, int $changed) {
        Composer $composer2;
        // The same fixed key is used on every call. This lets the composer line this group up with
        // what it stored before.
        Composer $composer3 = $composer.startRestartGroup(-818225767);
        // With changed 0 and skipping allowed, the else branch jumps to the group end, and no
        // scaffold is built.
        if (($changed != 0) || !$composer3.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-818225767, $changed, -1, "com.pelsalio.chuanqirensheng.screen.about.AboutScreen (AboutScreen.kt:30)");
            }
            // The about title comes from resources through the current composer. The last two ints
            // go to Scaffold as fixed flags.
            GameBackgroundScaffold.Scaffold(
                    false,
                    null,
                    StringResources_androidKt.stringResource(AppResources.string.about, $composer3, 0),
                    null,
                    null,
                    null,
                    false,
                    false,
                    CardSize.INSTANCE.getStyle(), $composer3, 100663296, 251
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer2 = $composer3;
        } else {
            $composer2 = $composer3;
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup can return null, and only a returned scope gets the rerun callback.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> recomposeAboutScreen($changed, composer, (int) changed));
        }
    }

    // 重组时以更新后的标志再次调用 AboutScreen
    public static final Unit recomposeAboutScreen(int $changed, Composer $composer, int changedFlags) {
        // Reruns with the first call's flags plus bit 0, after updateChangedFlags, so the body
        // draws rather than skips.
        AboutScreen($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}

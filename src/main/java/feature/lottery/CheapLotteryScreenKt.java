/*
 * Shows the ordinary lottery screen as the shared background scaffold, titled from the
 * lottery_title1 string and styled by TitleFactory. CheapLotteryScreen draws inside a restart
 * group keyed by a fixed integer. It either draws or skips to the group end, then hands Compose a
 * callback that reruns it through recomposeCheapLotteryScreen with the flags it first received.
 */
package feature.lottery;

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
 * CheapLotteryScreenKt
 *
 * @desc 普通抽奖
 */
public final class CheapLotteryScreenKt {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CheapLotteryScreen(@Nullable Composer $composer, final int $changed) {
        Composer $composer2;
        // The group key must stay the same between calls. The composer pairs this call with its
        // stored output by that key.
        Composer $composer3 = $composer.startRestartGroup(-8796601);
        // Skipping happens only when changed is 0 and the composer reports it may skip. Any
        // nonzero flag forces the scaffold to be rebuilt.
        if (($changed != 0) || !$composer3.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-8796601, $changed, -1, "com.pelsalio.chuanqirensheng.feature.lottery.ui.CheapLotteryScreen (CheapLotteryScreen.kt:39)");
            }
            // The title string is looked up against the current composer each time the body runs.
            // The trailing ints are fixed flags for Scaffold.
            GameBackgroundScaffold.Scaffold(
                    false,
                    null,
                    StringResources_androidKt.stringResource(AppResources.string.lottery_title1, $composer3, 0),
                    null,
                    null,
                    null,
                    false,
                    false,
                    TitleFactory.INSTANCE.getStyle(), $composer3, 100663296, 251
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer2 = $composer3;
        } else {
            $composer2 = $composer3;
            $composer2.skipToGroupEnd();
        }
        // A callback is attached only when endRestartGroup returns a scope. That callback lets
        // Compose redraw this screen alone.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> recomposeCheapLotteryScreen($changed, composer, (int) changed));
        }
    }

    // 重组时以更新后的标志再次调用 CheapLotteryScreen
    public static final Unit recomposeCheapLotteryScreen(int $changed, Composer $composer, int changedFlags) {
        // Bit 0 is ORed into the captured flags and passed through updateChangedFlags, so the
        // rerun passes the check at the top and redraws.
        CheapLotteryScreen($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}

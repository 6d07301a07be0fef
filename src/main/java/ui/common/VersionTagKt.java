/*
 * Shows the text "V." followed by the installed version name, in the theme's h2 typography. The
 * text uses the caller's modifier, or the empty Modifier when the defaults mask marks the modifier
 * unset. VersionTag first asks the composer whether the modifier differs from last time, to decide
 * whether it may skip. It then registers recomposeVersionTag, so a rerun repeats with the same
 * modifier and defaults.
 */
package ui.common;

import app.info.AppInfoKt;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * VersionTagKt
 *
 * @desc  版本号
 */
public final class VersionTagKt {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void VersionTag(@Nullable Modifier modifier, @Nullable Composer composer, int changed, final int defaults) {
        int $dirty = changed;
        Composer $composer2 = composer.startRestartGroup(639684002);
        // defaults 第 1 位置位表示 modifier 使用默认值
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // With bit 0 of defaults set, 6 is ORed in, so the modifier is treated as known and not
        // compared. For example, changed 0 gives dirty 6.
        if (modifierDefault != 0) {
            $dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Skipping needs the low two bits to equal 2 and skipping to be allowed. Dirty 2 or 6 can
        // skip, while dirty 4 gives 0 in those bits and forces a redraw.
        if (($dirty & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // The empty Modifier is substituted only on the drawing path. The rerun still receives
            // the original defaults, so it repeats this substitution.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(639684002, $dirty, -1, "com.pelsalio.chuanqirensheng.screen.common.VersionTag (VersionTag.kt:10)");
            }
            // The version name is read on every draw, so a failed lookup shows only "V.". Shifting
            // dirty left 3 and masking with 0x70 moves the modifier's flag bits into the range
            // passed to Text. For example, dirty 4 becomes 32 and dirty 6 becomes 48.
            TextKt.Text__4IGK_g(
                    ("V." + AppInfoKt.getVersionName()),
                    currentModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).getH2(),
                    $composer2,
                    ($dirty << 3) & 0x70,
                    0,
                    65532
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Copied into a final local so the lambda can capture it. The rerun gets this modifier
            // together with the original changed and defaults values.
            final Modifier modifier2 = currentModifier;
            scopeUpdateScope.updateScope((composer3, changed3) -> recomposeVersionTag(modifier2, changed, defaults, composer3, (int) changed3));
        }
    }

    // 重组时以更新后的标志再次调用 VersionTag
    public static final Unit recomposeVersionTag(Modifier modifier, int changed, int defaults, Composer composer, int changedFlags) {
        VersionTag(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Draws a horizontal divider: the common_line drawable scaled to fill a fixed width from Dimens,
 * with no content description. CommonLine runs inside a Compose restart group. When it is given no
 * changed flags while the composer is skipping, it skips, and otherwise it draws the image. Either
 * way it leaves a callback that reruns it through recomposeCommonLine.
 */
package ui.common;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.theme.Dimens;

import com.pelsalio.chuanqirensheng.AppResources;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * CommonLineKt
 *
 * @desc  公共横线
 */
public final class CommonLineKt {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CommonLine(@Nullable Composer composer, final int changed) {
        // The integer key has to be the same on every call so the composer can match this group to
        // its earlier output.
        final Composer $composer = composer.startRestartGroup(546927705);
        // Changed 0 during a skipping pass keeps the previous image. Any nonzero flag redraws it.
        if (changed != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(546927705, changed, -1, "com.pelsalio.chuanqirensheng.screen.common.CommonLine (CommonLine.kt:12)");
            }
            // Only the width is fixed and the height is left to the image. FillWidth scales the
            // drawable to match that width while keeping its aspect ratio.
            Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion, Dimens.getDp150_67());
            ContentScale contentScale = ContentScale.Companion.getFillWidth();
            // A null content description leaves the line out of accessibility announcements. The
            // last two ints are fixed flag values for Image.
            ImageKt.Image(
                    PainterResources_androidKt.painterResource(AppResources.drawable.common_line, $composer, 0), null,
                    modifier,
                    null,
                    contentScale,
                    0.0f,
                    null,
                    $composer,
                    Painter.$stable | 0x61b0,
                    104
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // The callback is attached only when a scope is returned. It redraws just this divider,
        // using the flags captured here.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, changed2) -> recomposeCommonLine(changed, composer2, (int) changed2));
        }
    }

    // 重组时以更新后的标志再次调用 CommonLine
    public static final Unit recomposeCommonLine(int changed, Composer composer, int changedFlags) {
        // Sets bit 0 in the captured flags before updateChangedFlags, which the check at the top
        // takes as a reason to draw.
        CommonLine(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

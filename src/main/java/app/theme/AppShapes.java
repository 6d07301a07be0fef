/*
 * Builds one Material Shapes value at class load, with rounded corners of 4, 6 and 8 dp for the
 * small, medium and large slots, and hands it out through getShapes.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

public final class AppShapes {

    // 定义应用的形状样式
    @NotNull
    public static final Shapes shapes = new Shapes(
        // 定义小型尺寸的形状
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4)),
        // 定义中等尺寸的形状
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6)),
        // 定义大型尺寸的形状
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8))
    );

    /**
     * Returns that one shared instance on every call, never a new one.
     */
    @NotNull
    public static final Shapes getShapes() {
        return shapes;
    }
}

package app.info

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 设计稿尺寸到 Compose 单位：设计稿按 dp 标注，1 个单位就是 1dp（文字 1sp）。
 */
object DpConverter {
    @JvmStatic
    @JvmName("toDp")
    fun toDp(value: Int): Dp = value.dp

    fun toSp(value: Int): TextUnit = value.sp

    /** 顶部框内的上边距 */
    fun topPadding(): Dp = toDp(4)
}

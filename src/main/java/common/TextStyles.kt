package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ui.common.ItemSize
import ui.common.itemTextStyle

/**
 * 图标下名称的文字样式，随图标尺寸变化；没有尺寸时按 LargePlus。
 */
@Composable
fun getTextStyle(size: ItemSize?): TextStyle = itemTextStyle(size ?: ItemSize.LargePlus)

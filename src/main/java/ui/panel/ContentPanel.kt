/*
 * Forwards to CommonLine, the shared fixed-width divider.
 */
package ui.panel

import androidx.compose.runtime.Composable
import ui.common.CommonLine

/**
 * 内容之间的分隔横线
 */
object ContentPanel {
    @Composable
    fun Content() = CommonLine()
}

/*
 * Shows a yellow, centred label with an event's id and its play value in the card's text style,
 * but only while the debug menu flag is on; otherwise it draws nothing.
 */
package app.monthlydraw

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.core.model.Event
import ui.common.CardSize
import ui.common.getTextStyle

/**
 * 调试：调试菜单打开时，事件卡中央写出事件的 id 和 play。
 */
object EventDetailLayout {
    @Composable
    fun show(modifier: Modifier, event: Event, cardSize: CardSize) {
        if (DebugFlags.debugMenu) {
            Text("${event.id}\nplay ${event.play}", modifier, color = Color.Yellow, style = cardSize.getTextStyle(), textAlign = TextAlign.Center)
        }
    }
}

/*
 * Draws the play area of an event by passing it to the handler returned by
 * EventController.getStateFor, inside a Box that uses the caller's modifier.
 */
package screen.event

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.battle.EventController
import com.pelsalio.core.model.Event

/**
 * 事件的玩法区：由事件 play 对应的处理器（[EventController.getStateFor]）画出。
 */
@Composable
fun SkillCard(modifier: Modifier, event: Event) {
    Box(modifier) {
        EventController.getStateFor(event).renderEvent(event)
    }
}

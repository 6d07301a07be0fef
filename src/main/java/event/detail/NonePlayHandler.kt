/*
 * Settles its event at once as a success and draws nothing; the enabled and order values supply
 * the auto-finish permission and the priority.
 */
package event.detail

import androidx.compose.runtime.Composable
import app.battle.AutoFinishHandler
import app.battle.EventController
import com.pelsalio.core.model.Event

class NonePlayHandler(
    val enabled: Boolean = true,
    val order: Int = 0
) : AutoFinishHandler() {
    override val isAutoFinishAllowed: Boolean get() {
        return enabled
    }

    override val priority: Int get() = order

    override fun onFinish(event: Event) {
        EventController.onEventResult(event, true)
    }

    /**
     * Renders nothing, because the event has no screen of its own.
     */
    @Composable
    override fun renderEvent(event: Event) {
    }
}

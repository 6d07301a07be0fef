/*
 * Drives a pick-an-award event: renderEvent shows a heading taken from the event's first pool and
 * lays out the current awards as selectable items, each with a scrollable description. The awards
 * list and the running flag are state shared between rendering and onFinish. Clicking an item
 * records that award and reports the event result. onFinish resets the flags and redraws the
 * awards, so it must run before a click can index into the list.
 */
package event.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.battle.AutoFinishHandler
import app.battle.EventController
import app.battle3.repo
import app.display.getAwardDesc
import app.display.getFirstPoolText
import theme.dp19_42
import app.theme.dp42_50
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import ui.common.ButtonSize
import ui.common.TextLabel

class TalkPlayHandler(val autoPlay: Boolean = true,
                      val playSpeed: Int = 1) : AutoFinishHandler() {

    /**
     * Priority is the play speed as given, so the default handler has priority 1.
     */
    override val priority = playSpeed
    override val isAutoFinishAllowed = autoPlay

    /**
     * Because this is a Compose snapshot list, the layout recomposes when onFinish replaces its
     * contents.
     */
    private val awards = mutableStateListOf<Award>()

    @Composable
    override fun renderEvent(event: Event) = Column(
            Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        TextLabel(
                Modifier.graphicsLayer { translationX = dp42_50.toPx() },
                ButtonSize.Huge, getFirstPoolText(event.play),
                dp19_42 + dp19_42
        )
        // The index i points into awards, so it is only valid while the list still holds the items
        // drawn by the last onFinish.
        val onClick: (Int) -> Unit = { i ->
            // Only the first pick counts; later clicks are ignored
            if (!running.value) {
                // The flag is set before the award is stored and the result is reported, so a
                // second tap during that work is ignored.
                running.value = true
                EventController.getStateFor(event).setAward(awards[i])
                EventController.onEventResult(event, true)
            }
        }
        EventAward3To1Layout(
                awards, onSelected = onClick,
                content = { j ->
                    Text(
                            awards[j].getAwardDesc(),
                            Modifier.verticalScroll(rememberScrollState()),
                            style = MaterialTheme.typography.h4
                    )
                }
        )
    }

    override fun onFinish(event: Event) {
        // The flag is cleared so the next render accepts a pick again.
        running.value = false
        pendingAutoFinish.value = true
        // The list is cleared first so awards from earlier rounds don't pile up. For example, two
        // pool ids in playPara1 give exactly two awards. An empty pool makes first() throw.
        awards.clear()
        // One random award from each configured pool
        awards += event.playPara1.map { i ->
            repo().gameConfig.getPoolById(i.toInt()).toAwards().shuffled(RANDOM).first()
        }
    }

}

/*
 * Runs a pick-one-of-three event whose cards all come from a single pool. onFinish shuffles the
 * pool named by the first playPara1 entry and keeps up to three awards. renderEvent shows a header
 * plus a three-card layout that describes each award with getAwardDesc. A tap on card i stores
 * awards[i] on the event's state through EventController and reports a successful result. Later
 * taps are dropped until onFinish clears running. priority and isAutoFinishAllowed come straight
 * from the constructor.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.battle.AutoFinishHandler
import app.battle.EventController
import app.battle3.ConfigHolder
import app.display.getAwardDesc
import app.display.getFirstPoolText
import app.theme.Dimens
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import ui.common.ButtonSize
import ui.common.TextLabel

class HireAllyPlayHandler(val enabled: Boolean = true, val count: Int = 2) : AutoFinishHandler() {
    /**
     * This list is filled only by onFinish and read by index when a card is drawn or tapped.
     */
    private val awards: SnapshotStateList<Award> = mutableStateListOf()
    
    @Composable
    override fun renderEvent(event: Event) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            
            TextLabel(
                Modifier.graphicsLayer { translationX = Dimens.dp42_50.toPx() },
                ButtonSize.Huge,
                getFirstPoolText(event.play),
                Dimens.dp38_84 + Dimens.dp38_84
            )
            
            // Only the first selection counts; later taps are ignored while running
            val onSelect = remember(this, event) {
                { index: Int ->
                    if (!running.value) {
                        // This is set first so that repeated taps during result handling are
                        // ignored.
                        running.value = true
                        EventController.getStateFor(event).setAward(awards[index])
                        EventController.onEventResult(event, true)
                    }
                }
            }
            // Images, titles and labels fall back to the layout's defaults. The content lambda
            // reads awards[i] directly, so awards must hold index i.
            EventAward3To1Layout(
                awards = awards,
                content = { i ->
                    Text(
                        text = awards[i].getAwardDesc(),
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        style = MaterialTheme.typography.h4
                    )
                },
                onSelected = onSelect
            )
            
        }
    }

    /**
     * Priority equals count, which defaults to 2.
     */
    override val priority: Int get() = count

    /**
     * This returns the constructor flag unchanged.
     */
    override val isAutoFinishAllowed: Boolean get() = enabled

    override fun onFinish(event: Event) {
        running.value = false
        pendingAutoFinish.value = true
        // take(3) returns fewer cards without throwing when the pool has fewer than three awards.
        // An empty playPara1 makes first() throw NoSuchElementException.
        awards.clear()
        // Three random awards from the first configured pool
        awards.addAll(ConfigHolder.getDefaultConfig().gameConfig.getPoolById(event.playPara1.first().toInt()).toAwards().shuffled(RANDOM).take(3))
    }
}

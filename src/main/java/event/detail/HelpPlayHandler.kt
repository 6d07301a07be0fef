/*
 * Runs a pick-one-of-three event. onFinish draws one random award for each pool id in the event's
 * playPara1 into a Compose state list. renderEvent then shows a header taken from the event's
 * first pool text and a three-card layout that pairs each award with a fixed image, result title
 * and scrolling description. Tapping a card stores that award on the event's state through
 * EventController and reports a successful result. The card index links awards, contents, results
 * and imageIds by position, so onFinish must fill awards before a tap can resolve.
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
import androidx.compose.ui.res.stringResource
import app.battle.AutoFinishHandler
import app.battle.EventController
import app.battle3.ConfigHolder
import app.display.getFirstPoolText
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import ui.common.ButtonSize
import ui.common.TextLabel

class HelpPlayHandler(val enabled: Boolean = true, val count: Int = 16) : AutoFinishHandler() {
    /**
     * Only onFinish fills this list; because it is snapshot state, refilling it recomposes the
     * card layout.
     */
    val awards: SnapshotStateList<Award> = mutableStateListOf()
    /**
     * Card descriptions: position i is shown under awards[i] inside a vertically scrolling Text.
     */
    val contents: List<String> = listOf(
        GameApp.instance.getWrapString(R.string.play_name16_content_1),
        GameApp.instance.getWrapString(R.string.play_name16_content_2),
        GameApp.instance.getWrapString(R.string.play_name16_content_3)
    )
    val results: List<String> = listOf(
        GameApp.instance.getWrapString(R.string.play_name16_result_1),
        GameApp.instance.getWrapString(R.string.play_name16_result_2),
        GameApp.instance.getWrapString(R.string.play_name16_result_3)
    )
    /**
     * Passed to the layout as its amounts argument, one drawable per card position.
     */
    val imageIds: List<Int> = listOf(R.drawable.play_16_reuslt1, R.drawable.play_16_reuslt2, R.drawable.play_16_reuslt3)
    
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
                        // This is set before the award is stored, so a second tap that arrives
                        // while the result is handled fails the check above.
                        running.value = true
                        // awards[index] is read at tap time, so it reflects whatever onFinish last
                        // loaded.
                        EventController.getStateFor(event).setAward(awards[index])
                        EventController.onEventResult(event, true)
                    }
                }
            }
            EventAward3To1Layout(
                awards = awards,
                amounts = imageIds,
                titles = results,
                content = { i ->
                    Text(
                        text = contents[i],
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        style = MaterialTheme.typography.h4
                    )
                },
                labels = List(3) { stringResource(R.string.do_select) },
                onSelected = onSelect
            )

        }
    }

    /**
     * Priority equals the constructor count, which defaults to 16.
     */
    override val priority: Int get() = count

    /**
     * Auto-finish is permitted only when the handler was built with enabled true.
     */
    override val isAutoFinishAllowed: Boolean get() = enabled

    override fun onFinish(event: Event) {
        // Clearing running lets the next round accept a tap again.
        running.value = false
        pendingAutoFinish.value = true
        // Clearing first keeps a repeated call from appending to the previous round's cards. For
        // example, three pool ids yield exactly three awards, one per pool. An empty pool makes
        // first() throw NoSuchElementException.
        awards.clear()
        // One random award from each configured pool
        awards.addAll(event.playPara1.map { poolId ->
            ConfigHolder.getDefaultConfig().gameConfig.getPoolById(poolId.toInt()).toAwards().shuffled(RANDOM).first()
        })
    }
}

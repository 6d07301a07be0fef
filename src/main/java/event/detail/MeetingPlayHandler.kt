/*
 * Shows a three-choice meeting event and records the player's pick as the event's award. onFinish
 * resets the running flag and refills the awards list with one random award from each pool id in
 * event.playPara1. renderEvent shows those awards in a three-slot layout with fixed titles, images
 * and scrolling texts. The first selection stores the chosen award on the event's state and
 * reports the result to EventController. Because awards[index] is read on selection, the list must
 * already hold that many entries, and only onFinish fills it.
 */
package event.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.battle.EventController
import app.battle.AutoFinishHandler
import app.battle3.ConfigHolder
import app.display.DisplayText
import app.theme.Dimens
import ui.common.TextLabel
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM

class MeetingPlayHandler(private val enabled: Boolean = true, private val count: Int = 15) : AutoFinishHandler() {
    /**
     * A Compose snapshot list, so refilling it in onFinish recomposes the layout that reads it.
     */
    private val awards = androidx.compose.runtime.mutableStateListOf<Award>()
    val contents: List<String>
    val results : List<String>
    val resultImages : List<Int>
    /**
     * Results, resultImages and contents are parallel lists of three, read by the same slot index
     * in the layout, and are loaded once from string resources at construction.
     */
    init {
        results = arrayOf(
            GameApp.instance.getWrapString(R.string.play_name15_result_1),
            GameApp.instance.getWrapString(R.string.play_name15_result_2),
            GameApp.instance.getWrapString(R.string.play_name15_result_3),).toList()
        resultImages = listOf(R.drawable.play_15_reuslt1, R.drawable.play_15_reuslt2,R.drawable.play_15_reuslt3,)

        contents = arrayOf(
            GameApp.instance.getWrapString(R.string.play_name15_content_1),
            GameApp.instance.getWrapString(R.string.play_name15_content_2),
            GameApp.instance.getWrapString(R.string.play_name15_content_3),
        ).toList()
    }
    @Composable
    override fun renderEvent(event: Event) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextLabel(
                Modifier.graphicsLayer { translationX = Dimens.getDp42_50().toPx() },
                ui.common.ButtonSize.Huge,
                DisplayText.getFirstPoolText(event.play),
                Dimens.getDp19_42().plus(Dimens.getDp19_42())
            )

            // Item clicks are ignored; only onSelected acts.
            val doNothing = { }
            // Only the first selection counts; later taps are ignored while the result is pending
            val doSelect: (Int) -> Unit = { index: Int ->
                if(!running.value) {
                    running.value = true
                    // The award is set on the event's state before onEventResult is called, so it
                    // is already in place when the result is reported.
                    EventController.getStateFor(event).setAward(awards[index])
                    EventController.onEventResult(event, true)
                }
            }

            EventAward3To1Layout(
                awards,
                amounts = resultImages,
                titles=results,
                content = { index ->
                    androidx.compose.material.Text(
                        text = contents[index],
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        style = MaterialTheme.typography.h4
                    )
                },
                labels = List(3) { stringResource(R.string.do_select) },
                highlight = false,
                onItemClick = doNothing,
                onSelected = doSelect
            )
        }
    }

    /**
     * With the default count, the priority is 15.
     */
    override val priority: Int
        get() = count

    override val isAutoFinishAllowed: Boolean
        get() = enabled

    override fun onFinish(event: Event) {
        running.value = false
        pendingAutoFinish.value = true
        // Clearing first leaves exactly one award per pool id: two ids give two awards, and an
        // empty playPara1 leaves no choices. A pool with no awards makes first() throw
        // NoSuchElementException.
        awards.clear()
        // One random award from each configured pool
        awards.addAll(event.playPara1.map { poolId ->
            ConfigHolder.defaultConfig.gameConfig.getPoolById(poolId.toInt()).toAwards().shuffled(RANDOM).first()
        })
    }

}

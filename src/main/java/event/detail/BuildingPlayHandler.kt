/*
 * Drives a three-choice event that can finish automatically. onFinish resets the handler's flags
 * and turns each pool id in the event's playPara1 into an award. renderEvent shows the event title
 * above a three-slot layout. Slot i pairs awards[i] with drawables[i], results[i] and contents[i].
 * Picking a slot locks further picks through running, then records that slot's award, reports the
 * event result and advances the battle steps on the main thread.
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
import androidx.compose.ui.res.stringResource
import app.battle.AutoFinishHandler
import app.battle.EventController
import app.battle3.ConfigHolder
import app.display.DisplayText
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.toAward
import continuegame.BattleEventSteps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.common.ButtonSize
import ui.common.TextLabel

/**
 * enabled is returned as isAutoFinishAllowed and columns as priority, so the defaults give an
 * allowed handler with priority 14.
 */
class BuildingPlayHandler(
    private val enabled: Boolean = true,
    private val columns: Int = 14
) : AutoFinishHandler() {

    override val isAutoFinishAllowed: Boolean
        get() = enabled

    override val priority: Int
        get() = columns

    /**
     * A snapshot state list, so the award layout recomposes whenever onFinish replaces its
     * contents.
     */
    private val awards = mutableStateListOf<Award>()

    /**
     * Read by slot index in the content lambda, so it needs an entry for every slot the layout
     * shows.
     */
    val contents: List<String> = listOf(
        GameApp.instance.getWrapString(R.string.play_name14_content_1),
        GameApp.instance.getWrapString(R.string.play_name14_content_2),
        GameApp.instance.getWrapString(R.string.play_name14_content_3),
    )

    val results: List<String> = listOf(
        GameApp.instance.getWrapString(R.string.play_name14_result_1),
        GameApp.instance.getWrapString(R.string.play_name14_result_2),
        GameApp.instance.getWrapString(R.string.play_name14_result_3)
    )


    val drawables: List<Int> = listOf(
        R.drawable.play_14_reuslt1,
        R.drawable.play_14_reuslt2,
        R.drawable.play_14_reuslt3,
    )

    /**
     * Clearing running here lets the next selection pass the guard in onSelected.
     */
    override fun onFinish(event: Event) {
        running.value = false
        pendingAutoFinish.value = true
        // Clearing first keeps awards from piling up across calls. A second call with two pool ids
        // leaves two awards, not the earlier ones plus two.
        awards.clear()
        // Order is kept, so slot 0 holds the award for playPara1[0].
        val awardList = event.playPara1.map { battlePoolId->
            ConfigHolder.defaultConfig.gameConfig.getPoolById(battlePoolId).toAward()
        }
        awards.addAll(awardList)
    }

    @Composable
    override fun renderEvent(event: Event) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 名字
            TextLabel(
                modifier = Modifier.graphicsLayer {
                    // A graphicsLayer translation moves the drawn label without changing the space
                    // the Column measures for it.
                    translationX = Dimens.getDp42_50().toPx()
                },
                size = ButtonSize.Huge,
                text = DisplayText.getFirstPoolText(event.play),
                offsetX = Dimens.getDp19_42() + Dimens.getDp19_42(),
            )
            EventAward3To1Layout(
                awards = awards,
                amounts = drawables,
                titles = results,
                { index ->
                    Text(contents[index], modifier = Modifier.verticalScroll(rememberScrollState()), style = MaterialTheme.typography.h4)
                },
                List(3) { stringResource(R.string.do_select) },
                onSelected = { index: Int ->
                    // Ignore further selections while one is being processed
                    if (!running.value) {
                        // Set before launching, so a second tap made before the coroutine runs is
                        // ignored.
                        running.value = true
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            EventController.getStateFor(event).setAward(awards[index])
                            EventController.onEventResult(event, true)
                            // Steps are numbered from 1, so slot index 0 proceeds to step 1.
                            BattleEventSteps.proceed(index + 1)
                        }
                    }
                },
            )
        }
    }


}

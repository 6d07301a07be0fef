/*
 * Runs a betrayal choice event: a large title label sits above at most three awards drawn from a
 * pool, and each award has a success-rate label. onFinish sets running to false, marks a pending
 * auto-finish and refills awards with shuffled entries from the pool named by playPara1. A tap
 * rolls chance with playPara2 plus the squad's commerce value. On success the chosen award is
 * stored in the event's state, and either outcome reports the event result as true. The running
 * flag blocks repeat taps until onFinish clears it.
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
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.battle.AutoFinishHandler
import app.battle.EventController
import app.battle3.ConfigHolder
import app.display.DisplayText
import app.resource.SquadManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.chance
import ui.common.ButtonSize
import ui.common.TextLabel
import app.game.screens.ToastUtil

class BetrayAllyPlayHandler(
    val enabled: Boolean = true,
    override val priority: Int = 3
): AutoFinishHandler() {
    /**
     * Auto-finish is allowed only when the handler was built with enabled set to true.
     */
    override val isAutoFinishAllowed: Boolean
        get() = enabled

    /**
     * This is a snapshot state list, so the award layout recomposes when onFinish replaces its
     * contents; onBetrayClick reads from it by index.
     */
    val awards = mutableStateListOf<Award>()

    @Composable
    override fun renderEvent(event: Event) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextLabel(
                modifier = Modifier.graphicsLayer { applyTranslation(this) },
                size = ButtonSize.Huge,
                text = DisplayText.getFirstPoolText(event.play),
                offsetX = Dimens.dp192_18 + Dimens.dp192_18)

            EventAward3To1Layout(
                awards = awards,
                content = @Composable { index: Int ->
                    Text(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        text = awards[index].allies.first().race.story,
                        style = MaterialTheme.typography.h4
                    )
                },
                // One rate label per award, each showing the success chance capped at 100
                labels = List(awards.size) {
                    // For example, a playPara2 value of 70 plus commerce of 40 gives 110, which is
                    // shown as 100. The roll in onBetrayClick uses the uncapped sum.
                    stringResource(
                        R.string.rate,
                        minOf(100, event.playPara2.first().toInt() + SquadManager.adventurePropsState.value.commerce)
                    )
                },
                onSelected = { index ->
                    onBetrayClick(event, index)
                }
            )
        }
    }

    override fun onFinish(event: Event) {
        running.value = false
        pendingAutoFinish.value = true
        // The list is cleared first so awards from an earlier draw never mix with the new one. A
        // pool with fewer than three entries gives a shorter list.
        awards.clear()
        awards.addAll(
            ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first()).toAwards()
                .shuffled(RANDOM).take(3)
        )
    }

    private fun applyTranslation(scope: GraphicsLayerScope) {
        // toPx needs the layer's density, so the conversion runs inside the scope.
        scope.translationX = scope.run { Dimens.dp42_50.toPx() }
    }

    private fun onBetrayClick(event: Event, index: Int) {
        // Only the first tap after onFinish counts; later taps do nothing until running is reset.
        if (!running.value) {
            running.value = true
            if (chance(event.playPara2.first().toInt() + SquadManager.adventurePropsState.value.commerce)) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.betray_ok))
                // Only the success branch stores the chosen award. The failure branch reports the
                // same true result without an award.
                EventController.getStateFor(event).setAward(awards[index])
                EventController.onEventResult(event, true)
            } else {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.betray_fail))
                EventController.onEventResult(event, true)
            }
        }
    }
}

/*
 * Shows the troop upgrade choices of an event and reports the player's pick to EventController.
 * onFinish rebuilds the awards list from SquadManager's upgrade options and resets the shared
 * running and pendingAutoFinish flags. renderEvent then draws one option per award. A click stores
 * the chosen award on the event's state and reports a successful result. When no awards remain, a
 * quit button appears and the empty state is passed to autoFinishEventIf.
 */
package event.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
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
import app.battle.EventController
import app.battle.AutoFinishHandler
import app.display.DisplayText
import app.resource.SquadManager
import app.skill.preset.getColorfulDesc
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.TextLabel

class TroopUpgradePlayHandler(
    val enabled: Boolean = true,
    val limit: Int = 7,
) : AutoFinishHandler() {
    /**
     * Snapshot-state list, so Compose redraws when onFinish refills it. The index handed to
     * onAwardClick points into this list.
     */
    val awards = mutableStateListOf<Award>()

    /**
     * The handler's priority is simply limit, which defaults to 7.
     */
    override val priority: Int
        get() = limit
    override val isAutoFinishAllowed: Boolean
        get() = enabled

    @Composable
    override fun renderEvent(event: Event) {
        // The running flag lets only the first click through; later clicks return early until
        // onFinish clears it. The award must be stored before onEventResult is called so the
        // result sees the choice.
        val onAwardClick: (Int) -> Unit = onAwardClick@{ index ->
            if (running.value) return@onAwardClick
            running.value = true
            EventController.getStateFor(event).setAward(awards[index])
            EventController.onEventResult(event, true)
        }
        // Quitting reports success without storing any award, under the same running guard.
        val onQuitClick: () -> Unit = {
            if (!running.value) {
                running.value = true
                EventController.onEventResult(event, true)
            }
        }
        Column(
            Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            TextLabel(
                Modifier.graphicsLayer { translationX = Dimens.dp42_50.toPx() },
                ButtonSize.Huge,
                DisplayText.getFirstPoolText(event.play),
                Dimens.titleOffset + Dimens.titleOffset,
            )
            EventAward3To1Layout(awards, content = { i ->
                Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Only the first upgrade pair is shown. The "old->new" line appears only when
                    // the skill has a prevSkill, and an award with no upgrade skill leaves its
                    // column empty.
                    awards[i].upgradeSkills.firstOrNull()?.second?.let { skill ->
                        skill.prevSkill?.let {
                            Text(
                                "${it.name}->${skill.name}",
                                color = ThemeColors.emphasisTextColor(),
                                style = MaterialTheme.typography.h6,
                            )
                            Spacer(Modifier.size(Dimens.dp10_38))
                        }
                        Text(skill.getColorfulDesc(), style = MaterialTheme.typography.h4)
                    }
                }
            }, onSelected = onAwardClick)
            Spacer(Modifier.size(Dimens.dp30_47))
            // An empty list means nothing is left to pick; this one flag drives both
            // autoFinishEventIf and the quit button.
            val isAllDone = awards.isEmpty()
            autoFinishEventIf(event, isAllDone)

            if (isAllDone) {
                GameButton(text = stringResource(R.string.quit)) {
                    onQuitClick()
                }
            }
        }
    }

    /**
     * Clears running so clicks work again, then rebuilds the options. For example, three upgrade
     * options give three awards, each holding a single upgrade pair.
     */
    override fun onFinish(event: Event) {
        running.value = false
        pendingAutoFinish.value = true
        awards.clear()
        // One award per upgrade option, keeping only those that carry an upgrade skill
        awards.addAll(SquadManager.getUpgradeOptions().map { Award(upgradeSkills = listOf(it)) }.filter { it.upgradeSkills.isNotEmpty() })
    }
}

/*
 * Runs a pick-one event offering up to three skill awards, each gated by a required set of
 * adventure properties. onFinish fills the index-aligned awards and requiredProps lists from the
 * event's configured pools. renderEvent reads those lists to draw the choices, mark which ones the
 * squad can afford, and show a quit button when none can. Picking an affordable award or quitting
 * reports the result through EventController once, guarded by the inherited running flag that
 * onFinish clears.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import app.battle.EventController
import app.battle.AutoFinishHandler
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import ui.common.ButtonSize
import ui.common.TextLabel
import app.display.getFirstPoolText
import app.battle3.repo
import app.resource.SquadManager
import reward.RewardUtils.addDifficultyBonus
import app.skill.preset.getColorfulDesc
import theme.dp19_42
import theme.dp30_47
import app.theme.dp42_50
import app.game.screens.ToastUtil

/**
 * showQuit also serves as the auto-finish switch and maxAwards as the priority; neither changes
 * how many awards are offered, which onFinish caps at three.
 */
class JinNangPlayHandler(
    val showQuit: Boolean = true,
    val maxAwards: Int = 11
) : AutoFinishHandler() {

    /**
     * Index-aligned with requiredProps: awards[i] costs requiredProps[i], and both are refilled
     * together in onFinish.
     */
    val awards = mutableStateListOf<Award>()
    val requiredProps = mutableStateListOf<AdventureProps>()
    override val priority: Int
        get() = maxAwards
    override val isAutoFinishAllowed: Boolean
        get() = showQuit


    /**
     * Shifts the title horizontally by dp42_50, converted to pixels inside the layer scope.
     */
    private fun GraphicsLayerScope.translateLayer() {
        translationX = dp42_50.toPx()
    }

    private fun onAwardClick(event: Event, idx: Int) {
        // The cost is checked again here even though canAfford disables unaffordable entries, so
        // an unaffordable selection only shows a toast.
        if (SquadManager.adventurePropsState.value >= requiredProps[idx]) {
            // A second tap before the result is processed does nothing.
            if (!running.value) {
                running.value = true
                EventController.getStateFor(event).setAward(awards[idx])
                EventController.onEventResult(event, true)
            }
        } else {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.learn_fail_prop))
        }
    }

    private fun onQuitClick(event: Event) {
        if (!running.value) {
            running.value = true
            EventController.onEventResult(event, true)
        }
    }

    @Composable
    override fun renderEvent(event: Event) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextLabel(Modifier.graphicsLayer {
                translateLayer()
            }, ButtonSize.Huge, getFirstPoolText(event.play), dp19_42 + dp19_42)

            // content, enabled and extraAwards are all read by award index, so their lists must
            // match awards in length and order.
            EventAward3To1Layout(
                awards,
                content = {
                    Text(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        text = awards[it].skills.firstOrNull()?.getColorfulDesc() ?: AnnotatedString(""),
                        style = MaterialTheme.typography.h4
                    )
                },
                enabled = canAfford(),
                extraAwards = propAwards(),
                onSelected = remember(this, event) {
                    {
                        onAwardClick(event, it)
                    }
                })
            Spacer(Modifier.size(dp30_47))
            // true when none of the awards can be afforded
            val shouldAutoFinish =
                requiredProps.all { SquadManager.adventurePropsState.value < it }
            autoFinishEventIf(event, shouldAutoFinish)
            if (shouldAutoFinish) {
                GameButton(
                    text = stringResource(R.string.quit), onClick = remember(this, event) {
                        {
                            onQuitClick(event)
                        }
                    })
            }
        }
    }

    /**
     * Returns one flag per award, in the same order, true when the current properties meet that
     * award's requirement.
     */
    private fun canAfford(): ArrayList<Boolean> {
        val listOfBoolean = ArrayList<Boolean>(awards.size)
        repeat(awards.size) {
            listOfBoolean.add(
                SquadManager.adventurePropsState.value >= requiredProps[it]
            )
        }
        return listOfBoolean
    }

    /**
     * Wraps each requirement in an Award so the layout can show the cost next to its award.
     */
    private fun propAwards(): ArrayList<Award> {
        val propsAwards = ArrayList<Award>()
        requiredProps.forEach {
            propsAwards.add(Award(advProperty = it))
        }
        return propsAwards
    }


    override fun onFinish(event: Event) {
        // Clears the selection guard and re-arms automatic finishing before the next set of
        // choices is built.
        running.value = false
        pendingAutoFinish.value = true
        awards.clear()
        val mainRewards =
            repo().gameConfig.getPoolById(event.playPara1.first().toInt()).toAwards()
        // A second parameter of 0 means no cost pool: each main reward is paired with a default
        // Award, and its advProperty becomes the requirement.
        val requiredPropRewards = if (event.playPara2.first().toInt() == 0) {
            MutableList<Award>(mainRewards.size) {
                Award()
            }
        } else {
            repo().gameConfig.getPoolById(event.playPara2.first().toInt()).toAwards()
        }
        // zip stops at the shorter list, then skill-less rewards are dropped and at most three are
        // drawn at random. For example, 5 main and 4 cost entries give 4 pairs, and if one lacks
        // skills, 3 remain and all are kept.
        val finalAwards = mainRewards.zip(requiredPropRewards)
            .filter {
                it.first.skills.isNotEmpty()
            }.shuffled(RANDOM)
            .take(3)
        awards.addAll(
            finalAwards.map { it.first })
        requiredProps.clear()
        // The stored requirement is the output of addDifficultyBonus, not the raw pool entry.
        requiredProps.addAll(finalAwards.map { addDifficultyBonus(it.second).advProperty })
    }
}

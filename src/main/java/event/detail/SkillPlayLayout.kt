/*
 * Offers a skill-learning choice for an event. onFinish builds up to three skill awards from one
 * or two config pools, and renderEvent shows them along with the adventure properties each one
 * needs. Picking an affordable choice stores that award on the event's state and reports the event
 * as successful. When no choice is affordable, the event can auto-finish or the player can quit
 * it.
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
import app.battle3.ConfigHolder
import app.display.DisplayText
import app.game.screens.ToastUtil
import app.resource.SquadManager
import app.skill.preset.getColorfulDesc
import app.theme.Dimens
import reward.RewardUtils
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.TextLabel

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.skill.isBattleTree
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM

class SkillPlayLayout(
    private val enabled: Boolean = true,
    private val maxChoices: Int = 4
) : AutoFinishHandler() {

    /**
     * Skill awards shown to the player, with their property part emptied. Index-aligned with
     * requiredProps.
     */
    private val awards = mutableStateListOf<Award>()
    /**
     * Properties the squad must reach to take the award at the same index.
     */
    private val requiredProps = mutableStateListOf<AdventureProps>()

    /**
     * Only an affordable index goes ahead. Otherwise a toast is shown and running stays unchanged,
     * so another choice can still be made.
     */
    private fun onSkillClick(event: Event, index: Int) {
        if (SquadManager.adventurePropsState.value.compareTo(requiredProps[index]) >= 0) {
            // running blocks a double tap from reporting the result twice. onFinish resets it.
            if (!running.value) {
                running.value = true
                EventController.getStateFor(event).setAward(awards[index])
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

    /**
     * The priority reported to AutoFinishHandler is the maxChoices constructor value.
     */
    override val priority: Int get() {
        return maxChoices
    }

    override val isAutoFinishAllowed: Boolean get() {
        return enabled
    }

    @Composable
    override fun renderEvent(event: Event){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextLabel(
                modifier = Modifier.graphicsLayer{
                    translationX = Dimens.getDp42_50().toPx()
                },
                size = ButtonSize.Huge,
                text = DisplayText.getFirstPoolText(event.play),
                offsetX = Dimens.getDp19_42() + Dimens.getDp19_42()
            )
            // Each choice is enabled by the same property check that onSkillClick applies. Its
            // required properties are passed as extraAwards for display.
            EventAward3To1Layout(
                awards = awards,
                content = { index ->
                    val scrollState = rememberScrollState()
                    Text(
                        modifier =
                            Modifier.verticalScroll(scrollState),
                        text = awards[index].skills.first().getColorfulDesc(),
                        style = MaterialTheme.typography.h4,
                    )
                },
                enabled = awards.indices.map { index ->
                    SquadManager.adventurePropsState.value.compareTo(requiredProps[index]) >= 0
                },
                extraAwards = requiredProps.map { Award(advProperty = it) },
                onSelected = { index ->
                    onSkillClick(event, index)
                })
            Spacer(Modifier.size(Dimens.getSpacerSize()))
            // True when no choice is affordable. It is also true when nothing was offered, since
            // none on an empty list returns true.
            val hasNoLeft = requiredProps.none {
                SquadManager.adventurePropsState.value.compareTo(it) >= 0
            }
            // The condition goes to the inherited autoFinishEventIf on every composition. The quit
            // button below gives a manual way out in the same case.
            autoFinishEventIf(event, hasNoLeft)
            if (hasNoLeft) {
                GameButton(text = stringResource(R.string.quit)){
                    onQuitClick(event)
                }
            }
        }
    }

    /**
     * Rebuilds the offer from scratch after resetting running and setting pendingAutoFinish.
     */
    override fun onFinish(event: Event) {
        running.value = false
        pendingAutoFinish.value = true
        awards.clear()
        // Owned battle-tree skills are grouped by skill tree, keeping only the highest level in
        // each, so skillList holds one entry per tree.
        val skillList = SquadManager.skillStateList.filter { it.isBattleTree() }.groupBy { it.skillTreeId() }.values.map { (it.maxBy { it.level }) }
        val raceIndex = event.playPara1.first()
        val raceAwards = ConfigHolder.defaultConfig.gameConfig.getPoolById(raceIndex).toAwards()
        // A second pool id of 0 means there is no bonus pool. A list of empty Awards of the same
        // size keeps the pairwise sum below at the same length.
        val langXing = event.playPara2.first().toInt()
        val langXingAwards = if (langXing == 0) {
            List(raceAwards.size) { Award() }
        } else {
            ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara2.first().toInt()).toAwards()
        }
        // Pool entries are combined by position: entry i of the first pool plus entry i of the
        // second.
        val poolAwards = raceAwards.mapIndexed { index, award -> award + langXingAwards[index] }
        val treeAwards = poolAwards.filter { award -> award.skills.first().skillTreeId() in skillList.map { it.skillTreeId() } }
        // next level of a skill tree already owned
        val treeAdvAwards = treeAwards.filter { award -> award.skills.first().level == (skillList.first { it.skillTreeId() == award.skills.first().skillTreeId() }.level + 1) }
        // Example: owning tree A at level 2 and tree B at level 1, a pool of A3, A2, B2, C1, C2
        // gives upgrades A3 and B2 plus the new C1. All three are offered because only two trees
        // are owned. With a third tree owned, only A3 and B2 would be offered.
        val separateAwards = poolAwards.filter { award -> award.skills.first().skillTreeId() !in skillList.map { it.skillTreeId() } }
        val separateFirstAwards = separateAwards.filter { it.skills.first().level == 1 }
        // new skill trees are only offered while fewer than three are owned
        val pickedAwards = if (skillList.size < 3) (treeAdvAwards + separateFirstAwards).shuffled(RANDOM).take(3)
            else treeAdvAwards.shuffled(RANDOM).take(3)
        // Displayed awards lose their property part. That part, with the difficulty bonus added,
        // becomes the requirement stored next, in the same order.
        awards.addAll(pickedAwards.map { it.copy(advProperty = EMPTY_ADV_PROPS) })
        requiredProps.clear()
        requiredProps.addAll(
            pickedAwards.map { RewardUtils.addDifficultyBonus(it).advProperty }
        )
    }

}

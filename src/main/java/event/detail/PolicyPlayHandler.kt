/*
 * Offers up to three awards from a configured pool, each gated by an adventure-property
 * requirement drawn from a second pool, and reports the event's outcome to EventController.
 * onFinish fills the parallel lists awards and requiredProps, which share indexes. renderEvent
 * reads both lists to show the offers, enabling only those the squad's current properties meet,
 * and it auto-finishes or shows a quit button when none qualify. Selection goes through
 * onAwardSelected, which checks the requirement again. Both selection and quit set the running
 * flag, so only the first result is reported.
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
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.battle.AutoFinishHandler
import app.battle.EventController
import app.battle3.ConfigHolder
import app.display.getFirstPoolText
import app.game.screens.ToastUtil
import app.resource.SquadManager
import app.skill.preset.getColorfulDesc
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import reward.RewardUtils.addDifficultyBonus
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.TextLabel

class PolicyPlayHandler(
    val skippable: kotlin.Boolean = true,
    val awardCount: kotlin.Int = 13
) : AutoFinishHandler() {
    /**
     * Offered awards; entry i pairs with requiredProps[i], so both lists must be rebuilt together.
     */
    private val awards: SnapshotStateList<Award> = mutableStateListOf()
    private val requiredProps: SnapshotStateList<AdventureProps> =
        mutableStateListOf()

    
    override val isAutoFinishAllowed: kotlin.Boolean
        get() = skippable

    /**
     * Reuses awardCount as the priority, so with the default this is 13.
     */
    override val priority: Int get() = awardCount

    
    /**
     * The index must be valid for both lists, or it throws. The property check comes before the
     * running guard, so an unmet requirement still shows a toast while a result is pending.
     */
    private fun onAwardSelected(event: Event, index: Int) {
        val requiredProp = requiredProps[index]
        val currentProp = SquadManager.adventurePropsState.value
        if (currentProp < requiredProp) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.learn_fail_prop))
            return
        }
        // Stops a second tap from reporting another result before onFinish clears running.
        if (running.value) return
        running.value = true

        val state = EventController.getStateFor(event)
        // The chosen award is stored on the event's state before the result is reported.
        state.setAward(awards[index])
        EventController.onEventResult(event, true)
    }

    @Composable
    override fun renderEvent(event: Event) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextLabel(
                Modifier.graphicsLayer {
                    translationX = Dimens.getDp42_50().toPx()
                },
                size = ButtonSize.Huge,
                text = getFirstPoolText(event.play),
                offsetX = Dimens.getDp19_42() + Dimens.getDp19_42()
            )

            // One flag per award, in award order, read from the current squad properties on every
            // recomposition.
            val enableStates = buildList {
                awards.forEachIndexed { index, _ ->
                    add(SquadManager.adventurePropsState.value >= requiredProps[index])
                }
            }

            // Wraps each requirement in an Award so the layout can show it next to the matching
            // offer.
            val screenAwards = requiredProps.map {
                Award(advProperty = it)
            }

            // Remembered per handler and event, so the callback passed to the layout keeps its
            // identity across recompositions.
            val onAwardSelected =
                remember(this@PolicyPlayHandler, event) { { index: Int -> onAwardSelected(event, index) } }
            EventAward3To1Layout(
                awards,
                enabled = enableStates,
                content = { index ->
                    awards[index].skills.firstOrNull()?.let { skill ->
                        Text(
                            skill.getColorfulDesc(),
                            modifier = Modifier
                                .verticalScroll(rememberScrollState()),
                            style = MaterialTheme.typography.h4
                        )
                    }
                },
                extraAwards = screenAwards,
                onSelected = onAwardSelected
            )

            Spacer(modifier = Modifier.size(Dimens.getDp30_47()))
            // If requiredProps is empty, none returns true, so an empty offer also auto-finishes
            // and shows the quit button.
            val noneEnabled = requiredProps.none { requiredProp ->
                SquadManager.adventurePropsState.value >= requiredProp
            }
            autoFinishEventIf(event, noneEnabled)
            if (noneEnabled) {
                GameButton(
                    text = stringResource(R.string.quit),
                    onClick = remember(this@PolicyPlayHandler, event) { {
                        // Quitting reports success without setting any award on the state.
                        if (!running.value) {
                            running.value = true
                            EventController.onEventResult(event, true)
                        }
                    } }
                )
            }
        }
    }

    
    /**
     * Clears running so a new selection can go through, raises pendingAutoFinish, then draws a
     * fresh offer.
     */
    override fun onFinish(event: Event) {
        running.value = false
        pendingAutoFinish.value = true
        awards.clear()

        // Only the first entry of playPara1 is used as the pool id.
        val poll1 = ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first())
        val award1Candidates = poll1.toAwards()
        // A second pool id of 0 means the offered awards have no property requirement
        val award2Candidates = if (event.playPara2.first().toDouble().toInt() == 0) {
            // Blank awards are created to the first pool's size, so zip keeps every first-pool
            // candidate.
            List(award1Candidates.size) { Award() }
        } else {
            // The id goes through Double and is truncated to Int, so a value of 3.7 selects pool
            // 3.
            ConfigHolder.defaultConfig.gameConfig
                .getPoolById(event.playPara2.first().toDouble().toInt()).toAwards()
        }
        // Each pair holds an offered award and the award whose property is required to take it
        val allAwards = award1Candidates.zip(award2Candidates).shuffled(RANDOM).take(3)

        // zip stops at the shorter list. With 5 first-pool and 2 second-pool awards only 2 pairs
        // exist, and take(3) keeps at most three.
        awards.addAll(allAwards.map { it.first })
        requiredProps.clear()
        // Each requirement is the paired award's advProperty after addDifficultyBonus, in the same
        // order as awards.
        requiredProps.addAll(allAwards.map { (_, award) ->
            addDifficultyBonus(award).advProperty
        })
    }
}

/*
 * Offers the player up to three skill awards drawn from configured pools, each priced in adventure
 * properties, and settles the event when one is bought or none is affordable. onFinish builds the
 * offer and fills two parallel lists: awards, without their property cost, and requiredProps,
 * holding the difficulty-adjusted cost. renderEvent reads both lists by the same index and enables
 * each choice only when the squad's current adventure properties cover its cost. The inherited
 * running flag stops a result from being reported twice.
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
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.skill.isBinFuTree
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import reward.RewardUtils.addDifficultyBonus
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.TextLabel

class BingFuPlayHandler(
    val enabled: Boolean = true,
    val order: Int = 12
) : AutoFinishHandler() {
    /**
     * Awards shown to the player, stripped of their property cost; index i always matches
     * requiredProps[i].
     */
    private val awards = mutableStateListOf<Award>()
    private val requiredProps = mutableStateListOf<AdventureProps>()

    @Composable
    override fun renderEvent(event: Event) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            TextLabel(
                Modifier.graphicsLayer { translationX = Dimens.dp42.toPx() },
                ButtonSize.Huge, getFirstPoolText(event.play), Dimens.dp19 + Dimens.dp19
            )
            // One flag per offered award: it is true when the current adventure props are at least
            // that award's required props.
            val enable = awards.indices.map {
                SquadManager.adventurePropsState.value >= (requiredProps[it])
            }
            // Each cost is wrapped in an Award so the layout can show the price beside the
            // matching offer.
            val wrappedAwards: List<Award?> = requiredProps.map { Award(advProperty = it) }
            EventAward3To1Layout(
                awards, enabled = enable, extraAwards = wrappedAwards,
                content = {
                    Text(
                        text = awards[it].skills.first().getColorfulDesc(),
                        Modifier.verticalScroll(rememberScrollState()),
                        style = MaterialTheme.typography.h4,
                    )
                },
                onSelected = { idx ->
                    if (SquadManager.adventurePropsState.value >= requiredProps[idx]) {
                        // The running guard keeps repeated taps from storing and reporting the
                        // result twice.
                        if (!running.value) {
                            running.value = true
                            EventController.getStateFor(event).setAward(awards[idx])
                            EventController.onEventResult(event, true)
                        }
                    } else ToastUtil.show(GameApp.instance.getWrapString(R.string.learn_fail_prop))
                }
            )
            Spacer(Modifier.size(Dimens.dp30))
            // no reward can be afforded with the current adventure props
            val isGameOver = requiredProps.all { SquadManager.adventurePropsState.value < it }
            autoFinishEventIf(event, isGameOver)
            if (isGameOver) {
                val quitLabel = stringResource(R.string.quit)
                GameButton(text = quitLabel) {
                    if (!running.value) {
                        running.value = true
                        EventController.onEventResult(event, true)
                    }
                }
            }
        }
    }

    override val priority get() = order

    override val isAutoFinishAllowed: Boolean get() {
        return enabled
    }

    override fun onFinish(event: Event) {
        // Resetting running lets the player select from the newly built offer.
        running.value = false
        pendingAutoFinish.value = true
        awards.clear()
        val states = SquadManager.skillStateList.filter { it.isBinFuTree() }
        val wrapStates = states.groupBy { it.mainId }
        // Keeps one state per skill tree, the one with the highest level; for example, a tree held
        // at levels 1 and 2 yields the level-2 state.
        val maxLevelStates = wrapStates.values.map { group -> group.maxBy { it.level } }
        val pool = ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first().toInt())
        val pool1 = pool.toAwards()
        val pool2stmp = event.playPara2.first().toInt()
        // A second pool id of zero gives blank awards, so the merge below adds nothing. Otherwise
        // the second pool is read at the first pool's indices, so it needs at least as many
        // entries.
        val pool2 = if (pool2stmp == 0) pool1.map { Award() } else (
            ConfigHolder.defaultConfig.gameConfig.getPoolById(pool2stmp)
        ).toAwards()
        val realAwards = pool1.mapIndexed { index, award ->
            award.plus(pool2[index])
        }
        val mainIds = maxLevelStates.map { it.mainId }
        val hasMainIds = realAwards.filter { mainIds.contains(it.skills.first().mainId) }
        val canUpgrades = hasMainIds.filter { award ->
            val existSkill = maxLevelStates.first { it.mainId == award.skills.first().mainId }
            // Only the next level qualifies: owning level 2 of a tree offers that tree's level-3
            // entry but not its level-2 or level-4 entries.
            award.skills.first().level == existSkill.level + 1
        }
        val notHasMainIds = realAwards.filter { !mainIds.contains(it.skills.first().mainId) }
        val newResources = notHasMainIds.filter { it.skills.first().level == 1 }
        // With fewer than three trees owned, level-1 entries of new trees compete with upgrades
        // for the three slots. From three trees on, only upgrades are offered, so the offer can be
        // empty.
        val realAwardPool = if (maxLevelStates.size < 3) {
            val newSources = (canUpgrades + newResources).shuffled(RANDOM).take(3)
            newSources
        } else canUpgrades.shuffled(RANDOM).take(3)
        // The award keeps an empty property part, while its cost with the difficulty bonus applied
        // goes to requiredProps at the same index.
        awards.addAll(realAwardPool.map { it.copy(advProperty = EMPTY_ADV_PROPS) })
        requiredProps.clear()
        requiredProps.addAll(realAwardPool.map { addDifficultyBonus(it).advProperty })
    }
}

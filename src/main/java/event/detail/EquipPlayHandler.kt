/*
 * Offers the player up to three equipment awards drawn from a pool, lets them pick one, and passes
 * the choice to EventController. onFinish rebuilds the observable awards list: the pool's first
 * three equips in debug mode, three shuffled ones otherwise. renderEvent reads that list to draw a
 * title and one card per award, comparing it with the squad's owned item of the same type, plus a
 * label per card. The running flag is shared by both: a pick sets it to block further picks and
 * hide star-up hints, and onFinish clears it. The list starts empty, so no cards show until
 * onFinish has run.
 */
package event.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.EventController
import app.battle.AutoFinishHandler
import app.battle3.ConfigHolder
import app.display.DisplayText
import app.monthlydraw.DebugFlags
import app.resource.SquadManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Equipment
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.toAward
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.util.RANDOM
import equip.PropertyCompareLayout
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.TextLabel

class EquipPlayHandler(
    val enabled: Boolean = true,
    val maxCount: Int = 9,
) : AutoFinishHandler() {
    /**
     * Auto-finish is allowed only when the handler was built with enabled set to true.
     */
    override val isAutoFinishAllowed: Boolean
        get() = enabled

    /**
     * Priority reuses maxCount, so a default handler reports 9.
     */
    override val priority: Int
        get() = maxCount
    /**
     * A Compose state list, so clearing and refilling it in onFinish recomposes the cards and
     * labels.
     */
    val awards = mutableStateListOf<Award>()
    /**
     * Resets running and flags a pending auto-finish before rebuilding the list. Each award wraps
     * a single equip, so a card index maps to exactly one item. The pool id is the first entry of
     * playPara1, and first() throws if that list is empty.
     */
    override fun onFinish(event: Event) {
        running.value = false
        pendingAutoFinish.value = true
        awards.clear()
        if (DebugFlags.godMode) {
            // Debug mode offers the first three equips of the pool in order
            awards += ConfigHolder.defaultConfig.gameConfig
                .getPoolById(event.playPara1.first())
                .let { pool -> pool.toAward().equips.take(3).map { e -> Award(equips = listOf(e)) } }
            return
        }
        // Shuffles with the shared RANDOM and then keeps up to three. A pool with two equips
        // yields two cards, and an empty pool yields none.
        awards += ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first())
            .let { pool ->
                pool.toAward().equips
                    .shuffled(RANDOM)
                    .take(3)
                    .map { e -> Award(equips = listOf(e)) }

            }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun renderEvent(event: Event) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextLabel(
                modifier = Modifier.graphicsLayer { translationX = Dimens.titleOffsetX.toPx() },
                size = ButtonSize.Huge,
                text = DisplayText.getFirstPoolText(event.play),
                offsetX = Dimens.titleHalfWidth + Dimens.titleHalfWidth,
            )
            EventAward3To1Layout(
                awards = awards,
                content = { index ->
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalArrangement = Arrangement.Center,
                        maxItemsInEachRow = 2,
                        overflow = FlowRowOverflow.Visible,
                    ) {
                        // find returns the first squad equipment of the candidate's type. When
                        // nothing matches, the baseline is an empty Property().
                        awards[index].equips.firstOrNull()?.let { can ->
                            var max =
                                SquadManager.equipments.find { equip -> equip.type == can.type }
                            val property = max?.property ?: Property()
                            val isLevelUpEnough =
                                max?.let { equip -> equip.mainId == can.mainId } ?: false
                            // If the owned item shares the candidate's mainId, the card shows that
                            // item's next-level property, so the comparison is the star-up gain.
                            // Otherwise it shows the candidate's own property against the owned
                            // one.
                            PropertyCompareLayout(
                                property = (if (max != null && max.mainId == can.mainId) max.getNextLevelEquip() else can).property,
                                originProperty = property,
                                showCompare = true,
                                textStyle = MaterialTheme.typography.h4,
                                showIcon = false,
                                textColor = Color.White,
                                showBackground = false
                            )
                            // The star-up hint appears only for a matching mainId and only while
                            // no pick has been made.
                            if (isLevelUpEnough && !running.value) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Image(
                                        painterResource(R.drawable.hero_starup),
                                        null,
                                        modifier = Modifier.size(Dimens.starUpIconSize)
                                    )
                                    Text(
                                        stringResource(R.string.do_star_up),
                                        style = MaterialTheme.typography.h4,
                                    )
                                }
                            }
                        }
                    }
                },
                labels = awards.map { e ->
                    e.equips.firstOrNull().let { can ->
                        val isLevelUpEnough =
                            SquadManager.equipments.any { equip -> equip.mainId == can?.mainId }
                        // Labels are worked out apart from the cards and search all squad
                        // equipment. A matching mainId gives star-up, otherwise a matching type
                        // gives replace, otherwise gain. For example, an owned item of the same
                        // type but a different mainId gives replace.
                        if (isLevelUpEnough) stringResource(R.string.do_star_up) else if (SquadManager.equipments.any { equip -> equip.type == can?.type }) stringResource(
                            R.string.replace
                        ) else stringResource(R.string.gain_title)
                    }
                },
            ) { index ->
                if (!running.value) {
                    // running is set before anything is reported, so a second tap is ignored. The
                    // award is stored on the event state before the result is sent.
                    running.value = true
                    EventController.getStateFor(event).setAward(awards[index])
                    EventController.onEventResult(event, true)
                }
            }
            Spacer(Modifier.size(Dimens.eventSpacerSize))
            // Quitting reports the same result without storing any award.
            GameButton(
                text = stringResource(R.string.quit),
                onClick = {
                    EventController.onEventResult(event, true)
                }
            )
            // The debug-only refresh calls onFinish again, which clears running and draws a new
            // set of awards.
            if (DebugFlags.godMode) {
                val quit = stringResource(R.string.refresh)
                GameButton(
                    text = quit,
                    onClick = {
                        onFinish(event)
                    }
                )
            }
        }
    }
}

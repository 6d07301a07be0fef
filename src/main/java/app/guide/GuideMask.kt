/*
 * Draws a full-screen tutorial overlay and moves a step counter held in GuideState forward as the
 * player taps. GuideMaskContent reads GuideState.shownFlag and GuideState.counter. For steps 0, 1,
 * 2, 10, 20 and 21 it lays out a control plus a hint from GuidePointAndText. A tap on the mask
 * goes to onGuideClick, which runs that step's game action and then increments the counter, so the
 * next composition shows the next step. Some highlighted controls advance the counter themselves,
 * step 2 jumps it to 10 from a coroutine, and startGuideBattle checks the chosen squad before a
 * guide battle starts.
 */
package app.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Event
import com.pelsalio.core.music.SoundEffect
import app.battle.EventController
import app.battle.EventPlayIds
import app.battle3.ConfigHolder
import app.ally.AllyFormationLayout
import app.ally.SelectAllyData
import app.dialog.DialogConfig
import app.game.screens.BattleUiState.StoryStateHolder
import app.gamemaster.MasterInfoView
import app.nav.NavRoutes
import app.prefs.KeyValueStore
import app.resource.SquadManager
import app.sound.SoundManager
import app.theme.Dimens
import app.theme.ThemeColors
import app.config.GuideState
import app.game.screens.ToastUtil
import app.info.DpConverter
import screen.event.EventCard
import screen.login.MenuButton
import screen.login.StartAndContinueGame
import talent.ui.renderSingleTalentType
import talent.ui.slotLayouts
import ui.common.CardSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renders nothing while shownFlag is false. Otherwise the mask fills the screen and passes taps to
 * onGuideClick, unless a child such as the step-20 menu button consumes the click first. Counter
 * values with no branch below, such as 3 or 11, show only the empty backdrop.
 */
@Composable
fun GuideMaskContent() {
    if (GuideState.shownFlag.value) {
        Column(
            modifier = Modifier.fillMaxSize()
                .background(ThemeColors.maskBackground)
                .clickable {
                    onGuideClick()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (GuideState.counter.intValue) {
                0 -> {
                    Column(Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // The value 268, run through DpConverter, sets how far the start button
                        // sits down the centered column.
                        Spacer(Modifier.height(DpConverter.toDp(268)))

                        StartAndContinueGame(Modifier.align(Alignment.CenterHorizontally))

                        // The hand is shifted right by getDp110_26 and up by getDp60_23, and the
                        // bubble under it follows the same vertical shift.
                        GuidePointAndText(
                            stringResource(R.string.guide1),
                            point1 = Dimens.getDp110_26(),
                            point2 = -Dimens.getDp60_23(),
                        )
                    }
                }

                1 -> {
                    // flag lives only while this branch is composed, so the step-1 content appears
                    // one second after the counter reaches 1. The delay starts over if the step is
                    // left and entered again.
                    val flag = remember { mutableStateOf(false) }
                    LaunchedEffect(Unit) {
                        delay(1000)
                        flag.value = true
                    }
                    // Until the delay ends the step shows only the backdrop, yet a tap still
                    // reaches onGuideClick and moves on to step 2.
                    if(flag.value){
                        MasterInfoView(Modifier.fillMaxWidth().height(Dimens.getDp140_146()))
                        GuidePointAndText(
                            stringResource(R.string.guide3),
                            point1 = -Dimens.getDp110_26()
                        )
                    }
                }

                2 -> {
                    // Places the event card below the height step 1 gives MasterInfoView
                    // (getDp140_146), plus a getDp66_56 gap.
                    Spacer(Modifier.height(Dimens.getDp140_146() + Dimens.getDp66_56()))

                    Column(
                        Modifier.fillMaxSize()
                            .padding(horizontal = Dimens.getDp16_41()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // With an empty eventList the card is skipped and only the hint shows.
                        val event = EventController.eventList.firstOrNull()
                        event?.let {
                            EventCard.SingleEventCard(
                                CardSize.Medium,
                                event
                            )
                        }

                        GuidePointAndText(
                            stringResource(R.string.guide4),
                            point1 = Dimens.getDp300_75(),
                            point2 = -Dimens.getDp26_45()
                        )
                    }
                }

                10 -> { // 选择同行角色
                    val currentEvent = EventController.currentEvent.value
                    // Only event plays known to EventPlayIds get this step; for any other current
                    // event the step shows just the backdrop.
                    if (currentEvent != null && EventPlayIds.isInAllPlayIds(currentEvent)) {
                        // The weighted spacer pushes the hint and the formation to the bottom of
                        // the mask.
                        Spacer(Modifier.weight(1f))

                        GuidePointAndText(
                            GameApp.instance.getWrapString(R.string.guide5),
                            GuideDirection.DOWN_HAND
                        )

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.SpaceEvenly,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Plays 24 and 26 allow a single ally and every other play allows six;
                            // for example play 24 gives num = 1.
                            val num =
                                if (listOf(24, 26).contains(currentEvent.play)) 1 else 6
                            val alMap = SquadManager.battleAllyMap
                            // Dragging a slot opens the ally selection dialog, whose start
                            // callback runs startGuideBattle, and moves the counter to 11 so this
                            // step's hint goes away. Removing a role moves it to position -1
                            // through placeAllyAt.
                            AllyFormationLayout(
                                Modifier.fillMaxWidth(),
                                alMap,
                                num,
                                true,
                                true,
                                removeRole = {
                                    SquadManager.placeAllyAt(it, -1)
                                },
                                onDragStart = {
                                    StoryStateHolder.selectAllyDialog.value = SelectAllyData(
                                        num,
                                        EventPlayIds.isInTriggerPlayIds(currentEvent),
                                        EventPlayIds.isPlayTwentyFive(currentEvent),
                                        start = {
                                            startGuideBattle(currentEvent, num)
                                        }
                                    )
                                    GuideState.counter.intValue++
                                }
                            )
                        }

                        Spacer(Modifier.size(Dimens.getDp120_65()))
                    }
                }

                20 -> { // 点击天赋按钮
                    // Pushes the talent hint and the button row to the bottom of the mask.
                    Spacer(Modifier.weight(1f))

                    GuidePointAndText(
                        GameApp.instance.getWrapString(R.string.guide8),
                        GuideDirection.NO_HAND
                    )

                    // Three spacers of the button's size plus the button make four evenly spaced
                    // slots, with the talent button in the second.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(Modifier.size(Dimens.getDp84_85()))

                        // The fourth argument comes from getUnlockById(3) in the game config. The
                        // button consumes its own tap, so it navigates and advances the counter
                        // itself; a tap elsewhere on the mask does the same through onGuideClick.
                        MenuButton(
                            Modifier.size(Dimens.getDp84_85()), // 菜单按钮大小
                            stringResource(R.string.menu2),
                            R.drawable.icon_talent,
                            ConfigHolder.defaultConfig.gameConfig.getUnlockById(3),
                        ) {
                            // 切换到天赋页面并增加 counter
                            NavRoutes.navigateTo("talent")
                            GuideState.counter.intValue++
                        }

                        Spacer(Modifier.size(Dimens.getDp84_85()))

                        Spacer(Modifier.size(Dimens.getDp84_85()))
                    }
                    Spacer(Modifier.size(Dimens.getDp10_38()))
                }

                21 -> {
                    Spacer(Modifier.size(Dimens.getDp96_62()))

                    // The talent icon is placed and scaled by the first entry of slotLayouts. Its
                    // first and second values, turned into pixels, become the x and y translation,
                    // and its third value becomes the scale.
                    Box(
                        modifier = Modifier.align(Alignment.Start)
                            .graphicsLayer {
                                translationX = slotLayouts.first().first.toPx()
                                translationY = slotLayouts.first().second.toPx()
                            }
                            .scale(slotLayouts.first().third.toFloat()),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Shows the mainId of the first talentPool entry, the same id onGuideClick
                        // selects when this step is tapped.
                        val id = ConfigHolder.defaultConfig.gameConfig.talentPool.first().mainId
                        renderSingleTalentType(
                            id,
                            0
                        )
                    }

                    Spacer(Modifier.size(Dimens.getDp120_65()))

                    GuidePointAndText(
                        GameApp.instance.getWrapString(R.string.guide9),
                        GuideDirection.NO_HAND
                    )

                    // The trailing weighted spacer keeps the icon and hint near the top instead of
                    // the bottom.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Draws a pointer hand and a hint bubble inside the caller's column. point1 and point2 are x and y
 * offsets, and null picks each direction's default. The offsets are applied through graphicsLayer,
 * so they move what is drawn without changing the space each element takes in layout.
 */
@Composable
fun GuidePointAndText(
    text: String,
    direction: GuideDirection = GuideDirection.UP_HAND,
    point1: Dp? = null,
    point2: Dp? = null,
) {
    when (direction) {
        GuideDirection.UP_HAND -> {
            Image(
                painter = painterResource(R.drawable.guide_icon),
                contentDescription = "",
                modifier = Modifier.height(Dimens.getDp58_13())
                    .graphicsLayer {
                        // Example: step 0 passes point2 = -getDp60_23, which raises the hand by
                        // that amount, the same result as the default when point2 is null.
                        translationY =
                            point2?.toPx() ?: -Dimens.getDp60_23()
                                .toPx() // 负值表示向上偏移
                        translationX = point1?.toPx() ?: Dimens.getDp80_24().toPx()
                        clip = false
                    },
                contentScale = ContentScale.FillHeight
            )

            Spacer(Modifier.size(Dimens.getDp16_41()))

            Text(
                text = text,
                modifier = Modifier.graphicsLayer {
                    // The bubble takes the hand's vertical shift minus getDp19_42, so it stays
                    // just under the hand wherever the hand moves.
                    translationY = (point2?.toPx()
                        ?: -Dimens.getDp60_23().toPx()) - Dimens.getDp19_42().toPx()
                }.paint(
                    painterResource(R.drawable.dialog_frame),
                    contentScale = ContentScale.FillBounds
                ).padding(Dimens.getDp16_41()),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
        }

        // Bubble first, then a hand below it; point2 has no effect in this direction.
        GuideDirection.DOWN_HAND -> {
            Text(
                text = text,
                modifier = Modifier.paint(
                    painterResource(R.drawable.dialog_frame),
                    contentScale = ContentScale.FillBounds
                ).padding(Dimens.getDp16_41()),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )

            Image(
                painter = painterResource(R.drawable.guide_icon2),
                contentDescription = "",
                modifier = Modifier.height(Dimens.getDp72_15())
                    .graphicsLayer {
                        translationX = point1?.toPx() ?: Dimens.getDp16_41().toPx()
                        clip = false
                    },
                contentScale = ContentScale.FillHeight
            )
        }

        //没有手点
        GuideDirection.NO_HAND -> {
            // The spacer reserves getDp80_59 plus getDp16_41 above the bubble, and point1 has no
            // effect in this direction.
            Spacer(
                Modifier
                    .size(Dimens.getDp80_59() + Dimens.getDp16_41())
            )

            Text(
                text = text,
                modifier = Modifier.graphicsLayer {
                    // Without point2 the bubble is raised by getDp80_24.
                    translationY = point2?.toPx() ?: -Dimens.getDp80_24().toPx()
                }
                    .paint(
                        painterResource(R.drawable.dialog_frame),
                        contentScale = ContentScale.FillBounds
                    )
                    .padding(Dimens.getDp16_41()),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
        }
    }
}

// Validates the selected allies and, if the guide battle can start, starts it.
private fun startGuideBattle(event: Event, num: Int): Boolean {
    // Returns true on every path, including when a check fails and nothing starts. An empty
    // battleAllyMap also counts as all dead, because all is true on an empty collection, so the
    // dialog appears, and confirming it reports the event as failed.
    if (SquadManager.battleAllyMap.values.all { it.isDead() }) {
        StoryStateHolder.dialogState.value = DialogConfig(
            content = GameApp.instance.getWrapString(R.string.no_role_to_battle_tips),
            onConfirm = {
                EventController.onEventResult(event, false)
            }
        )
        return true
    }
    // For trigger plays, when currentAlly is alive, a main ally must be among the battle allies;
    // otherwise a toast asks for one and no battle starts.
    if (EventPlayIds.isInTriggerPlayIds(event) && !SquadManager.currentAlly.isDead()
        && SquadManager.battleAllyMap.values.none { SquadManager.isMainAlly(it) }
    ) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.master_need_tips))
        return true
    }
    // A one-ally battle (plays 24 and 26) needs some ally in battlePosition 1.
    if (num == 1 && SquadManager.sortedAllies.none { it.battlePosition == 1 }) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.single_ally_need_tips))
        return true
    }
    // Null roles and player-side roles are dropped. The battle starts only if at least one enemy
    // is not yet over, after the num allies from getBattleRoles are loaded into the config.
    val enemies = ConfigHolder.defaultConfig.battleRoles.values.filterNotNull().filter { !it.isPlayerSide() }
    if (enemies.any { !it.isOver() }) {
        ConfigHolder.defaultConfig.setAllyRoles(SquadManager.getBattleRoles(num))
        ConfigHolder.defaultConfig.startBattle()
    }
    return true
}

// Performs the action of the current guide step and moves on to the next step.
private fun onGuideClick() {
    // Every tap plays the click sound. The when runs only the current step's action, and steps
    // without a branch, such as 1, just advance.
    SoundManager.playSound(SoundEffect.Click)
    when (GuideState.counter.intValue) {
        0 -> {
            // Starts the game and writes 10 under the "cd" key; steps 2 and 10 later write 10 and
            // 20 to the same key.
            ConfigHolder.defaultConfig.startGame()
            KeyValueStore.putInt("cd", 10)
        }

        2 -> {
            // Dispatchers.Main dispatches this block, so it runs after the increment at the bottom
            // of this function. The counter is then 3 when it is checked against 10 and set to 10.
            // The mask is hidden while the first event is selected and is shown again only if the
            // new current event is one of EventPlayIds' plays.
            GameApp.globalScope.launch(Dispatchers.Main) {
                val currentEvent = EventController.eventList.first()
                EventController.selectEvent(currentEvent)
                GuideState.shownFlag.value = false
                if(GuideState.counter.intValue <= 10) {
                    GuideState.counter.intValue = 10
                    val currentEvent = EventController.currentEvent.value
                    if (currentEvent != null && EventPlayIds.isInAllPlayIds(
                            currentEvent
                        )
                    ) {
                        GuideState.shownFlag.value = true
                    }
                }
            }
            KeyValueStore.putInt("cd", 10)
        }

        10 -> {
            // The !! requires a current event; the step-2 coroutine shows the mask again at step
            // 10 only when one exists.
            val currentEvent = EventController.currentEvent.value!!
            val num =
                if (listOf(24, 26).contains(currentEvent.play)) 1 else 6
            StoryStateHolder.selectAllyDialog.value = SelectAllyData(
                num,
                EventPlayIds.isInTriggerPlayIds(currentEvent),
                EventPlayIds.isPlayTwentyFive(currentEvent),
                start = {
                    true
                }
            )
            KeyValueStore.putInt("cd", 20)
        }

        20 -> {
            // Same navigation as the step-20 menu button, for taps elsewhere on the mask.
            NavRoutes.navigateTo("talent")
        }

        21 -> {
            // Selects the first talentPool entry, matching the icon drawn at step 21.
            StoryStateHolder.selectedTalent.value = ConfigHolder.defaultConfig.gameConfig.talentPool.first().mainId
        }
    }
    // The counter moves on after every tap, so 0 goes to 1, 10 to 11 and 21 to 22; step 2's
    // coroutine later replaces the resulting 3 with 10.
    GuideState.counter.intValue++
}

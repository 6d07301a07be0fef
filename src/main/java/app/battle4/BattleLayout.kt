/*
 * Renders a battle screen for an event, showing nothing underneath while the event state is
 * running, and otherwise either the active battle roles or a preparation view with roster, rules,
 * a start button and a formation editor. Starting runs from the preparation button, or from an
 * auto-start effect, into checkBattleStart. That function handles the fast-mode and win/fail
 * play-id shortcuts, then checks the living selected allies before handing the squad to
 * battleRepo() and starting the fight. All state is shared through singletons (battleRepo(),
 * SquadManager, EventController, AutoBattleConfig, BattleUiState.StoryStateHolder), so the effects
 * re-read it rather than trusting captured values.
 */
package app.battle4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Event
import app.setting.SettingColumn
import app.setting.settings
import app.battle.EventController
import app.battle.EventPlayIds
import app.battle3.repo as battleRepo
import app.autobattle.AutoBattleConfig
import app.config.GuideState
import app.monthlydraw.DebugFlags
import app.dialog.DialogConfig
import app.display.DisplayText
import app.display.Logger
import app.game.screens.ToastUtil
import app.ally.SelectAllyData
import app.ally.AllyFormationLayout
import app.resource.SquadManager
import app.theme.Dimens
import app.game.screens.BattleUiState
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.EventBackdrop
import ui.common.TextLabel
import kotlinx.coroutines.delay

/**
 * Only the running flag and battleRepo().inBattle choose the content. The constraint parameters
 * are passed unchanged to checkBattleStart, whose Boolean becomes the preparation view's start
 * result.
 */
@Composable
fun BattleLayout(
    event: Event,
    allyCount: Int = 6,
    mustBattleAllyUuid: String? = null,
    mustBattleFlag: (Ally) -> Boolean = { true },
    specialContent: @Composable ColumnScope.() -> Unit = {},
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart,) {
        val eventState = EventController.getStateFor(event)
        // Reading through the delegate subscribes this composition to the running flag, so
        // finishing the event swaps the content back in.
        val running by eventState.running

        if (!running) {
            if (battleRepo().inBattle.value) {
                BattleRolesLayout(battleRepo().battleRoles)
            } else {
                PrepareBattleLayout(
                    event,
                    mustBattleFlag = mustBattleFlag,
                    allyCount = allyCount,
                    specialContent,
                ) {
                    checkBattleStart(event, mustBattleFlag, mustBattleAllyUuid, allyCount)
                }
            }
        }

        // Box draws later children on top; the backdrop paints nothing over the content above and
        // sits under the settings column.
        EventBackdrop(modifier = Modifier.matchParentSize())

        // 左侧设置栏
        SettingColumn(
            modifier = Modifier.align(Alignment.CenterStart),
            settings
        )
    }

}

/**
 * Returns false only after one of the three validation toasts (main ally, required hero, single
 * slot). Every other path returns true, including the shortcut paths, the no-enemy skip and the
 * no-eligible-ally dialog.
 */
fun checkBattleStart(event: Event, mustBattleFlag: (Ally) -> Boolean, mustBattleAllyUuid: String?, allyCount: Int): Boolean {
    val age = SquadManager.age2
    val eventId = event.id
    val eventName = event.name
    val eventPlay = event.play
    // Counted only for the diagnostic log; the start decision later re-reads the roles.
    val enemyCountForLog = battleRepo().battleRoles.values.count { it != null && !it.isPlayerSide }
    Logger.logMessage(
        "battle_start_check age=$age event=$eventId:$eventName play=$eventPlay enemyCount=$enemyCountForLog selectedAllies=${SquadManager.battleAllyMap.values.joinToString { ally -> "${ally.name}:gameHp=${ally.gameHp}:dead=${ally.isDead()}:pos=${ally.battlePosition}" }}"
    )

    // Because of short-circuiting, fast mode skips consumeWinEvent entirely, so a pending win flag
    // stays unconsumed. This path opens the current event as the story dialog instead of running a
    // battle.
    if (DebugFlags.fastMode || EventPlayIds.consumeWinEvent(event)) {
        Logger.logMessage("battle_start force_win age=${SquadManager.age2} event=${event.id}:${event.name}")
        BattleUiState.StoryStateHolder.eventDialog.value = EventController.currentEvent.value
        return true
    }
    
    // Reports a lost battle straight away, before any ally validation, so a fail flag wins even
    // with no allies selected.
    if(EventPlayIds.consumeFailEvent(event)){
        Logger.logMessage(
                "battle_start force_lose age=${SquadManager.age2} event=${event.id}:${event.name}"
            )
            EventController.onBattleResult(event, false)
            return true
    }
    
    // Dead allies are dropped here. For example, two selected allies that are both dead give an
    // empty list, any() is false, and control falls to the no-eligible-ally branch below.
    val currentAllies = SquadManager.battleAllyMap.values
        .filterNot { it.isDead() }
    if (currentAllies.any { mustBattleFlag(it) }) {
        if (EventPlayIds.isInTriggerPlayIds(event)) {
            // The main-ally requirement is only enforced while SquadManager.currentAlly is alive;
            // if it is dead the check is skipped.
            if(!SquadManager.currentAlly.isDead()){
                // Unlike currentAllies, this scans the whole battleAllyMap, so a dead main ally
                // still satisfies it.
                if(SquadManager.battleAllyMap.values.none{ SquadManager.isMainAlly(it)}){
                    ToastUtil.show(GameApp.instance.getWrapString(R.string.master_need_tips))
                    return false
                }
            }
        }

        // 判断英雄是否获得
        mustBattleAllyUuid?.let { heroUUID ->
            if (
            !SquadManager.battleAllyMap.values.any { role -> role.uuid == heroUUID }) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.god_need_tips))
                return false
            }
        }

        // For one-slot events the check reads SquadManager.allyState rather than battleAllyMap and
        // needs some ally at battlePosition 1.
        if (allyCount == 1) {
            if (!SquadManager.allyState.any { it.battlePosition == 1 }) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.single_ally_need_tips))
                return false
            }
        }

        // 战斗开始前, 改变选择我方
        val defaultConfigRoles = battleRepo().battleRoles.values.filterNotNull()
        val enemyRoles = defaultConfigRoles.filter { !it.isPlayerSide }
        // The battle only starts if at least one enemy is not over. Otherwise it just logs and
        // still returns true, so the caller treats it as handled.
        if (enemyRoles.any { !it.isOver() }) {
            val battleConfig =
                SquadManager.getBattleRoles(allyCount)
            Logger.logMessage(
                "battle_start start_battle age=${SquadManager.age2} event=${event.id}:${event.name} allies=${battleConfig.values.joinToString { ally -> "${ally.race.name}:${ally.currentProperty.hp}/${ally.originProperty.hp}" }} enemies=${enemyRoles.joinToString { enemy -> "${enemy.race.name}:${enemy.currentProperty.hp}/${enemy.originProperty.hp}" }}"
            )
            // The ally roles are set before startBattle so the fight begins with the chosen squad
            // from getBattleRoles(allyCount).
            battleRepo().setAllyRoles(battleConfig)
            battleRepo().startBattle()
        } else {
            Logger.logMessage(
                "battle_start skipped_no_enemy age=${SquadManager.age2} event=${event.id}:${event.name} enemies=${enemyRoles.size}"
            )
        }
        
        return true
    }

    // This is reached when no living ally passes mustBattleFlag. With auto-cast ready the event
    // fails immediately; otherwise a dialog is shown whose cancel reports the failure. return@run
    // leaves only this block, and the function still returns true.
    AutoBattleConfig.run {
        if (isAutoCastReady()) {
            Logger.logMessage(
                "battle_start no_available_ally_auto_fail age=${SquadManager.age2} event=${event.id}:${event.name}"
            )
            EventController.onEventResult(event, false)
            return@run
        }

        BattleUiState.StoryStateHolder.dialogState.value =
            DialogConfig(
                content = GameApp.instance.getWrapString(R.string.no_role_to_battle_tips),
                onCancel = { EventController.onEventResult(event, false) },
            )
    }

    return true
}

/**
 * The start callback is shared by the button, the auto-start effect and the drag-triggered
 * selection dialog.
 */
@Composable
fun PrepareBattleLayout(
    event: Event,
    mustBattleFlag: (Ally) -> Boolean = { true },
    allyCount: Int,
    specialContent: @Composable ColumnScope.() -> Unit = {},
    start: () -> Boolean
) {
    val eventState = EventController.getStateFor(event)

    val enemyCount = battleRepo().battleRoles.values.count { it != null && !it.isPlayerSide }
    // The keys restart the effect whenever the enemy count, battle or running state changes. When
    // idle with zero enemies it calls onFinish on the event state, which the log labels an enemy
    // refresh.
    LaunchedEffect(event.uuid, enemyCount, battleRepo().inBattle.value, eventState.running.value) {
        if (!battleRepo().inBattle.value && enemyCount == 0 && !eventState.running.value) {
            Logger.logMessage(
                "prepare_battle refresh_enemies age=${SquadManager.age2} event=${event.id}:${event.name} uuid=${event.uuid}"
            )
            eventState.onFinish(event)
        }
    }

    val autoBattle by AutoBattleConfig.autoBattleEnabled
    val isUnlockLevelReached = AutoBattleConfig.isUnlockLevelReached()
    val storyState = BattleUiState.StoryStateHolder
    val currentDialog = storyState.eventDialog.value
    // The dialog, award and event-dialog states are keys so that auto-start is reconsidered each
    // time one of them closes.
    LaunchedEffect(
        autoBattle,
        isUnlockLevelReached,
        event.uuid,
        allyCount,
        enemyCount,
        battleRepo().inBattle.value,
        storyState.dialogState.value,
        storyState.awardState.value,
        currentDialog?.uuid,
        eventState.running.value,
    ) {
        // A key change during this wait cancels this coroutine and launches a fresh one, so only
        // settled state reaches the checks below.
        delay(200)
        if (!AutoBattleConfig.isAutoCastReady() || battleRepo().inBattle.value || enemyCount <= 0) {
            return@LaunchedEffect
        }
        // The state is read again after the delay instead of using currentDialog captured before
        // it, so a dialog opened meanwhile blocks auto-start.
        val nextStoryState = BattleUiState.StoryStateHolder
        if (
            nextStoryState.dialogState.value != null ||
            nextStoryState.awardState.value != null ||
            nextStoryState.eventDialog.value != null ||
            eventState.running.value
        ) {
            return@LaunchedEffect
        }

        Logger.logMessage(
            "prepare_battle auto_start age=${SquadManager.age2} event=${event.id}:${event.name} enemyCount=$enemyCount capacity=$allyCount"
        )
        // The trailing lambda returning false is the selection callback; runOneShotSelect fills
        // the squad from this config, then start() runs the same checks as a manual tap.
        val dialogConfig = SelectAllyData(
            capacity = allyCount,
            needMaster = EventPlayIds.isInTriggerPlayIds(event),
            needGod = EventPlayIds.isPlayTwentyFive(event),
            filter = mustBattleFlag,
        ) {
            false
        }
        SquadManager.runOneShotSelect(dialogConfig)
        start()
    }

    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shows the current battle roles before the fight, drawn from the same map
        // checkBattleStart reads.
        PrepareRolesLayout(battleRepo().battleRoles)
        Spacer(modifier = Modifier.size(Dimens.dp98_25))
        // 规则和特殊内容
        Column(
            modifier = Modifier
                .align(Alignment.End)
                .graphicsLayer {
                    // A graphicsLayer translation moves only the drawing, not the measured layout,
                    // so sibling spacing is unaffected.
                    translationX = Dimens.dp46_22.toPx()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            specialContent()
            // Opens a small dialog whose text is chosen by event.play.
            TextLabel(
                modifier = Modifier.graphicsLayer { translationX = Dimens.dp42_50.toPx() },
                text = stringResource(R.string.battle_rule),
                onClick = {
                    BattleUiState.StoryStateHolder.dialogState.value =
                        DialogConfig(
                            content = DisplayText.getSecondPoolText(event.play),
                            isSmall = true,
                        )
                }
            )
        }

        GameButton(
            text = stringResource(R.string.start_battle),
            size = ButtonSize.Big,
            color = ButtonColor.Orange,
            onClick = { start() },
        )

        Spacer(modifier = Modifier.size(Dimens.dp98_25))

        // While GuideState.shownFlag is true, the formation editor is replaced by a filler spacer.
        if (GuideState.shownFlag.value) {
            Spacer(modifier = Modifier.fillMaxSize())
        } else {
            // Removing an ally places it at position -1. Starting a drag opens the ally-selection
            // dialog with the same constraints and bumps the guide counter.
            AllyFormationLayout(
                modifier = Modifier.fillMaxWidth(),
                roleMap = SquadManager.battleAllyMap,
                roleCapacity = allyCount,
                canDrag = true,
                canClick = true,
                removeRole = { ally ->
                    SquadManager.placeAllyAt(ally, -1)
                },
                onDragStart = {
                    val dialogConfig = SelectAllyData(
                        capacity = allyCount,
                        needMaster = EventPlayIds.isInTriggerPlayIds(event),
                        needGod = EventPlayIds.isPlayTwentyFive(event),
                        filter = mustBattleFlag,
                        start = {
                            start()
                        },
                    )
                    BattleUiState.StoryStateHolder.selectAllyDialog.value = dialogConfig
                    GuideState.counter.intValue += 1
                }
            )
        }
    }
}

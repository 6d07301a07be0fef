/*
 * Builds four battle-menu entries (battle info, a data option toggle, tutorial and quit), each
 * made from a title provider, an icon provider and a click action, and keeps them in a snapshot
 * list. SettingColumn draws each entry as an icon button. A click runs that entry's action and
 * then refills the list, so titles and icons that depend on current state are read again. Quit
 * does not end the battle directly. It posts a confirmation dialog, and its confirm callback ends
 * the battle and hands the outcome to PvP, tower or event handling.
 */
package app.setting

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.battle.EventController
import app.setting.BattleState
import app.battle5.PvpManager
import app.dialog.DialogConfig
import app.game.screens.BattleUiState
import app.info.PicResolver
import app.nav.NavRoutes
import app.battle3.ConfigHolder
import app.sell.TowerChallenge
import app.theme.Dimens
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

val battleInfoSetting = SettingItem({ battleInfoTitle() }, { battleInfoIcon() }) { battleInfoAction() }

val dataSetting =
    SettingItem({ dataTitle() }, { dataIcon() }) { dataAction() }

val tutorSetting =
    SettingItem({ tutorTitle() }, { tutorIcon() }) { tutorAction() }


val quitSetting = SettingItem({ quitTitle() }, { quitIcon() }) { quitAction() }

/**
 * The order of this list is the top-to-bottom order of the buttons.
 */
val settings = mutableStateListOf(
    battleInfoSetting,
    dataSetting,
    tutorSetting,
    quitSetting
)

/**
 * The title and icon follow BattleState's current option, so they change after switchOption. They
 * are only re-read when the list is rebuilt or recomposed.
 */
private fun dataTitle(): String {
    return BattleState.currentOption().title()
}

private fun dataIcon(): Int {
    return PicResolver.resolve(BattleState.currentOption().icon())
}

private fun dataAction() {
    BattleState.switchOption()
}

private fun battleInfoTitle(): String {
    return GameApp.instance.getWrapString(R.string.battle_info)
}

private fun battleInfoIcon(): Int {
    return R.drawable.menu_info
}

private fun battleInfoAction() {
    BattleUiState.StoryStateHolder.showBattleInfo.value = true
}


private fun quitIcon(): Int {
    return R.drawable.battle_menu_quit
}

private fun quitAction() {
    BattleUiState.StoryStateHolder.dialogState.value = DialogConfig(
        GameApp.instance.getWrapString(R.string.quit_battle_title),
        GameApp.instance.getWrapString(R.string.quit_battle_content),
        onConfirm = {
            confirmQuit()
        }
    )
}

private fun confirmQuit() {
    // inBattle is read before terminate and the reset below, so success records whether a battle
    // was still running at confirm time; it is later passed as forceKill.
    val success = ConfigHolder.defaultConfig.inBattle.value
    ConfigHolder.defaultConfig.terminate()
    ConfigHolder.defaultConfig.inBattle.value = false
    //如果是PVP战斗
    if (NavRoutes.isCurrentRoute("pvp_battle")) {


        // The route check comes first, so a PvP route takes this branch whatever the game mode is.
        PvpManager.onBattleLost(
            emptyList(),
            ConfigHolder.defaultConfig.battleRoles.values.filterNotNull()
        )

        //判断如果是爬塔
    } else if (ConfigHolder.defaultConfig.gameMode.value.isOver()) {
        ConfigHolder.defaultConfig.terminate()
        ConfigHolder.defaultConfig.inBattle.value = false

        TowerChallenge.onBattleEnd(
            emptyList(),
            ConfigHolder.defaultConfig.battleRoles.values.filterNotNull()
        )
        NavRoutes.navigateTo("tower_screen")
        //其它的都当作失败来计算
    } else {

        // Every case that is neither PvP nor tower reports the current event as a forced loss.
        EventController.onBattleResult(
            EventController.currentEvent.value,
            win = false,
            forceQuit = true,
            forceKill = success
        )
    }
}

private fun quitTitle(): String {
    return GameApp.instance.getWrapString(R.string.quit)
}

private fun tutorTitle(): String {
    return GameApp.instance.getWrapString(R.string.tutor)
}

private fun tutorIcon(): Int {
    return R.drawable.battle_menu_help
}

private fun tutorAction() {
    BattleUiState.StoryStateHolder.showTutor.value = true
}


@Composable
fun SettingColumn(
    modifier: Modifier, settings: SnapshotStateList<app.setting.SettingItem>,
) {


    Box(
        modifier = modifier
            .width(Dimens.dp52_149)
            .height((Dimens.dp52_149 + Dimens.dp4_33) * settings.size - Dimens.dp4_33)
            .animateContentSize(),
        contentAlignment = Alignment.Center
    ) {

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            settings.forEach {
                EffectButton(
                    onClick = {
                        refreshSettings(it, settings)
                    },
                    clickDelayMs = 200
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        Image(
                            painter = painterResource(it.icon()),
                            contentDescription = it.name(),
                            modifier = Modifier.size(Dimens.dp52_149)
                        )

                        Spacer(modifier = Modifier.size(Dimens.dp4_33))
                    }
                }
            }

        }

    }
}

// Runs the item's action, then re-adds all items so the list recomposes
private fun refreshSettings(
    it: SettingItem,
    settings: SnapshotStateList<app.setting.SettingItem>
) {
    // The action runs before the refill, so the re-added items show the state it produced.
    it.action.invoke()
    // The copy is taken before clear; without it, clearing would leave nothing to add back.
    val refresh = settings.toList()
    settings.clear()
    settings.addAll(refresh)
}

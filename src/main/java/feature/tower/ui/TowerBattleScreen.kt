/*
 * Shows the tower challenge screen, which lets the player pick allies for the current tower and
 * then runs the battle in place. The doStartBattle lambda checks the squad, saves the chosen ally
 * ids and starts the shared battle in ConfigHolder.defaultConfig. Both the selection panel and the
 * select-ally dialog call it. Two effects keep the local battleStarted flag in step with the
 * config's inBattle state and with tower changes. resetBattle leaves the screen when the player
 * has no allies.
 */
package feature.tower.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource

import com.pelsalio.chuanqirensheng.R
import app.ally.SelectAllyData
import app.battle3.ConfigHolder
import app.battle4.BattleRolesLayout
import app.concurrency.SingleThreadDispatchers
import app.dialog.DialogConfig
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.monthlydraw.MonthlyDrawManager
import app.nav.NavRoutes
import app.prefs.KeyValueStore
import app.resource.SquadManager
import app.sell.TowerChallenge
import app.setting.SettingColumn
import app.setting.settings
import app.theme.dp22_43
import app.theme.dp6_35
import app.theme.screenBgColor
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.common.GameBackgroundScaffold
import com.pelsalio.core.logic.battle.BattleHolder
import com.pelsalio.core.logic.role.positionListEnemy

import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Composable
fun towerBattleScreen() {
    var battleStarted by remember { mutableStateOf(false) }
    val tower = TowerChallenge.currentTower.value

    // The lambda is rebuilt only when the tower changes. It returns false when battleStarted is
    // already set or when a check rejects the squad. It returns true once the battle has started,
    // and also after it shows the empty-squad dialog.
    val doStartBattle: () -> Boolean = remember(tower) {
        {
            if (!battleStarted) {
                val allies = SquadManager.battleAllyMap.values
                if (allies.isEmpty()) {
                    StoryStateHolder.dialogState.value = DialogConfig(
                        content = GameApp.instance.getWrapString(R.string.no_role_to_battle_tips),
                        onConfirm = { resetBattle() }
                    )
                    true
                } else {
                    // Only non-main allies must pass the tower's filter, so the main ally is never
                    // rejected here.
                    val extendedAllies = allies.filter { !SquadManager.isMainAlly(it) }
                    val hasMismatch = extendedAllies.any { !TowerChallenge.createAllyFilter(tower)(it) }
                    if (hasMismatch) {
                        ToastUtil.show(GameApp.instance.getWrapString(R.string.tower_ally_not_match))
                        false
                    } else {
                        // At least one enemy slot in positionListEnemy must hold a role that is
                        // not over, or the battle is refused.
                        val hasEnemy = positionListEnemy.any { pos ->
                            val role = ConfigHolder.defaultConfig.battleRoles[pos]
                            role != null && !role.isOver()
                        }
                        if (!hasEnemy) {
                            ToastUtil.show(GameApp.instance.getWrapString(R.string.pvp_ally_error))
                            false
                        } else {
                            // The limit of 6 matches the capacity of the select-ally dialog below.
                            val roles = SquadManager.getBattleRoles(6)
                            TowerChallenge.selectedAllyIds.clear()
                            // Sorting by map key stores the ids in slot order, not in the hash
                            // order of the role map.
                            TowerChallenge.selectedAllyIds.addAll(roles.toSortedMap().values.map { it.ally.id })
                            // Store the selected ally ids (encoded JSON) in the cache and persist them in the background
                            val json = Json.encodeToString(
                                ListSerializer(Int.serializer()),
                                TowerChallenge.selectedAllyIds
                            )
                            // If StringCodec.encode returns null, an empty string is stored
                            // instead.
                            val encoded = StringCodec.encode(json) ?: ""
                            // The in-memory cache is written at once so it can be read right away,
                            // while the disk write runs later on the single background dispatcher.
                            KeyValueStore.cache()["nxtosj22"] = encoded
                            GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
                                KeyValueStore.saveStringValue("nxtosj22", encoded)
                            }
                            ConfigHolder.defaultConfig.setAllyRoles(roles)
                            // The check returns true when the roles are invalid, and in that case
                            // the battle does not start.
                            if (ConfigHolder.defaultConfig.checkRole()) {
                                ToastUtil.show(GameApp.instance.getWrapString(R.string.pvp_error_ally))
                                false
                            } else {
                                MonthlyDrawManager.drawOnce(32)
                                // The flag is set before startBattle, so a repeated tap while the
                                // battle starts gets false and does nothing.
                                battleStarted = true
                                ConfigHolder.defaultConfig.startBattle()
                                true
                            }
                        }
                    }
                }
            } else {
                false
            }
        }
    }

    // Runs each time inBattle changes. When a battle ends, it clears battleStarted so the player
    // can start another one.
    LaunchedEffect(ConfigHolder.defaultConfig.inBattle.value) {
        if (!ConfigHolder.defaultConfig.inBattle.value) {
            battleStarted = false
        }
    }

    // Runs again only when the tower id changes. Each of the consume calls clears its pending
    // flag, so only one branch runs per tower: either an automatic start or the select-ally
    // dialog, after dropping allies that do not match.
    LaunchedEffect(tower.id) {
        battleStarted = false
        TowerChallenge.startBattle(tower)
        if (TowerChallenge.consumeStartPending()) {
            doStartBattle()
        } else if (TowerChallenge.consumeManualSelect()) {
            TowerChallenge.removeUnmatchedAllies(tower)
            StoryStateHolder.selectAllyDialog.value = SelectAllyData(
                capacity = 6,
                filter = TowerChallenge.createAllyFilter(tower),
                start = { doStartBattle() }
            )
        }
    }

    GameBackgroundScaffold(
        bgRes = R.drawable.bg_1,
        title = stringResource(R.string.tower_mode),
        bgColor = screenBgColor
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // During a battle, the role layout is drawn shifted up by dp22_43. Otherwise the
            // selection panel is shown, filtered for this tower.
            if(ConfigHolder.defaultConfig.inBattle.value){
                Box(
                    Modifier.graphicsLayer { translationY = -dp22_43.toPx() },
                    contentAlignment = Alignment.TopStart
                ) {
                    BattleRolesLayout(ConfigHolder.defaultConfig.battleRoles)
                }
            } else {
                AllySelectPanel(TowerChallenge.createAllyFilter(tower), onStartAllyBattle = { doStartBattle() })
            }

        }
        SettingColumn(
            Modifier.align(Alignment.CenterStart).padding(start = dp6_35),
            settings
        )
    }
}

/**
 * Stops the shared battle and clears inBattle. It reports the end with an empty first list and the
 * non-null roles still on the field, then goes back to the tower screen.
 */
private fun resetBattle() {
    ConfigHolder.defaultConfig.terminate()
    ConfigHolder.defaultConfig.inBattle.value = false
    TowerChallenge.onBattleEnd(emptyList(), ConfigHolder.defaultConfig.battleRoles.values.filterNotNull())
    NavRoutes.navigateTo("tower_screen")
}

/*
 * Turns the end of a battle, reported through GameOverListener, into game-state changes. A win
 * (updateRoles) and a loss (replaceRoles) both log the two sides and start syncHp to write ally HP
 * back to the squad. Both then clear inBattle, play a sound, publish allies followed by enemies to
 * BattleUiState and report to Analytics. onGameOver and clearRoles leave the match instead: they
 * zero the "x98ip" counter when the mode is not playing or paused, show the loading dialog, hide
 * the result panel, navigate to "login" and restart the startup music. The two Compose states
 * reach the UI through getPanelVisible and getDialogVisible.
 */
package app.battle2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.analytics.StatsRecorder
import app.battle3.ConfigHolder
import app.concurrency.SingleThreadDispatchers
import continuegame.SaveManager
import app.display.Logger
import app.ending.BattleSetup
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.nav.NavRoutes
import app.prefs.KeyValueStore
import app.resource.SquadManager
import app.sound.AudioDispatcher
import app.tracking.Analytics
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.effects.BattleStatTracker

class BattleResultHandler : GameOverListener {

    val resultVisible = mutableStateOf(false)
    val loading = mutableStateOf(false)

    override fun getPanelVisible(): MutableState<Boolean> = resultVisible

    override fun getDialogVisible(): MutableState<Boolean> = loading

    /**
     * The four describe methods build the same "race:current/original" HP string. For example, an
     * Orc with 40 of 100 HP gives "Orc:40/100".
     */
    fun describeRole(role: Role): CharSequence {
        return "${role.race.name}:${role.currentProperty.hp}/${role.originProperty.hp}"
    }

    fun describeRoleHp(role: Role): CharSequence {
        return "${role.race.name}:${role.currentProperty.hp}/${role.originProperty.hp}"
    }

    fun describeAllyRole(role: Role): CharSequence {
        return "${role.race.name}:${role.currentProperty.hp}/${role.originProperty.hp}"
    }

    fun describeEnemyRole(role: Role): CharSequence {
        return "${role.race.name}:${role.currentProperty.hp}/${role.originProperty.hp}"
    }

    /**
     * The save is reset before navigating to "login". A null setup is logged as a "null" title.
     */
    override fun onGameOver(setup: BattleSetup?) {
        Logger.logMessage("game_over age=${SquadManager.age2} ending=${setup?.title} inGame=${ConfigHolder.defaultConfig.inGameState.value}")
        if (!ConfigHolder.defaultConfig.gameMode.value.isInBattle()) {
            KeyValueStore.putInt("x98ip", 0)
        }
        loading.value = true
        resultVisible.value = false
        SaveManager.resetSave()
        NavRoutes.navigateTo("login")
        AudioDispatcher.playStartupMusic()
    }

    /**
     * The kill stats and victoryRoles are set on the background dispatcher, so they may land after
     * this method returns and after the Analytics report below.
     */
    override fun updateRoles(allies: List<Role>, enemies: List<Role>) {
        Logger.logMessage("battle_win age=${SquadManager.age2} allies=${allies.joinToString { describeAllyRole(it) }} enemies=${enemies.joinToString { describeEnemyRole(it) }}")
        syncHp(allies)
        ConfigHolder.defaultConfig.inBattle.value = false
        GameCore.instance.onBattleEffect(SoundEffect.BattleWin)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            StatsRecorder.recordKill(enemies)
            val result = mutableListOf<Role>()
            result.addAll(allies)
            result.addAll(enemies)
            BattleUiState.StoryStateHolder.victoryRoles.value = result
            BattleStatTracker.trigger(BattleStatTracker.battleEndTarget(), BattleStatTracker.winEffect())
        }
        Analytics.reportBattleResult(1, 0, SquadManager.age2)
    }

    /**
     * This follows the same exit path as onGameOver, but shows a congratulations toast in place of
     * resetting the save.
     */
    override fun clearRoles() {
        if (!ConfigHolder.defaultConfig.gameMode.value.isInBattle()) {
            KeyValueStore.putInt("x98ip", 0)
        }
        loading.value = true
        resultVisible.value = false
        ToastUtil.show(GameApp.instance.getWrapString(R.string.congratulations))
        NavRoutes.navigateTo("login")
        AudioDispatcher.playStartupMusic()
    }

    /**
     * Unlike the win path, everything here after syncHp runs on the calling thread, so defeatRoles
     * is set before this method returns.
     */
    override fun replaceRoles(allies: List<Role>, enemies: List<Role>) {
        Logger.logMessage("battle_lose age=${SquadManager.age2} allies=${allies.joinToString { describeRole(it) }} enemies=${enemies.joinToString { describeRoleHp(it) }}")
        // Each loss adds one to "x98ip". The exit paths zero it only outside playing and paused
        // modes.
        KeyValueStore.increaseInt("x98ip")
        syncHp(allies)
        ConfigHolder.defaultConfig.inBattle.value = false
        GameCore.instance.onBattleEffect(SoundEffect.BattleFailed)
        val result = mutableListOf<Role>()
        result.addAll(allies)
        result.addAll(enemies)
        BattleUiState.StoryStateHolder.defeatRoles.value = result
        BattleStatTracker.trigger(BattleStatTracker.battleEndTarget(), BattleStatTracker.failedEffect())
        Analytics.reportBattleResult(0, 0, SquadManager.age2)
    }

    /**
     * The work runs later on the Main dispatcher, so callers go on before any HP is written.
     */
    fun syncHp(roles: List<Role>) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            for (role in roles) {
                // Current HP is capped at the original HP. For example, original 100 and current
                // 120 gives 100, while current 35 stays 35.
                val hpPercent = minOf(role.originProperty.hp, role.currentProperty.hp)
                SquadManager.updateAllyHpPercent(role, hpPercent)
            }
            // This runs after the whole loop, so the dead-ally removal follows every update made
            // for these roles.
            SquadManager.removeDeadAllies()
        }
    }
}

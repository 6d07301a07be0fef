/*
 * Singleton holding the BattleCallback that the battle core calls both to read settings and to
 * report what happens in a fight. The read-side methods supply the debug config, game speed,
 * current stage id and skill pools from BattleState, GameContext and SquadManager. The event-side
 * methods push results into the shared battle view model, StoryStateHolder, BattleStatTracker, the
 * sound and toast helpers and the mode managers. onBattleEnd picks one route for the result:
 * debug, PVP, tower or the default one.
 */
package app.battle3

import app.battle.EventController
import app.battle5.PvpManager
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.monthlydraw.DebugFlags
import app.nav.NavRoutes
import app.resource.SquadManager
import app.sell.TowerChallenge
import app.sound.SoundManager
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.debug.CoreDebugConfig
import com.pelsalio.core.logic.battle.BattleCallback
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.GameSpeed
import com.pelsalio.core.model.environment.Environment
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.info.BattleInfoLevel
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isBattleTree
import com.pelsalio.core.music.SoundEffect
import continuegame.BattleEventSteps
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.effects.BattleStatTracker
import app.setting.BattleState
import app.game.GameContext

object BattleCallbacks {
    /**
     * Both helpers build "name:current/max" from current and default hp; a role named Hero at 40
     * of 100 hp gives "Hero:40/100".
     */
    private fun describePlayerHp(it: Role): String = "${it.name}:${it.currentProperty.hp}/${it.defaultProperty.hp}"

private fun describeEnemyHp(it: Role): String = "${it.name}:${it.currentProperty.hp}/${it.defaultProperty.hp}"

/**
 * Callback through which the battle core reports battle events to the app.
 */
@JvmStatic
val callback = object : BattleCallback {
    override fun getDebugConfig(): CoreDebugConfig = DebugFlags.INSTANCE

override fun gameSpeed(): GameSpeed = BattleState.gameSpeed

// The difficulty level reported to the core is simply the id of the current stage.
override fun getCurrentDifficultLevel(): Int = GameContext.currentStage().id

// Builds a fresh list on each call, keeping only the squad skills that isBattleTree accepts.
override fun getLearnedBattleTreeSkillPool(): List<com.pelsalio.core.model.skill.Skill> = SquadManager.skillStateList.filter { isBattleTree(it) }

override fun getUpgradeSkillPool(): List<kotlin.Pair<String, com.pelsalio.core.model.skill.Skill>> = SquadManager.getUpgradeOptions()

override suspend fun onBattleEnd(
    isWin: Boolean,
    time: Int,
    players: List<Role>,
    enemies: List<Role>
) {
    // Cheat mode short-circuits everything else: after the log it clears the win state and
    // navigates to debug_game, so no mode manager, end event or win/lose handler runs.
    if (DebugFlags.cheatMode) {
        Timber.tag("DebugBattle").e(
            "===BATTLE_RESULT===" +
            "WIN=$isWin," +
            "TURNS=$time," +
            "PLAYER_ALIVE=${players.count { !it.isDeath() }}," +
            "ENEMY_ALIVE=${enemies.count { !it.isDeath() }}," +
            "PLAYER_HP=[${players.joinToString(",") { describePlayerHp(it) }}]," +
            "ENEMY_HP=[${enemies.joinToString(",") { describeEnemyHp(it) }}]" +
            "===END===",
        )
        BattleViewModelProvider.getViewModel()._isBattleWinState.value = false
        NavRoutes.navigateTo("debug_game")
        return
    }
    // The mode checks run in order, so a mode that passes isInBattle never reaches the isOver
    // branch.
    val currentMode = BattleViewModelProvider.getViewModel().gameMode.value
    if (currentMode.isInBattle()) {
        // PVP battle
        StoryStateHolder.weatherType.value = null
        StoryStateHolder.particleEffect.value = null
        if (!isWin) {
            PvpManager.onBattleLost(players, enemies)
        } else {
            PvpManager.onBattleWon(players, enemies)
        }
        return
    }
    if (currentMode.isOver()) {
        // tower battle
        StoryStateHolder.weatherType.value = null
        StoryStateHolder.particleEffect.value = null
        if (!isWin) {
            GameCore.instance.onBattleEffect(SoundEffect.BattleFailed)
            // Players come first, then enemies; 3 players and 2 enemies give a list of 5 roles.
            StoryStateHolder.defeatRoles.value = players + enemies
            BattleStatTracker.trigger(BattleStatTracker.battleEndTarget(), BattleStatTracker.failedEffect())
            TowerChallenge.onBattleEnd(players, enemies)
        } else {
            GameCore.instance.onBattleEffect(SoundEffect.BattleWin)
            StoryStateHolder.victoryRoles.value = players + enemies
            BattleStatTracker.trigger(BattleStatTracker.battleEndTarget(), BattleStatTracker.winEffect())
            TowerChallenge.onBattleWon(players, enemies)
        }
        // Of the three result routes, only this one resets inBattle here.
        BattleViewModelProvider.getViewModel().inBattle.value = false
        return
    }

    // The default route clears weather and particles too, as the other two routes do.
    StoryStateHolder.weatherType.value = null
    StoryStateHolder.particleEffect.value = null
    // 发战斗结束事件
    BattleEventSteps.fireBattleEnd(enemies.filter { it.isDeath() })

    // The win or lose handler runs only after fireBattleEnd has been called with the dead enemies;
    // with 3 enemies and 1 dead, that list has 1 role.
    if (isWin) {
        BattleViewModelProvider.getViewModel().onBattleWin(players, enemies)
    } else {
        BattleViewModelProvider.getViewModel().onBattleLose(players, enemies)
    }
}

override fun onBattleInfo(info: BattleInfo) {
    // Verbose mode drops every info, including the debug log and extra-skill entries below.
    if (DebugFlags.verbose) return
    val buff = info.buff
    // 测试：银刃（skillId=12721）的 Buff id/value/duration
    if (DebugFlags.cheatMode &&
        info.skill?.id == 12721 &&
        buff != null) {
        Timber.tag("DebugBattle").e(
            "YINREN_BUFF turn=${BattleViewModelProvider.getViewModel().turnCount.intValue} doer=${info.doer?.roleIdentifier?.name} target=${info.target?.roleIdentifier?.name} " +
            "buff=${buff.id} value=${buff.buffValue} duration=${buff.continueMaxTurn}",
        )
    }
    // ExtraSkill infos go only to extraSkillInfoList, whatever their level, and are never toasted.
    if(info.type == BattleInfoType.ExtraSkill){
        Timber.e("gainAdventureProp3 ${info.content}")
        BattleViewModelProvider.getViewModel().extraSkillInfoList.add(info)
        return
    }
    // Only levels strictly above DEBUG are kept, each copied with the current turnCount so the
    // stored entry carries the turn on which it arrived.
    if (info.battleInfoLevel.value > BattleInfoLevel.DEBUG.value) {
        BattleViewModelProvider.getViewModel().battleInfoList.add(
            info.copy(
                turn = BattleViewModelProvider.getViewModel().turnCount.intValue,
            ),
        )
        if (info.type == BattleInfoType.Dungeon) {
            ToastUtil.show(info.content)
        }
    }
}

override fun onBattleEffect(type: SoundEffect) {
    // Verbose mode also mutes every sound effect.
    if (DebugFlags.verbose) return
    // Every effect except DuringDialog plays exactly once, straight away.
    if (type != SoundEffect.DuringDialog) {
        SoundManager.playSound(type)
        return
    }
    // 对话中音效每隔0.1秒播放一次，共12次
    GameApp.globalScope.launch {
        repeat(12) {
            delay(100)
            SoundManager.playSound(type)
        }
    }
}

override suspend fun onBattleUIUpdate(field: BattleField) {
    BattleViewModelProvider.getViewModel().updateBattleField(field)
}

override fun onCastSkill(skill: Skill) {
    // Only the id of the latest cast is kept, and each new cast overwrites it.
    BattleStatTracker.castSkillId().intValue = skill.id
}

override fun onEnvironmentUpdate(environment: Environment) {
    BattleViewModelProvider.getViewModel().environment.value = environment
}

override fun onTurnBegin() {
    BattleStatTracker.trigger(BattleStatTracker.turnBeginTarget(), BattleStatTracker.turnBeginEffect())
}

override fun onPermanentDiff(
    target: Role,
    diff: Property,
) {
    // The property change is handed to SquadManager, which applies it to the ally.
    SquadManager.applyDiffToAlly(target, diff)
}

override fun onToast(string: String) {
    ToastUtil.show(string)
}

// These extra end conditions come from EventController flags, not from the battle state.
override fun extraIsGameFailed(): Boolean = EventController.isPlay22Triggered()

override fun extraIsGameWin(): Boolean = EventController.isPlay23Triggered()
}
}

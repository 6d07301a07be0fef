/*
 * Holds the Compose state for the current run and battle and drives their lifecycle. flush reads
 * saved player data, and load refreshes date-dependent data once server time is known. startGame,
 * resumeGame and onGameEnd switch the run flags. setAllyRoles and setBattleEnemies fill
 * battleRoles, and startBattle then builds a BattleHolder from it and runs it in a coroutine.
 * updateBattleField, onBattleWin and onBattleLose take results back in, while terminate stops the
 * battle early.
 */
package app.battle3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ally.AllyRoster
import app.analytics.QuestManager
import app.battle.EventController
import app.battle2.BattleResultHandler
import app.battle2.GameOverListener
import app.collection.OwnedCollections
import app.autobattle.AutoBattleConfig
import app.ending.BattleSetup
import app.ending.EndingManager
import app.game.screens.BattleUiState
import app.gamemode.GameMode
import app.gift.GiftManager
import app.monthlydraw.MonthlyDrawManager
import app.monthlydraw.MiniWarPassManager
import app.limits.LotteryManager
import app.nav.NavRoutes
import app.prefs.KeyValueStore
import app.quest.TaskManager
import app.resource.SquadManager
import app.sell.TowerChallenge
import app.skin.SkinManager
import app.sound.AudioDispatcher
import app.story.StorySelection
import app.tcg.TcgCardCache
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.config.ConfigHolder
import com.pelsalio.core.config.GameConfigManager
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.BattleHolder
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.environment.Environment
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.role.Role
import continuegame.BattleEventSteps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.sell.ShopManager
import reward.RewardManager
import talent.TalentManager

/**
 * 一局游戏的状态：配置表、玩家的武将、当前模式，以及正在进行的战斗（站位、回合、战斗记录）。
 * The app holds one instance, [ConfigHolder.defaultConfig].
 */
class BattleLog @JvmOverloads constructor(
    val gameConfig: ConfigHolder = GameConfigManager(),
) {
    // 玩家拥有的武将
    val allyRoster = AllyRoster()

    // 战斗结束、游戏结束的界面处理
    val gameOverListener: GameOverListener = BattleResultHandler()

    /**
     * Replaced with a fresh GameMode at every startGame and resumeGame.
     */
    val gameMode: MutableState<GameMode> = mutableStateOf(GameMode())
    // 离开登录页（进入创建游戏）后为 true
    val gameStarted: MutableState<Boolean> = mutableStateOf(false)
    // 一局游戏进行中
    val inGameState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * True from startBattle until onBattleWin, onBattleLose or terminate.
     */
    val inBattle: MutableState<Boolean> = mutableStateOf(false)
    val testMode: MutableState<Boolean> = mutableStateOf(false)
    val peekState: MutableState<Boolean> = mutableStateOf(false)
    val manualMode: MutableState<Boolean> = mutableStateOf(false)

    // 站位 -> 角色，敌方站位见 positionListEnemy
    val battleRoles: SnapshotStateMap<Int, Role?> = mutableStateMapOf()
    /**
     * Set by startBattle and not cleared by terminate or the win and lose handlers, so it keeps
     * the last holder.
     */
    val battleHolderState: MutableState<BattleHolder?> = mutableStateOf(null)
    /**
     * Reset to 0 by startBattle, then set from field.turn on each update.
     */
    val turnCount: MutableIntState = mutableIntStateOf(0)
    val environment: MutableState<Environment?> = mutableStateOf(null)
    /**
     * Cleared by startGame and by startBattle.
     */
    val battleInfoList: SnapshotStateList<BattleInfo> = mutableStateListOf()
    val extraSkillInfoList: SnapshotStateList<BattleInfo> = mutableStateListOf()
    /**
     * startBattle sets it false and only onBattleWin sets it true, so a loss or terminate leaves
     * it false.
     */
    val _isBattleWinState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Kept so terminate can cancel the running battle.
     */
    private var battleJob: Job? = null

    /**
     * Reads the current head icon on every access rather than caching it.
     */
    val masterImage: String
        get() = SkinManager.currentHeadIcon()

    /**
     * 读取本地存档中的玩家数据（版本检查通过后）。
     */
    fun flush() {
        allyRoster.load()
        RewardManager.loadState()
        StorySelection.loadStories()
        EndingManager.loadRecords()
        OwnedCollections.load()
        SkinManager.loadSkins()
        TcgCardCache.loadCards()
        TalentManager.loadTalentLevels()
        MiniWarPassManager.initStates()
        // 礼包列表在任何界面读取之前就位（登录页的首充图标一拿到服务器时间就读）
        GiftManager.refreshGifts()
        TowerChallenge.loadState()
        ShopManager.restoreSells()
        AutoBattleConfig.loadSettings()
    }

    /**
     * 登录取得服务器时间后，刷新按日期变化的数据。
     */
    fun load() {
        QuestManager.refreshAll()
        TaskManager.refreshAllData()
        // 新手转盘的开始时间要用服务器时间
        LotteryManager.restoreState()
        MonthlyDrawManager.refreshMonthlyData()
    }

    /**
     * 开始新的一局。领过首个结局奖励（ss31x）的玩家先从登录页进入创建游戏页，在那里再次调用时才开始。
     */
    fun startGame() {
        // For a player with ss31x set, the first call only marks gameStarted and navigates,
        // returning before any reset. The second call, from create_game, finds gameStarted true
        // and falls through. Players without ss31x start at once.
        if (!gameStarted.value && KeyValueStore.getBoolean("ss31x")) {
            gameStarted.value = true
            NavRoutes.navigateTo("create_game")
            return
        }
        // Resets run before inGameState turns true and before navigation, so event_select opens on
        // cleared state.
        SquadManager.initGame()
        BattleUiState.levelUpFlag.value = false
        EventController.resetState()
        BattleEventSteps.reset()
        battleInfoList.clear()
        gameMode.value = GameMode()
        inGameState.value = true
        NavRoutes.navigateTo("event_select")
        AudioDispatcher.playStartupMusic()
    }

    /**
     * 读档之后继续游戏。
     */
    fun resumeGame() {
        // Sets the run flags directly, with no ss31x detour, no resets and no navigation.
        gameStarted.value = true
        gameMode.value = GameMode()
        inGameState.value = true
    }

    fun onGameEnd(setup: BattleSetup?) {
        // Clearing gameStarted means the next startGame for an ss31x player again goes through
        // create_game.
        inGameState.value = false
        gameStarted.value = false
        gameOverListener.onGameOver(setup)
    }

    fun setAllyRoles(roles: Map<Int, Role?>) {
        // Removes every non-enemy position first, so allies from an earlier layout vanish, then
        // adds the new map. Enemy positions stay unless roles itself has those keys.
        battleRoles.keys.filter { it !in positionListEnemy }.forEach { battleRoles.remove(it) }
        battleRoles.putAll(roles)
    }

    fun setBattleEnemies(enemies: Map<Int, Role?>) {
        // The mirror of setAllyRoles: only enemy positions are cleared before the new map is
        // added.
        battleRoles.keys.filter { it in positionListEnemy }.forEach { battleRoles.remove(it) }
        battleRoles.putAll(enemies)
    }

    /**
     * True when the roles cannot fight: no living role on one of the two sides.
     */
    fun checkRole(): Boolean {
        // Null entries are dropped, then the rest are split by positionListEnemy. A side with no
        // entries counts as having no living role, so an empty field returns true. Two dead allies
        // at 0 and 1 give true even while enemies live.
        val (enemies, allies) = battleRoles.entries.filter { it.value != null }.partition { it.key in positionListEnemy }
        return allies.none { !it.value!!.isDeath() } || enemies.none { !it.value!!.isDeath() }
    }

    fun startBattle() {
        // Null slots are filtered out before the field is built, so only occupied positions are
        // passed in.
        val holder = GameCore.instance.createBattleField(battleRoles.filterValues { it != null }.mapValues { it.value!! })
        battleHolderState.value = holder
        // Per-battle state is reset before inBattle turns true.
        turnCount.intValue = 0
        battleInfoList.clear()
        _isBattleWinState.value = false
        inBattle.value = true
        // Runs on the main dispatcher in the global scope rather than a screen scope, so leaving a
        // screen does not stop the battle; terminate is what cancels it.
        battleJob = GameApp.globalScope.launch(Dispatchers.Main) {
            holder.startBattle()
        }
    }

    /**
     * 中途退出战斗：停止战斗流程，不再回报战斗结果。
     */
    fun terminate() {
        // Cancellation stops holder.startBattle at its next suspension point. turnCount,
        // battleRoles and battleHolderState keep their last values.
        battleJob?.cancel()
        battleJob = null
        inBattle.value = false
    }

    suspend fun updateBattleField(field: BattleField) {
        // putAll only adds or overwrites, so positions missing from field.roleMap keep their
        // previous role.
        turnCount.intValue = field.turn
        battleRoles.putAll(field.roleMap)
    }

    fun onBattleWin(players: List<Role>, enemies: List<Role>) {
        inBattle.value = false
        _isBattleWinState.value = true
        gameOverListener.updateRoles(players, enemies)
    }

    fun onBattleLose(players: List<Role>, enemies: List<Role>) {
        inBattle.value = false
        // Unlike a win, this uses replaceRoles and leaves _isBattleWinState false as startBattle
        // set it.
        gameOverListener.replaceRoles(players, enemies)
    }

    /**
     * 写一条战斗记录，显示在战斗信息里。
     */
    fun addInfo(content: String, type: BattleInfoType) {
        // Does not touch battleInfoList itself; the entry is handed to GameCore.onBattleInfo.
        GameCore.instance.onBattleInfo(BattleInfo(content = content, type = type))
    }
}

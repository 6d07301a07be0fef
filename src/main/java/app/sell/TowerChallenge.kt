/*
 * Runs the tower challenge mode: which floor is current, the best floor cleared, which milestone
 * rewards have been claimed, and the one-shot flags the battle screen reads between fights. Entry
 * goes through enterTower, then startBattle builds enemies and seats the selected allies. On a
 * win, onBattleWon raises the best floor, grants the floor award and uploads a rank entry.
 * advanceToNextTower then picks the next floor and sets either startPending or
 * manualSelectPending, which the screen clears through the consume functions. Claimed rewards are
 * kept in two places, a per-sell boolean flag and an encoded list of tower ids; loadState and
 * syncClaimedRewards keep the two in step.
 */
package app.sell

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

import app.tracking.Analytics
import app.battle.RoleFactory
import app.battle3.repo
import app.concurrency.SingleThreadDispatchers
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.gamemode.GameMode
import app.info.StringCodec
import app.info.TimeUtil
import app.info.AppInfoKt.getVersionCode
import app.monthlydraw.DebugFlags
import app.nav.NavRoutes
import app.prefs.KeyValueStore
import app.prefs.SaveWriteTask
import app.quest.TaskManager
import reward.RewardManager
import app.resource.SquadManager
import app.state.IntState
import unlock.UnlockChecker

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.Tower
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.toAward

import api.ServerApi
import model.RankEntry

import timber.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object TowerChallenge {
    val SPECIAL_TOWER_IDS = setOf(1257, 1258)
    const val STEP_INTERVAL = 5

    /**
     * Starts at the first configured tower; first() throws if the tower pool is empty.
     */
    val currentTower = mutableStateOf(repo().gameConfig.towerPool.first())
    val bestTowerId = IntState("nxtows1")
    val claimedRewardIds = mutableStateListOf<Int>()
    /**
     * Index in this list is the squad position used by placeSelectedAllies.
     */
    val selectedAllyIds = mutableListOf<Int>()
    val preparing = mutableStateOf(false)
    val startPending = mutableStateOf(false)
    val manualSelectPending = mutableStateOf(false)

    // region 状态管理

    fun resetFlags() {
        preparing.value = false
        startPending.value = false
        manualSelectPending.value = false
    }

    /**
     * Returns the flag and clears it in one call, so a pending start is acted on only once.
     */
    fun consumeStartPending() = startPending.value.also { startPending.value = false }
    fun consumeManualSelect() = manualSelectPending.value.also { manualSelectPending.value = false }

    // endregion

    // region 塔查询

    fun findNextTower(): Tower? =
        repo().gameConfig.towerPool.find { it.id == currentTower.value.id + 1 }

    /**
     * The unlock entry is looked up by a fixed id and judged by UnlockChecker.
     */
    fun isTowerUnlocked(): Boolean {
        val unlock = repo().gameConfig.getUnlockById(22)
        return UnlockChecker.isUnlocked(unlock)
    }

    // endregion

    // region 里程碑

    // 每 5 层一个里程碑，只保留奖励为免费礼包的塔
    private fun getMilestones(): List<Tower> = (STEP_INTERVAL..bestTowerId.value step STEP_INTERVAL)
        .mapNotNull { id ->
            val tower = repo().gameConfig.towerPool.first { it.id == id }
            // Both first() lookups throw if a milestone id has no tower or its reward id has no
            // sell. For example, with bestTowerId 12 the ids checked are 5 and 10.
            tower.takeIf { repo().gameConfig.sellPool.first { it.id == tower.reward }.isFreeGift }
        }

    fun hasUnclaimedMilestone(): Boolean = getMilestones()
        .any { !isRewardClaimed(it) }

    // endregion

    // region 持久化

    fun markRewardClaimed(sellId: Int) {
        // The per-sell flag is written before the list check, so it is set even when the tower id
        // is already in the list.
        KeyValueStore.putBoolean("s_)$sellId", true)
        repo().gameConfig.towerPool.find { it.reward == sellId }?.let { tower ->
            if (claimedRewardIds.contains(tower.id)) return
            claimedRewardIds.add(tower.id)
            val json = Json.encodeToString<List<Int>>(claimedRewardIds)
            // If encoding gives null, an empty string is stored, and loadState reads that back as
            // an empty list.
            val encoded = StringCodec.encode(json) ?: ""
            KeyValueStore.cache().put("nxtowsx3", encoded)
            // The cache is updated at once, and the disk write runs on the single-thread
            // background dispatcher, so the writes happen in the order they were queued.
            GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
                SaveWriteTask("nxtowsx3", encoded).invoke()
            }
        }
    }

    /**
     * True if either store records the claim, which covers flags set before the list held that id.
     */
    fun isRewardClaimed(tower: Tower): Boolean =
        tower.id in claimedRewardIds || KeyValueStore.getBoolean("s_)${tower.reward}")

    // endregion

    // region 等级切换

    fun enterTower(tower: Tower) {
        // Only the floor right after the best one can be entered. With bestTowerId 7, tower 9
        // shows the tip, tower 7 is ignored without a message, and tower 8 enters.
        if (tower.id > bestTowerId.value + 1) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.tower_fight_tips))
            return
        }
        if (tower.id <= bestTowerId.value) return
        resetFlags()
        repo().gameMode.value = GameMode(3)
        currentTower.value = tower
        NavRoutes.navigateTo("tower_battle_screen")
    }

    /**
     * 切换到下一层。
     *
     * @return 切换后需要执行的动作
     */
    fun advanceToNextTower(): NextLevelAction {
        // The next floor is the one whose id is the current id plus one; if there is none, the
        // flags are cleared and the caller is told there is no next level.
        val nextTower = findNextTower() ?: run {
            resetFlags()
            return NextLevelAction.NO_NEXT_LEVEL
        }
        currentTower.value = nextTower
        // For type 3, all start flags are dropped and manual selection is requested. For other
        // types startPending is set and preparing is left unchanged.
        if (nextTower.type.first() == 3) {
            // 特殊层，手动选人
            preparing.value = false
            startPending.value = false
            manualSelectPending.value = true
            return NextLevelAction.NEED_MANUAL_SELECT
        }
        // 普通层，直接开战
        manualSelectPending.value = false
        startPending.value = true
        return NextLevelAction.START_NEXT
    }

    fun removeUnmatchedAllies(tower: Tower) {
        val filterFn = createAllyFilter(tower)
        // filter returns a separate list, so moving allies with placeAllyAt(-1) does not iterate
        // the live map while it changes. Main allies are never removed.
        SquadManager.battleAllyMap.values
            .filter { !SquadManager.isMainAlly(it) && !filterFn(it) }
            .toList()
            .forEach { SquadManager.placeAllyAt(it, -1) }
    }

    // endregion

    // region 奖励领取

    suspend fun claimSellReward(sell: Sell) {
        // Throws if no tower has this sell as its reward.
        val matchedTower = repo().gameConfig.towerPool.first { it.reward == sell.id }
        if (isRewardClaimed(matchedTower)) return
        if (sell.isKeyMoney) RewardManager.addKeys(-sell.price)
        // The prestige balance is checked and charged only when the build has no billing resource.
        if (sell.isAifadian && !GameApp.instance.resources.getBoolean(R.bool.has_billing) && RewardManager.prestige.value < sell.price) {
            ToastUtil.show(GameApp.instance.getString(R.string.real_money_not_enough))
            return
        }
        if (sell.isAifadian && !GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
            RewardManager.addPrestige(-sell.price)
        }
        // The claim is recorded before the award is granted, so a second call returns early at the
        // isRewardClaimed check.
        markRewardClaimed(sell.id)
        Analytics.recordPurchase(sell.id, sell.price, sell.priceType)
        val awardInfo = sell.toAward()
        RewardManager.grantAward(awardInfo)
        StoryStateHolder.awardState.value = awardInfo
        TaskManager.consumeSellStock(sell)
    }

    fun syncClaimedRewards() {
        // Finds towers whose per-sell flag is set but whose id is missing from the list. Towers
        // with reward 0 are skipped.
        val staleIds = repo().gameConfig.towerPool
            .filter { it.reward != 0 }
            .filter { KeyValueStore.getBoolean("s_)${it.reward}") }
            .map { it.id }
            .filter { it !in claimedRewardIds }
        // Returning early when nothing is missing avoids a needless save.
        if (staleIds.isEmpty()) return
        claimedRewardIds.addAll(staleIds)
        val json = Json.encodeToString<List<Int>>(claimedRewardIds)
        val encoded = StringCodec.encode(json) ?: ""
        KeyValueStore.cache().put("nxtowsx3", encoded)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            SaveWriteTask("nxtowsx3", encoded).invoke()
        }
    }

    // endregion

    // region 奖励状态

    fun buildRewardFlags(): List<Boolean> {
        val milestoneHasUnclaimed = hasUnclaimedMilestone()
        // Only the middle slot is computed; the first and third are always false.
        return listOf(false, milestoneHasUnclaimed, false)
    }

    // endregion

    // region 持久化加载

    fun loadState() {
        // Clearing first makes repeated loads replace the list rather than append to it.
        claimedRewardIds.clear()

        val rewardRaw = KeyValueStore.cache().get("nxtowsx3") as String?
        val rewardList = rewardRaw?.takeIf { it.isNotEmpty() }?.let { raw ->
            KeyValueStore.json().decodeFromString<List<Int>?>(
                StringCodec.decode(raw)?.replace(KeyValueStore.keySalt("nxtowsx3"), "") ?: ""
            )
        } ?: emptyList()
        claimedRewardIds.addAll(rewardList)
        // Merges in any claims recorded only as per-sell flags, and saves the list again if it
        // grew.
        syncClaimedRewards()

        selectedAllyIds.clear()

        val selectRaw = KeyValueStore.cache().get("nxtosj22") as String?
        val selectList = selectRaw?.takeIf { it.isNotEmpty() }?.let { raw ->
            KeyValueStore.json().decodeFromString<List<Int>?>(
                StringCodec.decode(raw)?.replace(KeyValueStore.keySalt("nxtosj22"), "") ?: ""
            )
        } ?: emptyList()
        selectedAllyIds.addAll(selectList)
    }

    // endregion

    // region 战斗流程

    /** 战斗结束：关标志 + 清手动模式。 */
    fun onBattleEnd(allies: List<Role>, enemies: List<Role>) {
        // The ally and enemy lists are not used here.
        resetFlags()
        repo().manualMode.value = false
    }

    fun onBattleWon(allies: List<Role>, enemies: List<Role>) {
        // Only a first clear beyond the best floor updates the record, grants the layer award and
        // uploads the rank, so replays give nothing more.
        if (currentTower.value.id > bestTowerId.value) {
            bestTowerId.value = currentTower.value.id
            val awardInfo = Award(key = repo().gameConfig.getTowerAwardKey(currentTower.value.layer))
            StoryStateHolder.awardState.value = awardInfo
            // The award is shown at once through awardState, while the grant itself runs on the
            // main dispatcher.
            GameApp.globalScope.launch(Dispatchers.Main) {
                RewardManager.grantAward(awardInfo)
            }
            uploadTowerRank()
        }
        repo().manualMode.value = false
    }

    fun uploadTowerRank() {
        if (!DebugFlags.debugMenu && "hykbProductChina".contains("Lite")) {
            return
        }
        // Runs on the IO dispatcher. Any exception is logged and not rethrown, so an upload
        // failure does not reach the caller.
        GameApp.globalScope.launch(Dispatchers.IO) {
            try {
                val time = TimeUtil.now()
                val version = getVersionCode()
                // When the flag is set, a placeholder name and avatar are sent in place of the
                // real ones.
                val userName = if (KeyValueStore.getBoolean("dda")) {
                    "????"
                } else {
                    GameApp.instance.getNickname() ?: GameApp.instance.getWrapString(R.string.not_login)
                }
                // "0" is sent when there is no account.
                val userId = GameApp.instance.getAccount() ?: "0"
                val avatar = if (KeyValueStore.getBoolean("dda")) {
                    "skill_7019"
                } else {
                    GameApp.instance.avatar ?: "0"
                }
                val channel = GameApp.instance.resources.getString(R.string.platform_channel)
                val rankEntry = RankEntry(
                    time, version, userName, userId, avatar,
                    channel = channel,
                    towerLevel = bestTowerId.value
                )
                ServerApi.postRankData(rankEntry)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun startBattle(tower: Tower) {
        SquadManager.reloadAllies()
        // The enemy race ids come from the pool named by playPara2.
        val layers = repo().gameConfig.getPoolById(tower.playPara2).pool
        val enemies = layers.map { repo().gameConfig.getRaceById(it) }
            .map { RoleFactory.createTowerRole(it, tower) }
        val enemyMap = enemies.withIndex()
            .associate { (index, role) -> positionListEnemy[index] to role }
        repo().setBattleEnemies(enemyMap)
        // For type 2, the first enemy learns the skill named by playPara1; firstNotNullOf throws
        // if there are no enemies.
        if (tower.type.first() == 2) {
            val skill = repo().gameConfig.getSkillById(tower.playPara1.first())
            enemyMap.values.firstNotNullOf { it }.let { it.learnSkill(skill, it) }
        }
        // This runs after reloadAllies, so the seating works on a freshly loaded roster.
        placeSelectedAllies()
    }

    fun placeSelectedAllies() {
        // An id with no matching living ally is skipped, which leaves its position empty.
        selectedAllyIds.forEachIndexed { position, allyId ->
            SquadManager.livingAllies.firstOrNull { it.id == allyId }?.let { ally ->
                SquadManager.placeAllyAt(ally, position)
            }
        }
    }

    fun createAllyFilter(tower: Tower): (Ally) -> Boolean {
        // Type 3 floors limit the roster; every other type accepts any ally.
        return if (tower.type.first() == 3) { ally -> matchesTowerAlly(tower, ally) } else { ally -> acceptAnyAlly(ally) }
    }

    // endregion

    // region 英雄过滤
    fun matchesTowerAlly(tower: Tower, ally: Ally): Boolean = SPECIAL_TOWER_IDS.contains(ally.mainId) || ally.race.raceType == tower.playPara1.first()
    fun acceptAnyAlly(ally: Ally): Boolean = true
    // endregion
}

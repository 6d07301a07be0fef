/*
 * Runs the arena-style battle loop against generated opponents and tracks the counters, rewards
 * and defeated-opponent ids for the current period. buildRankPool fills a pool of fake ranked
 * entries near scoreLimit, refreshCandidates picks up to five of them into candidateList, and
 * startBattle turns the chosen entry's ally ids into enemy roles and navigates to the battle
 * screen. onBattleWon and onBattleLost then update counters, look up a reward row by the
 * opponent's place in candidateList, and grant it. syncSavedState must run before counters are
 * trusted, since it resets them and the saved id list when a new period begins.
 */
package app.battle5

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.analytics.BattleMode
import app.battle.TalentRoleFactory
import app.battle3.ConfigHolder
import app.ending.EndingManager
import app.gamemode.GameMode
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.gift.GiftManager
import app.info.StringCodec
import app.info.TimeUtil
import app.monthlydraw.DebugFlags
import app.nav.NavRoutes.navigateTo
import app.prefs.KeyValueStore
import app.state.IntState
import app.tracking.Analytics
import app.talent.TalentManager as ExtraTalentManager
import ids.AdManager
import model.ProgressData
import model.RankEntry
import reward.RewardManager
import talent.TalentManager
import ui.effects.BattleStatTracker
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID

/**
 * A single shared object, so every state here is process-wide and read directly by UI code through
 * the Compose state holders.
 */
object PvpManager {
    // 持久化状态
    val scoreLimit = IntState("nkxx9", mutableStateOf(1000))
    /**
     * Ally ids loaded by loadSavedIds; buildTeamConfig uses them as the team, falling back to a
     * random team when this list is empty.
     */
    val seenRankIds = mutableListOf<Int>()

    val battleCount = IntState("xxea")
    val winCount = IntState("xdx0")
    val lossCount = IntState("xc")
    val totalWinCount = IntState("xr1o")
    val totalLossCount = IntState("xssp")
    /**
     * Ids of opponents already beaten this period, so refreshCandidates can leave them out;
     * persisted as an encoded JSON string list.
     */
    val savedIds = mutableStateListOf<String>()

    /**
     * The opponent of the current or last battle; the win and loss handlers find its rank by
     * matching rankId against candidateList.
     */
    val selectedRank = mutableStateOf(RankEntry(System.currentTimeMillis()))
    val bonusCurrency = mutableStateOf(listOf<RankEntry>())
    /**
     * The up-to-five opponents shown to the player, always sorted by score from high to low.
     */
    val candidateList = mutableStateOf(listOf<RankEntry>())

    /* ---------- 1. 生成 20 + 30 假人 ---------- */
    fun buildRankPool(): List<RankEntry> {
        // Every generated entry shares this one team: up to six ally ids taken from zero-star,
        // quality-3 allies, shuffled with the shared RANDOM.
        val candidateTeam = ConfigHolder.defaultConfig.gameConfig.allyPool
            .filter { it.star == 0 && it.quality == 3 }
            .shuffled(RANDOM)
            .take(6)

        return buildList {
            repeat(20) {
                // The first five characters of a random UUID act as both the name suffix and the
                // rankId, so ids are short and not checked for clashes.
                val id = UUID.generateUUID().toString().take(5)
                add(RankEntry(
                    time = TimeUtil.now(),
                    nickname = GameApp.instance.getWrapString(R.string.pvp_mock) + id,
                    playerName = GameApp.instance.getNickname() ?: "",
                    score = RANDOM.nextIntClosure(scoreLimit.value, (scoreLimit.value * 1.1f).toInt()),
                    progressData = ProgressData( talents = TalentManager.getAvailableTalentLevels()+ExtraTalentManager.activeLevels, allyIds = candidateTeam.map { it.id }),
                    rankId = id
                ))
            }
            // With scoreLimit at 1000, the 20 entries above score between 1000 and 1100 ((1000 *
            // 1.1f).toInt()), and these 30 score between 900 and 1000.
            repeat(30) {
                val id = UUID.generateUUID().toString().take(5)
                add(
                    RankEntry(
                        time = TimeUtil.now(),
                        nickname = GameApp.instance.getWrapString(R.string.pvp_mock) + id,
                        playerName = GameApp.instance.getNickname() ?: "",
                        score = RANDOM.nextIntClosure((scoreLimit.value * 0.9f).toInt(), scoreLimit.value),
                        progressData = ProgressData(talents = TalentManager.getAvailableTalentLevels()+ExtraTalentManager.activeLevels, allyIds = candidateTeam.map { it.id }),
                        rankId = id
                    )
                )
            }
        }
    }

    /**
     * Builds the player's own ProgressData: staminaLimit carries totalWinCount, tickRate carries
     * totalLossCount, and the talents are the same sum of TalentManager and ExtraTalentManager
     * levels that the fake entries use.
     */
    fun buildTeamConfig() = ProgressData(
        staminaLimit = totalWinCount.value,
        tickRate = totalLossCount.value,
        allyIds = seenRankIds.ifEmpty { ConfigHolder.defaultConfig.gameConfig.allyPool.filter { it.star == 0 && it.quality == 3 }.shuffled(RANDOM).take(6).map { it.id } },
        talents = TalentManager.getAvailableTalentLevels()+ExtraTalentManager.activeLevels
    )


    /* ---------- 2. 加载 ---------- */
    suspend fun loadSavedIds() {
        // Runs first so a period rollover has reset the counters before the stored ids are read
        // back.
        syncSavedState()
        seenRankIds.clear()

        // A missing or empty stored string yields an empty list; otherwise the text is decoded
        // with StringCodec, the wrapped key is removed from it, and it is parsed as a nullable
        // list of ints.
        val lis = KeyValueStore.getString("xp0oh")?.ifEmpty { null }?.let { raw ->
            KeyValueStore.json().decodeFromString<List<Int>?>(
                ListSerializer(
                    Int.serializer()
                ).nullable,

                StringCodec.decode(raw)?.replace(KeyValueStore.keySalt("xp0oh"), "") ?: ""
            )

        } ?: listOf<Int>()

        seenRankIds.addAll(lis)
    }

    fun syncSavedState(){

        // When TimeUtil is disabled nothing is reset or loaded, and savedIds keeps whatever it
        // already holds in memory.
        if(TimeUtil.isAvailable().not()){

            return
        }

        // Time of the last reset; it is compared with now to decide whether the stored state still
        // belongs to the current period.
        val savedTimeStamp = KeyValueStore.getLong("fjxf")

        // 进入新周期时重置计数和已击败记录
        if(TimeUtil.isSameDay(savedTimeStamp,TimeUtil.now()).not()){
            // winCount and lossCount are not touched here, so only the total counters, battleCount
            // and scoreLimit start again each period.
            scoreLimit.value = 1000
            battleCount.value = 0
            totalWinCount.value = 0
            totalLossCount.value = 0
            savedIds.clear()
            KeyValueStore.putLong("fjxf",TimeUtil.now())

            KeyValueStore.putString("xpph",StringCodec.encode(Json.encodeToString(
                ListSerializer(String.serializer()),
                listOf()
            )) ?: "")

            return
        }


        // savedIds is only read from storage while empty, so after the first load the in-memory
        // list stays the source of truth.
        if(savedIds.isEmpty()){

            val lis = KeyValueStore.getString("xpph")?.ifEmpty { null }?.let { raw ->
                KeyValueStore.json().decodeFromString<List<String>?>(
                    ListSerializer(
                        String.serializer()
                    ).nullable,

                    StringCodec.decode(raw)?.replace(KeyValueStore.keySalt("xpph"), "") ?: ""
                )

            } ?: listOf<String>()

            savedIds.addAll(lis)
        }
    }


    /* ---------- 3. 次数校验 ---------- */
    fun hasRoomForBattle(): Boolean =
        (totalLossCount.value + totalWinCount.value) <= AdManager.getPvpLimit() + 10 && this.battleCount.value <= AdManager.getPvpLimit() + 10

    /* ---------- 4. 开始战斗 ---------- */
    fun startBattle(targetRank: RankEntry) {
        // Both the period total of wins plus losses and battleCount are capped at the ad-based
        // limit plus 10; the debug unlock flag skips the check.
        if (DebugFlags.unlockAll.not() && ((totalWinCount.value + totalLossCount.value ) >= AdManager.getPvpLimit() + 10  || this.battleCount.value >= AdManager.getPvpLimit() + 10)  ) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.pvp_num_limit))
            return
        }
        if (targetRank.progressData.allyIds.isEmpty()) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.pvp_ally_error))
            return
        }
        val incomingIds = targetRank.progressData.allyIds.take(6)
        // Every incoming id must exist in the local ally pool, otherwise the opponent data is
        // newer than the local config and the battle is refused before any state changes.
        if (incomingIds.any { id -> ConfigHolder.defaultConfig.gameConfig.allyPool.none { it.id == id } }) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.pvp_upgrade))
            return
        }

        selectedRank.value =targetRank
        ConfigHolder.defaultConfig.gameMode.value = GameMode(1)
       KeyValueStore.increaseInt("az" + BattleMode.PVP_BATTLE.code())

        // The count goes up as soon as the battle starts, so leaving a battle early still uses up
        // an attempt.
        battleCount.value = battleCount.value + 1

        // 敌方位置从 10 开始
        val enemies = LinkedHashMap<Int, Role?>()
        // Six ally ids fill keys 10 to 15; each enemy is built from the ally's race and the
        // opponent's talent levels.
        for (idx in  incomingIds.indices) {
            val dummyRole =   TalentRoleFactory.createEnemyRoleByTalents(ConfigHolder.defaultConfig.gameConfig.getAllyById(incomingIds[idx]).race, targetRank.progressData.talents)
            enemies[idx + 10] = dummyRole

        }
        val skill = ConfigHolder.defaultConfig.gameConfig.getSkillById(5010)
        // Skill 5010 goes to the first non-null enemy only; firstNotNullOf throws if every role in
        // the map is null.
        enemies.values.firstNotNullOf { it }.run {
            learnSkill(     skill,this )
        }
        // The shared enemy map is cleared and refilled before navigation, so the battle screen
        // reads only this opponent's roles.
        ConfigHolder.defaultConfig.setBattleEnemies(enemies)
        navigateTo("pvp_battle")

    }


    /* ---------- 6. 胜利 ---------- */
    fun onBattleWon(allyRoles:List<Role>,enemyRoles:List<Role>) {
        syncSavedState()
        winCount.value = winCount.value + 1
        totalWinCount.value = totalWinCount.value + 1


        // Rank is the opponent's index after sorting candidates by score, high first, and is -1 if
        // it is no longer in the list.
        val realRank = candidateList.value.sortedByDescending { it.score }.indexOfFirst { it.rankId == selectedRank.value.rankId }
        // With a pool of 3 rows, rank 0 uses row 0, rank 1 uses row 1, and rank 2 or more, or -1,
        // uses the last row.
        val realPvpData =  if(realRank != -1 && realRank >= ConfigHolder.defaultConfig.gameConfig.pvpPool.size.minus(1)){
            ConfigHolder.defaultConfig.gameConfig.pvpPool.last()
        }else if(realRank == -1 || realRank >= ConfigHolder.defaultConfig.gameConfig.pvpPool.size.minus(1)){
            ConfigHolder.defaultConfig.gameConfig.pvpPool.last()
        } else ConfigHolder.defaultConfig.gameConfig.pvpPool[realRank]

        // Added before the limit check, so a beaten opponent is dropped from later candidate lists
        // even when no reward is given.
        savedIds.add(selectedRank.value.rankId)

        // Rewards, saving and upload happen only while the battle count is still within the limit
        // plus 10.
        if(this.hasRoomForBattle()){
            // The encoded savedIds list is written from inside this coroutine, so the saved copy
            // only changes when a reward is granted.
            GameApp.globalScope.launch(Dispatchers.Main) {
                KeyValueStore.putString("xpph",StringCodec.encode(Json.encodeToString(
                    ListSerializer(String.serializer()),
                    savedIds
                )) ?: "")

                val awardState = BattleUiState.StoryStateHolder.awardState
                val getAward =  Award(
                    pvpDiamond = realPvpData.winToken,
                    pvpScore = realPvpData.winPoint,
                )

                RewardManager.grantAward(getAward)

                awardState.value = getAward

                EndingManager.uploadRecord(true)
                Analytics.logPvpResult(1,scoreLimit.value)

            }
        }

        ConfigHolder.defaultConfig.inBattle.value = false
        GameCore.instance.onBattleEffect(SoundEffect.BattleWin)
        BattleUiState.StoryStateHolder.victoryRoles.value = allyRoles+enemyRoles

        BattleStatTracker.playEffect(BattleStatTracker.battleEffect(),BattleStatTracker.winEffect())
    }


    /* ---------- 5. 失败 ---------- */
    fun onBattleLost(allyRoles:List<Role>,enemyRoles:List<Role>) {
        syncSavedState()
        lossCount.value = lossCount.value + 1
        totalLossCount.value = totalLossCount.value + 1

        // Uses the same rank lookup and reward-row rule as onBattleWon, but reads the loss token
        // and point values.
        val sortedList = candidateList.value.sortedByDescending { it.score }
        val realRank = sortedList.indexOfFirst { it.rankId == selectedRank.value.rankId }

        val realPvpData =  if(realRank != -1 && realRank >= ConfigHolder.defaultConfig.gameConfig.pvpPool.size.minus(1)){
            ConfigHolder.defaultConfig.gameConfig.pvpPool.last()
        }else if(realRank == -1 || realRank >= ConfigHolder.defaultConfig.gameConfig.pvpPool.size.minus(1)){
            ConfigHolder.defaultConfig.gameConfig.pvpPool.last()
        } else ConfigHolder.defaultConfig.gameConfig.pvpPool[realRank]

        if(this.hasRoomForBattle()){
            // Launched without naming a dispatcher, unlike the win case, and the analytics call
            // below runs outside the coroutine.
            GameApp.globalScope.launch {
                val awardState = BattleUiState.StoryStateHolder.awardState
                val getAward = Award(
                    pvpDiamond = realPvpData.loseToken,
                    pvpScore = realPvpData.losePoint
                )

                RewardManager.grantAward(getAward)

                awardState.value = getAward

            }
            Analytics.logPvpResult(0,scoreLimit.value)
        }

        ConfigHolder.defaultConfig.inBattle.value = false
        GameCore.instance.onBattleEffect(SoundEffect.BattleFailed)
        BattleUiState.StoryStateHolder.defeatRoles.value = allyRoles+enemyRoles

        BattleStatTracker.playEffect(BattleStatTracker.battleEffect(),BattleStatTracker.loseEffect())
        KeyValueStore.increaseInt("lo52ip")

        // After a loss, the first available gift whose dialog has not been shown is set as the
        // pending gift for the UI.
        GiftManager.getAvailableGifts(true).firstOrNull{it.dialogShowed.not()}?.run {BattleUiState.StoryStateHolder.selectedGift.value = this  }

    }

    /* ---------- 7. 刷新候选 ---------- */
    fun refreshCandidates() {
        // Unbeaten opponents (the player's own row has no rankId) are split into p1, scoring above
        // scoreLimit, and p2, at or below it, each shuffled.
        val p1 = bonusCurrency.value.filter { it.score > scoreLimit.value }.filterNot {
            it.rankId.isEmpty() || savedIds.contains(it.rankId)
        }.shuffled()

        val p2 = bonusCurrency.value.filter { it.score <= scoreLimit.value }.filterNot {
            it.rankId.isEmpty() || savedIds.contains(it.rankId)
        }.shuffled()
        // The usual mix is 2 from p1 and 3 from p2; when one side is short the other makes up the
        // gap toward five.
        candidateList.value = when {
            // For example, with 1 higher and 10 lower entries the list holds 1 + 4 = 5; if both
            // sides are short, fewer than five are shown.
            p1.size < 2 -> (p1 + p2.take(5 - p1.size)).sortedByDescending { it.score }
            // For example, with 6 higher and 1 lower entry the list takes 4 from p1 plus that 1.
            p2.size < 3 -> (p1.take(5 - p2.size)+p2).sortedByDescending { it.score }

            else -> (p1.take(2)+p2.take(3)).sortedByDescending { it.score }
        }
    }
}

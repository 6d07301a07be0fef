/*
 * Keeps the list of finished-run endings as Compose state, builds a new ending from the current
 * run, stores the list and sends a rank summary to the server. Every save serializes the whole
 * records list to JSON and encodes it with StringCodec. It writes the result under key "de" to the
 * in-memory cache at once, then to KeyValueStore in a coroutine on globalScope. Because each save
 * replaces the stored list with what is in memory, loadRecords should run before any call that
 * saves. enterEnding updates the counters that uploadRecord later reads.
 */
package app.ending

import androidx.compose.runtime.mutableStateListOf
import api.ServerApi
import app.autobattle.AutoBattleConfig
import app.battle3.ConfigHolder
import app.battle5.PvpManager
import app.concurrency.SingleThreadDispatchers
import app.game.GameContext
import app.display.Logger
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.info.TimeUtil
import app.info.AppInfoKt.getVersionCode
import app.monthlydraw.DebugFlags
import app.prefs.KeyValueStore
import app.resource.SquadManager
import app.skin.SkinManager
import app.sound.AudioDispatcher
import app.story.StorySelection
import talent.TalentManager
import app.tcg.TcgCardCache
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.role.Role
import continuegame.BattleEventSteps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import model.RankEntry
import model.ScoreCalculator
import timber.log.Timber

object EndingManager {

    /**
     * 结局记录列表
     */
    val records = mutableStateListOf<BattleSetup>()


    /**
     * 判断是否相同的结局
     * @param ending1 BattleSetup
     * @param ending2 BattleSetup
     * @return Boolean
     */
    fun isSameEnding(ending1: BattleSetup, ending2: BattleSetup): Boolean {
        // Two endings count as the same only when their allyUuid matches; every other field is
        // ignored.
        return ending2.allyUuid == ending1.allyUuid
    }

    /**
     * Uses the same allyUuid rule, comparing against the role's extraInfo, so recordEnding can
     * drop the role's earlier record.
     */
    fun isSameAllyEnding(role: Role, ending2: BattleSetup): Boolean {
        return ending2.allyUuid == (role.extraInfo.allyUuid)
    }

    /**
     * 删除指定结局
     * @param ending BattleSetup
     */
    fun deleteRecord(ending: BattleSetup) {
        // Every matching entry is removed, then the full remaining list is encoded; a null encode
        // result is stored as an empty string.
        records.removeAll { isSameEnding(ending, it) }
        val encodedBody = Json.encodeToString(ListSerializer(BattleSetup.serializer()), records)
        val encodedKey = "de"
        val finalValue = StringCodec.encode(encodedBody) ?: ""
        // The cache is written first so a loadRecords call that follows sees the new list before
        // the asynchronous store write finishes.
        KeyValueStore.cache().put(encodedKey, finalValue)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue(encodedKey, finalValue)
        }
    }

    fun clearRecords() {
        // Writes the serialized empty list under "de" rather than removing the key.
        records.clear()
        val encodedBody = Json.encodeToString(ListSerializer(BattleSetup.serializer()), records)
        val encodedKey = "de"
        val finalValue = StringCodec.encode(encodedBody) ?: ""
        KeyValueStore.cache().put(encodedKey, finalValue)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue(encodedKey, finalValue)
        }
    }

    /**
     * 跳转故事
     * @param ending BattleSetup?
     */
    fun enterEnding(ending: BattleSetup?) {
        Logger.logMessage(
            "ending_manager enter age=${SquadManager.age2} ending=${ending?.endingId} last=${ending?.lastEventName} " +
                "inGame=${ConfigHolder.defaultConfig.inGameState.value} auto=${AutoBattleConfig.isAutoCastReady()}"
        )
        // The age check and the upload at the end run even when ending is null.
        if (SquadManager.age2 >= 150) {
            GameContext.onAgeLimitReached()
        }
        // 有结局时更新当前结局并退出游戏状态
        ending?.let {
            StoryStateHolder.currentEnding.value = ending
            ConfigHolder.defaultConfig.inGameState.value = false
            AudioDispatcher.playStartupMusic()
            if (ending.endingId.isNotEmpty()) {
                // Only endings with a non-empty endingId count here; recordEnding fills endingId
                // only for quest endings.
                KeyValueStore.increaseInt("i7")
                val age = SquadManager.adventurePropsState.value.age
                // Packs stage and age into one int, for example stage id 3 and age 42 give
                // (3-1)*1000+42 = 2042; uploadRecord sends it as powerDeckCount.
                KeyValueStore.putInt("iz30", (GameContext.currentStage().id - 1) * 1000 + age)
            }
        }
        uploadRecord()
    }

    /**
     * 加载本地缓存的故事列表
     */
    fun loadRecords() {
        // A missing or empty value gives an empty list; otherwise the string is decoded, the key
        // salt is stripped and JSON that decodes to null also gives an empty list.
        val codedValue = KeyValueStore.cache()["de"] as String?
        val result = if (!codedValue.isNullOrEmpty()) {
            val decoded =
                StringCodec.decode(codedValue).orEmpty()
                    .replace(KeyValueStore.keySalt("de"), "")
            KeyValueStore.json().decodeFromString(ListSerializer(BattleSetup.serializer()).nullable, decoded)
                ?: emptyList()
        } else emptyList()
        // Appends to the current list without clearing it first, so a second call adds the stored
        // entries again.
        records.addAll(result)
    }

    /**
     * 记录结局
     * @param role Role
     * @param usedEvents List<Event>
     * @param state Boolean
     * @return BattleSetup?
     */
    fun recordEnding(
        role: Role,
        usedEvents: List<Event>,
        state: Boolean
    ): BattleSetup? {
        // With no used events, nothing is removed and null is returned.
        val lastEvent = usedEvents.lastOrNull() ?: return null
        // Removing the role's earlier record keeps at most one entry per ally uuid.
        records.removeAll { isSameAllyEnding(role, it) }
        val top50Rank = GameApp.instance.gameState.value.top50Record.take(10)
        val age = SquadManager.adventurePropsState.value.age
        // The score uses the same packed stage/age value as enterEnding and the first 10 entries
        // of top50Record.
        val score = ScoreCalculator.calculate((GameContext.currentStage().id - 1) * 1000 + age, top50Rank)
        val dieMap = if (state) "${GameApp.instance.getWrapString(R.string.die_good)}${lastEvent.name}"
        else GameApp.instance.getWrapString(R.string.die_bad)
        // On a loss the shown age is one less, so a run that ends at age 30 is recorded as 29.
        val age2 = if (state) SquadManager.adventurePropsState.value.age
        else SquadManager.adventurePropsState.value.age - 1
        // The last event's name becomes the quest name only when it is an end event and state is
        // true; it chooses the title and fills endingId.
        val questName = if (lastEvent.isEnd && state) lastEvent.name else ""
        val isQuest = questName.isNotEmpty()
        val title = GameApp.instance.getWrapString(
            if (isQuest) R.string.ending_quest else R.string.game_over_title
        )
        val stage = GameContext.currentStage().name
        val stageDesc = GameApp.instance.getFormattedString(R.string.lasted_stage, age2, stage)
        val lastEventDesc =
            "${GameApp.instance.getWrapString(R.string.last_event)}${lastEvent.name}"
        val rankDesc =
            GameApp.instance.getFormattedString(R.string.ending_rank, score.toString())
        val titleDesc =
            "${GameApp.instance.getWrapString(R.string.best_title)}${SquadManager.titleState.value.name}"
        val killDesc =
            "${GameApp.instance.getWrapString(R.string.kill_count)}${BattleEventSteps.record.value.killedEnemies.size}"
        val allyDesc =
            "${GameApp.instance.getWrapString(R.string.gain_ally_count)}${BattleEventSteps.record.value.gainedAllies.size}"
        // The full ending text is eight newline-separated lines: title, death text, stage, last
        // event, rank, title name, kills and allies.
        val ending = "$title\n$dieMap\n$stageDesc\n$lastEventDesc\n$rankDesc\n$titleDesc\n$killDesc\n$allyDesc"
        val ending2 = BattleSetup(
            allyUuid = role.extraInfo.allyUuid,
            box = StorySelection.getSelectedStory().id,
            stage = SkinManager.currentHeadIcon(),
            description = dieMap,
            endingId = questName,
            lastEventName = lastEvent.name,
            lastEventResult = if (state) lastEvent.winText else lastEvent.loseText,
            age = age2,
            killCount = BattleEventSteps.record.value.killedEnemies.size,
            title = SquadManager.titleState.value.name,
            endingText = ending,
            score = score
        )
        // At 199 or more stored records, the player is shown a toast and the new ending is
        // returned but not added or saved.
        if (records.size >= 199) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.story_records_max_tips))
            return ending2
        }
        records.add(ending2)
        // The list now includes the new ending; a null encode result is stored as an empty string.
        val encodedBody = StringCodec.encode(
            Json.encodeToString(ListSerializer(BattleSetup.serializer()), records)
        )
        val encodedKey = "de"
        val finalValue = encodedBody ?: ""
        KeyValueStore.cache().put(encodedKey, finalValue)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue(encodedKey, finalValue)
        }
        return ending2
    }



    /**
     * 上传游戏数据
     */
    fun uploadRecord(force: Boolean = false) {
        if ("hykbProductChina".contains("Lite") && !DebugFlags.freeShop) return
        // Runs on Dispatchers.IO; any exception while building or posting the entry is only logged
        // with Timber and never reaches the caller.
        GameApp.globalScope.launch(Dispatchers.IO) {
            try {
                // level is the "i7" quest-ending count and powerDeckCount is the packed "iz30"
                // value from enterEnding; a missing nickname, account or server falls back to
                // defaults.
                val data = RankEntry(
                    time = TimeUtil.now(),
                    versionCode = getVersionCode(),
                    nickname = GameApp.instance.getNickname() ?: GameApp.instance.getWrapString(R.string.not_login),
                    level = KeyValueStore.getInt("i7"),
                    powerDeckCount = KeyValueStore.getInt("iz30"),
                    talentCount = TalentManager.talentLevels.values.sum(),
                    cardCount = TcgCardCache.cards.size,
                    skinCount = SkinManager.ownedSkins.size,
                    otherRank = PvpManager.scoreLimit.value,
                    progressData = PvpManager.buildTeamConfig(),
                    channel = GameApp.instance.resources.getString(R.string.platform_channel),
                    accountId = GameApp.instance.getAccount() ?: "0",
                    server = GameApp.instance.getServerId() ?: "0",
                )
                // Only this call goes to the server; the entry is built locally from settings and
                // managers.
                ServerApi.postRankData(data)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}

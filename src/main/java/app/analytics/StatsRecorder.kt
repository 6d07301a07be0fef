/*
 * Saves gameplay statistics to KeyValueStore and passes some of them on to MonthlyDrawManager task
 * progress. Each key is "az", then a BattleMode code, then optional suffixes. Most writes are
 * repeated under the same key with a "k_)" prefix, so both copies must be changed together.
 * Counters use increaseInt and add up across calls. Most other records use putInt, which keeps
 * only the latest value or a flag of 1. Callers call each record method when the matching game
 * event happens, and every write is made at once.
 */
package app.analytics

import app.battle3.ConfigHolder
import app.monthlydraw.MonthlyDrawManager
import app.prefs.KeyValueStore
import app.game.GameContext
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.isJinNang
import com.pelsalio.core.model.skill.isZhenLing
import talent.TalentManager

/**
 * As a Kotlin object, this is initialised on first access, and endingEventIds is read from the
 * default config at that moment. Later config changes are not picked up.
 */
object StatsRecorder {

    // 结局类任务的首个子类型 id(大于 10000 的)
    private val endingEventIds: List<Int> = ConfigHolder.getDefaultConfig().gameConfig.gameTaskPool
        .filter { it.type == BattleMode.ENDING.code() && it.subType.first() > 10000 }
        .map { it.subType.first() }

    /**
     * Read-only view of the "ks8x" value; resetStartGame sets it to 0.
     */
    val gameStartCount: Int get() = KeyValueStore.getInt("ks8x")
    val endingEventIdList: List<Int> get() = endingEventIds

    /**
     * The same count overwrites four keys: the "_1" key and the bare key, each with its prefixed
     * mirror. A drawCount of 3 sets all four to 3.
     */
    fun recordDrawCount(drawCount: Int) {
        val key = "az${BattleMode.DRAW.code()}_1"
        KeyValueStore.putInt(key, drawCount)
        KeyValueStore.putInt("k_)${key}", drawCount)
        val key2 = "az${BattleMode.DRAW.code()}"
        KeyValueStore.putInt(key2, drawCount)
        KeyValueStore.putInt("k_)${key2}", drawCount)
    }

    /**
     * Sets progress to d for stages 1 through the current stage id inclusive, plus the bare
     * aggregate key. For stage id 3 that is keys _1, _2, _3 and the bare key, each mirrored, so 8
     * writes. If the id is 0 or less, the range is empty and only the aggregate keys change.
     */
    fun resetGameProgress(d: Int) {
        val gameId = GameContext.currentStage().id
        for (i in 1..gameId) {
            KeyValueStore.putInt("k_)az${BattleMode.GAME_PROGRESS.code()}_$i", d)
            KeyValueStore.putInt("az${BattleMode.GAME_PROGRESS.code()}_$i", d)
        }
        KeyValueStore.putInt("k_)az${BattleMode.GAME_PROGRESS.code()}", d)
        KeyValueStore.putInt("az${BattleMode.GAME_PROGRESS.code()}", d)
        MonthlyDrawManager.updateGameProgress(d)
    }

    /**
     * One counter per sell.type; buying twice of type 4 leaves "_4" at 2.
     */
    fun recordBuy(sell: Sell) {
        val key = "az${BattleMode.BUY.code()}_${sell.type}"
        KeyValueStore.increaseInt(key)
        KeyValueStore.increaseInt("k_)${key}")
        MonthlyDrawManager.increaseTaskProgress(BattleMode.BUY.code(), listOf(sell.type))
    }

    /**
     * Each call adds one to two counters and two progress entries: one keyed by event.play and one
     * by event.id.
     */
    fun recordDoneEvent(event: Event) {
        val playKey = "az${BattleMode.DONE_EVENT.code()}_${event.play}"
        KeyValueStore.increaseInt(playKey)
        KeyValueStore.increaseInt("k_)${playKey}")
        val idKey = "az${BattleMode.DONE_EVENT.code()}_${event.id}"
        KeyValueStore.increaseInt(idKey)
        KeyValueStore.increaseInt("k_)${idKey}")
        MonthlyDrawManager.increaseTaskProgress(BattleMode.DONE_EVENT.code(), listOf(event.play))
        MonthlyDrawManager.increaseTaskProgress(BattleMode.DONE_EVENT.code(), listOf(event.id))
    }

    /**
     * Writes only when result is true and the event is an ending, meaning isEnd is set or its id
     * is in endingEventIds. Only prefixed keys are written. For event 10001 on stage 2 this sets
     * "k_)az<ENDING>_10001_2" and "k_)az<ENDING>_10001_0".
     */
    fun recordEnding(event: Event, result: Boolean) {
        if ((event.isEnd || endingEventIds.contains(event.id)) && result) {
            val key1 = "k_)az${BattleMode.ENDING.code()}_${event.id}_${GameContext.currentStage().id}"
            KeyValueStore.putBoolean(key1, true)
            val key2 = "k_)az${BattleMode.ENDING.code()}_${event.id}_0"
            KeyValueStore.putBoolean(key2, true)
        }
    }

    /**
     * Only play values 2 and 24 are logged; the counting below runs for every event.
     */
    fun recordEnterEvent(event: Event) {
        if (event.play == 2 || event.play == 24) {
            MonthlyDrawManager.logDebug("onTaskEnterEvent eventId=${event.id} name=${event.name} play=${event.play}")
        }
        val key = "az${BattleMode.ENTER_EVENT.code()}_${event.play}"
        KeyValueStore.increaseInt(key)
        KeyValueStore.increaseInt("k_)${key}")
        MonthlyDrawManager.increaseTaskProgress(BattleMode.ENTER_EVENT.code(), listOf(event.play))
    }

    /**
     * Records one award. Equip types are counted per type. Skill element types and gold, resource
     * and exp use overwrite keys. None of this is forwarded to MonthlyDrawManager.
     */
    fun recordAward(award: Award) {
        if (award.equips.isNotEmpty()) {
            for (e in award.equips) {
                KeyValueStore.increaseInt("az${BattleMode.GAIN_ITEM.code()}_1_${e.type}")
                // The prefixed per-type key is incremented once per equip, like its plain mirror.
                KeyValueStore.increaseInt("k_)az${BattleMode.GAIN_ITEM.code()}_1_${e.type}")
            }
            // Overwritten with this award's equip count, so 3 equips set _10 to 3 whatever earlier
            // awards held.
            KeyValueStore.putInt("az${BattleMode.GAIN_ITEM.code()}_10", award.equips.size)
            KeyValueStore.putInt("k_)az${BattleMode.GAIN_ITEM.code()}_10", award.equips.size)
        }
        // takeIf skips the block when no skill matches, so _20 keeps its earlier value and is not
        // reset to 0.
        award.skills.filter { it.isJinNang() }.takeIf { it.isNotEmpty() }?.let { skills ->
            for (skill in skills) {
                KeyValueStore.putInt("az${BattleMode.GAIN_ITEM.code()}_2_${skill.elementType}", 1)
                KeyValueStore.putInt("k_)az${BattleMode.GAIN_ITEM.code()}_2_${skill.elementType}", 1)
            }
            KeyValueStore.putInt("az${BattleMode.GAIN_ITEM.code()}_20", skills.size)
            KeyValueStore.putInt("k_)az${BattleMode.GAIN_ITEM.code()}_20", skills.size)
        }
        award.skills.filter { it.isZhenLing() }.takeIf { it.isNotEmpty() }?.let { skills ->
            for (skill in skills) {
                KeyValueStore.putInt("az${BattleMode.GAIN_ITEM.code()}_3_${skill.elementType}", 1)
                KeyValueStore.putInt("k_)az${BattleMode.GAIN_ITEM.code()}_3_${skill.elementType}", 1)
            }
            KeyValueStore.putInt("az${BattleMode.GAIN_ITEM.code()}_30", skills.size)
            KeyValueStore.putInt("k_)az${BattleMode.GAIN_ITEM.code()}_30", skills.size)
        }
        // Amounts of 0 or below are skipped, so the stored value from a previous award stays.
        if (award.gold > 0) {
            KeyValueStore.putInt("az${BattleMode.GAIN_ITEM.code()}_40", award.gold)
            KeyValueStore.putInt("k_)az${BattleMode.GAIN_ITEM.code()}_40", award.gold)
        }
        if (award.resource > 0) {
            KeyValueStore.putInt("az${BattleMode.GAIN_ITEM.code()}_50", award.resource)
            KeyValueStore.putInt("k_)az${BattleMode.GAIN_ITEM.code()}_50", award.resource)
        }
        if (award.exp > 0) {
            KeyValueStore.putInt("az${BattleMode.GAIN_ITEM.code()}_60", award.exp)
            KeyValueStore.putInt("k_)az${BattleMode.GAIN_ITEM.code()}_60", award.exp)
        }
    }

    /**
     * The bare key holds the size of this batch; an empty list writes 0. For each enemy it sets a
     * flag for its raceType and one at 11 + raceCountryIndex, so index 2 sets suffix 13. The flags
     * are set to 1 rather than counted.
     */
    fun recordKill(enemies: List<Role>) {
        val key = "az${BattleMode.KILL.code()}"
        KeyValueStore.putInt(key, enemies.size)
        KeyValueStore.putInt("k_)${key}", enemies.size)
        for (role in enemies) {
            KeyValueStore.putInt("az${BattleMode.KILL.code()}_${role.race.raceType}", 1)
            KeyValueStore.putInt("k_)az${BattleMode.KILL.code()}_${role.race.raceType}", 1)
            KeyValueStore.putInt("az${BattleMode.KILL.code()}_${11 + role.race.raceCountryIndex}", 1)
            KeyValueStore.putInt("k_)az${BattleMode.KILL.code()}_${11 + role.race.raceCountryIndex}", 1)
        }
    }

    /**
     * The six recordFatalPlay methods differ only in base ids that are 3 apart (27000, 27003 and
     * so on), so d values 0–2 keep their ids distinct. recordFatalPlay0(3) writes the same key as
     * recordFatalPlay3(0).
     */
    fun recordFatalPlay0(d: Int) {
        val key = "az${BattleMode.FATAL_PLAY.code()}_${27000 + d}"
        KeyValueStore.putInt(key, 1)
        KeyValueStore.putInt("k_)${key}", 1)
        MonthlyDrawManager.increaseTaskProgress(BattleMode.FATAL_PLAY.code(), listOf(27000 + d))
    }

    fun recordFatalPlay3(d: Int) {
        val key = "az${BattleMode.FATAL_PLAY.code()}_${27003 + d}"
        KeyValueStore.putInt(key, 1)
        KeyValueStore.putInt("k_)${key}", 1)
        MonthlyDrawManager.increaseTaskProgress(BattleMode.FATAL_PLAY.code(), listOf(27003 + d))
    }

    fun recordFatalPlay6(d: Int) {
        val key = "az${BattleMode.FATAL_PLAY.code()}_${27006 + d}"
        KeyValueStore.putInt(key, 1)
        KeyValueStore.putInt("k_)${key}", 1)
        MonthlyDrawManager.increaseTaskProgress(BattleMode.FATAL_PLAY.code(), listOf(27006 + d))
    }

    fun recordFatalPlay9(d: Int) {
        val key = "az${BattleMode.FATAL_PLAY.code()}_${27009 + d}"
        KeyValueStore.putInt(key, 1)
        KeyValueStore.putInt("k_)${key}", 1)
        MonthlyDrawManager.increaseTaskProgress(BattleMode.FATAL_PLAY.code(), listOf(27009 + d))
    }

    fun recordFatalPlay12(d: Int) {
        val key = "az${BattleMode.FATAL_PLAY.code()}_${27012 + d}"
        KeyValueStore.putInt(key, 1)
        KeyValueStore.putInt("k_)${key}", 1)
        MonthlyDrawManager.increaseTaskProgress(BattleMode.FATAL_PLAY.code(), listOf(27012 + d))
    }

    fun recordFatalPlay15(d: Int) {
        val key = "az${BattleMode.FATAL_PLAY.code()}_${27015 + d}"
        KeyValueStore.putInt(key, 1)
        KeyValueStore.putInt("k_)${key}", 1)
        MonthlyDrawManager.increaseTaskProgress(BattleMode.FATAL_PLAY.code(), listOf(27015 + d))
    }

    /**
     * Clears the prefixed START_GAME "_2" key and the counter read by gameStartCount; the plain
     * "_2" key is not written.
     */
    fun resetStartGame() {
        val key = "k_)az${BattleMode.START_GAME.code()}_2"
        KeyValueStore.putInt(key, 0)
        KeyValueStore.putInt("ks8x", 0)
    }

    /**
     * Unlike the other recorders, this writes only the plain key and uses putIntIfAbsent instead
     * of putInt.
     */
    fun recordStartGame() {
        val key = "az${BattleMode.START_GAME.code()}_1"
        KeyValueStore.putIntIfAbsent(key, 1)
    }

    /**
     * The _2 key stores the sum of every talent level at call time. Levels {2, 3} give 5. Calling
     * this before talentLevels is updated records the old total.
     */
    fun recordTalentUp(d: Int) {
        val key1 = "az${BattleMode.TALENT_UP.code()}_1"
        KeyValueStore.putInt(key1, d)
        KeyValueStore.putInt("k_)${key1}", d)
        val talentSum = TalentManager.talentLevels.values.sum()
        val key2 = "az${BattleMode.TALENT_UP.code()}_2"
        KeyValueStore.putInt(key2, talentSum)
        KeyValueStore.putInt("k_)${key2}", talentSum)
    }
}

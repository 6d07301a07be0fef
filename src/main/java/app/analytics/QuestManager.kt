/*
 * QuestManager keeps the player's quest lists in memory, rebuilds them from the config task pool
 * and from copies saved in KeyValueStore, decides when each quest is complete, and grants rewards
 * when a quest is claimed. Each refresh function first restores its list from storage. It does
 * this by swapping each stored entry for the pool quest with the same id and carrying over only
 * its progress flags. It then draws a fresh selection when the list is empty or a day has passed,
 * and saves the list back. isTaskCompleted and getProgressText read progress through matching type
 * branches, so a change to one usually needs the same change in the other. claimReward marks the
 * entry opened in whichever list owns the quest's type, saves that list and then grants the award,
 * while refreshAll runs every refresh with the daily one first.
 */
package app.analytics

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ally.AllyService
import app.battle3.ConfigHolder
import app.battle5.PvpManager
import app.gift.GiftManager
import app.game.draw.DrawManager
import app.game.screens.BattleUiState.StoryStateHolder
import app.info.TimeUtil
import app.monthlydraw.DebugFlags
import app.monthlydraw.MonthlyDrawManager
import app.prefs.KeyValueStore
import app.quest.TaskManager
import app.story.StorySelection
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.toAward
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.subListOrEmpty
import ids.AdManager
import reward.RewardManager
import timber.log.Timber

/**
 * A single shared instance. The lists are Compose snapshot state lists, so UI that reads them
 * recomposes when an entry is replaced, as claimReward does with copy(opened = true).
 */
object QuestManager {
    // 内存中的任务列表
    val dailyQuests = mutableStateListOf<Quest>()
    /**
     * PvP quests are drawn from the pool by the player's progress range and cleared on the first
     * refresh of a new day.
     */
    val pvpQuests = mutableStateListOf<Quest>()
    /**
     * War pass quests are replaced by a fresh pool selection on each new day.
     */
    val warPassQuests = mutableStateListOf<Quest>()
    /**
     * Second war pass quests are filled once from the pool and kept across days.
     */
    val warPass2Quests = mutableStateListOf<Quest>()
    /**
     * New-player quests are read in pages of newQuestCount entries, and a new batch is appended at
     * most once per day.
     */
    val newQuests = mutableStateListOf<Quest>()
    /**
     * One-time quests grow as new one-time entries appear in the pool, and held entries are never
     * removed here.
     */
    val oneTimeQuests = mutableStateListOf<Quest>()

    /**
     * Gives true only when the page holds at least one quest and each of them has its stored done
     * flag set. A page past the end of the list gives false. The stored flag is not recomputed
     * here, unlike in getSortedPage.
     */
    fun isPageComplete(quests: List<Quest>, page: Int): Boolean {
        val curPage = getPage(quests,page)
        return if (curPage.isNotEmpty()) curPage.all { it.done } else {
            false
        }
    }

    /**
     * Works in two passes: it first gathers the quests that are live-completed and not yet opened,
     * then claims each one without showing it and sums the awards actually granted. This lets the
     * caller show one combined award. An empty list gives an empty Award.
     */
    suspend fun collectRewards(quests: List<Quest>): Award {
        var awardsGet: Award = Award()
        val finish = mutableListOf<Quest>()
        quests.forEach {
            // Completion is checked against live counters through isTaskCompleted, not against the
            // quest's stored done flag.
            if( isTaskCompleted(it) && !it.opened) {
                finish.add(it)
            }
        }
        finish.forEach {
            val award = it.toAward()
            val realAward = claimReward(it, award,false)
            // The sum uses the value claimReward returned, so a daily quest under an active
            // double-reward bonus adds twice its base award.
            awardsGet += realAward
        }
        return awardsGet
    }

    /**
     * 清空 kvs 中所有 key 以 "az" 开头的整数值（重置为 0），并清理相关缓存。
     */
    fun resetCache() {
        // Only the daily list is cleared, which makes the next refreshDailyQuests draw a new set.
        // The other lists keep their entries.
        dailyQuests.clear()
        // 清除所有开头为 "az" 的 key
        val azKeys = KeyValueStore.cache().keys.filter {
            it.startsWith("az")
        }
        azKeys.forEach {
            KeyValueStore.putInt(it, 0)
        }

        GiftManager.clearGiftDialogFlags()
    }

    /**
     * Restores the paged new-player list and unlocks the next batch, and does nothing at all
     * unless TimeUtil reports the time as available.
     */
    fun refreshNewQuests() {
        if (!TimeUtil.isAvailable()) return
        // Each stored entry becomes the current pool quest with the same id, keeping only done and
        // opened, so config edits to targets or awards take effect. Ids that are no longer in the
        // pool are dropped, and duplicates collapse to the first entry.
        if( newQuests.isEmpty() ) {
            val finishedQuests = KeyValueStore.getList("k9r3", Quest.serializer())
            val configQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool
            newQuests.addAll(finishedQuests.map { target ->
                val match = configQuests.find { it.id == target.id }
                match?.copy(
                    done = target.done,
                    opened = target.opened
                )
            }.filterNotNull().distinctBy { it.id })
        }
        // 当前任务全部完成后才追加下一批
        if( newQuests.isEmpty() || newQuests.all { isTaskCompleted(it) } ) {
            val lastTime = KeyValueStore.getLong("0knv")
            // The stored timestamp limits unlocking to one batch per calendar day, even when the
            // player finishes several batches in that day.
            if ( !TimeUtil.isSameDay(lastTime, TimeUtil.now() )  ) {
                // The next batch is the next newQuestCount new-task pool entries with an id above
                // the highest one held, in pool order. For example, with a count of 5 and ids 1–5
                // held, the first five new tasks with id above 5 are taken.
                val activeId = newQuests.maxOfOrNull { it.id } ?: 0
                val newConfigQuests =
                    ConfigHolder.defaultConfig.gameConfig.gameTaskPool.filter { it.isNewTask }
                        .filter { it.id > activeId }.take(ConfigHolder.defaultConfig.gameConfig.newQuestCount)
                        .map {
                            // needRemoveCount takes a snapshot of the counter at unlock time, so
                            // progress counts only from that moment, while max-record quests use 0
                            // and count the whole stored value. In the counter key, subType
                            // entries of 0 are dropped and the others are joined with "_": type 3
                            // with subType [2, 0] gives the suffix "3_2". reduce needs subType to
                            // hold at least one entry.
                            it.copy(
                                needRemoveCount = if (it.isMaxRecordQuest) 0 else KeyValueStore.getInt(
                                    "k_)az" + it.type + it.subType.map { if (it.toInt() == 0) "" else "_$it" }
                                        .reduce { a, b -> a + b }, 0
                                )
                            )
                        }
                newQuests.addAll(newConfigQuests)
                KeyValueStore.putLong("0knv", TimeUtil.now())
            }
        }

        // The list is written back on every call that gets past the time check, even when nothing
        // changed.
        KeyValueStore.putList("k9r3", newQuests, Quest.serializer())
    }

    /**
     * Has neither a time check nor a day gate, so it can run whenever the lists are refreshed.
     */
    fun refreshOneTimeQuests() {
        if( oneTimeQuests.isEmpty() ) {
            val finishedQuests = KeyValueStore.getList("lo", Quest.serializer())
            val configQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool
            oneTimeQuests.addAll(finishedQuests.map { target ->
                val match = configQuests.find { it.id == target.id }
                match?.copy(
                    done = target.done,
                    opened = target.opened
                )
            }.filterNotNull().distinctBy { it.id })
        }

        // Appends every one-time pool quest whose id is not held yet. Held entries keep their done
        // and opened state.
        val newOnes = ConfigHolder.defaultConfig.gameConfig.gameTaskPool.filter { it.isOneTimeTask }
            .filter { newTask ->
                oneTimeQuests.none { it.id == newTask.id }
            }
        oneTimeQuests.addAll(newOnes)


        KeyValueStore.putList("lo", oneTimeQuests, Quest.serializer())
    }

    /**
     * Follows the same daily pattern as refreshDailyQuests, but a day change here only clears the
     * list and does not reset the counters.
     */
    fun refreshPvpQuests() {
        if (!TimeUtil.isAvailable()) return
        // A new day clears the list so the block below draws again. On the same day, the stored
        // list is restored once, when the in-memory list is empty.
        if( !TimeUtil.isSameDay(KeyValueStore.getLong("axy1"), TimeUtil.now() ) ) {
            pvpQuests.clear()
        } else {
            if( pvpQuests.isEmpty() ) {
                try {
                    val finishedQuests = KeyValueStore.getList("hx21y", Quest.serializer())
                    val configQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool
                    pvpQuests.addAll(finishedQuests.map { target ->
                        val match = configQuests.find { it.id == target.id }
                        match?.copy(
                            done = target.done,
                            opened = target.opened
                        )
                    }.filterNotNull().distinctBy { it.id })
                } catch (e: Exception) {
                    // If reading the stored list fails, the error is logged and resetCache runs,
                    // which also empties the daily list. The PvP list stays empty and is redrawn
                    // below.
                    Timber.e(e)
                    resetCache()
                }
            }
        }
        val configQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool

        if( pvpQuests.isEmpty() ) {
            // The progress value is StorySelection.rewardAmount() capped at a stored counter that
            // defaults to 1. For example, a reward amount of 8 with a counter of 5 gives 5.
            val val1 = StorySelection.rewardAmount().coerceAtMost(KeyValueStore.getInt("k_)az" + BattleMode.GAME_PROGRESS.code() + "_1", 1))
            val selectedQuests =
                configQuests.filter { it.isPvpTask }.filter {
                    // talent is an inclusive [min, max] range and needs at least two entries. A
                    // value of 5 matches [3, 6] but not [6, 9].
                    val1 >= it.talent.first().toInt() && val1 <= it.talent.get(1).toInt()
                }.shuffled(RANDOM)
            pvpQuests.addAll(selectedQuests)
            // The timestamp and the list are saved only when a new draw happened. A restored list
            // on the same day is not rewritten.
            KeyValueStore.putLong("axy1", TimeUtil.now())
            KeyValueStore.putList("hx21y", pvpQuests, Quest.serializer())
        }

    }

    /**
     * Rebuilds the daily list. It is the only refresh whose day rollover resets the shared
     * counters and start-game stats.
     */
    fun refreshDailyQuests() {
        if( !TimeUtil.isAvailable() ) return
        // A new day runs resetCache, which empties dailyQuests and zeroes the counters whose keys
        // start with "az", and then resets StatsRecorder's start-game record. The empty list then
        // forces a new draw below.
        if( !TimeUtil.isSameDay(KeyValueStore.getLong("ay"), TimeUtil.now() ) ) {
            resetCache()
            StatsRecorder.resetStartGame()
        } else {
            if( dailyQuests.isEmpty() ) {
                try {
                    val finishedQuests = KeyValueStore.getList("hy", Quest.serializer())
                    val configQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool
                    dailyQuests.addAll(finishedQuests.map { target ->
                        val match = configQuests.find { it.id == target.id }
                        match?.copy(
                            done = target.done,
                            opened = target.opened
                        )
                    }.filterNotNull().distinctBy { it.id })
                } catch (e: Exception) {
                    Timber.e(e)
                    resetCache()
                }
            }
        }
        // The flag is set to 1 only while it still reads 0, and is left alone once set.
        if( KeyValueStore.getInt("ks8x") == 0 ) {
            KeyValueStore.putInt("ks8x",1)
        }
        val configQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool
        if( dailyQuests.isEmpty() ) {
            val val1 = StorySelection.rewardAmount().coerceAtMost(KeyValueStore.getInt("k_)az"+BattleMode.GAME_PROGRESS.code()+"_1",1))
            val selectedQuests =
                configQuests.filter { it.isDailyTask }.filter {
                    val1 >= it.talent.first().toInt() && val1 <= it.talent.get(1).toInt()
                }.shuffled(RANDOM).take(AdManager.bonusQuestCount() + ConfigHolder.defaultConfig.gameConfig.dailyQuestCount)
            dailyQuests.addAll(selectedQuests)
            // Saving the timestamp with the list makes later calls on the same day restore this
            // set instead of drawing again.
            KeyValueStore.putLong("ay", TimeUtil.now())
            KeyValueStore.putList("hy", dailyQuests, Quest.serializer())
        }
    }

    /**
     * Unlike the daily lists, this one has no day reset, and its restore also carries
     * needRemoveCount so that progress baselines survive restarts.
     */
    fun refreshWarPass2Quests() {
        if( !TimeUtil.isAvailable() ) return
        if( warPass2Quests.isEmpty() ) {
            val finishedQuests = KeyValueStore.getList("yh9xik", Quest.serializer())
            val configQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool
            warPass2Quests.addAll(finishedQuests.map { target ->
                val match = configQuests.find { it.id == target.id }
                match?.copy(
                    done = target.done,
                    opened = target.opened,
                    needRemoveCount = target.needRemoveCount
                )
            }.filterNotNull().distinctBy { it.id })
        }
        if( warPass2Quests.isEmpty() ) {
            warPass2Quests.clear()

            // When nothing was restored, every pool quest with taskType 7 is taken, in pool order.
            val selectedQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool.filter {
                it.taskType == 7
            }

            warPass2Quests.addAll(selectedQuests)
            KeyValueStore.putLong("kl08xk", TimeUtil.now())
            KeyValueStore.putList("yh9xik", warPass2Quests, Quest.serializer())
        }
    }

    /**
     * Restores the war pass list and keeps needRemoveCount. The restored entries are then thrown
     * away whenever the saved day differs from today.
     */
    fun refreshWarPassQuests() {
        if( !TimeUtil.isAvailable() ) return
        if( warPassQuests.isEmpty() ) {
            val finishedQuests = KeyValueStore.getList("yh9", Quest.serializer())
            val configQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool
            warPassQuests.addAll(finishedQuests.map { target ->
                val match = configQuests.find { it.id == target.id }
                match?.copy(
                    done = target.done,
                    opened = target.opened,
                    needRemoveCount = target.needRemoveCount
                )
            }.filterNotNull().distinctBy { it.id })
        }
        // On a new day, the first warPassQuestCount pool quests with taskType 3 are taken in pool
        // order. They carry their config values, and their progress flags start over.
        if( !TimeUtil.isSameDay( KeyValueStore.getLong("kl08"), TimeUtil.now() ) ) {
            warPassQuests.clear()
            val configQuests = ConfigHolder.defaultConfig.gameConfig.gameTaskPool
            val selectedQuests = configQuests.filter { it.taskType == 3 }
                .take( ConfigHolder.defaultConfig.gameConfig.warPassQuestCount )
            warPassQuests.addAll(selectedQuests)
            KeyValueStore.putLong("kl08", TimeUtil.now())
        }
        // The list is saved on every call that passes the time check, including calls that only
        // restored it.
        KeyValueStore.putList("yh9", warPassQuests, Quest.serializer())

    }

    /**
     * Finds the page to show for opened state. The first page holding an unopened quest gives its
     * own index. The first empty page gives the page before it, or 0. If every page is full and
     * opened, the result is 0. For example, with pages 0 and 1 fully opened and page 2 empty, the
     * result is 1.
     */
    fun findFirstUnopenedPage(quests: SnapshotStateList<Quest>): Int {
        // The page count uses integer division, so 23 new tasks with a page size of 5 give 4
        // pages, and the last 3 tasks never form a page here.
        val numPages = ConfigHolder.defaultConfig.gameConfig.gameTaskPool.filter{ it.isNewTask }.size / ConfigHolder.defaultConfig.gameConfig.newQuestCount
        for (page in 0..<numPages) {
            val pageQuests = getPage(quests,page)
            if( pageQuests.isNotEmpty() ) {
                pageQuests.forEach {
                    if( !it.opened ) {
                        return minOf(numPages, page )
                    }
                }
            }
            if( pageQuests.isEmpty() ) {
                return maxOf(0, page-1)
            }
        }
        return 0
    }
    /**
     * Page p covers indices p×n up to, but not including, (p+1)×n, where n is newQuestCount. With
     * n = 5, page 2 is indices 10–14. Callers treat an empty result as being past the end of the
     * list.
     */
    fun getPage(quests: List<Quest>, page: Int): List<Quest>
    = quests.subListOrEmpty(
        fromIndex = page * ConfigHolder.defaultConfig.gameConfig.newQuestCount,
        toIndex = (page + 1) * ConfigHolder.defaultConfig.gameConfig.newQuestCount
    )

    /**
     * Uses the stored done flags. A page with an unfinished quest gives the index one past it. An
     * empty page gives its own index. For example, with page 0 all done and page 1 unfinished, the
     * result is 2.
     */
    fun findFirstUncompletedPage(quests: List<Quest>): Int {
        val numPages = ConfigHolder.defaultConfig.gameConfig.gameTaskPool.filter{ it.isNewTask }.size / ConfigHolder.defaultConfig.gameConfig.newQuestCount
        for (page in 0..<numPages) {
            val pages = getPage(quests,page)
            if( pages.isNotEmpty() ) {
                pages.forEach {
                    if( !it.done ) {
                        return minOf( numPages,page+1)
                    }
                }
            }
            if( pages.isEmpty() ) {
                return minOf(numPages, page )
            }
        }
        // 所有页面都完成了，返回最后一页（可能为空数组）
        return numPages
    }

    /**
     * Runs refreshNewQuests first so that a batch unlocked today is included. The returned copies
     * have done recomputed live, while newQuests itself is left unchanged.
     */
    fun getSortedPage(i: Int): List<Quest> {
        refreshNewQuests()
        return getPage(newQuests, i).map {
            it.copy(done = isTaskCompleted(it))
        }.sortedWith(
            compareBy<Quest> {
                // Sorting on !done puts completed quests first, because false orders before true.
                // Ties then go to the higher id first.
                !it.done
            }.thenByDescending { it.id }
        )
    }

    fun isTaskCompleted(task: Quest): Boolean {
        // 累积数：任务实际值 - 时点值
        if( DebugFlags.showFps) {
            return true
        } else {
            val isForever = task.isForever
            val target = task.num
            if (task.isMonthlyDrawTask) {
                return MonthlyDrawManager.isTaskComplete(task)
            }
            if (task.isMonthlyDrawRankRewardTask) {
                return MonthlyDrawManager.isRankRewardTaskClaimable(task)
            }
            return if (task.type == BattleMode.ENDING.code()) {
                // Ending quests check a boolean keyed by type, the first subType and num. Here num
                // forms part of the key and is not a threshold.
                KeyValueStore.getBoolean("k_)az" + BattleMode.ENDING.code() + "_" + task.subType.first() + "_" + task.num)
            }  else if (task.type == BattleMode.REPUTATION_LEVEL.code()) {
                val reputationLevelList = RewardManager.getReputationLevelList()
                // A subType of 0 asks whether any reputation entry has reached the target level. A
                // subType of n checks only entry n−1 of the list.
                if( task.subType.first().toInt() == 0 ) {
                    if( reputationLevelList.isEmpty() ) false else {
                        reputationLevelList.any { it.level >= target }
                    }
                } else reputationLevelList[task.subType.first().toInt()-1].level >= target

            } else if (task.type == BattleMode.HAVE_TYPE_ITEM.code()) {
                // Only subType 1 counts, comparing the roster size with the target. Any other
                // subType is never complete.
                task.subType.first().toInt() == 1 && ConfigHolder.defaultConfig.allyRoster.data.size >= target
            } else if (task.type == BattleMode.HAVE_STAR_ITEM.code()) {
                // The tens digit 1 selects star mode and the ones digit is the minimum star. A
                // subType of 14 counts allies with star 4 or higher.
                if( task.subType.first().toInt()/10 == 1 ) {
                    val star = task.subType.first().toInt()%10
                    val list = ConfigHolder.defaultConfig.allyRoster.data.filter { it.star >= star }
                    list.size>= target
                } else false
            }
            else if (task.type == BattleMode.PVP_BATTLE.code()) {
                // A subType of 0 counts all battles, wins plus losses. Any other subType counts
                // wins only.
                if( task.subType.first().toInt() == 0 ) PvpManager.totalWinCount.value + PvpManager.totalLossCount.value >= target else {
                    PvpManager.totalWinCount.value >= target
                }
            }
            else if (task.type == BattleMode.PVP_RANK.code()) {
                val rankList = PvpManager.bonusCurrency.value
                val nickname = GameApp.instance.getNickname()
                // The player's nickname is matched against the rank list. Subtypes 1–5 are exact
                // places 1–5, and 6, 7 and 8 cover places 6–10, 11–50 and 51–100. A list too short
                // for a tier gives false.
                return when(task.subType.first().toInt()){
                    1->rankList.getOrNull(0)?.nickname == nickname
                    2->rankList.getOrNull(1)?.nickname == nickname
                    3->rankList.getOrNull(2)?.nickname == nickname
                    4->rankList.getOrNull(3)?.nickname == nickname
                    5->rankList.getOrNull(4)?.nickname == nickname
                    6->(if (rankList.size > 5) rankList.subList(5, minOf( rankList.size,10)).map { it.nickname } else emptyList()).contains(nickname)
                    7->(if (rankList.size > 10) rankList.subList(10, minOf( rankList.size,50)).map { it.nickname } else emptyList()).contains(nickname)
                    8->(if (rankList.size > 50) rankList.subList(50, minOf( rankList.size,100)).map { it.nickname } else emptyList()).contains(nickname)
                    else -> false
                }
            }
            else if (task.type == BattleMode.COST.code()) {
               RewardManager.usedKeys.value >= target
            }
            else if (task.type == BattleMode.CHARGE.code()) {
                TaskManager.isCounterAtLeast(target)
            }
            else {
                // The default branch reads the counter for type and subType, using the "k_)"
                // prefix for forever quests, minus the unlock baseline. A counter of 12 with a
                // baseline of 4 and a target of 8 gives 8 ≥ 8, which is complete.
                KeyValueStore.getInt((if(isForever) "k_)" else "")+"az" + task.type + task.subType.map { if (it.toInt() == 0) "" else "_$it" }
                    .reduce { a, b -> a + b }) - task.needRemoveCount >= target
            }
        }
    }

    /**
     * Builds "current/target" text with the same branches and keys as isTaskCompleted, but ignores
     * the debug flag. Ending and rank quests give an empty string.
     */
    fun getProgressText(task: Quest): String {
        val target = task.num
        if (task.isMonthlyDrawTask) {
            return MonthlyDrawManager.getTaskProgressText(task)
        }
        if (task.isMonthlyDrawRankRewardTask) {
            // A rank reward quest shows 1 once it is claimable and 0 before that.
            val current = if (MonthlyDrawManager.isRankRewardTaskClaimable(task)) 1 else 0
            return "$current/$target"
        }
        if (task.type == BattleMode.ENDING.code()) {
            return ""
        } else if (task.type == BattleMode.REPUTATION_LEVEL.code()) {
            val reputationLevelList = RewardManager.getReputationLevelList()
            // With subType 0, the highest level on the list is shown, or 0 when the list is empty.
            val current = if(task.subType.first().toInt() == 0 )  (reputationLevelList.maxOfOrNull{ it.level } ?: 0) else {
                reputationLevelList[task.subType.first().toInt()-1].level
            }
            return "$current/$target"
        } else if (task.type == BattleMode.HAVE_TYPE_ITEM.code()) {
            return if( task.subType.first().toInt() == 1 ) "${ConfigHolder.defaultConfig.allyRoster.data.size}/$target" else {
               "0/$target"
            }
        } else if (task.type == BattleMode.HAVE_STAR_ITEM.code()) {
            if( task.subType.first().toInt()/10 == 1 ) {
                val star = task.subType.first().toInt()%10
                val list = ConfigHolder.defaultConfig.allyRoster.data.filter { it.star >= star }
                return "${list.size}/$target"
            } else {
                return "0/$target"
            }
        } else if (task.type == BattleMode.PVP_BATTLE.code()) {
            return if( task.subType.first().toInt() == 0 ) "${PvpManager.totalWinCount.value + PvpManager.totalLossCount.value}/$target" else {
                "${PvpManager.totalWinCount.value}/$target"
            }
        } else if (task.type == BattleMode.PVP_RANK.code()) {
            return ""
        } else if (task.type == BattleMode.COST.code()) {
            return "${RewardManager.usedKeys.value}/${task.num}"
        } else if (task.type == BattleMode.CHARGE.code()) {
            return TaskManager.getCounterText(task.num)
        }
        // Uses the same counter key and baseline subtraction as the default completion branch, so
        // the text and the completion check agree.
        return "${task.subType.map { i -> if (i.toInt() == 0) "" else "_$i" }
            .reduce { a, b -> a + b }.let {
                KeyValueStore.getInt((if(task.isForever) "k_)" else "")+"az" + task.type + it) - task.needRemoveCount
            }}/$target"

    }

    /**
     * Daily runs first because its rollover resets shared counters and start-game stats.
     * recordStartGame comes after every refresh, so it follows any reset made during rollover.
     */
    fun refreshAll() {
        refreshDailyQuests()
        refreshPvpQuests()
        refreshWarPassQuests()
        refreshWarPass2Quests()
        refreshNewQuests()
        refreshOneTimeQuests()
        StatsRecorder.recordStartGame()
    }


    /**
     * 判断任务奖励是否已领取
     */
    fun isTaskRewarded(task: Quest): Boolean = KeyValueStore.getBoolean("ko98x_" + task.id)


    /**
     * 领取任务奖励
     * @return 实际发放的奖励（每日任务可能双倍），已领取过时为空奖励
     */
    suspend fun claimReward(task: Quest, award: Award, showAward: Boolean = true): Award {
        // handleQuest runs on every call, including repeat claims of quests already opened.
        AllyService.handleQuest(task)
        // 标记已领取（开启）
        if( task.isDailyTask ) {
            // The quest must be in dailyQuests. The lookup is by id, so a stale copy passed from
            // the UI still updates the live entry.
            val i = dailyQuests.indexOfFirst { task.id == it.id }
            if (!dailyQuests[i].opened) {
                dailyQuests[i] =
                    dailyQuests[i].copy(opened = true)
                // The opened state is written to storage before the award is granted.
                KeyValueStore.putListSuspend("hy", dailyQuests, Quest.serializer())

                // 处理双倍奖励
                val actualAward = if (AdManager.isDoubleRewardActive()) {
                    // The doubled award is the award added to itself, and that doubled value is
                    // what gets granted and returned.
                    award.plus(award)
                } else {
                    award
                }

                RewardManager.grantAward(actualAward)

                // collectRewards passes false here, so a batch claim shows one combined award
                // instead of one per quest.
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = actualAward
                }

                return actualAward
            }
        } else if( task.isNewTask ) {
            val i = newQuests.indexOfFirst { task.id == it.id }
            if (!newQuests[i].opened) {
                newQuests[i] =
                    newQuests[i].copy(opened = true)
                KeyValueStore.putListSuspend("k9r3", newQuests, Quest.serializer())
                RewardManager.grantAward(award)
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = award
                }
                return award
            }
        } else if( task.isWarPassTask ) {
            val i = warPassQuests.indexOfFirst { task.id == it.id }
            if (!warPassQuests[i].opened) {
                warPassQuests[i] =
                    warPassQuests[i].copy(opened = true)
                KeyValueStore.putListSuspend("yh9", warPassQuests, Quest.serializer())
                RewardManager.grantAward(award)
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = award
                }
                return award
            }
        }
        else if( task.isWarPass2Task ) {
            val i = warPass2Quests.indexOfFirst { task.id == it.id }
            if (!warPass2Quests[i].opened) {
                warPass2Quests[i] =
                    warPass2Quests[i].copy(opened = true)
                KeyValueStore.putListSuspend("yh9xik", warPass2Quests, Quest.serializer())
                RewardManager.grantAward(award)
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = award
                }
                return award
            }
        }  else if( task.isMonthlyDrawTask ) {
            val i = MonthlyDrawManager.monthlyTasks.indexOfFirst { task.id == it.id }
            // Unlike the other branches, a missing id is skipped here, and the call ends with an
            // empty Award.
            if (i >= 0) {
                if (!MonthlyDrawManager.monthlyTasks[i].opened) {
                    MonthlyDrawManager.monthlyTasks[i] =
                        MonthlyDrawManager.monthlyTasks[i].copy(opened = true)
                    KeyValueStore.putListSuspend("mdtask", MonthlyDrawManager.monthlyTasks, Quest.serializer())
                    RewardManager.grantAward(award)
                    if( showAward ) {
                        (StoryStateHolder.awardState.value) = award
                    }
                    return award
                }
            }
        } else if( task.isMonthlyDrawRankRewardTask ) {
            val i = MonthlyDrawManager.rankTasks.indexOfFirst { task.id == it.id }
            if (i >= 0) {
                if (!MonthlyDrawManager.rankTasks[i].opened) {
                    MonthlyDrawManager.rankTasks[i] =
                        MonthlyDrawManager.rankTasks[i].copy(opened = true)
                    KeyValueStore.putListSuspend("mdrtask", MonthlyDrawManager.rankTasks, Quest.serializer())
                    RewardManager.grantAward(award)
                    if( showAward ) {
                        (StoryStateHolder.awardState.value) = award
                    }
                    return award
                }
            }
        }
        else if( task.isOneTimeTask ) {
            val i = oneTimeQuests.indexOfFirst { task.id == it.id }
            if (!oneTimeQuests[i].opened) {
                oneTimeQuests[i] =
                    oneTimeQuests[i].copy(opened = true)
                KeyValueStore.putListSuspend("lo", oneTimeQuests, Quest.serializer())
                RewardManager.grantAward(award)
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = award
                }
                return award
            }
        }
        else if( task.isPvpTask ) {
            val i = pvpQuests.indexOfFirst { task.id == it.id }
            if (!pvpQuests[i].opened) {
                pvpQuests[i] =
                    pvpQuests[i].copy(opened = true)
                KeyValueStore.putListSuspend("hx21y", pvpQuests, Quest.serializer())
                RewardManager.grantAward(award)
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = award
                }
                return award
            }
        } else if( task.isCollectTask ) {
            // Collect, cost and charge quests live in TaskManager's lists, and each list is saved
            // under its own key.
            val i = TaskManager.collectTasks.indexOfFirst { task.id == it.id }
            if (!TaskManager.collectTasks[i].opened) {
                TaskManager.collectTasks[i] =
                    TaskManager.collectTasks[i].copy(opened = true)
                KeyValueStore.putListSuspend("k99p3", TaskManager.collectTasks, Quest.serializer())
                RewardManager.grantAward(award)
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = award
                }
                return award
            }
        } else if( task.isCostTask ) {
            val i = TaskManager.costTasks.indexOfFirst { task.id == it.id }
            if (!TaskManager.costTasks[i].opened) {
                TaskManager.costTasks[i] =
                    TaskManager.costTasks[i].copy(opened = true)
                KeyValueStore.putListSuspend("k9lx3", TaskManager.costTasks, Quest.serializer())
                RewardManager.grantAward(award)
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = award
                }
                return award
            }
        } else if( task.isChargeTask ) {
            val i = TaskManager.chargeTasks.indexOfFirst { task.id == it.id }
            if (!TaskManager.chargeTasks[i].opened) {
                TaskManager.chargeTasks[i] =
                    TaskManager.chargeTasks[i].copy(opened = true)
                KeyValueStore.putListSuspend("k12p3", TaskManager.chargeTasks, Quest.serializer())
                RewardManager.grantAward(award)
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = award
                }
                return award
            }
        } else if( task.isDrawTask ) {
            // Draw quests are looked up in DrawManager's list, which is saved the same way as the
            // others.
            val i = DrawManager.quests.indexOfFirst { task.id == it.id }
            if (!DrawManager.quests[i].opened) {
                DrawManager.quests[i] =
                    DrawManager.quests[i].copy(opened = true)
                KeyValueStore.putListSuspend("hx21m5x", DrawManager.quests, Quest.serializer())
                RewardManager.grantAward(award)
                if( showAward ) {
                    (StoryStateHolder.awardState.value) = award
                }
                return award
            }
        }

        else error("未知任务类型" + task.taskType)

        // 已领取过，不再发放
        return Award()
    }

    /**
     * 标记任务为已领取状态
     */
    fun markTaskRewarded(task: Quest) {
        // Sets the flag that isTaskRewarded reads. This flag is separate from the opened flag that
        // claimReward sets on list entries.
        KeyValueStore.putBoolean("ko98x_" + task.id, true)
    }


}

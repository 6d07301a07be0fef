/*
 * Tracks the chests on the starter quest pages. Each page's claimed flag is kept in KeyValueStore
 * under "msn_<page>", where page is a mission's index in missionPool. isCompleted scans every pool
 * index for a page that is unclaimed and has all its quests done. claimMission writes the claimed
 * flag before it grants and returns the award.
 */
package quest

import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState.StoryStateHolder
import app.prefs.KeyValueStore
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Mission
import reward.RewardManager
import reward.RewardUtils

/**
 * 新手任务的宝箱：每页任务全部完成后可领取该页的宝箱（mission.txt 按页排列），领取状态存于 "msn_<页>"。
 */
object QuestType {

    /**
     * The key is built from the page index; for example, page 3 reads "msn_3".
     */
    fun isMissionClaimed(page: Int): Boolean = KeyValueStore.getBoolean("msn_$page")

    /**
     * 有已完成、未领取的宝箱。
     */
    fun isCompleted(): Boolean =
        ConfigHolder.defaultConfig.gameConfig.missionPool.indices.any { page ->
            !isMissionClaimed(page) && QuestManager.getSortedPage(page).let { it.isNotEmpty() && it.all { quest -> quest.done } }
        }

    /**
     * 最远可翻到的页：第一页未完成的页（全部完成时为最后一页）。
     */
    fun maxReachablePage(): Int =
        QuestManager.findFirstUncompletedPage(QuestManager.newQuests.map { it.copy(done = QuestManager.isTaskCompleted(it)) })

    /**
     * 领取宝箱并发放奖励，返回奖励；[showAward] 时弹出奖励。
     */
    suspend fun claimMission(mission: Mission, showAward: Boolean): Award {
        // indexOf gives the first equal mission's index, or -1 when the mission is not in the
        // pool, and in that case the flag is stored under "msn_-1".
        val page = ConfigHolder.defaultConfig.gameConfig.missionPool.indexOf(mission)
        // The claimed flag is written before the award is granted or shown.
        KeyValueStore.putBoolean("msn_$page", true)
        val award = RewardUtils.getMissionAward(mission)
        RewardManager.grantAward(award)
        if (showAward) StoryStateHolder.awardState.value = award
        return award
    }
}

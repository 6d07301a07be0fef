package shops

import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.init.CoreInitializer
import app.analytics.StatsRecorder
import app.battle.RoleFactory.createEventRole
import com.pelsalio.core.model.toAward
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reward.RewardManager
import talent.TalentManager

/** Quests: a finished quest pays its reward once; "claim all" takes only finished, unclaimed ones. */
@RunWith(RobolectricTestRunner::class)
class QuestTest {
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        RewardManager.loadState()
        // a new day: the counters start again, as the daily refresh does
        QuestManager.resetCache()
        QuestManager.dailyQuests.clear()
        QuestManager.dailyQuests.addAll(ConfigHolder.defaultConfig.gameConfig.gameTaskPool.filter { it.isDailyTask })
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        Dispatchers.resetMain()
    }

    @Test
    fun finishedQuestPaysOnceAndClaimAllSkipsUnfinished() = runBlocking {
        // daily quest 1 "start a game" (type 1, num 1) pays pool 14; quest 2 needs three won battles
        val start = QuestManager.dailyQuests.first { it.id == 1 }
        StatsRecorder.recordStartGame()
        assertTrue(QuestManager.isTaskCompleted(start))
        assertFalse(QuestManager.isTaskCompleted(QuestManager.dailyQuests.first { it.id == 2 }))

        val claimed = QuestManager.collectRewards(QuestManager.dailyQuests.toList())
        assertEquals(start.toAward().key, claimed.key)
        assertTrue(QuestManager.dailyQuests.first { it.id == 1 }.opened)
        assertFalse(QuestManager.dailyQuests.first { it.id == 2 }.opened)
        assertTrue(QuestManager.claimReward(QuestManager.dailyQuests.first { it.id == 1 }, start.toAward()).isEmpty)
    }

    @Test
    fun questsOfEachCounterCompleteThroughWhatRecordsThem() = runBlocking {
        val config = ConfigHolder.defaultConfig.gameConfig
        fun done(vararg ids: Int) = ids.all { id -> QuestManager.isTaskCompleted(config.gameTaskPool.first { it.id == id }) }
        // yesterday's start, the new day's reset, then today's start
        StatsRecorder.recordStartGame()
        QuestManager.resetCache()
        assertFalse(done(1))
        StatsRecorder.recordStartGame()
        assertTrue(done(1, 11))
        // won battles of a story-1 run: a daily, a war-pass and a season-pass quest
        val battle = config.getEventById(100442)
        repeat(3) { StatsRecorder.recordDoneEvent(battle) }
        assertTrue(done(2) && !done(21))
        repeat(7) { StatsRecorder.recordDoneEvent(battle) }
        assertTrue(done(21, 51))
        StatsRecorder.recordBuy(config.sellPool.first { it.id == 1001 })
        assertTrue(done(23))
        // a story-1 siege puts both races of its pool on the field
        val siege = config.getEventById(100015)
        StatsRecorder.recordKill(config.getPoolById(siege.playPara1.first()).pool.map { createEventRole(config.getRaceById(it), siege) })
        assertTrue(done(12))
        // every level of the talent table
        TalentManager.talentLevels.clear()
        config.talentPool.forEach { TalentManager.upgradeTalent(it) }
        assertTrue(done(32))
    }

    @Test
    fun aSeasonQuestKeepsItsProgressWhenTheDayTurns() {
        val config = ConfigHolder.defaultConfig.gameConfig
        val season = config.gameTaskPool.first { it.id == 51 }
        repeat(3) { StatsRecorder.recordDoneEvent(config.getEventById(100442)) }
        val progress = QuestManager.getProgressText(season)
        QuestManager.resetCache()
        assertEquals(progress, QuestManager.getProgressText(season))
        assertFalse(progress.startsWith("0/"))
    }
}

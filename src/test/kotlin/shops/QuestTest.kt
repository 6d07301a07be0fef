package shops

import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.init.CoreInitializer
import app.prefs.KeyValueStore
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

/** Quests: a finished quest pays its reward once; "claim all" takes only finished, unclaimed ones. */
@RunWith(RobolectricTestRunner::class)
class QuestTest {
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        RewardManager.loadState()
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
        // daily quest 1 "start a game" (type 1, num 1) pays pool 3; quest 2 needs three events
        val start = QuestManager.dailyQuests.first { it.id == 1 }
        KeyValueStore.putInt("az1", 1)
        assertTrue(QuestManager.isTaskCompleted(start))
        assertFalse(QuestManager.isTaskCompleted(QuestManager.dailyQuests.first { it.id == 2 }))

        val claimed = QuestManager.collectRewards(QuestManager.dailyQuests.toList())
        assertEquals(start.toAward().gold, claimed.gold)
        assertTrue(QuestManager.dailyQuests.first { it.id == 1 }.opened)
        assertFalse(QuestManager.dailyQuests.first { it.id == 2 }.opened)
        assertTrue(QuestManager.claimReward(QuestManager.dailyQuests.first { it.id == 1 }, start.toAward()).isEmpty)
    }
}

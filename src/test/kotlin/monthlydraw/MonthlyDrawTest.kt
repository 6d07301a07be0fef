/*
 * Exercises MonthlyDrawManager against the tables in src/main/data. activity() publishes login
 * data holding one activity, with a different season for each test, then refreshes the manager's
 * data. at() moves the shared clock through the same offset pair that the login reply sets. The
 * draw tests pay with RewardManager.keys and read the draw counts, the pity and the task state.
 * The settlement test also starts GameServerStub, so that upload and fetch go through ServerApi.
 * The @After method closes the award dialog.
 */
package monthlydraw

import android.net.Uri
import android.os.SystemClock
import api.ServerApi
import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.init.CoreInitializer
import app.monthlydraw.AwardUtils
import app.monthlydraw.MonthlyDrawManager
import app.login.LoginData
import app.game.screens.BattleUiState.StoryStateHolder
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.MonthlyDrawActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import monthlydraw.ui.ClaimAwardAction
import model.RankEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reward.RewardManager
import stubs.GameServerStub

/** The monthly draw: key-paid draws with the pity, its tasks, and the rank rewards settled from the server's list. */
@RunWith(RobolectricTestRunner::class)
class MonthlyDrawTest {
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        // The account id stored for the player. It is distinct from the rival's accountId posted
        // in the settlement test.
        KeyValueStore.putString("sdk_account", "me")
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // close the award dialog: its state outlives the app and would open over the next test's screens
        StoryStateHolder.awardState.value = null
    }

    // One activity per test (its own season), running from start to end; the clock is set to [now].
    private fun activity(season: Int, now: String) {
        GameApp.instance.gameState.value = LoginData(
            0L, true, melmeZoActivity = MonthlyDrawActivity(
                id = 1, season = season, enabled = 1, startTime = "2030-01-01 00:00:00", endTime = "2030-02-01 00:00:00",
                taskType = 101, unlockId = 8, rankRewardStartId = 99001, rankRewardEndId = 99007,
                giftSellIds = listOf(10101), drawType = 3, miniLorviDorSeason = 1,
            )
        )
        at(now)
        // The refresh runs after the clock is set, so the manager sees the activity as running.
        MonthlyDrawManager.refreshMonthlyData()
    }

    private fun at(time: String) {
        val millis = MonthlyDrawManager.parseDateTime(time)
        GameApp.instance.timeMillis = SystemClock.elapsedRealtime() - millis
        GameApp.instance.timeState.value = millis
    }

    @Test
    fun tenDrawsPayKeysFillTheResultAndCountForTasks() = runBlocking {
        activity(1, "2030-01-10 12:00:00")
        // Twelve keys at one key per draw: ten draws leave 2.
        RewardManager.keys.value = 12
        MonthlyDrawManager.runDraws(10)
        assertEquals(2, RewardManager.keys.value)
        assertEquals(10, MonthlyDrawManager.drawnAwards.size)
        assertEquals(10, MonthlyDrawManager.drawCountState.value)
        assertEquals(10, MonthlyDrawManager.getTotalDraws())
        assertFalse(MonthlyDrawManager.isDrawing.value)
        // Task 100002 counts as completed once the ten draws are done.
        assertTrue(MonthlyDrawManager.monthlyTasks.first { it.id == 100002 }.let { QuestManager.isTaskCompleted(it) })

        // two keys do not pay for ten draws: nothing is drawn
        MonthlyDrawManager.runDraws(10)
        assertEquals(2, RewardManager.keys.value)
        // Keys and the total stay unchanged, so a batch that cannot be paid in full draws none of
        // it.
        assertEquals(10, MonthlyDrawManager.getTotalDraws())
    }

    @Test
    fun pityGivesTheOrangeRewardAndStartsOver() = runBlocking {
        activity(2, "2030-01-10 12:00:00")
        // The stored pity count is seeded at 59, so the one draw below is the draw the pity pays.
        KeyValueStore.putInt("mdp", 59)
        RewardManager.keys.value = 1
        MonthlyDrawManager.runDraws(1)
        assertTrue(AwardUtils.hasOrangeReward(MonthlyDrawManager.drawnAwards.single()))
        assertEquals(0, MonthlyDrawManager.getDrawProgress())
        // After the pity pays, progress restarts at 0 and 60 draws remain until the next one.
        assertEquals(60, MonthlyDrawManager.getRemainingPity())
    }

    @Test
    fun aDrawThatFailsLeavesTheNextOneFree() = runBlocking {
        activity(4, "2030-01-10 12:00:00")
        val config = ConfigHolder.defaultConfig.gameConfig
        val draws = config.drawPool
        // a draw item whose pool the tables lack
        config.setGameConfig("draw.txt", draws.map { it.copy(pool = -1) })
        try {
            RewardManager.keys.value = 1
            assertTrue(runCatching { MonthlyDrawManager.runDraws(1) }.isFailure)
            // isDrawing is back to false even after the failure, so later draws are not locked
            // out.
            assertFalse(MonthlyDrawManager.isDrawing.value)
        } finally {
            // The table is put back in finally, because the config outlives this test.
            config.setGameConfig("draw.txt", draws)
        }
    }

    @Test
    fun settlementPaysOnlyTheTierOfThePlayersPlace() = runBlocking {
        GameServerStub.start(Uri.parse(GameApp.instance.getString(R.string.serverUrl)).port)
        try {
            activity(3, "2030-01-10 12:00:00")
            // 30 is stored under "mdt", against the rival's 50 draws, so the player ranks second.
            // getSelfRank confirms this below.
            KeyValueStore.putInt("mdt", 30)
            ServerApi.postMonthlyDraw(RankEntry(time = 1, nickname = "rival", accountId = "rival", drawNum = 50, melmeZoSeason = 3))
            MonthlyDrawManager.maybeUploadRank()
            val second = MonthlyDrawManager.rankTasks.first { it.subType == listOf(2) }
            // While the activity is still running, the second-place tier cannot be claimed yet.
            assertFalse(MonthlyDrawManager.isRankRewardTaskClaimable(second))

            // the activity has ended: the three-day settlement reads the server's list
            at("2030-02-02 12:00:00")
            // The clock is now a day and a half past the end, inside the three-day settlement
            // window.
            assertTrue(MonthlyDrawManager.isRankSettlementPhase())
            MonthlyDrawManager.fetchGlobalRankEntries(true)
            assertEquals(2, MonthlyDrawManager.getSelfRank())
            assertTrue(MonthlyDrawManager.isRankRewardTaskClaimable(second))
            // Only the tier for the player's own place pays; the first-place tier stays closed.
            assertFalse(MonthlyDrawManager.isRankRewardTaskClaimable(MonthlyDrawManager.rankTasks.first { it.subType == listOf(1) }))

            StoryStateHolder.awardState.value = null
            // ClaimAwardAction is invoked directly. It opens the second-place tier and shows its
            // award, after which no rank tier is left to claim.
            ClaimAwardAction()()
            assertTrue(MonthlyDrawManager.rankTasks.first { it.id == second.id }.opened)
            assertNotNull(StoryStateHolder.awardState.value)
            assertFalse(MonthlyDrawManager.hasClaimableRankTask())
        } finally {
            GameServerStub.stop()
        }
    }
}

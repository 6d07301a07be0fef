package monthlydraw

import android.os.SystemClock
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState.StoryStateHolder
import app.init.CoreInitializer
import app.monthlydraw.MonthlyDrawManager
import app.monthlydraw.MiniWarPassManager
import app.login.LoginData
import codes.WarPassManager
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.MonthlyDrawActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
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

/** Battle pass tiers: a reached level is claimed once; a premium tier waits until its season is unlocked. */
@RunWith(RobolectricTestRunner::class)
class BattlePassTest {
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        // Reward state is loaded after the tables, so the pass progress and unlock flags exist
        // before a test sets them.
        RewardManager.loadState()
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // close the award dialog: its state outlives the app and would open over the next test's screens
        StoryStateHolder.awardState.value = null
    }

    @Test
    fun reachedTierIsClaimedOnceAndPremiumWaitsForTheUnlock() = runBlocking {
        // Ten points of pass progress reach level 1 and stop there, as the current-pass assertion
        // shows.
        RewardManager.passLarge.value = 10
        val level1 = WarPassManager.seasonPasses().filter { it.level == 1 }
        val free = level1.first { it.unlockType == 1 }
        val premium = level1.first { it.unlockType == 2 }
        assertEquals(1, WarPassManager.currentPass()!!.level)
        // Before any claim, both level-1 tiers are claimable.
        assertTrue(WarPassManager.hasUnclaimedReward())

        WarPassManager.claim(free)
        assertTrue(WarPassManager.isClaimed(free))
        assertNotNull(StoryStateHolder.awardState.value)
        StoryStateHolder.awardState.value = null
        // The award dialog was closed just before this repeat claim. Its staying empty shows the
        // second claim granted nothing.
        WarPassManager.claim(free)
        assertEquals(null, StoryStateHolder.awardState.value)

        // The season has not been bought, so this claim leaves the premium tier unclaimed.
        WarPassManager.claim(premium)
        assertFalse(WarPassManager.isClaimed(premium))
        // paid (the billing stand-in never confirms, so the test marks the season bought)
        RewardManager.firstSlotStates[premium.season]!!.value = true
        WarPassManager.claim(premium)
        assertTrue(WarPassManager.isClaimed(premium))
        // With both level-1 tiers claimed and level 2 not reached, nothing is left to claim.
        assertFalse(WarPassManager.hasUnclaimedReward())
    }

    @Test
    fun lockedMiniPremiumOpensItsUnlockDialogInsteadOfPaying() = runBlocking {
        // The mini pass reads its season from the activity in the login data, so the test installs
        // an activity whose window contains the clock set below.
        GameApp.instance.gameState.value = LoginData(
            0L, true, melmeZoActivity = MonthlyDrawActivity(
                id = 1, season = 7, enabled = 1, startTime = "2030-01-01 00:00:00", endTime = "2030-02-01 00:00:00",
                taskType = 101, unlockId = 8, drawType = 3, miniLorviDorSeason = 1,
            )
        )
        val now = MonthlyDrawManager.parseDateTime("2030-01-10 12:00:00")
        GameApp.instance.timeMillis = SystemClock.elapsedRealtime() - now
        GameApp.instance.timeState.value = now
        // initStates runs only after the activity and the clock are in place.
        MiniWarPassManager.initStates()
        RewardManager.passMini.value = 10
        val premium = MiniWarPassManager.getSeasonPasses().first { it.unlockType == 2 }
        // The dialog flag is reset, so the assertion below sees this claim open it.
        StoryStateHolder.showDialog.value = false

        // With the season's unlock flag false, the claim opens the unlock dialog and grants
        // nothing.
        MiniWarPassManager.claimReward(premium)
        assertFalse(MiniWarPassManager.isPassClaimed(premium))
        assertTrue(StoryStateHolder.showDialog.value)

        // The unlock flag is keyed by the current season. Setting it is all the second claim needs
        // to succeed.
        RewardManager.passUnlockStates[MiniWarPassManager.getCurrentSeason()]!!.value = true
        MiniWarPassManager.claimReward(premium)
        assertTrue(MiniWarPassManager.isPassClaimed(premium))
    }
}

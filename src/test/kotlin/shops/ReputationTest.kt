package shops

import app.battle3.ConfigHolder
import app.game.screens.BattleUiState.StoryStateHolder
import app.init.CoreInitializer
import com.pelsalio.core.model.level.ReputationLevel
import game.reputation.ReputationManager
import java.io.File
import kotlinx.coroutines.Dispatchers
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

/** Reputation: each level's reward is claimed once per reputation, and a claim on one reputation leaves the others open. */
@RunWith(RobolectricTestRunner::class)
class ReputationTest {
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        RewardManager.loadState()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        // close the award dialog: its state outlives the app and would open over the next test's screens
        StoryStateHolder.awardState.value = null
        Dispatchers.resetMain()
    }

    @Test
    fun rewardIsClaimedOncePerReputation() {
        // level 2 (闻名) needs 10 exp and pays pool 14 (5 keys) for every reputation
        val famed: ReputationLevel = ConfigHolder.defaultConfig.gameConfig.reputationLevelPool.first { it.level == 1 }
        RewardManager.reputationLevels[0] = 10
        assertTrue(ReputationManager.canClaimLevel(0))
        assertFalse(ReputationManager.canClaimLevel(1))

        ReputationManager.claimReward(famed, 0)
        assertTrue(ReputationManager.isClaimed(famed, 0))
        assertFalse(ReputationManager.isClaimed(famed, 1))
        assertFalse(ReputationManager.canClaimLevel(0))
        val stored = ReputationManager.store.size
        ReputationManager.claimReward(famed, 0)
        assertEquals(stored, ReputationManager.store.size)
    }
}

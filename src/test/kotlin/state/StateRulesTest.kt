/*
 * Checks the rules beneath the managers one at a time, each test with its own small fixture. The
 * loader fills a fresh `GameConfigManager` from a temporary `common.txt`. `UnlockChecker` needs
 * every condition met unless the id is unlocked directly. `navigateTo` shows a time-error toast
 * when there is no server time. A quest counter follows `recordDrawCount`. A VIP perk counts only
 * once its tier is reached and chosen. Only the Main dispatcher is set up per test, so each test
 * seeds the stored values it reads.
 */
package state

import app.analytics.BattleMode
import app.analytics.QuestManager
import app.analytics.StatsRecorder
import app.battle3.ConfigHolder
import app.init.CoreInitializer
import app.nav.NavRoutes
import com.pelsalio.core.config.GameConfigManager
import java.io.File
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.Unlock
import com.pelsalio.core.model.Vip
import ids.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import reward.RewardManager
import unlock.ConditionType
import unlock.UnlockChecker

/** The rules the managers rest on: unlock conditions, the time gate on navigation, quest counters, VIP perks. */
@RunWith(RobolectricTestRunner::class)
class StateRulesTest {
    @Before
    fun mainRunsInline() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun loaderReadsEachTableThroughItsParser() {
        // Only `common.txt` is written, so the loader must get by with the other tables absent.
        val dir = createTempDir()
        // The rows are tab-separated, and an empty line lies between them; `dailyQuestCount` comes
        // from row 1 (5) and `newQuestCount` from row 7 (3), so the empty line must be skipped.
        File(dir, "common.txt").writeText("1\t5\n\n7\t3\n")
        val config = GameConfigManager()
        CoreInitializer.load(config, dir)
        assertEquals(5, config.dailyQuestCount)
        assertEquals(3, config.newQuestCount)
    }

    @Test
    fun unlockNeedsEveryConditionOrACode() {
        // Both conditions must hold: `Die` at 2 and `Ending` at 1.
        val unlock = Unlock(id = 901, conditionType = listOf(ConditionType.Die.value, ConditionType.Ending.value), conditionNum = listOf(2, 1))
        KeyValueStore.putInt("x98ip", 2)
        // With `i7` at 0, one condition is unmet, so the unlock is refused; setting it to 1 meets
        // both.
        KeyValueStore.putInt("i7", 0)
        assertFalse(UnlockChecker.isUnlocked(unlock))
        KeyValueStore.putInt("i7", 1)
        assertTrue(UnlockChecker.isUnlocked(unlock))

        // A need of 99 is not met by the stored values.
        val locked = Unlock(id = 902, conditionType = listOf(ConditionType.Ending.value), conditionNum = listOf(99))
        assertFalse(UnlockChecker.isUnlocked(locked))
        // A direct `unlock` of id 902 makes it both done and unlocked, whatever its conditions
        // say.
        UnlockChecker.unlock(902)
        assertTrue(UnlockChecker.isDone(locked) && UnlockChecker.isUnlocked(locked))
    }

    @Test
    fun navigationIsRefusedWithoutServerTime() {
        // A `timeState` of 0 means no server time, so navigating to "quest" is refused with a
        // toast.
        GameApp.instance.timeState.value = 0L
        NavRoutes.navigateTo("quest")
        // The toast is posted to the main looper, so the looper is drained before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GameApp.instance.getString(R.string.time_error_tips), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun questCountersFollowTheRecordedStats() {
        // This quest counts draws and needs 5.
        val quest = Quest(id = 1, taskType = 1, type = BattleMode.DRAW.code(), subType = listOf(1), num = 5)
        StatsRecorder.recordDrawCount(4)
        assertFalse(QuestManager.isTaskCompleted(quest))
        // A recorded 4 is not enough; after the call with 5, the quest is complete.
        StatsRecorder.recordDrawCount(5)
        assertTrue(QuestManager.isTaskCompleted(quest))
    }

    @Test
    fun vipPerksComeOnlyFromChosenReachedTiers() = runBlocking {
        // A single tier is installed: level 1 needs 10 `secondaryKeys` and sets the PvP limit to
        // 3.
        ConfigHolder.defaultConfig.gameConfig.setGameConfig("vip.txt", listOf(Vip(id = 1, level = 1, num = 10, effectType = AdManager.EFFECT_PVP_LIMIT, effectNum = 3)))
        val vip = ConfigHolder.defaultConfig.gameConfig.vipPool.first()
        RewardManager.secondaryKeys.value = 5
        // With 5 of the 10 needed, choosing the tier is refused.
        AdManager.chooseVip(vip)
        assertFalse(AdManager.isChosen(vip))
        RewardManager.secondaryKeys.value = 10
        // Reaching the tier is not enough on its own: the perk stays 0 until the tier is chosen.
        assertEquals(0, AdManager.getPvpLimit())
        AdManager.chooseVip(vip)
        // Choosing the tier stores `vipc_1`, and the limit becomes 3.
        assertTrue(KeyValueStore.getBoolean("vipc_1"))
        assertEquals(3, AdManager.getPvpLimit())
    }
}

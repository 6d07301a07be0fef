package shops

import android.os.SystemClock
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState.StoryStateHolder
import app.info.TimeUtil
import app.init.CoreInitializer
import app.limits.LotteryManager
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.application.GameApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import lottery.drawLottery
import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reward.RewardManager

/** The wheel: each draw costs lottery tickets at the round's rising price and never lands on a prize already won. */
@RunWith(RobolectricTestRunner::class)
class LotteryTest {
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        RewardManager.loadState()
        GameApp.instance.timeMillis = SystemClock.elapsedRealtime() - System.currentTimeMillis()
        GameApp.instance.timeState.value = System.currentTimeMillis()
        LotteryManager.restoreState()
        LotteryManager.cheapDrawnIndices.clear()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        // close the award dialog: its state outlives the app and would open over the next test's screens
        StoryStateHolder.awardState.value = null
        Dispatchers.resetMain()
    }

    @Test
    fun aNewPlayersNoviceWindowStartsWhenTheServerTimeIsKnown() {
        // a new player's start reads the save before the login reply gives the server time
        KeyValueStore.putLong("p12e3", 0L)
        KeyValueStore.putLong("pb2ez", 0L)
        GameApp.instance.timeMillis = 0L
        ConfigHolder.defaultConfig.flush()
        GameApp.instance.timeMillis = SystemClock.elapsedRealtime() - System.currentTimeMillis()
        ConfigHolder.defaultConfig.load()
        // the login page's lottery icon opens the cheap wheel
        assertTrue(LotteryManager.isWithinNoviceWindow())
    }

    @Test
    fun drawsPayTheRisingPriceAndNeverRepeatAPrize() {
        // cheap costs are 10, 20, 30, 40, then 40 again; some of the wheel's eight prizes are lottery tickets
        val tickets = LotteryManager.cheapAwards.map { it.lotteryMoney }
        RewardManager.tokens.value = 25
        drawLottery(cheap = true)
        val first = StoryStateHolder.awardState.value!!.lotteryMoney
        assertEquals(15 + first, RewardManager.tokens.value)
        drawLottery(cheap = true)
        assertEquals(15 + first, RewardManager.tokens.value)
        assertEquals(1, LotteryManager.cheapDrawnIndices.size)

        RewardManager.tokens.value = 100
        repeat(4) { drawLottery(cheap = true) }
        // 20, 30 and 40 are paid; the fourth draw costs 40, more than is left
        val drawn = LotteryManager.cheapDrawnIndices
        assertEquals(10 + drawn.sumOf { tickets[it] } - first, RewardManager.tokens.value)
        assertEquals(4, drawn.toSet().size)
    }

    @Test
    fun aNewWeekResetsTheWheelOnceAndTheNextStartKeepsItsDraws() {
        // the last start was eight days ago: this start turns the week
        val lastWeek = TimeUtil.now() - 8 * 86_400_000L
        KeyValueStore.putLong("p12e3", lastWeek)
        KeyValueStore.putLong("pb2ez", lastWeek)
        KeyValueStore.putInt("p95e3", 0)
        LotteryManager.restoreState()
        RewardManager.tokens.value = 10
        drawLottery(cheap = true)
        // a second start in the same week
        LotteryManager.restoreState()
        assertEquals(1, LotteryManager.cheapDrawnIndices.size)
    }
}

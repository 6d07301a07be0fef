/*
 * Checks paid draws and the pity draw against tables built in memory, not against the data files.
 * The test replaces the common, ally, pool, draw and draw-type tables with tiny fixed entries, so
 * every normal draw yields ally 1 and the draw reward yields ally 2. It then spends keys, reads
 * the remaining points, and checks the allies drawn once the count is used up.
 */
package state

import app.battle3.ConfigHolder
import app.game.draw.DrawManager
import app.prefs.KeyValueStore
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Common
import com.pelsalio.core.model.DrawItem
import com.pelsalio.core.model.DrawType
import com.pelsalio.core.model.Pool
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
import reward.RewardManager

/** Gacha: keys pay for draws, and the pity draw gives the guaranteed orange reward once the ensure count is reached. */
@RunWith(RobolectricTestRunner::class)
class DrawPityTest {
    @Before
    fun mainRunsInline() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMain() = Dispatchers.resetMain()


    @Test
    fun pityGivesTheEnsureRewardAndResets() = runBlocking {
        val config = ConfigHolder.defaultConfig.gameConfig
        // If `common.txt` cannot be read as a pool, an empty list is used, and only the two fixed
        // entries below remain.
        val common = runCatching { config.getPoolByKeyAny("common.txt") }.getOrDefault(emptyList())
        // Entries 90 and 2004 are swapped for fixed values, so the counts below do not depend on
        // the shipped data.
        config.setGameConfig("common.txt", common.filter { (it as Common).id !in listOf(90, 2004) } + listOf(Common(90, "1"), Common(2004, "3")))
        // Ally 1 has quality 1 and ally 2 has quality 3, so the ids in the result show which pool
        // each ally came from.
        config.setGameConfig("ally.txt", listOf(Ally(id = 1, mainId = 1, quality = 1), Ally(id = 2, mainId = 2, quality = 3)))
        // Both pools hold one entry at rate 100 with a total of 1; 801 gives quality 1 and 802
        // gives quality 3.
        config.setGameConfig("pool.txt", listOf(
            Pool(id = 801, type = listOf(1), pool = listOf(0), num = listOf(1), rate = listOf(100), quality = listOf(1), extraNum = listOf(0), totalNum = 1),
            Pool(id = 802, type = listOf(1), pool = listOf(0), num = listOf(1), rate = listOf(100), quality = listOf(3), extraNum = listOf(0), totalNum = 1),
        ))
        config.setGameConfig("draw.txt", listOf(DrawItem(id = 1, type = 1, quality = 1, cardType = 1, rate = 1.0, pool = 801)))
        // Each draw costs 1 key, and the draw reward comes from pool 802.
        config.setGameConfig("drawType.txt", listOf(DrawType(id = 1, type = 1, cost = 1, drawNum = 10, drawReward = 802)))
        // The stored `dpt` value and the previous result are reset, so nothing from an earlier run
        // carries into these counts.
        KeyValueStore.putInt("dpt", 0)
        DrawManager.drawResult.value = null

        RewardManager.keys.value = 2
        // Three draws need 3 keys, but only 2 are held, so the draw is refused.
        assertFalse(DrawManager.draw(3))
        assertTrue(DrawManager.draw(2))
        // After two draws, the remaining points are 1.
        assertEquals(1, DrawManager.getRemainingPoints())
        RewardManager.keys.value = 1
        // The last key pays for this draw, leaving 0 keys.
        assertTrue(DrawManager.draw(1))
        assertEquals(0, RewardManager.keys.value)
        // The result lists ally ids 1, 1, 2; ally 2 can only come from pool 802, and the remaining
        // points are back at 3.
        assertEquals(listOf(1, 1, 2), DrawManager.drawResult.value!!.outAllies.map { it.id })
        assertEquals(3, DrawManager.getRemainingPoints())
    }
}

/*
 * Checks the two talent managers, imported as `TalentManager` and `Talent2Manager`. For the first,
 * `onUpgradeClick` with the cost `Award` refuses to upgrade with too few diamonds; otherwise it
 * raises the level, deducts the cost and clears the condition that blocked the dependent talent.
 * For the second, `upgradeTalent` returns the talent at its new level, and the test feeds it back
 * in until the top level returns the same talent at no cost. `setUp` empties both level maps so
 * each test starts with no talents learned.
 */
package shops

import app.battle3.ConfigHolder
import app.gift.GiftManager
import app.init.CoreInitializer
import app.talent.ui.onUpgradeClick
import com.pelsalio.core.model.Award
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
import app.talent.TalentManager as Talent2Manager
import talent.TalentManager

/** Talents: an upgrade costs diamonds and opens the talents that depend on it; talent 2 stops at its level limit. */
@RunWith(RobolectricTestRunner::class)
class TalentTest {
    /**
     * This is a getter, so each access reads the current default config rather than a copy taken
     * when the class is built.
     */
    private val config get() = ConfigHolder.defaultConfig.gameConfig

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(config, File("src/main/data"))
        RewardManager.loadState()
        // as the login does: the diamond shortage offers a gift from this list
        GiftManager.refreshGifts()
        // Both level maps are singletons, so levels learned in an earlier test would otherwise
        // carry over.
        TalentManager.talentLevels.clear()
        Talent2Manager.talentLevels.clear()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        Dispatchers.resetMain()
    }

    @Test
    fun upgradePaysDiamondsAndUnlocksTheTalentBehindIt() = runBlocking {
        // 勇武 (1012) level 1 costs one diamond; 战意 (1006) waits for 勇武 at level 1
        val brave = config.talentPool.first { it.mainId == 1012 && it.level == 1 }
        // Level 1 of 1006 depends on 1012 reaching level 1.
        val fury = config.talentPool.first { it.mainId == 1006 && it.level == 1 }
        val cost = Award(diamond = brave.cost)
        // The first element of `checkCondition` is true while 1012 is unlearned and false once it
        // is learned, as the check after the upgrade shows.
        assertTrue(TalentManager.checkCondition(fury).first)
        RewardManager.diamond.value = 0
        // With 0 diamonds against a cost of 1, nothing is learned and the map has no entry for
        // 1012.
        onUpgradeClick(false, "", true, cost, brave)
        assertEquals(null, TalentManager.talentLevels[1012])

        RewardManager.diamond.value = 5
        // With 5 diamonds, the upgrade gives level 1 and charges 1, which leaves 4.
        onUpgradeClick(false, "", true, cost, brave)
        assertEquals(1, TalentManager.talentLevels[1012])
        assertEquals(4, RewardManager.diamond.value)
        assertFalse(TalentManager.checkCondition(fury).first)
    }

    @Test
    fun talent2PaysItsCostAndStopsAtTheLimit() = runBlocking {
        val halo = config.talent2Pool.first { it.mainId == 1011 && it.level == 1 }
        RewardManager.diamond.value = 10
        // 光环 has two levels: it is learned, raised once, then stops
        val learned = Talent2Manager.upgradeTalent(halo, 1)
        assertEquals(1, Talent2Manager.talentLevels[1011])
        assertEquals(9, RewardManager.diamond.value)
        // Raising the talent to level 2 costs 2, taking the balance from 9 to 7.
        val top = Talent2Manager.upgradeTalent(learned, 2)
        assertEquals(2, Talent2Manager.talentLevels[1011])
        // At the top level, a further upgrade returns the same talent and charges nothing, so the
        // balance stays 7.
        assertEquals(top, Talent2Manager.upgradeTalent(top, 2))
        assertEquals(7, RewardManager.diamond.value)
    }
}

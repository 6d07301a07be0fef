package shops

import android.os.Looper
import app.battle3.ConfigHolder
import app.concurrency.SingleThreadDispatchers
import app.game.screens.BattleUiState.StoryStateHolder
import app.init.CoreInitializer
import app.prefs.KeyValueStore
import app.skin.SkinManager
import com.pelsalio.core.model.toAward
import ids.AdManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reward.RewardManager

/** Skins, VIP tiers and card collections: one skin per type is worn; a tier or a collection award is taken once, and only when reached. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    private val config get() = ConfigHolder.defaultConfig.gameConfig

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(config, File("src/main/data"))
        RewardManager.loadState()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        // close the award dialog: its state outlives the app and would open over the next test's screens
        StoryStateHolder.awardState.value = null
        Dispatchers.resetMain()
        // the store outlives the app: a chosen VIP tier would count as chosen in the next test
        runBlocking(SingleThreadDispatchers.backgroundDispatcher) { KeyValueStore.clear() }
    }

    @Test
    fun oneSkinPerTypeIsWorn() {
        val (robe, armour) = config.skinPool.filter { it.type == 1 }
        SkinManager.equippedSkins.clear()
        SkinManager.toggleEquip(robe)
        SkinManager.toggleEquip(armour)
        assertEquals(listOf(armour), SkinManager.equippedSkins.toList())
        SkinManager.toggleEquip(armour)
        assertTrue(SkinManager.equippedSkins.isEmpty())
    }

    @Test
    fun vipTierAndCardAwardAreTakenOnceWhenReached() = runBlocking {
        val vip1 = config.vipPool.first { it.level == 1 }
        RewardManager.secondaryKeys.value = 0
        AdManager.chooseVip(vip1)
        assertFalse(AdManager.isChosen(vip1))
        RewardManager.secondaryKeys.value = vip1.num
        AdManager.chooseVip(vip1)
        assertTrue(AdManager.isChosen(vip1))

        val cards = config.getTcgAwardPool().first()
        RewardManager.claimedIds.remove(cards.id)
        KeyValueStore.putString("ca", "")
        RewardManager.claimTcgAward(cards, cards.toAward())
        RewardManager.claimTcgAward(cards, cards.toAward())
        assertEquals(1, RewardManager.claimedIds.count { it == cards.id })
    }
}

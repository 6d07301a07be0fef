package shops

import android.os.SystemClock
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState.StoryStateHolder
import app.gift.GiftManager
import app.init.CoreInitializer
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.application.GameApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import model.sell.ShopManager
import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reward.RewardManager
import sell.ui.buySell

/** The shop: goods are paid in their currency up to what the balance and stock allow; refreshes redraw a shop's goods, are counted per shop and survive a restore. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val pool get() = ConfigHolder.defaultConfig.gameConfig.sellPool

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        RewardManager.loadState()
        GiftManager.refreshGifts()
        GameApp.instance.timeMillis = SystemClock.elapsedRealtime() - System.currentTimeMillis()
        GameApp.instance.timeState.value = System.currentTimeMillis()
        ShopManager.sells.clear()
        ShopManager.sells.addAll(pool.filter { it.id in listOf(1005, 5001, 6001, 6002) })
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        // close the award dialog: its state outlives the app and would open over the next test's screens
        StoryStateHolder.awardState.value = null
        Dispatchers.resetMain()
    }

    private fun stock(id: Int) = ShopManager.sells.first { it.id == id }.storage

    @Test
    fun buyingChargesTheCurrencyForWhatIsAffordableAndLowersTheStock() = runBlocking {
        // 1005: 20 diamonds for one lottery ticket, 99 in stock; 50 diamonds pay for two of the three asked
        val ticket = pool.first { it.id == 1005 }
        RewardManager.diamond.value = 50
        RewardManager.tokens.value = 0
        ShopManager.purchaseQuantity(ticket, 3)
        assertEquals(10, RewardManager.diamond.value)
        assertEquals(97, stock(1005))
        assertEquals(2, RewardManager.tokens.value)

        // 5001: 10 keys, one in stock; too few keys buy nothing, then the stock runs out
        val sword = pool.first { it.id == 5001 }
        RewardManager.keys.value = 5
        buySell(ShopManager.sells.first { it.id == 5001 })
        assertEquals(5, RewardManager.keys.value)
        assertEquals(1, stock(5001))
        RewardManager.keys.value = 20
        ShopManager.purchaseQuantity(sword)
        ShopManager.purchaseQuantity(sword)
        assertEquals(10, RewardManager.keys.value)
        assertEquals(0, stock(5001))
    }

    @Test
    fun refreshCountsArePerShopAndRestoredOnTheSameDay() {
        KeyValueStore.putLong("ii", System.currentTimeMillis())
        ShopManager.refreshShopByType(1)
        ShopManager.refreshShopByType(1)
        ShopManager.refreshShopByType(6)
        // the arena's Refresh redraws its diamond good (price type 4) instead of adding a second one
        assertEquals(listOf(6001, 6002), ShopManager.sells.filter { it.type == 6 }.map { it.id }.sorted())
        ShopManager.primaryRefreshCount.intValue = 0
        ShopManager.secondaryRefreshCount.intValue = 0
        ShopManager.restoreSells()
        assertEquals(2, ShopManager.primaryRefreshCount.intValue)
        assertEquals(1, ShopManager.secondaryRefreshCount.intValue)
    }
}

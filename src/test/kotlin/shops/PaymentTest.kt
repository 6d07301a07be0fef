/*
 * Checks WeChat payment and sharing against a local game server stub. Each test first sets up the
 * same shared state: the Main dispatcher runs inline, the stub listens on the port of the app's
 * server URL, the config and reward state load from src/main/data, and a guest account is stored.
 * Shared singletons such as `pendingOrders` are cleared so that counts start from zero. `tearDown`
 * drains the main looper before it stops the stub and restores Main.
 */
package shops

import android.net.Uri
import app.battle3.BattleViewModelProvider
import app.battle3.ConfigHolder
import app.bill.BillingManager
import app.ending.BattleSetup
import app.share.ui.shareEnding
import feature.FeatureFlags
import app.init.CoreInitializer
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reward.RewardManager
import stubs.GameServerStub

/** WeChat: an under-age player cannot order, an order the server has not seen paid grants nothing, and a share that cannot reach WeChat earns nothing. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @Before
    fun setUp() {
        // Coroutines launched on Main run at once in the calling thread, so the state read by each
        // assertion is already final; `tearDown` undoes this with `resetMain`.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // The stub binds to the port parsed from `serverUrl`, so the app's own requests reach it;
        // `tearDown` stops it again.
        GameServerStub.start(Uri.parse(GameApp.instance.getString(R.string.serverUrl)).port)
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        RewardManager.loadState()
        KeyValueStore.putString("sdk_account", "guest_pay")
        // `pendingOrders` lives in a singleton that outlives a single test, so it is emptied here
        // to make the size checks below start at 0.
        BillingManager.pendingOrders.clear()
    }

    @After
    fun tearDown() {
        // Runs all work still queued on the main looper before the server stub goes away.
        shadowOf(Looper.getMainLooper()).idle()
        GameServerStub.stop()
        Dispatchers.resetMain()
    }

    @Test
    fun underAgeIsBlockedAndAnUnpaidOrderGrantsNothing() = runBlocking {
        val charge = ConfigHolder.defaultConfig.gameConfig.sellPool.first { it.id == 3101 }
        var granted = false
        // With `telreRoState` false, `purchase` must not queue any order, and the size stays 0.
        GameApp.instance.telreRoState.value = false
        BillingManager.purchase(charge) { granted = true }
        assertEquals(0, BillingManager.pendingOrders.size)

        GameApp.instance.telreRoState.value = true
        BillingManager.payingState.value = false
        BillingManager.purchase(charge) { granted = true }
        assertEquals(1, BillingManager.pendingOrders.size)
        // Sell 3101 turns into an order of 600 cents.
        assertEquals(600, BillingManager.pendingOrders.single().totalMoneyInCent)
        // The stub does not report this order as paid, so the query does not succeed.
        assertFalse(BattleViewModelProvider.queryOrder(BillingManager.pendingOrders.single()).succeeded)
        // A manual check of an unpaid order keeps it pending, and the grant callback never runs,
        // so `granted` stays false.
        BillingManager.checkPendingOrdersManually()
        assertEquals(1, BillingManager.pendingOrders.size)
        assertFalse(granted)
    }

    @Test
    fun endingShareWithoutWeChatEarnsNothing() {
        // Without a WeChat API object, the share cannot reach WeChat, so neither the share flag
        // nor any diamonds may be awarded.
        BillingManager.wxApi = null
        RewardManager.diamond.value = 0
        shareEnding(BattleSetup(title = "t", endingText = "e"), 1)
        assertFalse(FeatureFlags.wechatShareAwarded())
        assertEquals(0, RewardManager.diamond.value)
    }
}

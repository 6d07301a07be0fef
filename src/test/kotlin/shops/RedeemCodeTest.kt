/*
 * Checks redeem codes against the server stub. A code encoded from another account's name raises
 * `shareUseCount` once, however often it is entered, and the player's own token adds nothing. A
 * local code from the string resources pays only once the app has a server time, and it pays only
 * once. `setUp` and `tearDown` keep the same order as the other server tests, and `tearDown` also
 * clears the award dialog state.
 */
package shops

import android.net.Uri
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState.StoryStateHolder
import app.info.StringCodec
import app.init.CoreInitializer
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import feature.FeatureFlags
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reward.RewardManager
import reward.redeemCode
import stubs.GameServerStub

/** Redeem codes: another player's share code is checked by the server and counted once; a local code pays out once. */
@RunWith(RobolectricTestRunner::class)
class RedeemCodeTest {
    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        GameServerStub.start(Uri.parse(GameApp.instance.getString(R.string.serverUrl)).port)
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        RewardManager.loadState()
        // The player's own code below is `getEncryptedToken()`, which is tied to this stored
        // account, so the test can tell it apart from the friend's code.
        KeyValueStore.putString("sdk_account", "guest_me")
        // The counter is shared state, so it is zeroed before each test.
        FeatureFlags.shareUseCount.value = 0
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        // close the award dialog: its state outlives the app and would open over the next test's screens
        StoryStateHolder.awardState.value = null
        GameServerStub.stop()
        Dispatchers.resetMain()
    }

    @Test
    fun shareCodesCountOnceAndNeverOwnCode() = runBlocking {
        // A friend's code is another account name passed through `StringCodec.encode`.
        val friend = StringCodec.encode("guest_friend")
        redeemCode(friend)
        assertEquals(1, FeatureFlags.shareUseCount.value)
        redeemCode(friend)
        // Redeeming the same friend code a second time, and then the player's own token, must both
        // leave the count at 1.
        redeemCode(GameApp.instance.getEncryptedToken())
        assertEquals(1, FeatureFlags.shareUseCount.value)
    }

    @Test
    fun localCodeNeedsServerTimeAndPaysOnce() = runBlocking {
        val code = GameApp.instance.getString(R.string.spring_code)
        RewardManager.diamond.value = 0
        // A `timeState` of 0 means no server time is known yet, so the first redeem pays nothing.
        GameApp.instance.timeState.value = 0L
        redeemCode(code)
        assertEquals(0, RewardManager.diamond.value)
        GameApp.instance.timeState.value = System.currentTimeMillis()
        // With a real time set, the first of these two calls pays 100 diamonds and the second pays
        // nothing, so the total stays 100.
        redeemCode(code)
        redeemCode(code)
        assertEquals(100, RewardManager.diamond.value)
    }
}

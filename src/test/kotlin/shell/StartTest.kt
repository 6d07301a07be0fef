/*
 * Drives the app's startup under Robolectric through a Compose rule on GameActivity, pressing
 * buttons by their text and reading the current route from GameApp's nav controller. Several tests
 * follow the same order: confirm the payment notice, then answer the privacy prompt, then simulate
 * a new process and recreate the activity. The new process is faked by restart, which resets
 * static state and reruns app.onCreate while KeyValueStore keeps its contents. After each test,
 * forgetThePlayer wipes the store, the dialog state and the server stub so the next test begins as
 * a fresh install.
 */
package shell

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import android.net.Uri
import android.os.Looper
import app.bill.BillingManager
import app.concurrency.SingleThreadDispatchers
import app.game.screens.BattleUiState
import app.game.screens.BattleUiState.StoryStateHolder
import app.config.GuideState
import app.gift.GiftManager
import app.info.AppInfoKt
import app.info.TimeUtil
import app.init.job.VersionCheckJob
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.ComposeMainDispatcher
import com.pelsalio.chuanqirensheng.HostFreeRootBeer
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameActivity
import com.pelsalio.chuanqirensheng.application.GameApp
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.GameServerStub

/** The start: GameApp and GameActivity from the manifest, the payment notice, then the login route behind its gates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [HostFreeRootBeer::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class StartTest {
    /**
     * Not a rule on its own: it runs only inside the chain, so its activity launches after
     * ComposeMainDispatcher has started and closes before that rule ends.
     */
    val compose = createAndroidComposeRule<GameActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(ComposeMainDispatcher()).around(compose)

    /**
     * A getter rather than a stored value, so every use reads whichever instance GameApp holds at
     * that moment, including after restart reruns onCreate.
     */
    private val app get() = GameApp.instance

    /**
     * Waiting before the click lets the target node appear after recomposition; waiting after lets
     * the assertions see what the click changed.
     */
    private fun click(text: String) {
        compose.waitForIdle()
        // the button, not a clickable panel around the same words
        compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
        compose.waitForIdle()
    }

    /**
     * Null when there is no nav controller yet or it has no destination.
     */
    private fun route() = app.navController?.currentDestination?.route

    @Test
    fun launchShowsThePaymentNoticeThenTheLoginRoute() {
        assertTrue(compose.activity.application is GameApp)
        // While the payment notice is up, navigation has not reached any destination.
        assertEquals(null, route())
        click(app.getString(R.string.confirm))
        assertEquals("login", route())
        compose.onAllNodesWithText(app.getString(R.string.start_game)).assertCountEquals(1)
    }

    @Test
    fun decliningPrivacyQuitsTheGame() {
        click(app.getString(R.string.confirm))
        click(app.getString(R.string.quit))
        assertTrue(compose.activity.isFinishing)
        // The default is true, so this also passes when the key was never written; only a stored
        // false fails.
        assertTrue(KeyValueStore.getBoolean("af", true))
        // Quitting before consent leaves the app with no server time.
        assertFalse(TimeUtil.isAvailable())
    }

    /** The game started again in a new process: the process's state is gone, the store stays. */
    private fun restart() {
        // Each reset puts back a static value that a new process would start without; onCreate
        // then rebuilds from what the store kept.
        BattleUiState.privacyAcceptedState.value = false
        BattleUiState.skipStartupState.value = false
        BillingManager.wxApi = null
        GiftManager.giftsState.value = emptyList()
        app.onCreate()
    }

    @Test
    fun agreeingRestartsIntoTheAntiAddictionCheckThatSignInPasses() {
        restart()
        // WeChat (and Bugly, behind the same gate) wait for the player's consent
        assertNull(BillingManager.wxApi)
        click(app.getString(R.string.confirm))
        click(app.getString(R.string.agree))
        // With true as the default, a missing key fails too: both flags must actually be stored as
        // false.
        assertFalse(KeyValueStore.getBoolean("af", true) || KeyValueStore.getBoolean("ag", true))
        // Agreeing leads to another activity being started; this waits up to five seconds for that
        // request.
        compose.waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        // This second restart reads the stored consent, so the consent-gated setup in onCreate now
        // runs.
        restart()
        assertNotNull(BillingManager.wxApi)
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID())
        // Rebuilds the UI on top of the restarted app state.
        compose.activityRule.scenario.recreate()
        click(app.getString(R.string.confirm))
        click("防沉迷认证")
        assertTrue(app.isLoggedIn())
        // the login page's account label shows the account at once
        compose.onAllNodesWithText(app.nickname!!).assertCountEquals(1)
        // the sign-in stand-in does the SDK's real-name step: the prompt closes and payment is allowed
        compose.onAllNodesWithText("防沉迷认证").assertCountEquals(0)
        assertFalse(app.isUnderAge())
    }

    @Test
    fun theLoginPageCanReadTheGiftsBeforeTheDateBoundDataIsLoaded() {
        restart()
        // the login reply's server time, before the startup tasks refresh the date-bound data
        app.timeState.value = System.currentTimeMillis()
        click(app.getString(R.string.confirm))
        // The gift label can appear more than once; any match is enough.
        compose.onAllNodesWithText(app.getString(R.string.check_gift)).onFirst().assertExists()
    }

    @Test
    fun aNewPlayerTapsTheGuideFromStartGameIntoTheFirstEvent() {
        GameServerStub.start(Uri.parse(app.getString(R.string.serverUrl)).port)
        click(app.getString(R.string.confirm))
        click(app.getString(R.string.agree))
        restart()
        compose.activityRule.scenario.recreate()
        click(app.getString(R.string.confirm))
        // The guide opens only once server time is known and its shown flag is set.
        compose.waitUntil(5_000) { TimeUtil.isAvailable() && GuideState.shownFlag.value }
        // Start game, the master's info, the first event card
        for (step in listOf(R.string.guide1, R.string.guide3, R.string.guide4)) {
            // Each guide label appears only after the previous one is tapped, so each step waits
            // for its own text before tapping the first match.
            compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(step)).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(app.getString(step)).onFirst().performClick()
        }
        compose.waitForIdle()
        assertEquals("event_detail", route())
    }

    @Test
    fun backOnLoginAsksToQuit() {
        click(app.getString(R.string.confirm))
        // onActivity runs on the activity's thread, where the back dispatcher must be called.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertNotNull(StoryStateHolder.dialogState.value)
        // Confirming the quit dialog is what finishes the activity.
        click(app.getString(R.string.confirm))
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun downgradeGuardRefusesAnOlderVersion() {
        // Stores a version code one above the running build, as if a newer build had run before.
        KeyValueStore.putInt("ap1", AppInfoKt.getVersionCode() + 1)
        assertThrows(IllegalStateException::class.java) { VersionCheckJob().execute(app) }
        // The toast is posted to the main looper; draining it first lets ShadowToast see it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast(app.getString(R.string.backward_version)))
    }

    // the store (memory and DataStore) and the dialogs outlive the app between tests; the clear queues behind
    // the store's pending writes
    @After
    fun forgetThePlayer() {
        runBlocking(SingleThreadDispatchers.backgroundDispatcher) { KeyValueStore.clear() }
        StoryStateHolder.dialogState.value = null
        StoryStateHolder.selectedGift.value = null
        // Also runs for tests that never started the stub.
        GameServerStub.stop()
    }
}

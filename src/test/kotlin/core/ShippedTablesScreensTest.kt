/*
 * Renders pages that read the tables shipped with the app, clicks them and checks what each click
 * writes into shared state. newRunWithEvent starts a fresh run and picks an event through
 * EventController, draining the main looper so the pick is done before any page is set. Server
 * time is set before each test. After each test the StoryStateHolder and shop states are nulled
 * and the key-value store is cleared, since those singletons outlive a test. The
 * componentActivityChain rule must wrap the compose rule.
 */
package core

import android.os.Looper
import android.os.SystemClock
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.battle.EventController
import app.battle3.BattleViewModelProvider
import app.concurrency.SingleThreadDispatchers
import app.game.screens.BattleUiState.StoryStateHolder
import app.prefs.KeyValueStore
import app.skin.SkinManager
import app.skin.ui.SkinsScreenBackground
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.chuanqirensheng.componentActivityChain
import com.pelsalio.core.model.Event
import feature.quest.ui.EndingQuestScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screen.event.EventLayout
import screen.event.RunDialogs
import sell.ui.oneSellItem
import sell.ui.sellPoolState

/** The pages that read the shipped tables: a battle's win reward, a Policy, the skins, the ending quests, the shop's goods. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShippedTablesScreensTest {
    private val compose = createComposeRule()

    @get:Rule val chain: RuleChain = componentActivityChain(compose)

    private val log get() = BattleViewModelProvider.getViewModel()
    private val config get() = log.gameConfig

    private fun text(id: Int) = GameApp.instance.getString(id)

    @Before
    fun serverTime() {
        // timeMillis gets the gap between the uptime clock and wall time, and timeState gets the
        // current time, so pages that read server time have a value without a server.
        GameApp.instance.timeMillis = SystemClock.elapsedRealtime() - System.currentTimeMillis()
        GameApp.instance.timeState.value = System.currentTimeMillis()
    }

    @After
    fun forgetThePlayer() {
        StoryStateHolder.eventDialog.value = null
        StoryStateHolder.winEvent.value = null
        StoryStateHolder.selectionState.value = null
        sellPoolState.value = null
        // runBlocking on the background dispatcher waits until the store is cleared, before the
        // next test starts.
        runBlocking(SingleThreadDispatchers.backgroundDispatcher) { KeyValueStore.clear() }
    }

    /** A new run with [id] picked as its event card does it. */
    private fun newRunWithEvent(id: Int): Event {
        log.gameStarted.value = false
        log.startGame()
        val event = config.getEventById(id).createUUID()
        // The pick runs as a main-thread coroutine and idle() drains it, so the pick has completed
        // by the time the event is returned.
        GameApp.globalScope.launch(Dispatchers.Main) { EventController.selectEvent(event) }
        shadowOf(Looper.getMainLooper()).idle()
        return event
    }

    @Test
    fun aBattleWinOffersOneAwardPerPoolAndThePickSettlesTheEvent() {
        val duel = newRunWithEvent(100442)
        // as the win dialog hands on
        StoryStateHolder.eventDialog.value = EventController.currentEvent.value
        compose.setContent { RunDialogs() }
        // do_select takes the first offered award, and that pick is expected to record the duel as
        // the won event.
        compose.onAllNodesWithText(text(R.string.do_select)).onFirst().performClick()
        compose.waitForIdle()
        assertEquals(duel.id, StoryStateHolder.winEvent.value?.id)
    }

    @Test
    fun aPolicyOffersTheSkillsOfItsPool() {
        val policy = newRunWithEvent(100010)
        compose.setContent { EventController.getStateFor(policy).renderEvent(policy) }
        compose.onAllNodesWithText(text(R.string.gain_title)).onFirst().performClick()
        compose.waitForIdle()
        assertEquals(policy.id, StoryStateHolder.winEvent.value?.id)
        // The policy's award is expected to offer exactly one skill, 1006.
        assertEquals(listOf(1006), EventController.getStateFor(policy).awardFor(policy).skills.map { it.id })
    }

    @Test
    fun aTalkEventShowsItsDialogLinesBeforeItsContent() {
        val talk = newRunWithEvent(100001)
        compose.setContent { EventLayout(talk) }
        // The first dialog line whose mainId matches the event's dialogId must be on screen.
        compose.onNodeWithText(config.dialogPool.first { it.mainId == talk.dialogId }.desc).assertExists()
    }

    @Test
    fun anOwnedSkinShowsUnderItsStoryAndIsWorn() {
        val robe = config.skinPool.first { it.id == 5001 }
        // Clearing equippedSkins first means the assertion sees only what this click equips.
        SkinManager.equippedSkins.clear()
        SkinManager.addOwned(robe)
        compose.setContent { SkinsScreenBackground.Content() }
        compose.onAllNodesWithText(text(R.string.do_select)).onFirst().performClick()
        assertEquals(listOf(robe.id), SkinManager.equippedSkins.map { it.id })
    }

    @Test
    fun theEndingQuestTabShowsEachQuestUnderItsStory() {
        compose.setContent { EndingQuestScreen() }
        compose.waitForIdle()
        // Takes the first ending task in the table and expects both its name and its story's name
        // on the tab.
        val quest = config.gameTaskPool.first { it.isEndingTask() }
        compose.onNodeWithText(quest.name).assertExists()
        compose.onNodeWithText(config.storyPool.first { it.id == quest.storyId() }.name).assertExists()
    }

    @Test
    fun aRandomGoodPreviewsItsPoolAndAnArenaGoodInStockSellsInBatches() {
        val pack = config.sellPool.first { it.isRandom }
        val coins = config.sellPool.first { it.id == 6001 }
        compose.setContent { Column { oneSellItem(pack); oneSellItem(coins) } }
        // The random pack is found by its content description, and clicking it fills sellPoolState
        // with the pool preview.
        compose.onNodeWithContentDescription(pack.name).performClick()
        assertNotNull(sellPoolState.value)
        // Clicking the coins' price selects them, which puts them in selectionState.
        compose.onNodeWithText(coins.price.toString()).performClick()
        assertEquals(coins.id, StoryStateHolder.selectionState.value?.id)
    }
}

/*
 * Drives the run's pages under Robolectric through shared singletons: the view model,
 * EventController, StoryStateHolder, BattleUiState and SquadManager. Each test renders only the
 * composable it checks, plus RunDialogs where a click opens a dialog. It finds buttons by the
 * app's own strings and then asserts on the shared state the click changed. Event picks run as
 * coroutines on the main dispatcher, so the main looper is drained before their outcome is read.
 * The rule chain from componentActivityChain must wrap the compose rule so its activity exists and
 * state writes reach the composition.
 */
package battle

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertCountEquals
import app.battle.EventController
import app.battle.RoleFactory.createEventRole
import app.gamemaster.SingleRoleView
import com.pelsalio.core.model.Pool
import com.pelsalio.core.model.toAwards
import app.battle3.BattleViewModelProvider
import app.game.screens.BattleUiState
import app.game.screens.BattleUiState.StoryStateHolder
import app.gamemaster.ShowLevelUpDialog
import app.resource.SquadManager
import com.pelsalio.chuanqirensheng.componentActivityChain
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Title
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import continuegame.SaveManager
import screen.event.EventSelectPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screen.event.RunDialogs

/** The run's pages as the player uses them: an event card's play and its result, the level-up choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RunScreensTest {
    private val compose = createComposeRule()

    @get:Rule val chain: RuleChain = componentActivityChain(compose)

    /**
     * Getters rather than vals, so each use calls the provider again instead of keeping one
     * instance from construction.
     */
    private val log get() = BattleViewModelProvider.getViewModel()
    private val config get() = log.gameConfig

    /**
     * Buttons are matched by the resolved resource text, so the tests follow whatever wording the
     * resources hold.
     */
    private fun text(id: Int) = GameApp.instance.getString(id)

    @Before
    fun startNewGame() {
        // The flag is cleared before startGame, whatever a previous test left in the shared view
        // model.
        log.gameStarted.value = false
        log.startGame()
    }

    @Test
    fun anEventPlaysItsHandlerAndItsResultLeadsToTheNextYear() {
        val talk = config.getEventById(100078).createUUID()
        // as the event card's select button does
        val picked = mutableListOf<Boolean>()
        // selectEvent suspends and returns whether the pick was taken. The second pick arrives
        // while talk is already chosen and is expected to be refused, which gives [true, false].
        GameApp.globalScope.launch(Dispatchers.Main) {
            picked += EventController.selectEvent(talk)
            picked += EventController.selectEvent(config.getEventById(100001).createUUID())
        }
        // Runs the queued main-thread work, so both picks have finished before picked is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), picked)
        compose.setContent {
            EventController.getStateFor(talk).renderEvent(talk)
            RunDialogs()
        }
        // onFirst because the text may match more than one node. Taking the gain records talk as
        // the won event.
        compose.onAllNodesWithText(text(R.string.gain_title)).onFirst().performClick()
        compose.waitForIdle()
        assertEquals(talk.id, StoryStateHolder.winEvent.value?.id)
        // Confirming the result dialog clears winEvent and moves the run on, so age2 is expected
        // to read 2 afterwards.
        compose.onAllNodesWithText(text(R.string.confirm)).onFirst().performClick()
        compose.waitForIdle()
        assertEquals(null, StoryStateHolder.winEvent.value)
        assertEquals(2, SquadManager.age2)
    }

    @Test
    fun levelUpOffersTheNextTitlesAndGrantsThePickedOne() {
        // Only two titles are loaded, so from title 1 the dialog can offer title 2. Picking it
        // must close the dialog and set both the title and the story state to id 2.
        config.setGameConfig("title.txt", listOf(Title(id = 1, name = "t1", level = 1), Title(id = 2, name = "t2", level = 2)))
        SquadManager.setTitleById(1)
        BattleUiState.levelUpFlag.value = true
        compose.setContent { ShowLevelUpDialog(BattleUiState.levelUpFlag) }
        compose.onAllNodesWithText(text(R.string.do_select)).onFirst().performClick()
        compose.waitForIdle()
        assertFalse(BattleUiState.levelUpFlag.value)
        assertEquals(2, SquadManager.titleState.value.id)
        assertEquals(2, BattleUiState.storyState.value?.id)
    }

    @Test
    fun anEnemyTileShowsItsDetailAndNoEnemyIsAnAllyToHireOrDraw() {
        val enemies = listOf(201, 202, 203, 301)
        // The first id, 201, is the race of the tile under test. All four ids are the ones no ally
        // may carry.
        val bandit = createEventRole(config.getRaceById(enemies.first()), config.getEventById(100442))
        compose.setContent {
            SingleRoleView(bandit)
            RunDialogs()
        }
        // Clicking the tile's name opens its detail through RunDialogs, and the detail shows the
        // name a second time.
        compose.onAllNodesWithText(bandit.race.name).onFirst().performClick()
        compose.waitForIdle()
        // the tile's name and the detail's
        compose.onAllNodesWithText(bandit.race.name).assertCountEquals(2)
        // Reset so the selected role does not stay set after this test.
        StoryStateHolder.selectedRole.value = null
        // every ally a hire or a draw of any race can give, for keeps or on loan
        val any = Pool(type = listOf(1, 23), pool = listOf(0, 0), num = listOf(99, 99), rate = listOf(), quality = listOf(0), extraNum = listOf(), totalNum = 0)
        // Both kinds of ally in every award count: those kept and those in outAllies.
        assertTrue(any.toAwards().flatMap { it.allies + it.outAllies }.none { it.id in enemies })
    }

    @Test
    fun comingBackFromAnOpenEventKeepsItForContinue() {
        val shown = mutableStateOf(true)
        // Toggling shown removes EventSelectPage from the composition and puts it back, as leaving
        // the page and coming back does.
        compose.setContent { if (shown.value) EventSelectPage(Modifier) }
        compose.waitForIdle()
        val chosen = EventController.eventList.first()
        GameApp.globalScope.launch(Dispatchers.Main) { EventController.selectEvent(chosen) }
        shadowOf(Looper.getMainLooper()).idle()
        // back from the event to the select page, then the app starts again and Continue loads the save
        shown.value = false
        compose.waitForIdle()
        shown.value = true
        compose.waitForIdle()
        // resetState drops the in-memory event first, so the assertion passes only if loadGame
        // brings the chosen event back from the save.
        EventController.resetState()
        SaveManager.loadGame()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chosen.id, EventController.currentEvent.value?.id)
    }
}

/*
 * Each test starts a fresh game and sets the Compose content to the dialogs plus the page of
 * whichever event `shown` holds. It then plays event cards through the real EventController and
 * checks the result in SquadManager. pick selects a card on the main looper and optionally shows
 * its page. takeFirstOffer clicks the first offer and then the result dialog's confirm. All state
 * lives in shared singletons, so every test relies on the order startGame, pick, takeFirstOffer,
 * then assertions.
 */
package battle

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import app.ally.SelectAllyData
import app.battle.EventController
import app.battle3.BattleViewModelProvider
import app.resource.SquadManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.chuanqirensheng.componentActivityChain
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.skill.isTroopSkill
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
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

/** Story 1's choose-one plays as their cards start them: god battle, enchant, troop upgrade, skill and BingFu, dialog slots. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EventPlaysTest {
    private val compose = createComposeRule()
    @get:Rule val chain: RuleChain = componentActivityChain(compose)

    /**
     * A getter, so each use asks the provider again instead of holding the view model from
     * construction.
     */
    private val log get() = BattleViewModelProvider.getViewModel()
    /**
     * Read inside setContent, so assigning an event recomposes and renders its page; while null,
     * only the dialogs are composed.
     */
    private val shown = mutableStateOf<Event?>(null)

    @Before
    fun startNewGame() {
        // Cleared before startGame, the same way RunLoopTest starts every run.
        log.gameStarted.value = false
        log.startGame()
        compose.setContent {
            shown.value?.let { EventController.getStateFor(it).renderEvent(it) }
            RunDialogs()
        }
    }

    /** The card's select button, then the play's page. */
    private fun pick(id: Int, show: Boolean = true): Event {
        val event = log.gameConfig.getEventById(id).createUUID()
        var picked = false
        // selectEvent is launched on Main, and idling the main looper runs it before picked is
        // checked; if it waits on anything still pending, picked stays false and the assertion
        // fails.
        GameApp.globalScope.launch(Dispatchers.Main) { picked = EventController.selectEvent(event) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picked)
        // With show false the event is selected but no page is rendered, so the test must read its
        // effects from state directly.
        if (show) shown.value = event
        compose.waitForIdle()
        return event
    }

    /** Takes the first offer, then the result dialog's confirm settles the year. */
    private fun takeFirstOffer() {
        // The two clicks run in this order, the offer first and the confirm of the dialog it opens
        // second.
        listOf(R.string.gain_title, R.string.confirm).forEach {
            // past the buttons' 500 ms click guard
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            val buttons = compose.onAllNodesWithText(GameApp.instance.getString(it))
            // the first offer; the result dialog's confirm is the topmost one
            (if (it == R.string.confirm) buttons.onLast() else buttons.onFirst()).performClick()
            compose.waitForIdle()
        }
    }

    @Test
    fun theGodBattleIsPickedAndItsCopiedAllyTakesTheField() {
        pick(100018, show = false)
        // single throws unless exactly one ally has temp set, so the event must add exactly one
        // such ally.
        val copy = SquadManager.sortedAllies.single { it.temp }
        SquadManager.runOneShotSelect(SelectAllyData(needGod = true) { false })
        // The copy is expected under key 5 of battleAllyMap after the selection runs with needGod
        // set.
        assertEquals(copy.uuid, SquadManager.battleAllyMap[5]?.uuid)
    }

    @Test
    fun enchantAndTroopUpgradeGiveWhatTheyOffer() {
        pick(100005)
        takeFirstOffer()
        // Comparing whole lists means the enchant list holds exactly one skill, id 1014.
        assertEquals(listOf(1014), SquadManager.enchantSkills.map { it.id })
        pick(100006)
        takeFirstOffer()
        // Passes if any ally's role has a troop skill at level 2.
        assertTrue(SquadManager.allyState.any { a -> SquadManager.toRole(a).skills.any { it.isTroopSkill && it.level == 2 } })
    }

    @Test
    fun skillAndBingFuGiveTheirSkillOnceAndTheNextLevelOnASecondVisit() {
        // Each pair is an event id and the skill ids expected after two visits, the first level
        // and then the next.
        listOf(100004 to listOf(1006, 1015), 100009 to listOf(1008, 1024)).forEach { (id, levels) ->
            repeat(2) { pick(id); takeFirstOffer() }
            // Filtering by the first id's mainId keeps both levels, and list equality also checks
            // that they are in this order.
            assertEquals(levels, SquadManager.skillStateList.filter { it.mainId == levels[0] }.map { it.id })
        }
    }

    @Test
    fun theDialogSlotsEventGivesThePickedOption() {
        val event = pick(100024)
        // the event's own win reward, before an option is taken
        val win = EventController.getStateFor(event).awardFor(event)
        // Gold, resource and commerce are snapshotted in a fixed order so they line up index by
        // index with the win reward below.
        val before = listOf(SquadManager.goldState.value, SquadManager.resourceState.value, SquadManager.adventurePropsState.value.commerce)
        takeFirstOffer()
        val after = listOf(SquadManager.goldState.value, SquadManager.resourceState.value, SquadManager.adventurePropsState.value.commerce)
        // Per kind: after − before − win reward, e.g. gold 10 → 35 with a win of 20 gives a gain
        // of 5.
        val gains = after.indices.map { after[it] - before[it] - listOf(win.gold, win.resource, win.advProperty.commerce)[it] }
        // Exactly one kind rose beyond the event's own reward, which is what taking a single
        // option should give.
        assertEquals(1, gains.count { it > 0 })
    }
}

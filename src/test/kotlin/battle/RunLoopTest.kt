/*
 * Each test plays part of a run through the game's singletons with no UI. Before starts a game
 * under an unconfined Main dispatcher driven by one shared scheduler. After resets dialogs, story
 * choice, game mode effects and a stored flag, so the next test starts the same way. Tests check
 * the new-game and create-game starts, save and load, a full battle, mode-specific battle ends,
 * party and equipment changes, and whole story runs. The story runs go through runToEnding, which
 * ages a run card by card until an end event can be won.
 */
package battle

import app.battle.EventController
import app.battle3.BattleCallbacks
import app.analytics.QuestManager
import app.battle3.BattleViewModelProvider
import app.battle4.checkBattleStart
import app.battle5.PvpManager
import app.game.screens.BattleUiState.StoryStateHolder
import app.gamemode.GameMode
import app.resource.SquadManager
import app.story.StorySelection
import com.pelsalio.core.model.role.Role
import app.ally.SelectAllyData
import app.config.GuideState
import app.game.screens.BattleUiState
import app.prefs.KeyValueStore
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Title
import com.pelsalio.core.model.info.BattleInfo
import screen.login.startNewGame
import continuegame.SaveManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestCoroutineScheduler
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
import reward.RewardManager
import ui.effects.BattleStatTracker
import unlock.UnlockChecker

/** One run of the game: new game, save and continue, game over, a battle and its result by mode, allies and equipment. */
@RunWith(RobolectricTestRunner::class)
class RunLoopTest {
    /**
     * Shared by the Main dispatcher, so advanceUntilIdle in the battle test runs the battle's
     * delayed work.
     */
    private val scheduler = TestCoroutineScheduler()
    private val log get() = BattleViewModelProvider.getViewModel()
    private val config get() = log.gameConfig

    @Before
    fun startNewGame() {
        // UnconfinedTestDispatcher runs Main launches eagerly in the caller, so what startGame
        // launches is visible right after it returns.
        Dispatchers.setMain(UnconfinedTestDispatcher(scheduler))
        // the login page's start button: a new player's run starts at once
        log.gameStarted.value = false
        log.startGame()
    }

    @After
    fun resetMain() {
        // the level-up and ending dialogs and the story picked are only this test's too
        BattleUiState.levelUpFlag.value = false
        StoryStateHolder.winEvent.value = null
        StoryStateHolder.currentEnding.value = null
        // runToEnding changes the selected story; the first one is selected again for the next
        // test.
        StorySelection.selectStory(StorySelection.getStoryList().first())
        // resetMain undoes the setMain from Before, which sets it again for the next test.
        Dispatchers.resetMain()
        // The create-game test sets this flag true; putting it back to false makes the next
        // startGame begin a run at once.
        KeyValueStore.putBoolean("ss31x", false)
        // the battles' result dialogs are only this test's
        StoryStateHolder.victoryRoles.value = emptyList()
        StoryStateHolder.defeatRoles.value = emptyList()
    }

    @Test
    fun newGameStartsWithTheHeroAndTheFirstAllies() {
        assertTrue(log.inGameState.value)
        // The hero comes first, followed by firstAllyIds in config order.
        assertEquals(listOf(StorySelection.getSelectedHero().id) + config.firstAllyIds, SquadManager.allyState.map { it.id })
        // The hero must appear exactly once in the party.
        assertEquals(1, SquadManager.allyState.count { it.id == StorySelection.getSelectedHero().id })
        assertEquals(config.initGold, SquadManager.goldState.value)
        assertEquals(1, SquadManager.age2)
    }

    @Test
    fun afterTheFirstEndingLoginOpensCreateGameWhoseStartTakesThePickedAllies() {
        // the roster as the store keeps it (ids and counts), read at the next start
        KeyValueStore.putList("bx", listOf(Ally(id = 102), Ally(id = 103), Ally(id = 104)), Ally.serializer())
        log.allyRoster.load()
        KeyValueStore.putBoolean("ss31x", true)
        log.inGameState.value = false
        log.gameStarted.value = false
        // Runs Before again with the flag true; this time startGame leaves inGameState false and
        // waits for the create-game step.
        startNewGame()
        assertFalse(log.inGameState.value)
        // create_game: two allies picked from the roster, then its start button
        log.allyRoster.data.drop(1).forEach { SquadManager.toggleAllyInParty(it) }
        log.startGame()
        assertTrue(log.inGameState.value)
        assertEquals(listOf(StorySelection.getSelectedHero().id, 103, 104), SquadManager.allyState.map { it.id })
    }

    @Test
    fun aLevelUpLeftOpenEndsWithItsRun() = runBlocking {
        // 100 experience sets the level-up flag, and a second startGame must clear it.
        SquadManager.addExp(100)
        assertTrue(BattleUiState.levelUpFlag.value)
        log.startGame()
        assertFalse(BattleUiState.levelUpFlag.value)
    }

    @Test
    fun aSavedRunContinuesAndGameOverDropsTheSave() {
        val choices = EventController.getAvailableEvents().map { it.id }
        // Saved before the state is altered below, so load must bring back initGold, two allies,
        // the offered choices and the role's skills.
        SaveManager.saveGame(EventController.eventList.toList())
        val roleSkills = SquadManager.roleState.value.skills.map { it.id }
        SquadManager.goldState.value = 7
        SquadManager.allyState.clear()
        EventController.eventList.clear()

        assertTrue(SaveManager.hasSave())
        SaveManager.loadGame()
        assertEquals(config.initGold, SquadManager.goldState.value)
        assertEquals(2, SquadManager.allyState.size)
        assertEquals(choices, EventController.eventList.map { it.id })
        assertEquals(roleSkills, SquadManager.roleState.value.skills.map { it.id })

        // Ending the game with null must delete the save.
        log.onGameEnd(null)
        assertFalse(SaveManager.hasSave())
    }

    @Test
    fun aBattleWithTheTableRolesRunsToItsResult() {
        val duel = config.getEventById(100442).createUUID()
        runBlocking { EventController.selectEvent(duel) }
        SquadManager.runOneShotSelect(SelectAllyData(capacity = 1) { false })
        // A marker line added before the battle; the assertion below expects it gone, so starting
        // the battle must clear earlier lines.
        log.battleInfoList.add(BattleInfo("an earlier battle"))
        assertTrue(checkBattleStart(duel, { true }, null, 1))
        assertTrue(log.inBattle.value)
        // The battle runs on the scheduler-backed Main dispatcher and has ended once the scheduler
        // is idle.
        scheduler.advanceUntilIdle()
        assertFalse(log.inBattle.value)
        // The !! throws if no battle field was kept after the battle.
        val field = log.battleHolderState.value!!
        assertTrue(field.gameFinished())
        assertEquals(field.isPlayerWin(), log._isBattleWinState.value)
        // the battle log the screen lists: readable lines, stamped with their turn
        // this battle's lines only
        assertTrue(log.battleInfoList.isNotEmpty() && log.battleInfoList.all { it.content.isNotBlank() && it.content != "an earlier battle" })
        log.battleInfoList.forEach { println("turn ${it.turn}: ${it.content}") }
    }

    @Test
    fun pvpAndTowerEndsFollowTheEngineWinFlag() = runBlocking {
        val players = listOf(SquadManager.toRole(SquadManager.allyState.first()))
        val enemies = emptyList<Role>()
        log.gameMode.value = GameMode(1)
        PvpManager.totalWinCount.value = 1000 // past the daily limit: no reward, only the counters
        val wins = PvpManager.winCount.value
        val losses = PvpManager.lossCount.value
        // A win in mode 1 must raise only winCount; lossCount is unchanged.
        BattleCallbacks.callback.onBattleEnd(true, 3, players, enemies)
        assertEquals(wins + 1, PvpManager.winCount.value)
        assertEquals(losses, PvpManager.lossCount.value)

        log.gameMode.value = GameMode(3)
        StoryStateHolder.defeatRoles.value = emptyList()
        // Defaults to 0 when no loss has been counted yet.
        val towerLosses = BattleStatTracker.stats().value["battle_end:lose"] ?: 0
        // Set true by hand so the next assertion proves onBattleEnd cleared it.
        log.inBattle.value = true
        BattleCallbacks.callback.onBattleEnd(false, 3, players, enemies)
        // the tower screen shows its ally panel and Start again
        assertFalse(log.inBattle.value)
        assertEquals(players, StoryStateHolder.defeatRoles.value)
        assertEquals(towerLosses + 1, BattleStatTracker.stats().value["battle_end:lose"])
        // Back to the default mode so later tests don't run in mode 3.
        log.gameMode.value = GameMode()
    }

    @Test
    fun alliesJoinAndLeaveThePartyAndEquipmentStarsUpOrReplaces() {
        // Picks the first pool ally not already in the party, so the first toggle adds it and the
        // second removes it.
        val extra = config.allyPool.first { a -> SquadManager.allyState.none { it.id == a.id } }
        SquadManager.toggleAllyInParty(extra)
        assertTrue(SquadManager.allyState.any { it.id == extra.id })
        SquadManager.toggleAllyInParty(extra)
        assertFalse(SquadManager.allyState.any { it.id == extra.id })

        val sword = config.equipPool.first { it.id == 4001 }
        SquadManager.addEquipment(sword)
        // Adding the same equipment twice leaves only 4002; an item with a different mainId then
        // replaces it.
        SquadManager.addEquipment(sword)
        assertEquals(listOf(4002), SquadManager.equipments.map { it.id })
        SquadManager.addEquipment(sword.copy(id = 4999, mainId = 4999))
        assertEquals(listOf(4999), SquadManager.equipments.map { it.id })
    }

    /** A run of story [id], aged year by year until its cards offer the end event, which is then won. */
    private suspend fun runToEnding(id: Int) {
        GuideState.config.value = true
        StorySelection.selectStory(StorySelection.getStoryList().first { it.id == id })
        log.gameStarted.value = false
        log.startGame()
        var end: Event? = null
        // The age limit of 100 stops the loop if no end card ever shows up; end is then null and
        // end!! throws.
        while (end == null && SquadManager.age2 < 100) {
            val cards = EventController.getAvailableEvents()
            assertTrue(cards.isNotEmpty() && cards.all { StorySelection.matchesUnlock(it) })
            end = cards.firstOrNull { it.isEnd }
            // Advances to the next year without picking a card.
            if (end == null) EventController.goToNext(null, true)
        }
        EventController.selectEvent(end!!)
        // Reports the selected end event as won; the win event is then passed to goToNext, which
        // must set the ending named after the event.
        EventController.onBattleResult(EventController.currentEvent.value, true)
        EventController.goToNext(StoryStateHolder.winEvent.value, true)
        assertEquals(end.name, StoryStateHolder.currentEnding.value?.endingId)
        log.onGameEnd(null)
    }

    @Test
    fun storyOnesEndingCompletesItsEndingQuests() = runBlocking {
        runToEnding(1)
        // Tasks 13 and 31 must be completed once the run ends, and 31 must belong to story 1.
        listOf(13, 31).forEach { assertTrue(QuestManager.isTaskCompleted(config.getGameTaskById(it))) }
        assertEquals(1, config.getGameTaskById(31).storyId())
    }

    @Test
    fun battleWinsRaiseTheMastersExpToALevel() = runBlocking {
        val duel = config.getEventById(100442)
        // Two grants of the duel's award must reach title level 1 and set the level-up flag.
        repeat(2) { RewardManager.grantAward(EventController.getStateFor(duel).awardFor(duel)) }
        assertEquals(1, Title.getTitleLevel(SquadManager.experienceState.value))
        assertTrue(BattleUiState.levelUpFlag.value)
    }

    @Test
    fun storiesFourAndTwoReachTheirEndingsAndThenStoryThreeUnlocks() = runBlocking {
        // 0 is stored under this key first, so the result does not depend on what another test
        // left there.
        KeyValueStore.putInt("i7", 0)
        val third = config.getUnlockById(config.storyPool.first { it.id == 3 }.unlockId)
        runToEnding(4)
        // Story 3 stays locked after story 4 alone and unlocks only once story 2 has also reached
        // its ending.
        assertFalse(UnlockChecker.isUnlocked(third))
        runToEnding(2)
        assertTrue(UnlockChecker.isUnlocked(third))
    }
}

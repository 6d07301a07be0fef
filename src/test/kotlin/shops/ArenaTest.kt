/*
 * Tests the arena board, opponent picking, the tower and arena rewards against game config loaded
 * from src/main/data. setUp replaces Main with an unconfined test dispatcher, so work launched on
 * Main runs at once inside the calling test. It then loads config and reward state, sets both app
 * time fields and stores the account id that marks the player's row. Tests set PvpManager state
 * directly, then call loadArena, refreshCandidates or startBattle and read the board from
 * bonusCurrency and the offered opponents from candidateList.
 */
package shops

import android.os.SystemClock
import app.ally.SelectAllyData
import app.battle3.ConfigHolder
import app.battle5.PvpManager
import app.gamemode.GameMode
import app.init.CoreInitializer
import app.prefs.KeyValueStore
import app.resource.SquadManager
import app.sell.TowerChallenge
import app.story.StorySelection
import com.pelsalio.chuanqirensheng.application.GameApp
import ids.AdManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import com.pelsalio.core.model.Award
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pvpsell.loadArena
import reward.RewardManager

/** Arena and tower: the arena ranks the player among fifty opponents and offers up to five it has not beaten; both modes refuse out-of-turn fights. */
@RunWith(RobolectricTestRunner::class)
class ArenaTest {
    @Before
    fun setUp() {
        // Set before any loading, so code that launches on Main during setUp already uses the test
        // dispatcher.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        CoreInitializer.load(ConfigHolder.defaultConfig.gameConfig, File("src/main/data"))
        RewardManager.loadState()
        // Both time fields are set here the way a login reply would set them, so date-based code
        // has a current time.
        GameApp.instance.timeMillis = SystemClock.elapsedRealtime() - System.currentTimeMillis()
        GameApp.instance.timeState.value = System.currentTimeMillis()
        // The board finds the player's row by this id: exactly one row carries it.
        KeyValueStore.putString("sdk_account", "guest_arena")
    }

    @After
    fun tearDown() {
        // Runs main-thread tasks still queued before Main is restored.
        shadowOf(Looper.getMainLooper()).idle()
        Dispatchers.resetMain()
    }

    @Test
    fun arenaRanksThePlayerAndOffersUnbeatenOpponents() {
        // Emptied first, so the board and the candidates come only from this loadArena call.
        PvpManager.bonusCurrency.value = emptyList()
        PvpManager.candidateList.value = emptyList()
        loadArena()
        val board = PvpManager.bonusCurrency.value
        // 50 opponents plus the player's own row.
        assertEquals(51, board.size)
        assertEquals(board.sortedByDescending { it.score }, board)
        assertEquals(1, board.count { it.accountId == "guest_arena" })
        // after a fight the player's row holds the new score, in its place
        PvpManager.scoreLimit.value += 15
        loadArena()
        assertEquals(PvpManager.bonusCurrency.value.sortedByDescending { it.score }, PvpManager.bonusCurrency.value)
        assertEquals(listOf(PvpManager.scoreLimit.value), PvpManager.bonusCurrency.value.filter { it.accountId == "guest_arena" }.map { it.score })

        val beaten = PvpManager.candidateList.value.first().rankId
        // Marks the first offered opponent as beaten before picking again.
        PvpManager.savedIds.add(beaten)
        PvpManager.refreshCandidates()
        assertEquals(5, PvpManager.candidateList.value.size)
        assertFalse(PvpManager.candidateList.value.any { it.rankId == beaten })

        // the daily limit: no battle starts once it is used up
        PvpManager.battleCount.value = AdManager.getPvpLimit() + 10
        val chosen = PvpManager.selectedRank.value
        PvpManager.startBattle(PvpManager.candidateList.value.first())
        // The selection did not change, so startBattle refused to begin the fight.
        assertEquals(chosen, PvpManager.selectedRank.value)
    }

    @Test
    fun thePickerOffersOpponentsOnlyWhileTheBoardKeepsThePlayer() {
        loadArena()
        // the player's row is the only one at or below the score line
        PvpManager.bonusCurrency.value = PvpManager.bonusCurrency.value.filter { it.score > PvpManager.scoreLimit.value || it.rankId.isEmpty() }
        PvpManager.refreshCandidates()
        assertTrue(PvpManager.candidateList.value.isNotEmpty())
        assertFalse(PvpManager.candidateList.value.any { it.rankId.isEmpty() })
        assertEquals(1, PvpManager.bonusCurrency.value.count { it.rankId.isEmpty() })
    }

    @Test
    fun towerOpensOnlyTheLayerAfterTheBest() {
        val towers = ConfigHolder.defaultConfig.gameConfig.towerPool
        // With a best of 1, layer 2 is the only one that can be entered next.
        TowerChallenge.bestTowerId.value = 1
        TowerChallenge.currentTower.value = towers.first()
        TowerChallenge.enterTower(towers.first { it.id == 3 })
        // Entering layer 3 is refused, so the current layer stays at 1.
        assertEquals(1, TowerChallenge.currentTower.value.id)
        TowerChallenge.enterTower(towers.first { it.id == 2 })
        assertEquals(2, TowerChallenge.currentTower.value.id)
    }

    @Test
    fun arenaWinAndLossPointsMoveTheScoreNotTheMastersExp() {
        val row = ConfigHolder.defaultConfig.gameConfig.pvpPool.last()
        PvpManager.syncSavedState()
        // With all three counters at zero, the expected points come from the pool's last row.
        listOf(PvpManager.battleCount, PvpManager.totalWinCount, PvpManager.totalLossCount).forEach { it.value = 0 }
        val score = PvpManager.scoreLimit.value
        val exp = SquadManager.experienceState.value
        PvpManager.onBattleWon(emptyList(), emptyList())
        assertEquals(score + row.winPoint, PvpManager.scoreLimit.value)
        assertEquals(exp, SquadManager.experienceState.value)
        PvpManager.onBattleLost(emptyList(), emptyList())
        // the loss's award is granted on another thread
        repeat(100) { if (PvpManager.scoreLimit.value != score + row.winPoint + row.losePoint) Thread.sleep(20) }
        assertEquals(score + row.winPoint + row.losePoint, PvpManager.scoreLimit.value)
        assertEquals(exp, SquadManager.experienceState.value)
    }

    @Test
    fun aPaidClaimSpendsItsArenaDiamonds() {
        RewardManager.pvpDiamond.value = 5
        assertTrue(RewardManager.tryClaim(Award(pvpDiamond = 3), true))
        // 5 held minus the 3 spent leaves 2.
        assertEquals(2, RewardManager.pvpDiamond.value)
    }

    @Test
    fun oneClickSelectInTheArenaPlacesTheHero() {
        StorySelection.loadStories()
        ConfigHolder.defaultConfig.gameMode.value = GameMode(1)
        SquadManager.reloadAllies()
        // The predicate accepts every ally, so the selection is not narrowed.
        SquadManager.runOneShotSelect(SelectAllyData { true })
        assertEquals(StorySelection.getSelectedHero().id, SquadManager.battleAllyMap[1]?.id)
        // Restores the default mode so later tests do not run in mode 1.
        ConfigHolder.defaultConfig.gameMode.value = GameMode()
    }
}

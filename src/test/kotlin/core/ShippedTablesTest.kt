/*
 * Checks the shipped data against the code that reads it, running under Robolectric. The tables
 * read through ConfigHolder.defaultConfig.gameConfig. They cover allies, stories, towers, shop
 * goods, tasks and unlocks. Every test shares the same singletons: the config, the RewardManager
 * currencies, ShopManager, TaskManager and KeyValueStore. Each test therefore sets the values it
 * depends on before acting. The @Before method gives the run a server time and an eager main
 * dispatcher. The @After method drains the main looper first, then resets the dispatcher and
 * clears the roster and the store.
 */
package core

import android.os.Looper
import android.os.SystemClock
import app.battle3.ConfigHolder
import app.concurrency.SingleThreadDispatchers
import app.game.screens.BattleUiState
import app.game.screens.BattleUiState.StoryStateHolder
import app.prefs.KeyValueStore
import app.quest.TaskManager
import app.resource.SquadManager
import app.sell.TowerChallenge
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.toAward
import com.pelsalio.core.model.toAwards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.serializer
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import model.sell.ShopManager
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
import unlock.UnlockChecker

/** GameApp's init jobs unpack the asset impossible.mp3 and load its tables; the jobs' getters and managers answer from them. */
@RunWith(RobolectricTestRunner::class)
class ShippedTablesTest {
    /**
     * A getter rather than a stored value, so every use reads the gameConfig the holder has at
     * that moment.
     */
    private val config get() = ConfigHolder.defaultConfig.gameConfig

    @Before
    fun serverTime() {
        // An unconfined Main dispatcher runs coroutines launched on Main at once in the test's
        // thread, up to their first suspension.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Sets the same pair the login reply sets, with the device's own wall clock as the server
        // time, so timed features count the time as available.
        GameApp.instance.timeMillis = SystemClock.elapsedRealtime() - System.currentTimeMillis()
        GameApp.instance.timeState.value = System.currentTimeMillis()
    }

    @After
    fun forgetThePlayer() {
        // Runs the work the test posted to the main looper before the dispatcher is reset and the
        // store is cleared underneath it.
        shadowOf(Looper.getMainLooper()).idle()
        Dispatchers.resetMain()
        // The roster lives in the config, which outlives the app between tests; without this an
        // ally added by one test would still be there in the next.
        ConfigHolder.defaultConfig.allyRoster.data.clear()
        // Runs on the store's single-thread background dispatcher, so the clear queues behind any
        // write a test left pending.
        runBlocking(SingleThreadDispatchers.backgroundDispatcher) { KeyValueStore.clear() }
    }

    @Test
    fun theUnpackedTablesAnswerTheGetters() {
        assertEquals("主公", config.getAllyById(101).name)
        assertEquals(listOf(102), config.getFirstAllyIds())
        // Checks that the first story is wired to the events: some event's storyBag matches its
        // unlockId.
        val story = config.storyPool.first()
        assertTrue(config.eventPool.any { it.storyBag == story.unlockId })
        // There is no assertion here, so this step fails only if a lookup throws for a mission id
        // that no event has.
        story.missions.forEach { config.getEventById(it) }
    }

    @Test
    fun eachTowerLayerFightsTheRacesOfItsPool() {
        // Each layer starts its own battle, and the enemy positions are checked straight after
        // that start.
        config.towerPool.forEach { tower ->
            TowerChallenge.startBattle(tower)
            val races = config.getPoolById(tower.playPara2).pool
            // Checks the race id of each of the first N enemy positions, in order, where N is the
            // pool's size. For a pool [3, 1], position 0 must hold a race-3 role and position 1 a
            // race-1 role. A position with no role yields null and fails.
            assertEquals(races, positionListEnemy.take(races.size).map { ConfigHolder.defaultConfig.battleRoles[it]?.race?.id })
        }
    }

    @Test
    fun anAllyWithEnoughCopiesStarsUp() {
        val swordsman = config.getAllyById(102)
        val roster = ConfigHolder.defaultConfig.allyRoster
        // One copy more than starUpNum, so the ally has enough copies to star up.
        roster.add(swordsman.copy(num = swordsman.starUpNum + 1))
        // Exactly the star-up cost, so reaching 0 below shows that the promotion charged starUpRes
        // and nothing else.
        RewardManager.diamond.value = swordsman.starUpRes
        // promoteAlly may return null; the star check below then fails instead of throwing.
        val promoted = roster.promoteAlly(roster.data.first { it.mainId == 102 })
        assertEquals(1, promoted?.star)
        assertEquals(0, RewardManager.diamond.value)
    }

    @Test
    fun theSevenDayActivityOffersItsFirstDayOnTheFirstDay() {
        // Both lists are emptied first, so they afterwards hold only what refreshAllData adds for
        // a player with no stored progress.
        TaskManager.sellItems.clear()
        TaskManager.chargeTasks.clear()
        TaskManager.refreshAllData()
        assertEquals(listOf(7001), TaskManager.sellItems.map { it.id })
        assertEquals(listOf(61), TaskManager.chargeTasks.map { it.id })
    }

    @Test
    fun anAllyBoughtInTheArenaShopFightsInTheArena() = runBlocking {
        val ally = config.sellPool.first { it.id == 6002 }
        ShopManager.sells.add(ally)
        // The arena currency is set to exactly the good's price, just enough for the one purchase.
        RewardManager.pvpDiamond.value = ally.price
        ShopManager.purchaseQuantity(ally)
        // the arena and the tower fight with the roster
        SquadManager.reloadAllies()
        // Ally 105 is the one sell 6002 grants; reloadAllies must pick it up from the roster for
        // the squad to fight with it.
        assertTrue(SquadManager.allyState.any { it.id == 105 })
    }

    @Test
    fun theRandomGoodIsBoughtWithKeysAndDrawsOneAwardOfItsPool() = runBlocking {
        // single throws unless the sell table has exactly one random good.
        val good = config.sellPool.single { it.isRandom }
        ShopManager.sells.add(good)
        RewardManager.keys.value = good.price
        ShopManager.purchaseQuantity(good)
        // The award shown after the purchase must be one of the awards the good's pool lists.
        assertTrue(StoryStateHolder.awardState.value in good.toAwards())
    }

    @Test
    fun towerRewardsClaimedOutsideARunLeaveTheMastersExp() = runBlocking {
        // Both states are reset so the assertions below see only what these claims do.
        TowerChallenge.claimedRewardIds.clear()
        BattleUiState.levelUpFlag.value = false
        val exp = SquadManager.experienceState.value
        // Each tower layer's reward is the sell whose id equals the layer's reward field. The
        // claim is made with no run in progress.
        config.towerPool.forEach { tower -> TowerChallenge.claimSellReward(config.sellPool.first { it.id == tower.reward }) }
        // The claimed set is keyed by tower id, although each claim was passed a sell.
        assertTrue(TowerChallenge.claimedRewardIds.containsAll(config.towerPool.map { it.id }))
        assertEquals(exp, SquadManager.experienceState.value)
        assertFalse(BattleUiState.levelUpFlag.value)
    }

    @Test
    fun rewardsGrantedOutsideARunGiveNothingOfTheRunAndARunsEndNoExp() {
        // allies (type 1), equipment (11) and gold (13) go into the run, which the next start clears; exp is the run's master's (type 10)
        val outside = config.gameTaskPool.map { it.reward } + config.sellPool.map { it.itemId } +
            config.signPool.map { it.reward } + config.tcgAwardPool.map { it.reward } + config.missionPool.map { it.reward } +
            (config.warPassPool + config.warPass2Pool + config.miniWarPassPool).flatMap { listOf(it.reward, it.themeReward) } +
            config.turnTablePool.flatMap { listOf(it.reward1, it.reward2, it.reward3, it.reward4) } +
            config.reputationLevelPool.flatMap { it.rewards } + config.giftPool.map { it.poolId } +
            config.vipPool.filter { it.effectType == 1 }.map { it.effectId } + config.firstEndingAwardPoolId
        // An id of 0 means the entry grants no pool and is skipped. Every other pool's type list
        // must hold none of 1, 11 and 13.
        outside.filter { it != 0 }.forEach { id -> listOf(1, 11, 13).forEach { assertFalse("pool $id type $it", it in config.getPoolById(id).type) } }
        // Every ending event's win pools must leave out type 10, so finishing a run grants no
        // master exp.
        config.eventPool.filter { it.isEnd }.flatMap { it.winReward }.forEach { assertFalse("pool $it", 10 in config.getPoolById(it).type) }
        // story 3's battle pays as the other battles do
        assertEquals(config.getEventById(100442).winReward, config.getEventById(100021).winReward)
    }

    @Test
    fun theStoryGoodsUnlockTheirStory() = runBlocking {
        // the shop's story pack and the story gift, as their paid order's award runs
        listOf(2001, 40004).forEach { id ->
            KeyValueStore.putList("ulk", emptyList(), Int.serializer())
            // Clearing the "ulk" list before each purchase means the unlock found afterwards comes
            // from that one good.
            ShopManager.purchaseAward(config.sellPool.first { it.id == id })
            assertTrue("sell $id", UnlockChecker.isDone(config.getUnlockById(103)))
        }
    }

    @Test
    fun everyGoodAndGiftCanBeOfferedAndANewTasksDialogHasItsLines() {
        // the daily draw takes random goods of price types 0, 3, 2, 4 and 5; the Refresh redraws those of types 2 and 4 alone
        config.sellPool.filter { it.regularType == 2 }.forEach { assertTrue("sell ${it.id}", it.priceType in listOf(0, 3, 2, 4, 5)) }
        // A good that can be refreshed must be both a daily-draw good (regular type 2) and priced
        // in type 2 or 4.
        config.sellPool.filter { it.canRefresh }.forEach { assertTrue("sell ${it.id}", it.regularType == 2 && it.priceType in listOf(2, 4)) }
        // a gift is offered once its gate is met and dropped once its pool's unlock is, so the pool may not grant the gate
        config.giftPool.forEach { assertFalse("gift ${it.id}", it.unlockId in config.getPoolById(it.poolId).toAward().unlockList) }
        // A dialogId of 0 means the task has no dialog. Any other value must match the mainId of
        // at least one dialog line.
        config.gameTaskPool.filter { it.dialogId != 0 }.forEach { task -> assertTrue("task ${task.id}", config.dialogPool.any { it.mainId == task.dialogId }) }
    }
}

/*
 * Drives the composed shell like a signed-in player, under Robolectric with a fixed screen size.
 * Before each test it starts GameServerStub, stores an account, sets a server time, loads the
 * config and composes NavHost, BottomBar, FloatingOverlay and ForegroundLayer inside Frame. It
 * also assigns app.navController, which navigateTo and route() both use. Tests tap nodes found by
 * text or content description, then poll with await for work that other threads post back. Shared
 * state (dialog flags, StoryStateHolder, BattleUiState, the store) outlives the app, so @After
 * resets it and stops the server.
 */
package shell

import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import android.os.Process
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import app.battle3.ConfigHolder
import app.battle5.PvpManager
import app.bill.BillingManager
import app.concurrency.SingleThreadDispatchers
import app.config.GuideState
import app.game.draw.DrawManager
import app.game.screens.BattleUiState
import app.game.screens.BattleUiState.StoryStateHolder
import app.info.PicResolver
import app.nav.FORTUNE
import app.nav.MORE
import app.nav.TALENT
import app.nav.PVP_BATTLE
import app.nav.TALENT2_SCREEN
import app.nav.NavRoutes.navigateTo
import app.nav.QUEST
import app.info.TimeUtil
import app.prefs.KeyValueStore
import app.resource.SquadManager
import app.sound.SoundManager
import app.state.Dialogs
import app.sync.SaveFileHelper
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.BottomBar
import com.pelsalio.chuanqirensheng.application.FloatingOverlay
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.chuanqirensheng.application.NavHost
import com.pelsalio.chuanqirensheng.componentActivityChain
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.tcg.getTypeName
import com.pelsalio.sanguorensheng.wxapi.WXEntryActivity
import com.pelsalio.sanguorensheng.wxapi.WXPayEntryActivity
import common.ForegroundLayer
import java.io.File
import model.sell.ShopManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import reward.RewardManager
import stubs.GameServerStub
import theme.Frame
import unlock.UnlockChecker

/**
 * The entries of the activity's shell (routes, bottom menu, overlay, alert layer) as a signed-in player with the
 * server time reaches them: More-screen items, in-run buttons, detail views, the gift price, the WeChat callbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EntriesTest {
    private val compose = createComposeRule()
    @get:Rule val chain: RuleChain = componentActivityChain(compose)

    private val app get() = GameApp.instance
    private val config get() = ConfigHolder.defaultConfig.gameConfig

    /**
     * Labels come from the string resources, so the taps follow the app's current wording.
     */
    private fun text(id: Int) = app.getString(id)

    /**
     * Returns null until the composition has set a controller and it has a destination.
     */
    private fun route() = app.navController?.currentDestination?.route

    private fun click(label: String) {
        // When a screen label and a dialog button both match, onLast picks the node later in the
        // tree, which is the one composed last.
        compose.onAllNodes((hasText(label) or hasContentDescription(label)) and hasClickAction()).onLast().performClick()
        compose.waitForIdle()
    }

    /** Waits in real time, running the main looper, until [done]: the work behind these entries runs on other threads and posts back. */
    private fun await(done: () -> Boolean) {
        // Up to 200 rounds of a 50 ms sleep plus 50 ms of looper time each, which gives about ten
        // seconds of real time.
        repeat(200) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // A last check after the final round, so a timeout fails with an assertion rather than
        // passing silently.
        assertTrue(done())
    }

    @Before
    fun signInAndShowTheShell() {
        GameServerStub.start(Uri.parse(text(R.string.serverUrl)).port)
        KeyValueStore.putString("sdk_account", "guest_entries")
        app.telreRoState.value = true
        // the login reply's server time, then what the activity loads with it
        app.timeState.value = System.currentTimeMillis()
        // The config loads only after the server time is set, as the activity orders these steps.
        ConfigHolder.defaultConfig.load()
        // past the new-player guide, whose mask would take the taps
        GuideState.shownFlag.value = false
        compose.setContent {
            Frame {
                val nav = rememberNavController()
                // Assigned inside the composition, so navigateTo and route() in the tests act on
                // this controller.
                app.navController = nav
                NavHost(nav, PaddingValues())
                BottomBar(nav)
                FloatingOverlay(PaddingValues())
                ForegroundLayer()
            }
        }
        compose.waitForIdle()
    }

    // dialog states and the store outlive the app between tests
    @After
    fun closeAndForget() {
        listOf(Dialogs.settingDialog, Dialogs.codeInputDialog, Dialogs.cloudSaveDialog, BattleUiState.badgeDialogVisible).forEach { it.value = false }
        StoryStateHolder.selectedGift.value = null
        StoryStateHolder.awardState.value = null
        StoryStateHolder.dialogState.value = null
        // A status page of -1 means the status view is closed, as the in-run test checks after
        // Close.
        BattleUiState.statusPage.intValue = -1
        GameServerStub.stop()
        // The store is cleared on its own background dispatcher, so the clear lands after any
        // writes still queued.
        runBlocking(SingleThreadDispatchers.backgroundDispatcher) { KeyValueStore.clear() }
    }

    @Test
    fun settingsFromMoreToggleMusicAndSound() {
        // a new player's sound state, as the start restores it from the empty store
        SoundManager.isMusicOn = false
        SoundManager.isEffectsOn = false
        navigateTo(MORE)
        compose.waitForIdle()
        click(text(R.string.setting))
        click(text(R.string.turn_off_music))
        // the toggle runs on the app's scope: the key is written, then the sound manager follows
        await { SoundManager.isMusicOn }
        assertTrue(KeyValueStore.getBoolean("ac"))
        musicSwitchShows(R.string.do_selected)
        click(text(R.string.turn_off_sound))
        await { SoundManager.isEffectsOn }
        assertTrue(KeyValueStore.getBoolean("ad"))
        // a second tap on music turns it back: the switch, the key and the sound manager as they began
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        click(text(R.string.turn_off_music))
        await { !SoundManager.isMusicOn }
        assertFalse(KeyValueStore.getBoolean("ac"))
        musicSwitchShows(R.string.do_not_selected)
    }

    /**
     * Exactly one node must carry both the music label and the description of the given state.
     */
    private fun musicSwitchShows(state: Int) = compose.onAllNodes(
        hasText(text(R.string.turn_off_music)) and hasContentDescription(text(state))).assertCountEquals(1)

    @Test
    fun inRunStatusShowsTheEquipmentAndSettingQuits() {
        ConfigHolder.defaultConfig.gameStarted.value = false
        // gameStarted is cleared first, so startGame begins a fresh run.
        ConfigHolder.defaultConfig.startGame()
        compose.waitForIdle()
        runBlocking { SquadManager.addEquipment(config.equipPool.first { it.star > 0 }) }
        // The worn item's tile label, for example "★3" for a three-star item.
        val stars = "★" + SquadManager.equipments.single().star
        // The first clickable select node is tapped, not the last one as click() would take.
        compose.onAllNodes(hasText(text(R.string.do_select)) and hasClickAction())[0].performClick()
        compose.waitForIdle()
        click(text(R.string.status))
        assertEquals(0, BattleUiState.statusPage.intValue)
        // The first status page does not show equipment; its star label appears only on the
        // master_sheet2 tab.
        compose.onAllNodesWithText(stars).assertCountEquals(0)
        click(text(R.string.master_sheet2))
        // the equipment tab shows the equipment in its slot
        compose.onAllNodesWithText(stars).assertCountEquals(1)
        // a tap on the worn item opens its detail
        click(stars)
        assertEquals(SquadManager.equipments.single().id, Dialogs.equipDetailDialog.value?.id)
        // The detail is closed through its state rather than a tap.
        Dialogs.equipDetailDialog.value = null
        click(text(R.string.close))
        assertEquals(-1, BattleUiState.statusPage.intValue)
        click(text(R.string.setting))
        click(text(R.string.quit))
        // Quitting kills the process, which ShadowProcess records rather than doing.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun awardTilesOpenTheirDetails() {
        val card = config.tcgCardPool.first()
        // One skill, one equipment and one card, so each tile's name is expected once on the award
        // view.
        val award = Award(skills = listOf(config.skillPool.first()), equips = listOf(config.equipPool.first()), tcgs = listOf(card))
        StoryStateHolder.awardState.value = award
        compose.waitForIdle()
        for (name in listOf(award.skills.single().name, award.equips.single().name, card.name)) {
            click(name)
            // the tile's label and the detail's title
            compose.onAllNodesWithText(name).assertCountEquals(2)
            // Only the card's detail shows a type name.
            if (name == card.name) compose.onAllNodesWithText(getTypeName(card.type)).assertCountEquals(1)
            // The last close node belongs to the detail, so this closes the detail and leaves the
            // award view open.
            compose.onAllNodes(hasContentDescription(text(R.string.close))).onLast().performClick()
            compose.waitForIdle()
            compose.onAllNodesWithText(name).assertCountEquals(1)
        }
    }

    @Test
    fun aTypedCodeIsRedeemedFromMoreAndAnEmptyOneRefused() {
        val diamonds = RewardManager.diamond.value
        navigateTo(MORE)
        compose.waitForIdle()
        click(text(R.string.common_codes))
        // With the field still empty, the exchange is refused and a code-not-found toast appears.
        click(text(R.string.exchange))
        await { ShadowToast.showedToast(text(R.string.code_not_found)) }
        // The code is padded with spaces, so the redemption has to trim its input.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(" " + text(R.string.spring_code) + " ")
        // a second tap on the same button counts after the button's 500 ms guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        click(text(R.string.exchange))
        // A successful redemption adds exactly 100 diamonds to the balance recorded before.
        await { RewardManager.diamond.value == diamonds + 100 }
    }

    @Test
    fun anUploadedCloudSaveIsRestored() {
        navigateTo(MORE)
        compose.waitForIdle()
        // the store's pending writes land first; then the save file is written here, since the store's file is
        // where the first test of this JVM put it
        runBlocking(SingleThreadDispatchers.backgroundDispatcher) { }
        // The parent folders are created, since this file may not exist before the first save.
        val save = File(SaveFileHelper.preferencesPath).apply { parentFile?.mkdirs() }
        save.writeText("uploaded")
        click(text(R.string.user_cloud_save_title))
        click(text(R.string.upload_cloud_save))
        await { ShadowToast.showedToast(text(R.string.upload_cloud_save_ok)) }
        // The local file is changed after the upload, so that restoring has something visible to
        // undo.
        save.writeText("changed")
        click(text(R.string.use_cloud_save))
        click(text(R.string.confirm))
        // restored, then the game restarts to read it
        await { shadowOf(app).peekNextStartedActivity() != null }
        // The restart is observed as a started activity on the shadow app; by then the file holds
        // the uploaded text again.
        assertEquals("uploaded", save.readText())
    }

    @Test
    fun aboutAndLifeRecordFromMoreShowNoFormatString() {
        navigateTo(MORE)
        compose.waitForIdle()
        // No visible text may contain '%', which would be a format placeholder left unfilled.
        compose.onAllNodes(hasText("%", substring = true)).assertCountEquals(0)
        click(text(R.string.life_record))
        assertEquals("ending", route())
        compose.onAllNodes(hasText("%", substring = true)).assertCountEquals(0)
        navigateTo(MORE)
        compose.waitForIdle()
        click(text(R.string.about))
        assertEquals("about", route())
        compose.onAllNodesWithText(text(R.string.app_name)).assertCountEquals(1)
    }

    @Test
    fun arenaRankListShowsEachEntrysScore() {
        navigateTo("pvp_rank")
        compose.waitForIdle()
        // The rank list must show the score of the first entry in PvpManager.bonusCurrency.
        compose.onAllNodesWithText(PvpManager.bonusCurrency.value.first().score.toString()).onFirst().assertExists()
        // the opponent picker shows each candidate's score, by which it picks and sorts them
        navigateTo("pvp_choose_enemy")
        compose.waitForIdle()
        PvpManager.candidateList.value.forEach { compose.onAllNodesWithText(it.score.toString()).onFirst().assertExists() }
    }

    @Test
    fun drawIconOnLoginOpensTheDrawWhichShowsEachDraw() {
        click(text(R.string.draw_icon))
        assertEquals("draw", route())
        // Ten times allyCouponRate keys, the amount this test expects ten draws to use.
        RewardManager.keys.value = config.allyCouponRate * 10
        click(text(R.string.continue_draw))
        await { DrawManager.totalDraws() == 10 }
        // The draw result is cleared, so the draw screen underneath is what gets checked.
        DrawManager.drawResult.value = null
        // the pity count and the ten-draw quest as they are now: its Gain pays at once
        compose.onAllNodesWithText(app.getString(R.string.left_draw_orange, DrawManager.getRemainingPoints())).assertCountEquals(1)
        // The ten-draw quest shows "10/10", complete, so Gain pays at once.
        compose.onAllNodesWithText("10/10").assertCountEquals(1)
        click(text(R.string.gain))
        await { StoryStateHolder.awardState.value != null }
    }

    @Test
    fun questPageSecondTabListsTheOneTimeQuests() {
        navigateTo(QUEST)
        compose.waitForIdle()
        click(text(R.string.one_time_quest))
        compose.onAllNodesWithText("天赋四级").assertCountEquals(1)
    }

    @Test
    fun aMoreItemBehindAnUnmetUnlockDoesNotOpen() {
        val unlocks = config.unlockPool
        // the card game asks for 99 started games, far more than this new player's
        config.setGameConfig("unlock.txt", unlocks.map { if (it.id == 11) it.copy(conditionType = listOf(8), conditionNum = listOf(99)) else it })
        try {
            navigateTo(MORE)
            compose.waitForIdle()
            click(text(R.string.tcg_title))
            // The route stays MORE: the locked item does not navigate.
            assertEquals(MORE, route())
        } finally {
            // The unlock table is restored in finally, since the config outlives the test.
            config.setGameConfig("unlock.txt", unlocks)
        }
    }

    @Test
    fun theTalentScreensBadgeDialogListsTheBadges() {
        navigateTo(TALENT)
        compose.waitForIdle()
        // what the badge chip's tap sets
        BattleUiState.badgeDialogVisible.value = true
        compose.waitForIdle()
        // With the flag set, the badge dialog's title is shown exactly once.
        compose.onAllNodesWithText(text(R.string.badge_title)).assertCountEquals(1)
    }

    @Test
    fun moreScreenIconsHaveTheirOwnPictures() {
        val names = listOf("skin", "reputation", "ending", "rank", "tcg", "share_code", "tutor", "illustration",
            "advanced_tutor", "famous", "setting", "about").map { PicResolver.resolve(it + "_icon") }
        // Every name that resolves to common_question is taken out before counting. Twelve
        // distinct pictures are left only if no name resolves to it and no two names share a
        // picture.
        assertEquals(12, (names - R.drawable.common_question).toSet().size)
    }

    @Test
    fun giftPriceButtonOrders() {
        // Pending orders are cleared, so the await below sees only the order this tap creates.
        BillingManager.pendingOrders.clear()
        val gift = config.giftPool.first()
        StoryStateHolder.selectedGift.value = gift
        compose.waitForIdle()
        // The button shows the price of the sell whose id equals the gift's id.
        val price = config.sellPool.first { it.id == gift.id }.price.toString()
        click(price)
        await { BillingManager.pendingOrders.isNotEmpty() }
    }

    @Test
    fun fortuneOrderIconOpensItsPanelAboveTheMenu() {
        navigateTo(FORTUNE)
        compose.waitForIdle()
        // the order icon: the first unlabelled button after the title's back arrow
        val icons = compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        // Index 0 is the title's back arrow, so index 1 is the order icon.
        icons[1].performClick()
        compose.waitForIdle()
        // The panel opens over the current screen without leaving the FORTUNE route.
        assertEquals(FORTUNE, route())
        compose.onAllNodesWithText(text(R.string.name)).assertCountEquals(1)
    }

    @Test
    fun weChatCallbacksUnderTheAppPackageReachTheEntryActivities() {
        for (target in listOf(WXEntryActivity::class.java, WXPayEntryActivity::class.java)) {
            val callback = ComponentName(app.packageName, app.packageName + ".wxapi." + target.simpleName)
            // Each callback name resolves to an activity-alias whose targetActivity is the real
            // entry class, so both callbacks reach code that lives in a different package.
            assertEquals(target.name, app.packageManager.getActivityInfo(callback, 0).targetActivity)
        }
    }

    @Test
    fun arenaBattleHasTheColumnWhoseInfoShowsTheLogAndWhoseQuitCountsALoss() {
        ConfigHolder.defaultConfig.battleInfoList.add(BattleInfo("log line"))
        navigateTo(PVP_BATTLE)
        compose.waitForIdle()
        click(text(R.string.battle_info))
        compose.onAllNodesWithText("log line").assertCountEquals(1)
        click(text(R.string.close))
        compose.onAllNodesWithText("log line").assertCountEquals(0)
        // The loss count is recorded before quitting, so the confirmed quit must add exactly one.
        val losses = PvpManager.lossCount.value
        click(text(R.string.quit))
        click(text(R.string.confirm))
        assertEquals(losses + 1, PvpManager.lossCount.value)
        // The log and the defeat list are emptied, because they outlive the test.
        ConfigHolder.defaultConfig.battleInfoList.clear()
        StoryStateHolder.defeatRoles.value = emptyList()
    }

    @Test
    fun diamondPlusOpensThePanelOfTheShopsDiamondGoods() {
        val good = config.sellPool.first { it.id == 1003 }
        // The keys equal the good's price, so after the purchase the balance reaches exactly 0.
        RewardManager.keys.value = good.price
        navigateTo(TALENT2_SCREEN)
        compose.waitForIdle()
        click(text(R.string.gain_diamond))
        // the key-priced good, whose pool gives diamonds or a lottery ticket: its price is paid and one award granted
        click(good.price.toString())
        await { RewardManager.keys.value == 0 && StoryStateHolder.awardState.value != null }
        StoryStateHolder.awardState.value = null
        click(text(R.string.close))
        // Close hides the shop dialog.
        assertFalse(BattleUiState.shopDialogVisible.value)
    }

    @Test
    fun diamondPanelsArenaGoodAndRandomGoodOpenTheirDialogsThere() {
        // today's shop: the two goods first, then the gifts a shop holds
        KeyValueStore.putLong("ii", TimeUtil.now())
        ShopManager.sells.clear()
        // The shop list is replaced with the two goods followed by the two gifts, in this order.
        ShopManager.sells.addAll(listOf(1003, 6001, 3101, 3102).map { id -> config.sellPool.first { it.id == id } })
        navigateTo(TALENT2_SCREEN)
        compose.waitForIdle()
        click(text(R.string.gain_diamond))
        val arenaGood = config.sellPool.first { it.id == 6001 }
        // The arena good is found by its clickable price; onFirst takes the first such node.
        compose.onAllNodes(hasText(arenaGood.price.toString()) and hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
        compose.onAllNodesWithText(text(R.string.batch_buy)).onFirst().assertExists()
        // Clearing the selection closes the batch-buy dialog before the random good is tapped.
        StoryStateHolder.selectionState.value = null
        compose.waitForIdle()
        click(config.sellPool.single { it.isRandom }.name)
        // Tapping the random good opens its pool dialog; Confirm closes it again.
        compose.onAllNodesWithText(text(R.string.pool_title)).assertCountEquals(1)
        click(text(R.string.confirm))
        compose.onAllNodesWithText(text(R.string.pool_title)).assertCountEquals(0)
        BattleUiState.shopDialogVisible.value = false
    }

    @Test
    fun aPaidOrderForStoryThreeUnlocksIt() {
        BillingManager.pendingOrders.clear()
        // Both billing states are reset, so the tap below starts with no order in progress.
        BillingManager.payingState.value = false
        // Opens the detail of the story that unlock 103 gates.
        BattleUiState.storyDetailDialog.value = config.getStoryPool().first { it.unlockId == 103 }
        compose.waitForIdle()
        click(text(R.string.go_get))
        await { BillingManager.pendingOrders.isNotEmpty() }
        // the test stands for the server reporting the order paid: the order's award runs
        BillingManager.pendingOrders.single().award()
        // Running the order's award is what completes unlock 103.
        await { UnlockChecker.isDone(config.getUnlockById(103)) }
        BattleUiState.storyDetailDialog.value = null
    }
}

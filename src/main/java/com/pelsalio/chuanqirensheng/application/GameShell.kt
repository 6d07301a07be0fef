/*
 * Draws the app-wide layers around the navigation host: the privacy and startup gate, a blocking
 * tips layer, the bottom main menu, shared dialogs, system back handling and the billing prompt.
 * BottomBar and bottomBarPadding both test the current back-stack route against menuRoutes, so the
 * menu and the room kept for it change together on each navigation. The layers open and close from
 * state holders (StoryStateHolder, BattleUiState, Dialogs) that screens set. Startup tasks run
 * once per GameApp instance, and accepting the privacy terms restarts the app instead of going on
 * in place.
 */
package com.pelsalio.chuanqirensheng.application

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import ad.block.ShowAdBlockDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.battle3.ConfigHolder
import app.dialog.PanelDialog
import app.game.screens.BattleUiState.StoryStateHolder
import app.guide.GuideMaskContent
import app.info.AppInit
import app.loginsdk.ui.PrivacyAlertDialog
import app.nav.FORTUNE
import app.nav.INIT_TAB_INDEX
import app.nav.NavRoutes
import app.nav.QUEST
import app.nav.SELL_PREFIX
import app.nav.TALENT
import app.prefs.KeyValueStore
import app.setting.SettingDialog
import app.share.ui.ShareCodeDialog
import app.state.Dialogs
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.sell.SellVisibility
import model.sell.ShopManager
import screen.login.BottomItems
import sell.ui.oneSellItem
import settings.TutorList
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.privacy.PrivacyState

/**
 * 启动闸门：需要隐私确认时先弹隐私协议（退出则结束游戏）；确认后（或无需确认时）运行启动任务：
 * 向服务器刷新玩家信息与服务器时间、读取存档、开始新手引导。
 */
@Composable
fun SplashGate() {
    // This value is read on every composition, while showPrivacy keeps only the first value. The
    // dialog follows showPrivacy, and the startup launch follows this value.
    val checkNeeded = PrivacyState.isPrivacyCheckNeeded()
    val showPrivacy = remember { mutableStateOf(checkNeeded) }
    PrivacyAlertDialog(showPrivacy, quit = { AppInit.exitApp() }, confirm = { acceptPrivacy() })
    // While the check is needed nothing starts here. After acceptPrivacy restarts the app, this
    // gate is entered again.
    if (!checkNeeded) {
        LaunchedEffect(Unit) {
            // 每次启动一次：界面重建（如旋转屏幕）时不再重复
            if (startupLaunchedFor !== GameApp.instance) {
                startupLaunchedFor = GameApp.instance
                GameApp.instance.launchStartupTasks()
            }
        }
    }
}

/**
 * Holds the GameApp whose startup was launched and is compared by identity. A rebuilt screen sees
 * the same instance and skips, while a new instance starts its tasks again.
 */
private var startupLaunchedFor: GameApp? = null

/**
 * 同意隐私协议：不再需要确认（"af"），也不再是待确认状态（"ag"）。登录页只在进入时读这两个开关
 * （登录框、防沉迷认证），所以像切换语言一样重启游戏，重新进入后开始登录与防沉迷流程。
 */
fun acceptPrivacy() {
    KeyValueStore.putBoolean("af", false)
    KeyValueStore.putBoolean("ag", false)
    PrivacyState.initFlags()
    // 与切换语言一样，等开关写入磁盘后再重启
    GameApp.globalScope.launch {
        // The wait runs on GameApp.globalScope, not in a composition scope, so closing the dialog
        // that called this does not stop the restart.
        delay(500)
        AppInit.restart()
    }
}

/**
 * 顶部提示条：支付确认中等需要等待时（StoryStateHolder.blockingTips）挡住下面的界面。
 */
@Composable
fun TopBar(innerPadding: PaddingValues) {
    // The function returns before drawing when no tips are set, so the layer exists only while
    // blockingTips holds text.
    val tips = StoryStateHolder.blockingTips.value ?: return
    // The clickable has no ripple and an empty handler, so it takes every tap and nothing
    // underneath can be used. Padding comes last, so the dim and the blocking cover the insets
    // while the text stays inside innerPadding.
    Box(
        Modifier.fillMaxSize().background(ThemeColors.dimBackground)
            .clickable(remember { MutableInteractionSource() }, null) {}
            .padding(innerPadding),
        contentAlignment = Alignment.TopCenter
    ) {
        Text(
            tips,
            Modifier.fillMaxWidth().background(ThemeColors.primary).padding(Dimens.dp10_38),
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center
        )
    }
}

// 底部主菜单出现的页面：随从、天赋、商店、任务
private val menuRoutes = listOf(FORTUNE, TALENT, SELL_PREFIX + "{" + INIT_TAB_INDEX + "}", QUEST)

/**
 * 底部主菜单：在主菜单的四个页面底部显示与登录页相同的菜单，便于互相切换。
 */
@Composable
fun BottomBar(navController: NavHostController) {
    // The entry is collected as state, so the bar recomposes on each navigation. Before any
    // destination exists, the entry and its route are null and nothing is drawn.
    val entry by navController.currentBackStackEntryAsState()
    if (entry?.destination?.route !in menuRoutes) return
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom) {
        BottomItems()
        Box(Modifier.size(Dimens.dp10_38))
    }
}

/**
 * 底部主菜单的高度：这四个页面的内容留出这段，不被菜单挡住；其他页面为 0。
 */
@Composable
fun bottomBarPadding(navController: NavHostController): Dp {
    val entry by navController.currentBackStackEntryAsState()
    // The dp10_38 term is the gap BottomBar leaves under BottomItems. Keep the two in step so that
    // page content ends where the menu begins.
    return if (entry?.destination?.route in menuRoutes) Dimens.dp84_85 + Dimens.dp10_38 else Dimens.dp0_29
}

/**
 * 浮在所有页面上的一层：新手引导遮罩，以及各页面共用、由 BattleUiState / Dialogs 的状态打开的弹窗
 * （设置、分享码、教程、广告下线提示（倒计时后发放奖励）、一局游戏中的弹窗等）。
 */
@Composable
fun FloatingOverlay(innerPadding: PaddingValues) {
    // Only the guide mask is inset by innerPadding. Every dialog below is called on each
    // composition with the state that opens it.
    Box(Modifier.padding(innerPadding)) {
        GuideMaskContent()
    }
    SettingDialog(Dialogs.settingDialog)
    ShareCodeDialog(Dialogs.shareCodeDialog)
    more.CodeInputDialog(Dialogs.codeInputDialog)
    more.CloudSaveDialog(Dialogs.cloudSaveDialog)
    ShowAdBlockDialog(StoryStateHolder.pendingAction)
    screen.event.RunDialogs()
    // 商店、礼包、故事解锁、天赋、徽章、结局与皮肤的弹窗（状态在 BattleUiState 中，可从多个页面打开）
    feature.story.ui.StoryDetailDialog(app.game.screens.BattleUiState.storyDetailDialog)
    app.gift.ui.GiftDetailDialog(StoryStateHolder.selectedGift)
    app.talent.ui.showTalentDetailDialog(StoryStateHolder.selectedTalent)
    talent2.Talent2DetailDialog(StoryStateHolder.selectedTalent2)
    app.award.ui.BadgeDialog(app.game.screens.BattleUiState.badgeDialogVisible)
    app.ending.ui.EndingDialog(StoryStateHolder.currentEnding)
    app.skin.ui.SkinDetailDialog(StoryStateHolder.selectedSkin)
    app.dialog.SkillDetailDialog(app.game.screens.BattleUiState.skillDetail)
    app.dialog.EquipDetailDialog(Dialogs.equipDetailDialog)
    app.dialog.TcgCardDialog(Dialogs.tcgCardDialog)
    if (StoryStateHolder.showTutor.value) {
        // Dismissing clears showTutor, the same flag that decides whether this panel is composed
        // at all.
        PanelDialog(onDismiss = { StoryStateHolder.showTutor.value = false }) { TutorList(Color.Black) }
    }
    // 战斗信息：本场战斗的记录，按先后排列
    if (StoryStateHolder.showBattleInfo.value) {
        PanelDialog(onDismiss = { StoryStateHolder.showBattleInfo.value = false }) {
            LazyColumn(Modifier.fillMaxSize()) {
                // The rows carry no keys, so they are matched by position whenever battleInfoList
                // changes.
                items(ConfigHolder.defaultConfig.battleInfoList) { Text(it.content, color = Color.Black, style = MaterialTheme.typography.h4) }
            }
        }
    }
    // 钻石栏的"+"：商店里奖池给钻石（奖励类型 15）的商品
    if (app.game.screens.BattleUiState.shopDialogVisible.value) {
        PanelDialog(onDismiss = { app.game.screens.BattleUiState.shopDialogVisible.value = false }) {
            // This runs each time the panel content enters composition, so the sells are restored
            // on every opening of the diamond shop, not once.
            LaunchedEffect(Unit) { ShopManager.restoreSells() }
            LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize()) {
                // A sell is kept when SellVisibility allows it and 15 appears anywhere in its
                // pool's type. For example, a pool whose type holds 3 and 15 passes, and one
                // holding only 3 does not. The filter runs again on every recomposition.
                items(ShopManager.sells.filter { SellVisibility.isVisible(it) && 15 in ConfigHolder.defaultConfig.gameConfig.getPoolById(it.itemId).type }) { oneSellItem(it) }
            }
        }
        // 商品的批量购买与奖池预览，与商店页一样
        sell.ui.SellQuantityDialog(StoryStateHolder.selectionState)
        sell.ui.SellPoolDialog(sell.ui.sellPoolState)
    }
}

/**
 * 系统返回键交给 NavRoutes.handleBack：登录页询问是否退出，其他页面返回上一页。
 */
@Composable
fun BackHandler(dispatcher: OnBackPressedDispatcher) {
    // The effect is keyed on the dispatcher, so the callback is removed from an old dispatcher
    // before a new one gets it.
    DisposableEffect(dispatcher) {
        // The callback is created enabled and never disabled, so while this is composed every back
        // press goes to NavRoutes.handleBack. Removing it on dispose returns presses to the
        // dispatcher's other handlers.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = NavRoutes.handleBack()
        }
        dispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}

/**
 * 付费提示：有微信支付的版本启动时先显示，确认后（hasShownBilling 置为 false）才进入游戏界面。
 */
@Composable
fun BillingPrompt(hasShownBilling: MutableState<Boolean>, innerPadding: PaddingValues) {
    Box(
        Modifier.fillMaxSize().background(ThemeColors.dimBackground).padding(innerPadding),
        contentAlignment = Alignment.Center
    ) {
        Box(Modifier.padding(Dimens.dp16_41), contentAlignment = Alignment.Center) {
            // matchParentSize makes the frame take the size the column gives the box instead of
            // setting that size, so the frame grows with the text.
            Image(
                painterResource(R.drawable.common_big_frame), null,
                Modifier.matchParentSize(), contentScale = ContentScale.FillBounds
            )
            Column(
                Modifier.padding(Dimens.dp16_41 * 2),
                verticalArrangement = Arrangement.spacedBy(Dimens.dp16_41),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.billing_prompt_title), style = MaterialTheme.typography.h1, color = Color.Black)
                Text(stringResource(R.string.billing_prompt), style = MaterialTheme.typography.h3, color = Color.Black)
                // The caller shows this prompt while the value is true. This button is the only
                // place here that sets it to false.
                GameButton(
                    text = stringResource(R.string.confirm),
                    size = ButtonSize.Big,
                    color = ButtonColor.Orange,
                    onClick = { hasShownBilling.value = false }
                )
            }
        }
    }
}

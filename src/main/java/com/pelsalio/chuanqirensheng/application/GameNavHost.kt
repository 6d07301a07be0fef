/*
 * Binds each route constant to the content composed for it and starts the game at LOGIN. BottomBar
 * shows a menu at the bottom of four of these pages, so the host's bottom padding follows the
 * current route. Only the sell route takes an argument.
 */
package com.pelsalio.chuanqirensheng.application

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.game.screens.*
import app.nav.*

/**
 * 导航图：每个路由对应 app/game/screens 里的页面内容，起始页为登录页。
 * 顺序与页面内容名字里的行号一致；sell/{initTabIndex} 带初始标签页参数。
 */
@Composable
fun NavHost(navController: NavHostController, innerPadding: PaddingValues) {
    // The call names its package because this composable is also called NavHost. The host is inset
    // first by innerPadding and then by bottomBarPadding. bottomBarPadding reads the same back
    // stack, so the four menu pages get room for the menu and the other pages get none.
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = LOGIN,
        modifier = Modifier.padding(innerPadding).padding(bottom = bottomBarPadding(navController)),
    ) {
        composable(LOGIN, content = GameActivityLambda424)
        // Routes written as blocks call their content with the navigation scope and the back-stack
        // entry. The other routes hand a content lambda straight to composable.
        composable(CREATE_GAME) { NavRouteContent425(this, it, currentComposer, 0) }
        composable(FORTUNE, content = GameActivityLambda426)
        composable(STORY, content = ComposableSingletons.lambda_1712874990)
        composable(TALENT) { NavScreenH.Content(this, it) }
        // The pattern is SELL_PREFIX plus {INIT_TAB_INDEX}. menuRoutes in GameShell builds the
        // same string, and the bottom menu shows on this page only while the two match. The tab
        // value reaches the screen as a string, because the argument is declared StringType.
        composable(
            SELL_PREFIX + "{" + INIT_TAB_INDEX + "}",
            arguments = listOf(navArgument(INIT_TAB_INDEX) { type = NavType.StringType }),
            content = GameActivityLambda432,
        )
        composable(QUEST) { NavRouteContent438(this, it, currentComposer, 0) }
        composable(MORE, content = GameActivityLambda440)
        composable(EVENT_SELECT) { NavRouteContent441(this, it, currentComposer, 0) }
        composable(EVENT_DETAIL) { NavScreenJ.Content(this, it) }
        composable(VIP, content = GameActivityLambda443)
        composable(REPUTATION, content = GameActivityLambda445)
        composable(NEW_TASK) { NavRouteContent446(this, it, currentComposer, 0) }
        composable(ENDING, content = GameActivityLambda447)
        composable(TCG, content = GameActivityLambda448)
        composable(FAMOUS, content = GameActivityLambda451)
        composable(DRAW) { NavRouteContent452(this, it, currentComposer, 0) }
        composable(PVP, content = GameActivityLambda454)
        composable(PVP_BATTLE, content = GameActivityLambda456)
        composable(BATTLE_PASS, content = GameActivityLambda460)
        composable(BATTLE_PASS2) { NavScreenO.Content(this, it) }
        composable(LOTTERY_SCREEN1, content = GameActivityLambda462)
        composable(LOTTERY_SCREEN2) { NavRouteContent463(this, it, currentComposer, 0) }
        composable(DEBUG_GAME, content = GameActivityLambda467)
        composable(DEBUG_BATTLE, content = GameActivityLambda468)
        composable(TOWER_BATTLE_SCREEN) { NavScreenF.Content(this, it) }
        composable(TOWER_SCREEN) { NavScreenR.Content(this, it) }
        composable(TALENT2_SCREEN) { NavScreenS.Content(this, it) }
        composable(MONTHLY_DRAW) { NavScreenL.Content(this, it) }
        composable(SEVEN_DAY, content = ComposableSingletons.lambda_1982229892)
        composable(PVP_SELL) { NavScreenP.Content(this, it) }
        composable(PVP_RANK) { NavScreenG.Content(this, it) }
        composable(PVP_CHOOSE_ENEMY) { NavScreenT.Content(this, it) }
        composable(PVP_QUEST, content = ComposableSingletons.lambda_1868554089)
        composable(RANK) { NavScreenK.Content(this, it) }
        composable(SKIN) { NavScreenN.Content(this, it) }
        composable(SKILL_ILLUSTRATION) { NavScreenQ.Content(this, it) }
        composable(ADVANCED_TUTOR) { NavScreenI.Content(this, it) }
        composable(SIGN) { NavScreenM.Content(this, it) }
        // The about page is given as a class and a function name in a string, which the compiler
        // cannot check against AboutScreenKt. If AboutScreen is renamed, the name here has to be
        // changed by hand.
        composable(ABOUT) { invokeJavaComposable(screen.about.AboutScreenKt::class.java, "AboutScreen") }
    }
}

package app.nav

import androidx.navigation.NavHostController
import app.dialog.DialogConfig
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.AppInit
import app.info.TimeUtil
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 游戏内功能
const val PVP_QUEST = "pvp_quest"
const val PVP_BATTLE = "pvp_battle" // 战斗
const val SEVEN_DAY="seven_day"
const val LOTTERY_SCREEN1="lottery_screen1"
const val LOTTERY_SCREEN2="lottery_screen2"
const val DEBUG_GAME = "debug_game" // DEBUG模式
const val DEBUG_BATTLE = "debug_battle"
const val EVENT_SELECT = "event_select" // 事件选择
const val EVENT_DETAIL = "event_detail"
const val DRAW = "draw"
const val MONTHLY_DRAW = "monthly_draw"
const val SELL_PREFIX = "sell/" // 售卖前缀（用于 sell/{initTabIndex}）
const val SELL_INIT_TAB = "sell/initTabIndex" // 售卖带初始标签页（导航前规范化）
const val TOWER_SCREEN = "tower_screen"
const val TOWER_BATTLE_SCREEN = "tower_battle_screen"
const val TALENT2_SCREEN = "talent2_screen"
const val INIT_TAB_INDEX = "initTabIndex"

// //////////// 界面导航 ////////////////////
const val LOGIN = "login"
const val MORE = "more" // 更多
const val CREATE_GAME = "create_game"
const val STORY = "story" // 故事
const val FORTUNE = "fortune" // 卜算
const val TALENT = "talent" // 天赋
const val SELL = "sell" // 售卖（base route）
const val QUEST = "quest" // 任务
const val SIGN = "sign" // 签到
const val BATTLE_PASS = "battle_pass"
const val BATTLE_PASS2 = "battle_pass2"
const val NEW_TASK = "new_task"
const val VIP = "vip"
const val SKIN = "skin"
const val REPUTATION = "reputation" // 声望
const val RANK = "rank" // 排行
const val ENDING = "ending" // 结局
const val TCG = "tcg" // tcg
const val SKILL_ILLUSTRATION = "skill_illustration" // 招式图鉴
const val ADVANCED_TUTOR = "advanced_tutor"
const val FAMOUS = "famous" // 名人堂
const val PVP = "pvp" // PVP
const val PVP_SELL = "pvp_sell" // PVP商店
const val PVP_RANK = "pvp_rank" // PVP排行
const val PVP_CHOOSE_ENEMY = "pvp_choose_enemy" // PVP选择敌人
const val ABOUT = "about" // 关于

// 售卖 Tab 对应的路由列表
val SELL_ROUTE_LIST = listOf(SELL)
/**
 * Sell destinations are kept under one back-stack key: any "sell/<n>" route is looked up as
 * SELL_INIT_TAB, and all other routes pass through unchanged.
 */
object NavRoutes {
// Only the "sell/" prefix triggers a rewrite. For example, "sell/2" becomes "sell/initTabIndex",
// while "sell" and "quest" come back as given.
fun normalizeSellRoute(route: String): String =
    if (route.startsWith(SELL_PREFIX)) SELL_INIT_TAB else route

// If TimeUtil reports unavailable, it shows a toast and stops. Otherwise, on the main dispatcher,
// it tries to surface an existing entry before adding a new one.
fun NavHostController.popOrNavigate(route: String) {
    if (!TimeUtil.isAvailable()) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.login_status_error_tips))
        return
    }
    GameApp.globalScope.launch(Dispatchers.Main) {
        val finalRoute = normalizeRoute(route)
        // This pop is non-inclusive, so a matching entry stays on top. It returns false when no
        // entry with that route is on the stack.
        val poped = popBackStack(finalRoute, inclusive = false)
        if (!poped) {
            // This navigates with the raw route, not the normalized one, so a tab argument like
            // "sell/2" reaches the destination.
            this@popOrNavigate.navigate(route)
        }
    }
}

fun normalizeRoute(route: String): String = normalizeSellRoute(route)

// This performs its own availability check with a different toast from popOrNavigate. When
// navController is null, nothing happens.
fun navigateTo(route: String) {
    if (!TimeUtil.isAvailable()) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.time_error_tips))
        return
    }
    GameApp.instance.navController?.popOrNavigate(route)
}

fun navigateToQuest() {
    navigateTo(QUEST)
}

// For example, initTabIndex 1 pops the stack and then requests "sell/1".
fun navigateToSell(initTabIndex: Int = 0) {
    // 只保留一层售卖页面：先弹出旧的售卖相关入口，再导航
    popBackStackTo(SELL)
    navigateTo(SELL_PREFIX + initTabIndex)
    // These clears run immediately, before the launched navigation coroutine in popOrNavigate
    // executes.
    StoryStateHolder.detailState.value = null
    StoryStateHolder.selectionState.value = null
}

// 判断当前 route 是否为 target
fun isCurrentRoute(target: String): Boolean {
    // This compares the destination's route string exactly. It returns false when there is no
    // controller or destination.
    return GameApp.instance.navController?.currentDestination?.route == target
}

/**
 * 规范化 target 后再 popBackStack(target, inclusive = true)。
 */
fun popBackStackTo(
    target: String,
) {
    // The pop is synchronous and inclusive, so the target entry itself is removed.
    val normalized = normalizeSellRoute(target)
    GameApp.instance.navController?.popBackStack(
        normalized, inclusive = true
    )
}

// 在协程中执行
fun popBackStackLater(target: String) {
    // Unlike popBackStackTo, this skips normalization and defers the pop to the main dispatcher.
    GameApp.globalScope.launch(Dispatchers.Main) {
        GameApp.instance.navController?.popBackStack(
            target,
            inclusive = true
        )
    }
}

// On LOGIN, back asks for confirmation to quit. On any other route, it pops the current entry
// inclusively. With no controller or destination, it returns silently.
fun handleBack() {
    val navController = GameApp.instance.navController
    val currentRoute = navController?.currentDestination?.route ?: return
    when (currentRoute) {
        LOGIN -> StoryStateHolder.dialogState.value =
            DialogConfig(
                content = GameApp.instance.getWrapString(R.string.quit_game_toast),
                onConfirm = { confirmQuitGame() })

        else -> GameApp.globalScope.launch(Dispatchers.Main) {
            GameApp.instance.navController?.popBackStack(currentRoute, inclusive = true)
        }
    }
}

fun confirmQuitGame() {
    // This runs only from the dialog's onConfirm callback.
    AppInit.exitApp()
}
}

/*
 * Builds the login screen, with its start and continue buttons, and turns button presses into a
 * new game, a loaded save or a platform login call. On first composition it clears the started
 * flag and a set of stored counters, may open the platform login dialog, and refreshes daily
 * quests. A second effect watches the guide counter, and a third reruns the monthly refreshes when
 * melmeZoActivity changes. The guide counter is shared: StartAndContinueGame moves it from 0 to 10
 * when a save exists, startNewGame raises it to at least 1, and the watcher acts when it is
 * exactly 20.
 */
package screen.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import telrero.TelreRoDialog
import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.config.GuideState
import app.login.LoginData
import app.monthlydraw.MiniWarPassManager
import app.monthlydraw.MonthlyDrawManager
import app.prefs.KeyValueStore
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import continuegame.SaveManager
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.GameBackgroundScaffold
import ui.privacy.PrivacyState
import unlock.UnlockChecker
import api.AwardSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun LoginScreen() {
    LaunchedEffect(Unit) {
        ConfigHolder.defaultConfig.gameStarted.value = false
        KeyValueStore.putBoolean("ah", false)
        // The login dialog opens only when no privacy check is pending and privacy has not yet
        // been accepted.
        if (!PrivacyState.isPrivacyCheckNeeded() && !PrivacyState.isPrivacyAccepted()) {
            val platformSdk = GameApp.instance
            platformSdk.showLoginDialog(platformSdk.activity)
        }

        QuestManager.refreshDailyQuests()

        // Reset stored counters
        KeyValueStore.putInt("x98ip", 0)
        KeyValueStore.putInt("lo88ip", 0)
        KeyValueStore.putInt("lo367p", 0)
        KeyValueStore.putInt("lo367pj33", 0)
        KeyValueStore.putInt("lo52ip", 0)

    }


    // Keyed on the counter value, so it runs again on every change; both conditions must hold,
    // unlock entry 3 met and the counter equal to 20, before shownFlag is set and 999 is stored
    // under "cd".
    LaunchedEffect(GuideState.counter.intValue) {
        if (UnlockChecker.isUnlocked(ConfigHolder.defaultConfig.gameConfig.getUnlockById(3))) {
            if (GuideState.counter.intValue == 20) {
                GuideState.shownFlag.value = true
                KeyValueStore.putInt("cd", 999)
            }
        }
    }

    val platformSdk = GameApp.instance
    // The cast throws ClassCastException if gameState holds anything but LoginData, so this screen
    // must only be composed in that state.
    val gameState = platformSdk.gameState.value as LoginData
    val melmeZoActivity = gameState.melmeZoActivity
    // Both refreshes run on first composition and again whenever melmeZoActivity changes by
    // equality.
    LaunchedEffect(melmeZoActivity) {
        MiniWarPassManager.initStates()
        MonthlyDrawManager.refreshMonthlyData()
    }
    GameBackgroundScaffold(
        showBackButton = false,
        showSettingButton = false,
        content = LoginScreenSingletons.instance.content
    )

    TelreRoDialog {
        enterGame()
    }
}

/**
 * Calls startLogin for a user who is already logged in and bindAccount otherwise, then launches
 * the user info refresh on the IO dispatcher in GameApp.globalScope, so the caller is not blocked.
 */
fun enterGame() {
    val platformSdk = GameApp.instance
    if (platformSdk.isLoggedIn()) {
        platformSdk.startLogin(platformSdk.activity)
    } else {
        platformSdk.bindAccount(platformSdk.activity)
    }
    // 登录后向服务器刷新玩家信息：服务器时间与验证状态
    GameApp.globalScope.launch(Dispatchers.IO) { AwardSource.refreshUserInfo() }
}

@Composable
fun StartAndContinueGame(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GameButton(
            text = stringResource(R.string.start_game),
            onClick = { startNewGame() },
            size = ButtonSize.Huge,
            color = ButtonColor.Orange,
        )
        Spacer(modifier = Modifier.size(Dimens.Dp12_39))

        // This write runs during composition whenever a save exists; the guard on 0 makes it fire
        // once, e.g. a counter of 0 becomes 10 and later recompositions skip it.
        if (SaveManager.hasSave()) {
            if (GuideState.counter.intValue == 0) {
                GuideState.shownFlag.value = false
                GuideState.counter.intValue = 10
                KeyValueStore.putInt("cd", 10)
            }

            GameButton(
                text = stringResource(R.string.continue_game),
                onClick = { continueGame() },
                size = ButtonSize.Huge,
                color = ButtonColor.Blue,
            )
        }
    }
}

fun startNewGame() {
    // Only a counter of 0 or below is raised to 1, so a value already at 10 or 20 is kept.
    if (GuideState.counter.intValue < 1) {
        GuideState.counter.intValue = 1
    }
    ConfigHolder.defaultConfig.startGame()
}

fun continueGame() {
    // The save is loaded first and the game is resumed after it, in that order.
    SaveManager.loadGame()
    ConfigHolder.defaultConfig.resumeGame()
}

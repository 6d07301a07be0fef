/*
 * Runs a reward callback at most once at a time. The first request is queued as the story screen's
 * pending action, and later requests are dropped until that action's coroutine clears the flag.
 */
package ad.block

import app.game.screens.BattleUiState
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager

/**
 * 防重复触发实现.
 *
 * <p>已触发的进度奖励回调完成之前，忽略新的触发请求.
 */
object RunOnceGuard : AdAction {

    /** 是否有已触发但尚未完成的进度奖励. */
    var hasTriggeredThisLaunch = false

    /**
     * 重置触发标记.
     */
    fun resetLaunched() {
        hasTriggeredThisLaunch = false
    }

    override fun runOnce(reportKey: String, callback: suspend () -> Unit) {
        if (hasTriggeredThisLaunch) {
            return
        }
        hasTriggeredThisLaunch = true
        BattleUiState.StoryStateHolder.pendingAction.value = {
            launchOnMain(callback)
        }
    }

    /**
     * On the main dispatcher, adds one bonus currency and then runs the callback. The flag is
     * cleared only after the callback returns, so an exception from it leaves the flag set.
     */
    fun launchOnMain(callback: suspend () -> Unit) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            RewardManager.bonusCurrency.value += 1
            callback()
            hasTriggeredThisLaunch = false
        }
    }

    override fun logAdEvent(step: Int) = onStep(step)

    override fun reportAd(reportKey: String, callback: suspend () -> Unit) = runOnce(reportKey, callback)

    override fun onStep(step: Int) {
      
    }
}

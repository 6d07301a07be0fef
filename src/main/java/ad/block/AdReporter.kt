/*
 * Reports an ad view behind a single busy flag, and a repeat request while the flag is set only
 * shows a toast. The work runs on a background dispatcher. If AdManager allows a skip, the bonus
 * counter rises and the callback runs at once. Otherwise the key and callback go to RunOnceGuard,
 * and the flag stays set for 10 seconds.
 */
package ad.block

import app.concurrency.SingleThreadDispatchers
import app.game.screens.ToastUtil
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import ids.AdManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reward.RewardManager

object AdReporter : AdAction {

    var reportCount = 0
    var reporting = false

    override fun logAdEvent(step: Int) {
        RunOnceGuard.onStep(step)
    }

    override fun reportAd(reportKey: String, callback: suspend () -> Unit) {
        if (AdDialogState.buyAdState.value) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.greater_than_10_seconds))
            return
        }
        // Set before launching, so a call arriving before the coroutine starts is already
        // rejected.
        AdDialogState.buyAdState.value = true
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            if (AdManager.canSkipAd()) {
                RewardManager.bonusCurrency.value++
                callback()
                AdDialogState.buyAdState.value = false
            } else {
                sendReport(reportKey, callback)
                // 10 秒内不允许再次触发
                delay(10000)
                AdDialogState.buyAdState.value = false
            }
        }

    }

    private fun sendReport(key: String, callback: suspend () -> Unit) {
        RunOnceGuard.runOnce(key, callback)
        reportCount++
    }
}

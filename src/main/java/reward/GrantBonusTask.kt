/*
 * Adds the value to a counter state and to the task counter, sets a stored flag, and then
 * schedules a user-info refresh.
 */
package reward

import api.AwardSource
import app.prefs.KeyValueStore
import app.quest.TaskManager
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 把 [value] 累加到计数状态并上报任务计数，标记 "qnmx"，2 秒后在 IO 线程刷新状态。
 */
suspend fun grantBonus(value: Int) {
    val info = RewardManager.secondaryKeys
    info.value = info.value + value
    TaskManager.addCounter(value)
    KeyValueStore.putBoolean("qnmx", true)
    // The refresh is launched on the global scope, so the caller never waits out the two-second
    // delay.
    GameApp.globalScope.launch(Dispatchers.IO) {
        delay(2_000)
        AwardSource.refreshUserInfo()
    }
}

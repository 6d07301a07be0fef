/*
 * Grants awards while enforcing a daily diamond ceiling from the default game config, which is
 * doubled when AdManager reports the double limit. Two persisted counters, grantedDiamonds and
 * dailyDiamondCount, are cleared together by resetDailyIfNeeded once the stored timestamp falls on
 * an earlier day. Grants run in a coroutine on the main dispatcher, so grantAward returns before
 * the award reaches RewardManager.
 */
package app.award

import app.battle3.ConfigHolder
import app.info.TimeUtil
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import ids.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.IntState
import reward.RewardManager
import app.game.screens.ToastUtil

object AwardManager {
    val grantedDiamonds = IntState("gckc")
    val dailyDiamondCount = IntState("lqz8")

    // Grants the award, capping its diamonds at what is left of the daily limit
    fun grantAward(award: Award) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            val max =
                if (AdManager.hasDoubleDiamondLimit()) ConfigHolder.getDefaultConfig()
                    .gameConfig.maxOneDayDiamondLimit * 2 else ConfigHolder.getDefaultConfig()
                    .gameConfig.maxOneDayDiamondLimit
            // Example: with max 100, a counter of 80 and an award of 30, add is 20, the counter
            // becomes 100 and the award is copied with 20 diamonds. A counter already above max
            // would give a negative add, which is clamped to 0.
            val realAward = if (award.diamond + dailyDiamondCount.value > max) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.one_day_ending_diamond_limitation))
                val add = max - dailyDiamondCount.value
                dailyDiamondCount.value = max
                award.copy(
                    diamond = Math.max(0, add)
                )
            } else {
                dailyDiamondCount.value = dailyDiamondCount.value + award.diamond
                award
            }
            KeyValueStore.putBoolean("ss31x", true)
            RewardManager.gainAward(realAward)
        }
    }

    // Reset the daily counts if needed。每天重置一次。
    fun resetDailyIfNeeded() {
        // No reset happens while TimeUtil is unavailable, so the counters keep their old values
        // until the time can be checked.
        if (TimeUtil.isAvailable() && !TimeUtil.isSameDay(
                KeyValueStore.getLong("1cxk"),
                TimeUtil.now()
            )
        ) {
            KeyValueStore.putLong(
                "1cxk",
                TimeUtil.now()
            )
            grantedDiamonds.value = 0
            dailyDiamondCount.value = 0
        }
    }

    fun recordDiamondClaim(callback: () -> Unit) {
        resetDailyIfNeeded()
        grantedDiamonds.value = grantedDiamonds.value + 1
        callback()
    }
}

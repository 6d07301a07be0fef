/*
 * Holds two share counters as observable state: an in-memory accepted count that starts at zero,
 * and a claimed count stored under the key share_claimed.
 */
package share

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import app.state.IntState

/**
 * 本玩家分享码的使用情况：被接受的次数来自服务器，已领奖的次数保存在本地。
 */
object ShareManager {
    val acceptedCount: MutableState<Int> = mutableIntStateOf(0)
    val claimedCount = IntState("share_claimed")
}

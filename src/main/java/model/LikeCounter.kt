/*
 * Holds today's like count in a persisted IntState. The count is cleared only when reset runs on a
 * different day from the stored day stamp, so calls within the same day keep it.
 */
package model

import androidx.compose.runtime.MutableState
import app.info.TimeUtil
import app.prefs.KeyValueStore
import app.state.IntState

/**
 * 名人堂当天已点赞次数；次数与所属日期存档，重启后当天的上限仍然有效。
 */
object LikeCounter {
    private val count = IntState("lkn")

    fun count(): MutableState<Int> = count

    /** 进入新的一天时清零 */
    fun reset() {
        val now = TimeUtil.now()
        if (!TimeUtil.isSameDay(KeyValueStore.getLong("lkd"), now)) {
            count.value = 0
            KeyValueStore.putLong("lkd", now)
        }
    }
}

package model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import app.info.TimeUtil

/**
 * 名人堂当天已点赞次数。
 */
object LikeCounter {
    private val count = mutableIntStateOf(0)
    private var day = 0L

    fun count(): MutableState<Int> = count

    /** 进入新的一天时清零 */
    fun reset() {
        val now = TimeUtil.now()
        if (!TimeUtil.isSameDay(day, now)) {
            count.intValue = 0
            day = now
        }
    }
}

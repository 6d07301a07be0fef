/*
 * Supplies server time and calendar helpers built on it. now() is meaningful only once
 * isAvailable() is true. The day helpers use Calendar in the device's default time zone.
 */
package app.info

import android.os.SystemClock
import api.AwardSource
import com.pelsalio.chuanqirensheng.application.GameApp
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 服务器时间。登录回复（AwardSource.refreshUserInfo）给出服务器时间后，GameApp.timeMillis 记下它与
 * 开机时长的差，之后的当前时间都由开机时长推算，不受本机时钟影响。没有服务器时间时不可用。
 */
object TimeUtil {

    /** 是否已从登录回复拿到服务器时间 */
    fun isAvailable(): Boolean = GameApp.instance.timeState.value != 0L

    /** 当前服务器时间（毫秒） */
    fun now(): Long = SystemClock.elapsedRealtime() - GameApp.instance.timeMillis

    /** 重新登录以刷新服务器时间 */
    suspend fun sync() = AwardSource.refreshUserInfo()

    private fun calendar(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }

    /** 两个时间是否在本地时区的同一天 */
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = calendar(first)
        val b = calendar(second)
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** 今天是从 [start] 那天算起的第几天（按日历日，[start] 当天为第 1 天，与 TaskManager 的七日计数一致） */
    fun daysSince(start: Long): Int {
        // The start is cut back to local midnight before the difference is taken. For a start
        // yesterday at 23:00 and now today at 01:00, 25 hours round down to 1 day, and adding 1
        // gives day 2.
        val from = calendar(start).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        return TimeUnit.MILLISECONDS.toDays(now() - from.timeInMillis).toInt() + 1
    }

    /** [later] 与 [earlier] 相差的整周数 */
    fun weeksBetween(later: Long, earlier: Long): Int = ((later - earlier) / TimeUnit.DAYS.toMillis(7)).toInt()

    /** 竞技场按服务器时间开放：[time] 不是服务器时间（还没拿到服务器时间）时关闭 */
    fun isArenaClosed(time: Long): Boolean = !isAvailable() || time <= 0L

    /** 剩余时长的文字，如 "2d 03:04:05" 或 "03:04:05" */
    fun formatDuration(millis: Long): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        val days = seconds / 86_400
        // 183,845,000 ms is 183,845 s, which gives 2 days, 3 h, 4 min and 5 s, so the result is
        // "2d 03:04:05". Negative input is clamped to "00:00:00".
        val clock = "%02d:%02d:%02d".format((seconds / 3600) % 24, (seconds / 60) % 60, seconds % 60)
        return if (days > 0) "${days}d $clock" else clock
    }
}

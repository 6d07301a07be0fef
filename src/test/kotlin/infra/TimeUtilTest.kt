/*
 * Shows that timed features depend on the server time held in GameApp. With timeState at 0,
 * TimeUtil reports the time as unavailable and treats the arena as closed. Once timeState and the
 * timeMillis offset are set, now() follows the server time.
 */
package infra

import android.os.SystemClock
import app.info.TimeUtil
import com.pelsalio.chuanqirensheng.application.GameApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Navigation and timed features wait for the server time that the login reply sets. */
@RunWith(RobolectricTestRunner::class)
class TimeUtilTest {
    @Test
    fun serverTimeFromLoginMakesTimeAvailable() {
        val app = GameApp.instance
        app.timeState.value = 0L
        assertFalse(TimeUtil.isAvailable())
        // With no server time the arena counts as closed, so it cannot open on the device's own
        // clock.
        assertTrue(TimeUtil.isArenaClosed(TimeUtil.now()))

        val server = 1_700_000_000_000L
        // As AwardSource.refreshUserInfo stores it.
        app.timeState.value = server
        // The offset is chosen so that elapsedRealtime minus the offset reads as the server time,
        // and the clock then advances with elapsed real time.
        app.timeMillis = SystemClock.elapsedRealtime() - server
        assertTrue(TimeUtil.isAvailable())
        // Allows up to 1000 ms for the time that passes between setting the offset and reading
        // now().
        assertTrue(TimeUtil.now() - server in 0..1_000)
        assertTrue(TimeUtil.isSameDay(TimeUtil.now(), server))
    }
}

package com.pelsalio.chuanqirensheng

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.ExternalResource

/**
 * Compose applies state written outside a composition through a loop on AndroidUiDispatcher.Main, one dispatcher
 * for the whole JVM. Robolectric empties the main looper after each test: when a test ends right after such a
 * write, the dispatcher's queued wake-up is dropped while the dispatcher still counts it as queued, so it never
 * runs again, later writes never reach a composition and Compose tests never get idle. Put this rule outside the
 * compose rule: it queues the wake-up again (a no-op when nothing waits).
 */
class ComposeMainDispatcher : ExternalResource() {
    override fun before() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val wakeUp = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        Handler(Looper.getMainLooper()).post(wakeUp.get(main) as Runnable)
    }
}

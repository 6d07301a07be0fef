package com.pelsalio.chuanqirensheng

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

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

/**
 * The rules around createComposeRule's [rule]: it starts a ComponentActivity, which the app manifest does not
 * declare, so the activity is declared first.
 */
fun componentActivityChain(rule: TestRule): RuleChain = RuleChain.outerRule(ComposeMainDispatcher()).around(object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = ComponentName(app, ComponentActivity::class.java)
        shadowOf(app.packageManager).addActivityIfNotPresent(activity)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}).around(rule)

/*
 * Plants a Timber DebugTree at job run time. Its log override never calls super, so no Timber
 * message reaches Logcat, whatever DebugFlags.verbose holds.
 */
package app.init.job

import app.monthlydraw.DebugFlags
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import timber.log.Timber

class TimberSetupTask : JobContent<GameApp> {
    override
    fun execute(context: GameApp) {
        Timber.plant(object : Timber.DebugTree() {
            // priority, tag, message and t are all ignored by this override.
            override fun log(
                priority: Int,
                tag: String?,
                message: String,
                t: Throwable?,
            ) {
                // Log output is suppressed
                if (DebugFlags.verbose) {
                }
            }
        })
    }
}

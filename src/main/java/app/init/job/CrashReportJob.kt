/*
 * Starts Bugly crash reporting with the given app id, but only while both the privacy and
 * skip-startup flags in BattleUiState are false at the time the job runs.
 */
package app.init.job

import app.game.screens.BattleUiState
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import com.tencent.bugly.crashreport.CrashReport

class CrashReportJob : JobContent<GameApp> {
    override fun execute(context: GameApp) {
        // PrivacyState.initFlags sets both flags, so the outcome depends on whether it ran before
        // this job.
        if (!BattleUiState.privacyAcceptedState.value && !BattleUiState.skipStartupState.value) {
            // 使用腾讯Bugly崩溃上报
            val buglyAppId = "YOUR_BUGLY_APP_ID"
            CrashReport.initCrashReport(context.applicationContext, buglyAppId, false)
        }
    }
}

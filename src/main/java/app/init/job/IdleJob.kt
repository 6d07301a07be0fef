/*
 * Does nothing when run, since execute has an empty body.
 */
package app.init.job

import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent

class IdleJob : JobContent<GameApp> {
    override fun execute(context: GameApp) {
    }
}

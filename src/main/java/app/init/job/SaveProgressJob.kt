/*
 * When run, its only action is to call SoundManager.loadSounds.
 */
package app.init.job

import app.sound.SoundManager
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent

class SaveProgressJob : JobContent<GameApp> {
    override fun execute(context: GameApp) {
        SoundManager.loadSounds()
    }
}

/*
 * Initializes the game core from the default config's game settings, blocking the calling thread
 * with runBlocking until CoreInitializer.initialize returns.
 */
package app.init.job

import app.battle3.ConfigHolder
import app.init.CoreInitializer
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import kotlinx.coroutines.runBlocking

class GameCoreInitJob : JobContent<GameApp> {
    override fun execute(context: GameApp) {
        runBlocking {
            val core = ConfigHolder.defaultConfig.gameConfig
            CoreInitializer.initialize(core)
        }
    }
}

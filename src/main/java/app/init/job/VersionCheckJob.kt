/*
 * Restores saved settings at startup while blocking the calling thread. It refuses to continue
 * when the saved data comes from a newer app version. It first resets battle stats, starts
 * background playback and reads the debug flag. Then it either stores the current version and
 * reloads guide, privacy, battle speed and sound settings, or shows a toast and throws.
 */
package app.init.job

import app.setting.BattleState
import app.battle3.ConfigHolder
import app.config.GuideState
import app.game.screens.ToastUtil
import app.info.AppInfoKt.getVersionCode
import app.prefs.KeyValueStore
import app.sound.BackgroundPlayer
import app.sound.SoundManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import ui.effects.BattleStatTracker
import ui.privacy.PrivacyState

class VersionCheckJob : JobContent<GameApp> {
    override fun execute(context: GameApp) {
        runBlocking {
            BattleStatTracker.stats().value = BattleStatTracker.defaultStats()
            BackgroundPlayer.startPlayback()
            GameApp.debugEnabled = KeyValueStore.getBoolean("ah", true)
            // A stored value of 0 on first run passes, as does 120 with current version 121, and
            // 121 is then stored; a stored 122 with current 121 takes the else branch.
            if (KeyValueStore.getInt(
                    "ap1",
                    0
                ) <= getVersionCode() || "hykbProductChina".contains("Lite")
            ) {
                KeyValueStore.putInt("ap1", getVersionCode())
                GuideState.counter.intValue = KeyValueStore.getInt("cd")
                GameApp.instance.prepareResources()
                PrivacyState.initFlags()
                val battleSpeed =
                    KeyValueStore.getInt("ae", 1)
                BattleState.setSpeed(battleSpeed)
                SoundManager.isMusicOn = KeyValueStore.getBoolean("ac")
                SoundManager.isEffectsOn = KeyValueStore.getBoolean("ad")
                // Called after both sound flags are set so that the volume reflects them.
                SoundManager.applyVolume()
                ConfigHolder.defaultConfig.flush()
            } else {
                ToastUtil.show(context.getWrapString(R.string.backward_version))
                // Waits two seconds so the toast can appear before the exception stops startup.
                delay(2000)
                throw IllegalStateException("数据兼容错误,请不要退版本")
            }
        }
    }
}

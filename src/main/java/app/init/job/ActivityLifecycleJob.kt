/*
 * Tracks how many activities are visible and drives app-wide sound from that count. The first
 * start re-enables sound effects and marks the app ready. When the last visible activity stops,
 * the app is marked not ready, and effects are disabled and all sounds stopped. Every resume asks
 * for the startup music.
 */
package app.init.job

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.sound.AudioDispatcher
import app.sound.SoundManager
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import kotlinx.coroutines.launch

/**
 * 监听应用程序的生命周期事件
 */
class ActivityLifecycleJob : JobContent<GameApp> {

    /**
     * Counts activities between onActivityStarted and onActivityStopped; zero means none is
     * visible.
     */
    private var startedActivities: Int = 0

    override fun execute(context: GameApp) {
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                if (startedActivities == 0) {
                    SoundManager.setEffectsDisabled(false)
                }
                GameApp.instance.ready = true
                startedActivities++
            }

            // Example: A starts (1), B starts (2), then A stops (1), and sound stays on; only B
            // stopping brings the count to 0 and silences the app.
            override fun onActivityStopped(activity: Activity) {
                startedActivities--
                if (startedActivities == 0) {
                    GameApp.instance.ready = false
                    // The sound shutdown runs in the global scope rather than inside the callback
                    // itself.
                    GameApp.globalScope.launch {
                        SoundManager.setEffectsDisabled(true)
                        SoundManager.stopAllSounds()
                    }
                }
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityResumed(activity: Activity) {
                AudioDispatcher.playStartupMusic()
            }


            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }
}

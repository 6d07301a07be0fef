/*
 * Restarts or ends the app process.
 */
package app.info

import android.content.Intent
import android.os.Process
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * 应用的重启与退出。
 */
object AppInit {
    /** 重新打开启动页并结束当前进程，新的进程会重新读取存档和语言 */
    fun restart() {
        val app = GameApp.instance
        // Without a launch intent nothing is started, but the process is still killed.
        app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
            // CLEAR_TASK together with NEW_TASK removes the old task's activities before the
            // launcher activity opens.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            app.startActivity(it)
        }
        Process.killProcess(Process.myPid())
    }

    /** 关闭所有页面并结束进程 */
    fun exitApp() {
        // runCatching lets the process kill go ahead even if finishing the activities throws.
        runCatching { GameApp.instance.activity.finishAffinity() }
        Process.killProcess(Process.myPid())
    }
}

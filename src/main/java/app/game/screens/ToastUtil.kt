/*
 * Wraps one main-looper Handler that every show() call posts to.
 */
package app.game.screens

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * 短提示。可以在任意线程调用，提示在主线程显示。
 */
object ToastUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(text: String) {
        // Posting queues the toast for the main thread and uses the application context, not an
        // activity.
        mainHandler.post { Toast.makeText(GameApp.instance, text, Toast.LENGTH_SHORT).show() }
    }
}

/*
 * Opens web links outside the app.
 */
package app.info

import android.content.Intent
import android.net.Uri
import com.pelsalio.chuanqirensheng.application.GameApp

object Browser {
    /** 用系统浏览器打开网址 */
    fun openUrl(url: String) {
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        GameApp.instance.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

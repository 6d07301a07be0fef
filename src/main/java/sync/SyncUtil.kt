/*
 * Returns the device's ANDROID_ID as the sync token, turning a null result into an empty string.
 */
package sync

import android.provider.Settings
import com.pelsalio.chuanqirensheng.application.GameApp

object SyncUtil {
    /** 云存档同步用的设备标识（ANDROID_ID） */
    fun getSyncToken(): String =
        Settings.Secure.getString(GameApp.instance.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}

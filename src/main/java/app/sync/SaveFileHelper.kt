package app.sync

import app.game.screens.ToastUtil
import app.info.seedB
import app.sync.archive.SaveArchive
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import unnamed.byte2HexWithBlank
import java.io.File

/**
 * Helpers for moving the live datastore preferences file into or out of the
 * compressed save archive used by the cloud-sync flow. Compression goes through
 * [SaveArchive], keyed by userId + seed.
 */
object SaveFileHelper {

    /**
     * Evaluated once, on first access to this object. SyncSaveTask replaces this file during a
     * restore.
     */
    val preferencesPath: String = GameApp.instance.filesDir.absolutePath + File.separator +
        "datastore" + File.separator + "_error_fatal.preferences_pb"

    /**
     * Compress the live preferences into a hex string suitable for upload.
     *
     * Runs on [Dispatchers.IO] so the caller doesn't need to switch context.
     */
    suspend fun zipSaveToHex(): String? = withContext(Dispatchers.IO) {
        // The first attempt writes to a fixed name, compressed.zip, in the cache directory.
        try {
            val out = GameApp.instance.cacheDir.absolutePath + File.separator + "compressed.zip"
            val userId = GameApp.instance.getAccount()
            if (userId != null) {
                SaveArchive.compress(out, preferencesPath, userId + seedB)
            } else {
                ToastUtil.show(
                    GameApp.instance.getWrapString(R.string.upload_exception)
                )
            }
            // This hex string is uploaded as hexContent in DialogSlots.
            byte2HexWithBlank(SaveArchive.readBytes(out))
        } catch (e: Exception) {
            // Retry with a random archive name.
            val out = GameApp.instance.cacheDir.absolutePath + File.separator +
                UUID.generateUUID().toString().take(16) + ".zip"
            val userId = GameApp.instance.getAccount()
            if (userId != null) {
                // Uses the same key as the first attempt. The name is the first 16 characters of a
                // UUID string, e.g. "123e4567-e89b-12".
                SaveArchive.compress(out, preferencesPath, userId + seedB)
            } else {
                ToastUtil.show(
                    GameApp.instance.getWrapString(R.string.upload_exception)
                )
            }
            // The retry has no catch, so a failure here propagates out of zipSaveToHex.
            byte2HexWithBlank(SaveArchive.readBytes(out))
        }
    }
}

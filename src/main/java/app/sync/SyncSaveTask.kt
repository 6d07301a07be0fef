/*
 * Applies a downloaded DialogSlots on the device: execute first calls trySaveData, then writes the
 * hex content as bytes to a cache file, unpacks it with the account id plus seedB as key, and
 * renames the restored preferences file over SaveFileHelper.preferencesPath. That file name and
 * key must match what SaveFileHelper compresses, or the upload and restore stop pairing up.
 */
package app.sync

import api.ServerApi
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.info.AppInit
import app.info.seedB
import app.login.LaunchInfo
import app.sync.archive.SaveArchive
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import timber.log.Timber
import unnamed.hex2Bytes
import java.io.File

/**
 * Restores a remote cloud save into the local datastore.
 *
 * Order is: notify the server, unpack the downloaded archive into the cache
 * directory, move the restored preference file over the live one, prompt the
 * user, then restart the app for the new state to load.
 */
class SyncSaveTask(private val data: DialogSlots) {

    suspend fun execute() {
        try {
            val launch = GameApp.instance.fetchLaunchInfo()
            val server = try {
                val payload = StringCodec.encode(
                    Json.encodeToString(LaunchInfo.serializer(), launch)
                ).orEmpty()
                ServerApi.trySaveData(payload)
            } catch (e: Exception) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
                Timber.e(e)
                null
            }
            // server is null only when the call threw; any returned result, whatever its content,
            // lets the restore continue.
            if (server == null) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.too_many_use_save_tips))
                return
            }

            val tmp = File(GameApp.instance.cacheDir.absolutePath + File.separator + "tmp.save")
            SaveArchive.writeBytes(tmp.absolutePath, hex2Bytes(data.hexContent))
            val out = GameApp.instance.cacheDir.absolutePath + File.separator + "uncompressed.save"
            val userId = GameApp.instance.getAccount()
            if (userId != null) {
                SaveArchive.unzip(tmp.absolutePath, out, userId + seedB)
                File("$out${File.separator}_error_fatal.preferences_pb")
                    .renameTo(File(SaveFileHelper.preferencesPath))
            } else {
                // With no account the files are left alone, yet the sync toast and the restart
                // below still run.
                ToastUtil.show(GameApp.instance.getWrapString(R.string.id_error))
            }
            ToastUtil.show(GameApp.instance.getWrapString(R.string.sync_tips))
            // Waits 2000 ms so the toast can be read before the app restarts.
            delay(2000)
            AppInit.restart()
        } catch (e: Exception) {
            // The toast appends the exception message to the error_operate text.
            Timber.e(e)
            ToastUtil.show(
                GameApp.instance.getWrapString(R.string.error_operate) + e.message
            )
        }
    }
}

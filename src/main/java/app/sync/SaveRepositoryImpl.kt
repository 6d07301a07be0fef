/*
 * Implements the save repository over the network: each server call serialises a value to JSON,
 * encodes it with StringCodec and sends it to a ServerApi endpoint. fetchStatus packs the live
 * save through SaveFileHelper and uploads it as DialogSlots, fetchSnapshot downloads, decrypts and
 * checks a remote DialogSlots, and update hands one to SyncSaveTask for local restore. Caught
 * failures become a toast plus a Timber log and end as a failed CommonResult or null.
 */
package app.sync

import api.CommonResult
import api.ServerApi
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.info.TimeUtil
import app.info.WxPaySigner
import app.info.AppInfoKt.getVersionCode
import app.json.jsonSnake
import app.login.LaunchInfo
import sync.SyncUtil
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.util.RANDOM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Default [SaveRepository] backed by [ServerApi] and [SaveFileHelper].
 *
 * Encoding convention: every server call serialises the value to JSON and
 * encodes it via [StringCodec]. Errors are surfaced through [ToastUtil] for
 * user-facing messaging.
 */
class SaveRepositoryImpl : SaveRepository {

    /**
     * Runs the whole restore on the IO dispatcher; SyncSaveTask catches and reports its own
     * exceptions.
     */
    override suspend fun update(dialogSlots: DialogSlots) = withContext(Dispatchers.IO) {
        SyncSaveTask(dialogSlots).execute()
        Unit
    }

    override suspend fun fetchConfig(): CommonResult {
        return try {
            val launch = GameApp.instance.fetchLaunchInfo()
            // The inner try covers encoding and the network call and shows a network toast, while
            // the outer catch only logs, for example when fetchLaunchInfo itself throws.
            val result = try {
                // If StringCodec.encode yields null, orEmpty makes the request go out with an
                // empty body.
                val body = StringCodec.encode(
                    Json.encodeToString(LaunchInfo.serializer(), launch)
                ).orEmpty()
                ServerApi.deleteSave(body)
            } catch (e: Exception) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
                Timber.e(e)
                null
            }
            // A null here means the inner call failed, so the caller still receives a failed
            // CommonResult carrying the network_error text.
            result ?: CommonResult(
                false,
                GameApp.instance.getWrapString(R.string.network_error)
            )
        } catch (e: Exception) {
            Timber.e(e)
            CommonResult(
                false,
                GameApp.instance.getWrapString(R.string.network_error)
            )
        }
    }

    override suspend fun fetchStatus(): CommonResult {
        // Without an account nothing is packed or sent.
        val userId = GameApp.instance.getAccount()
            ?: return CommonResult(
                false,
                GameApp.instance.getWrapString(R.string.error_sync2)
            )
        // A null hex string means packing produced nothing, so the user sees pack_error and the
        // result reports error_sync2.
        val hex = SaveFileHelper.zipSaveToHex() ?: run {
            ToastUtil.show(
                GameApp.instance.getWrapString(R.string.pack_error)
            )
            return CommonResult(
                false,
                GameApp.instance.getWrapString(R.string.error_sync2)
            )
        }
        // Channel falls back to the literal "none" when unset, and count is a fresh random int for
        // each upload.
        val payload = DialogSlots(
            id = userId,
            channel = GameApp.instance.getChannel() ?: "none",
            updateTime = TimeUtil.now(),
            hexContent = hex,
            versionCode = getVersionCode(),
            deviceId = SyncUtil.getSyncToken(),
            count = RANDOM.nextInt(),
        )
        val result = try {
            val body = StringCodec.encode(
                Json.encodeToString(DialogSlots.serializer(), payload)
            ).orEmpty()
            ServerApi.saveData(body)
        } catch (e: Exception) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
            Timber.e(e)
            null
        }
        // After a caught network failure the user has seen a network_error toast, yet the returned
        // result carries the sync_error text.
        return result ?: CommonResult(
            false,
            GameApp.instance.getWrapString(R.string.sync_error)
        )
    }

    override suspend fun fetchSnapshot(): DialogSlots? {
        return try {
            val launch = GameApp.instance.fetchLaunchInfo()
            val slots = try {
                val body = StringCodec.encode(
                    Json.encodeToString(LaunchInfo.serializer(), launch)
                ).orEmpty()
                val resp = ServerApi.loadSave(body)
                // The response message is decrypted with the account id as key; a null plaintext
                // yields no snapshot.
                val raw = WxPaySigner.decrypt(resp.message, GameApp.instance.getAccount() ?: "")
                if (raw != null) {
                    val decoded = jsonSnake.decodeFromString(DialogSlots.serializer(), raw)
                    // The server answers with the request's count plus 105; anything else is rejected.
                    if (decoded.count != launch.count + 105) null else decoded
                } else {
                    null
                }
            } catch (e: Exception) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
                Timber.e(e)
                null
            }
            // A decoded snapshot is returned only if isValid passes; otherwise its own
            // errorMessage is toasted.
            if (slots == null) {
                null
            } else if (slots.isValid()) slots else {
                ToastUtil.show(slots.errorMessage())
                null
            }
        } catch (e: Exception) {
            // Only failures outside the inner try reach here and show no_save; inner failures have
            // already shown network_error.
            Timber.e(e)
            ToastUtil.show(GameApp.instance.getWrapString(R.string.no_save))
            null
        }
    }
}

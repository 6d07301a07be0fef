/*
 * Fetches awards and player data from the server and uploads liked data. Both award calls fetch an
 * encrypted string, decrypt it with the caller's sign key, decode the JSON as AwardFromServer and
 * turn it into an Award. refreshUserInfo encodes the launch info, logs in, decrypts the reply with
 * the app's key and checks it, then writes time and game state into GameApp. Failures show a
 * network-error toast rather than throwing.
 */
package api

import app.tracking.Analytics
import android.os.SystemClock
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.info.WxPaySigner
import app.login.LaunchInfo
import app.login.LoginData
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import ids.AdManager
import kotlinx.serialization.json.Json
import model.LikedData
import app.prefs.KeyValueStore
import reward.AwardFromServer
import timber.log.Timber
import unlock.UnlockChecker

/**
 * 与服务端交互的奖励与玩家数据逻辑。
 */
object AwardSource {
    /**
     * 调用服务端接口获取奖励，并解锁奖励中的内容。
     */
    suspend fun fetchAward(sign: String, uid: String, token: String, versionCode: Int): Award {
        // A null decrypt skips the let block and falls through to the empty Award(), the same
        // result as an exception.
        try {
            val raw = ServerApi.fetchAwards(uid, token, versionCode)
            val json = WxPaySigner.decrypt(raw, sign)
            json?.let {
                val award = KeyValueStore.json().decodeFromString(AwardFromServer.serializer(), it).toAward()
                // Each id in the unlock list is unlocked before the award is returned, so
                // unlocking is a side effect of fetching.
                award.unlockList.map { id -> UnlockChecker.unlock(id) }
                return award
            }
        } catch (e: Exception) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
        }
        return Award()
    }

    /**
     * 尝试获取一次玩家数据，更新游戏状态。
     */
    suspend fun refreshUserInfo() {
        val launchInfo = GameApp.instance.fetchLaunchInfo()
        // An exception, a null decrypt or a count mismatch all end in the fallback LoginData(0L,
        // false, true).
        val signData = try {
            val sign = Json.encodeToString(LaunchInfo.serializer(), launchInfo)
            val encoded = StringCodec.encode(sign).orEmpty()
            val loginResp = ServerApi.loginUser(encoded)
            WxPaySigner.decrypt(loginResp.message, GameApp.instance.getDecryptKey() ?: "")?.let {
                KeyValueStore.json().decodeFromString(LoginData.serializer(), it)
            // 响应中的计数须比请求多 105，否则视为无效
            }?.takeIf { it.count == launchInfo.count + 105 }
        } catch (e: Exception) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
            Timber.e(e)
            null
        } ?: LoginData(0L, false, true)

        GameApp.instance.timeState.value = signData.time
        // This reads timeState after the line above sets it. For example, elapsedRealtime 5000 and
        // server time 2000 give timeMillis 3000.
        GameApp.instance.timeMillis = SystemClock.elapsedRealtime() - GameApp.instance.timeState.value

        if (signData.needPostAntiCheat && AdManager.isReady()) {
            // The state becomes a copy with the same time, the two flags passed as false and true,
            // and the login error tip text.
            GameApp.instance.gameState.value = signData.copy(
                signData.time,
                false,
                true,
                GameApp.instance.getWrapString(R.string.login_error_tips)
            )
        } else {
            GameApp.instance.gameState.value = signData
        }
        // Runs on every path, after the game state has been set.
        Analytics.onUserInfoUpdated()
    }

    /**
     * 将数据上传到服务器。
     */
    suspend fun submitRecord(data: LikedData) {
        // Upload failures are only shown and logged, so the caller gets no error signal.
        try {
            val json = Json.encodeToString(LikedData.serializer(), data)
            val encoded = StringCodec.encode(json).orEmpty()
            ServerApi.uploadLiked(encoded)
        } catch (e: Exception) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
            Timber.e(e)
        }
    }

    /**
     * 调用服务端接口领取奖励。
     */
    suspend fun queryAward(sign: String, uid: String, token: String, versionCode: Int): Award {
        // Works like fetchAward but calls useShareCode and unlocks nothing.
        try {
            val raw = ServerApi.useShareCode(uid, token, versionCode)
            val json = WxPaySigner.decrypt(raw, sign)
            json?.let {
                val award = KeyValueStore.json().decodeFromString(AwardFromServer.serializer(), it).toAward()
                if (award != null) return award
            }
        } catch (e: Exception) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
        }
        return Award()
    }
}

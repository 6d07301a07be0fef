/*
 * Routes a code by its form. Encoded codes, and codes whose decoded text starts with "u_", go to
 * the server with a key derived from the account. Other codes are matched against local award
 * data. Every path stores 1 under a code key once the code is accepted, and it rejects the code
 * when that key already holds a nonzero value. On success the award is granted and published to
 * the award state.
 */
package reward

import api.AwardSource
import app.battle3.ConfigHolder
import feature.FeatureFlags
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.info.TimeUtil
import app.info.AppInfoKt.getVersionCode
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * 输入码领取奖励。
 *
 * 支持三种来源：
 *  1. 已编码的分享码 —— 服务器校验，并受可使用他人分享码次数上限约束；
 *  2. 解码后以 "u_" 开头的特殊码 —— 服务器校验；
 *  3. 其它：在 [AwardData.awards] 中按码查找，需 [TimeUtil.isValid] 通过。
 */
suspend fun redeemCode(code: String) {
    val app = GameApp.instance
    when {
        StringCodec.isEncoded(code) -> {
            val userId = app.getAccount() ?: run {
                ToastUtil.show(app.getWrapString(R.string.confirm_login)); return
            }
            val key = StringCodec.userCodeKey(userId) ?: run {
                ToastUtil.show(app.getWrapString(R.string.code_error)); return
            }
            // The used marker for this path is keyed by the encoded form of the code, not by the
            // code itself.
            val usedKey = StringCodec.encode(code)
            if (KeyValueStore.getLong(usedKey) != 0L) {
                ToastUtil.show(app.getWrapString(R.string.share_code_already_used_by_you)); return
            }
            // Rejects the player's own token, so the owner of a share code cannot redeem it.
            if (code == app.getEncryptedToken()) {
                ToastUtil.show(app.getWrapString(R.string.share_code_can_not_use_your_own)); return
            }
            val info = AwardSource.queryAward(
                userId, code, key,
                versionCode = getVersionCode(),
            )
            if (!info.valid) {
                ToastUtil.show(app.getWrapString(R.string.code_error_tips2)); return
            }
            // The share-use limit is checked only after the server accepts the code. For example,
            // with a limit of 3 and a count of 3, a valid code is still refused.
            val maxShare = ConfigHolder.defaultConfig.gameConfig.maxUseOtherCount
            if (FeatureFlags.shareUseCount.value >= maxShare) {
                ToastUtil.show(app.getFormattedString(
                    R.string.top_share_award_tips, maxShare
                )); return
            }
            // Marks the code used and counts it before the empty check, so an empty award still
            // uses up a share use.
            KeyValueStore.putLong(usedKey, 1L)
            val useCount = FeatureFlags.shareUseCount
            useCount.value = useCount.value + 1
            if (info.isEmpty) return
            RewardManager.grantAward(info)
            StoryStateHolder.awardState.value = info
        }

        else -> {
            val decoded = StringCodec.decode(code)
            if (decoded != null && decoded.startsWith("u_")) {
                // Here the used marker is keyed by the raw code, and it is checked before login.
                if (KeyValueStore.getLong(code) != 0L) {
                    ToastUtil.show(app.getWrapString(R.string.code_already_used_by_you)); return
                }
                val userId = app.getAccount() ?: run {
                    ToastUtil.show(app.getWrapString(R.string.confirm_login)); return
                }
                val key = StringCodec.userCodeKey(userId) ?: run {
                    ToastUtil.show(app.getWrapString(R.string.code_error)); return
                }
                val info = AwardSource.fetchAward(
                    userId, decoded, key, versionCode = getVersionCode(),
                )
                if (!info.valid) {
                    ToastUtil.show(app.getWrapString(R.string.code_error_tips2)); return
                }
                // The code is marked used as soon as the server accepts it, even if the award
                // turns out to be empty.
                KeyValueStore.putLong(code, 1L)
                // At most one toast appears, and the unlock notice takes priority over the server
                // message.
                when {
                    info.unlockList.isNotEmpty() ->
                        ToastUtil.show(app.getWrapString(R.string.unlocked_tips))
                    info.message.isNotEmpty() -> ToastUtil.show(info.message)
                }
                if (!info.isEmpty) {
                    RewardManager.grantAward(info)
                    StoryStateHolder.awardState.value = info
                }
            } else {
                // Takes the first local award whose code matches exactly.
                val award = AwardData.awards().firstOrNull {
                    // TimeUtil.isAvailable() takes no award, so it gates every local code alike.
                    code == it.code && TimeUtil.isAvailable()
                }
                if (award == null) {
                    ToastUtil.show(app.getWrapString(R.string.code_not_found)); return
                }
                if (KeyValueStore.getLong(award.code) != 0L) {
                    ToastUtil.show(app.getWrapString(R.string.code_used)); return
                }
                KeyValueStore.putLong(award.code, 1L)
                // The spring code also sets a separate stored flag.
                if (code == app.getString(R.string.spring_code)) {
                    KeyValueStore.putBoolean("sp_cd", true)
                }
                RewardManager.grantAward(award)
                StoryStateHolder.awardState.value = award
            }
        }
    }
}

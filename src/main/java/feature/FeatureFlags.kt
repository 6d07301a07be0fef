/*
 * Exposes share counters and flags read from persistent storage under fixed keys.
 */
package feature

import app.prefs.KeyValueStore
import app.state.IntState

/**
 * 分享相关的记录：用过别人分享码的次数，结局图分享到朋友圈、微信是否已领奖。
 */
object FeatureFlags {
    val shareUseCount = IntState("share_use")

    fun circleShareAwarded(): Boolean = KeyValueStore.getBoolean("share_circle")

    fun wechatShareAwarded(): Boolean = KeyValueStore.getBoolean("share_wechat")
}

/*
 * Serializable launch data that also exposes its count through the Countable interface.
 */
package app.login

import api.Countable
import kotlinx.serialization.Serializable

/**
 * 每次请求服务器时带上的启动信息（GameApp.fetchLaunchInfo）。回复的 count 须是这里的 count 加 105。
 */
@Serializable
data class LaunchInfo(
    val versionCode: Int,
    val account: String,
    val token: String,
    val syncToken: String,
    val isFishing: Boolean,
    val channel: String,
    val shopId: String,
    val officialUrl: String,
    @get:JvmName("countValue") val count: Int,
    val language: String,
) : Countable {
    /**
     * The property getter is renamed to countValue on the JVM so that this override can use the
     * name getCount without a clash.
     */
    override fun getCount(): Int = count
}

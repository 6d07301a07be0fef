/*
 * Describes one cloud save as a serializable record and decides whether it can be restored on this
 * app version.
 */
package app.sync

import api.Countable
import app.info.AppInfoKt
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.serialization.Serializable

/**
 * 一份云存档：打包后的偏好文件（十六进制文本）和它的来源。
 */
@Serializable
data class DialogSlots(
    val id: String,
    val channel: String,
    val updateTime: Long,
    val hexContent: String,
    val versionCode: Int,
    val deviceId: String,
    @get:JvmName("countValue") val count: Int,
) : Countable {
    /**
     * The JvmName on count keeps the property's generated getter from clashing with this getCount.
     */
    override fun getCount(): Int = count

    /** 有内容，且不是更高版本的存档（不能退版本） */
    fun isValid(): Boolean = hexContent.isNotEmpty() && versionCode <= AppInfoKt.getVersionCode()

    /**
     * Empty content takes precedence: a save with no content reports no_save even when its version
     * is also too new.
     */
    fun errorMessage(): String =
        GameApp.instance.getWrapString(if (hexContent.isEmpty()) R.string.no_save else R.string.backward_version)
}

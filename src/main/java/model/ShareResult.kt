/*
 * Holds the share_info_v2 reply. JvmName keeps the count getter from clashing with the Countable
 * getCount override.
 */
package model

import api.Countable
import kotlinx.serialization.Serializable

/**
 * share_info_v2 的回复：本玩家的分享码被多少人用过。count 须是请求的 count 加 105。
 */
@Serializable
data class ShareResult(
    @get:JvmName("countValue") val count: Int,
    val acceptedCount: Int = 0,
) : Countable {
    override fun getCount(): Int = count
}

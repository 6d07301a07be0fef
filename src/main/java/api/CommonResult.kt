/*
 * Models a server reply as a success flag plus a message, which sendAndDecode decrypts.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelsalio.chuanqirensheng.api.CommonResult")
data class CommonResult(
    val succeeded: Boolean,
    val message: String
)

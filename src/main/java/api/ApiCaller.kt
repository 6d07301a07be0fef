package api

import app.game.screens.ToastUtil
import app.info.StringCodec
import app.info.WxPaySigner
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Generic call: serialize data, encode, send to API, decrypt the response message, decode.
 *
 * @param T the input data type
 * @param K the output response type
 * @param data input data to serialize
 * @param inputSerializer serializer for T
 * @param outputSerializer serializer for K
 * @param callApi function that sends encoded string to the server and returns its [CommonResult]
 * @return decoded response K, or null on failure or when its count is not the request's count + 105
 */
fun <T : Countable, K : Countable> sendAndDecode(
    data: T,
    inputSerializer: KSerializer<T>,
    outputSerializer: KSerializer<K>,
    callApi: (encodedRequest: String) -> CommonResult
): K? {
    try {
        val jsonRequest = Json.encodeToString(inputSerializer, data)
        // A null encoding sends an empty string.
        val encodedRequest = StringCodec.encode(jsonRequest) ?: ""
        val result = callApi(encodedRequest)

        val decrypted = WxPaySigner.decrypt(result.message, GameApp.instance.getDecryptKey() ?: "")
        // A null decrypt result skips decoding and returns null without showing a toast.
        if (decrypted != null) {
            // The response is parsed with the store's Json configuration, not the default Json
            // used for the request.
            val json = KeyValueStore.json()
            val decoded = json.decodeFromString(outputSerializer, decrypted)
            // The response must echo the request's count plus 105, e.g. a request count of 7 needs
            // 112; any other value yields null.
            if (decoded.count != data.count + 105) return null
            return decoded
        }
    } catch (e: Exception) {
        // Any exception here, including serialization errors, shows the network-error toast.
        ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
        Timber.e(e)
    }
    return null
}

/**
 * Convenience for calls that just need the [CommonResult] (no Countable response).
 */
fun <T> sendRequest(
    data: T,
    inputSerializer: KSerializer<T>,
    callApi: (encodedRequest: String) -> CommonResult
): CommonResult? {
    try {
        val jsonRequest = Json.encodeToString(inputSerializer, data)
        val encodedRequest = StringCodec.encode(jsonRequest) ?: ""
        // The result is returned as received, without decryption or count checking.
        return callApi(encodedRequest)
    } catch (e: Exception) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
        Timber.e(e)
    }
    return null
}

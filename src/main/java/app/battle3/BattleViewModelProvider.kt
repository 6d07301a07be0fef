/*
 * Exposes the shared BattleLog and wraps the two payment server calls. Both calls serialize a
 * PayClientData to JSON, pass it through StringCodec.encode and send it. Any exception is logged
 * and turned into a failure value instead of being thrown.
 */
package app.battle3

import api.CommonResult
import api.ServerApi
import app.bill.PayClientData
import app.info.StringCodec
import app.prefs.KeyValueStore
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * 提供当局的 [BattleLog]，并向游戏服务器下单、查单。
 */
object BattleViewModelProvider {

    fun getViewModel(): BattleLog = ConfigHolder.defaultConfig

    /**
     * 向服务器下单，返回带预支付单号的订单；失败时为 null。
     */
    suspend fun createOrder(userId: String, orderName: String, totalMoneyInCent: Int): PayClientData? = try {
        val result = ServerApi.createOrder(encode(PayClientData(userId, orderName, totalMoneyInCent)))
        // A succeeded result has its message parsed as a PayClientData. A parse error there also
        // lands in the catch and gives null.
        if (result.succeeded) KeyValueStore.json().decodeFromString(PayClientData.serializer(), result.message) else null
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    /**
     * 查询订单是否已支付；网络错误时按未支付返回。
     */
    suspend fun queryOrder(order: PayClientData): CommonResult = try {
        ServerApi.queryOrder(encode(order))
    } catch (e: Exception) {
        Timber.e(e)
        // The failure result carries the exception message, or an empty string when there is none.
        CommonResult(false, e.message ?: "")
    }

    private fun encode(order: PayClientData): String =
        StringCodec.encode(Json.encodeToString(PayClientData.serializer(), order)) ?: ""
}

/**
 * 当局的 [BattleLog]。
 */
fun repo(): BattleLog = ConfigHolder.defaultConfig

/*
 * Wraps the game server's HTTP routes as suspend functions that all go through the one shared
 * client in HttpClientHolder and build their URL as baseUrl plus a route name. Reads either put
 * the payload in query parameters or post it as a JSON body. Most calls decode the reply into
 * CommonResult. The rank and draw uploads read the reply and discard it, and the share-code and
 * award calls return the raw reply text.
 */
package api

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import model.RankEntry

object ServerApi {

/**
 * Read once, when the object is first used, through GameApp.instance, so the application must
 * exist before any call. Route names are appended with no separator, so the resource value itself
 * must end with the one the routes expect.
 */
val baseUrl: String = GameApp
    .instance
    .resources
    .getString(R.string.serverUrl)

suspend fun getShareInfo(data: String): CommonResult {
    return HttpClientHolder.client.get(baseUrl+"share_info_v2") {
        parameter("data", data)
    }.body()
}

suspend fun postMonthlyDraw(body: RankEntry) {
    HttpClientHolder.client.post(baseUrl+"rank_monthly_draw_data") {
        contentType(ContentType.Application.Json)
        setBody(body)
    }.body<Unit>()
}

suspend fun postRankData(body: RankEntry, isPvp: Boolean = false) {
    // With isPvp true the entry posts to rank_pvp_data_v2. With the default false it posts to
    // rank_data_v2, the same route fetchRankData reads with GET.
    val path = if (isPvp) "rank_pvp_data_v2" else "rank_data_v2"
    HttpClientHolder.client.post(baseUrl+path) {
        contentType(ContentType.Application.Json)
        setBody(body)
    }.body<Unit>()
}

suspend fun saveData(data: String): CommonResult {
    // save_v2 is shared with loadSave; this POST sends data as the JSON body, while loadSave sends
    // it as a GET query parameter.
    return HttpClientHolder.client.post(baseUrl+"save_v2") {
        contentType(ContentType.Application.Json)
        setBody(data)
    }.body()
}

suspend fun postRankTower(body: RankEntry) {
    HttpClientHolder.client.post(baseUrl+"rank_tower_data_v3") {
        contentType(ContentType.Application.Json)
        setBody(body)
    }.body<Unit>()
}

suspend fun trySaveData(data: String): CommonResult {
    return HttpClientHolder.client.get(baseUrl+"try_use_save_v2") {
        parameter("data", data)
    }.body()
}

suspend fun uploadLiked(data: String): CommonResult {
    return HttpClientHolder.client.post(baseUrl+"upload_liked_v2") {
        contentType(ContentType.Application.Json)
        setBody(data)
    }.body()
}

/**
 * Unlike most calls here, the reply comes back as a plain String with no CommonResult wrapper;
 * fetchAwards takes the same three parameters and has the same return.
 */
suspend fun useShareCode(codes: String, data: String, versionCode: Int): String {
    return HttpClientHolder.client.get(baseUrl+"use_share_code_v2") {
        parameter("codes", codes)
        parameter("data", data)
        parameter("versionCode", versionCode)
    }.body()
}

suspend fun deleteSave(data: String): CommonResult {
    return HttpClientHolder.client.post(baseUrl+"delete_save_v2") {
        contentType(ContentType.Application.Json)
        setBody(data)
    }.body()
}

suspend fun fetchAwards(codes: String, data: String, versionCode: Int): String {
    return HttpClientHolder.client.get(baseUrl+"awards_v2") {
        parameter("codes", codes)
        parameter("data", data)
        parameter("versionCode", versionCode)
    }.body()
}

suspend fun loadSave(data: String): CommonResult {
    return HttpClientHolder.client.get(baseUrl+"save_v2") {
        parameter("data", data)
    }.body()
}

suspend fun loginUser(data: String): CommonResult {
    return HttpClientHolder.client.get(baseUrl+"login_user_v2") {
        parameter("data", data)
    }.body()
}

suspend fun fetchMonthlyDrawRank(platform: String, season: Int): CommonResult {
    // platform and season go in the query string, so each pair names one ranking; the solid-rank
    // call below takes the same pair.
    return HttpClientHolder.client.get(baseUrl+"monthly_draw_rank") {
        parameter("platform", platform)
        parameter("season", season)
    }.body()
}

suspend fun fetchMonthlyDrawSolidRank(platform: String, season: Int): CommonResult {
    return HttpClientHolder.client.get(baseUrl+"monthly_draw_solid_rank") {
        parameter("platform", platform)
        parameter("season", season)
    }.body()
}

suspend fun fetchRankDataPvp(platform: String, pvpScore: Int): CommonResult {
    return HttpClientHolder.client.get(baseUrl+"rank_data_pvp_v2") {
        parameter("platform", platform)
        parameter("pvpScore", pvpScore)
    }.body()
}

suspend fun fetchRankData(platform: String, type: Int): CommonResult {
    return HttpClientHolder.client.get(baseUrl+"rank_data_v2") {
        parameter("platform", platform)
        parameter("type", type)
    }.body()
}

/**
 * 下单：data 是编码后的订单（玩家 id、商品名、金额），成功时 message 是带预支付单号的订单 JSON。
 */
suspend fun createOrder(data: String): CommonResult {
    return HttpClientHolder.client.get(baseUrl+"create_order_v2") {
        parameter("data", data)
    }.body()
}

/**
 * 查单：只有服务器确认已支付时 succeeded 为 true。
 */
suspend fun queryOrder(data: String): CommonResult {
    return HttpClientHolder.client.get(baseUrl+"query_order_v2") {
        parameter("data", data)
    }.body()
}
}

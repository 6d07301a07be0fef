/*
 * Stand-in for the game server (not the real service): a plain HTTP server on 127.0.0.1 that answers
 * the paths of api/ServerApi.kt from what it is sent. It keeps saves, ranks, likes, share-code uses
 * and orders in memory, answers login_user_v2 with its own clock, and never marks an order paid.
 *
 * Protocol (as the client speaks it): the `data` parameter or body is URL-safe Base64 (no padding)
 * of UTF-8 JSON; replies are CommonResult {succeeded, message}; a reply meant for one player is
 * encrypted with AES/CBC/PKCS5 under SHA-256 of the player's account, as Base64 of IV + cipher text.
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object GameServerStub {
    private var server: HttpServer? = null

    private val saves = ConcurrentHashMap<String, JsonObject>()
    private val ranks = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    private val likes = ConcurrentHashMap<String, Int>()
    private val shareUses = ConcurrentHashMap<String, MutableSet<String>>()
    private val orders = ConcurrentHashMap<String, JsonObject>()

    /** Starts listening on the loopback address at [port] (R.string.serverUrl); a second call while running does nothing. */
    @Synchronized
    fun start(port: Int = 8765) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8).trim().removeSurrounding("\"")
        val data = query["data"] ?: body
        when (path) {
            "login_user_v2" -> login(exchange, decodeObject(data))
            "share_info_v2" -> shareInfo(exchange, decodeObject(data))
            "save_v2" -> if (exchange.requestMethod == "POST") storeSave(exchange, decodeObject(data))
            else loadSave(exchange, decodeObject(data))
            "try_use_save_v2" -> reply(exchange, true, "")
            "delete_save_v2" -> {
                saves.remove(account(decodeObject(data)))
                reply(exchange, true, "")
            }
            "upload_liked_v2" -> {
                decodeObject(data).values.map { it.jsonPrimitive.content }.filter { it.isNotEmpty() }
                    .forEach { likes.merge(it, 1, Int::plus) }
                reply(exchange, true, "")
            }
            "use_share_code_v2" -> useShareCode(exchange, query)
            "awards_v2" -> text(exchange, encrypt(awardJson(query["codes"].orEmpty(), valid = false), user(query)))
            "rank_data_v2", "rank_pvp_data_v2", "rank_tower_data_v3", "rank_monthly_draw_data" ->
                if (exchange.requestMethod == "POST") storeRank(exchange, path, Json.parseToJsonElement(body).jsonObject)
                else rankList(exchange, path, null)
            "rank_data_pvp_v2" -> rankList(exchange, "rank_pvp_data_v2", null)
            "monthly_draw_rank", "monthly_draw_solid_rank" ->
                rankList(exchange, "rank_monthly_draw_data", query["season"]?.toIntOrNull())
            "create_order_v2" -> createOrder(exchange, decodeObject(data))
            "query_order_v2" -> {
                val order = orders[decodeObject(data)["prepayId"]?.jsonPrimitive?.content.orEmpty()]
                if (order == null) reply(exchange, false, "订单不存在")
                else reply(exchange, order["paid"]?.jsonPrimitive?.booleanOrNull == true, "订单未支付")
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun login(exchange: HttpExchange, info: JsonObject) {
        val account = account(info)
        // Top progress values of the ending ranks, best first.
        val top = ranks["rank_data_v2"]?.values?.mapNotNull { it["powerDeckCount"]?.jsonPrimitive?.intOrNull }
            ?.sortedDescending()?.take(50).orEmpty()
        val reply = buildJsonObject {
            put("time", System.currentTimeMillis())
            put("verified", account.isNotEmpty())
            put("count", count(info) + 105)
            put("otherUseMyShareCount", shareUses[account]?.size ?: 0)
            put("top50Record", JsonArray(top.map { JsonPrimitive(it) }))
            put("melmeZoActivity", monthlyActivity(java.time.LocalDate.now()))
        }
        reply(exchange, true, encrypt(reply.toString(), account))
    }

    /**
     * The monthly draw activity it runs: one per calendar month (season yyyyMM), over the tables'
     * monthly tasks (taskType 101), rank rewards 99001..99007, gift 10101, draw type 3 and mini pass
     * season 1.
     */
    private fun monthlyActivity(today: java.time.LocalDate) = buildJsonObject {
        val start = today.withDayOfMonth(1)
        put("id", 1)
        put("season", start.year * 100 + start.monthValue)
        put("enabled", 1)
        put("startTime", "$start 00:00:00")
        put("endTime", "${start.plusMonths(1)} 00:00:00")
        put("taskType", 101)
        put("unlockId", 8)
        put("rankRewardStartId", 99001)
        put("rankRewardEndId", 99007)
        put("giftSellIds", JsonArray(listOf(JsonPrimitive(10101))))
        put("drawType", 3)
        put("miniLorviDorSeason", 1)
    }

    private fun shareInfo(exchange: HttpExchange, info: JsonObject) {
        val account = account(info)
        val reply = buildJsonObject {
            put("count", count(info) + 105)
            put("acceptedCount", shareUses[account]?.size ?: 0)
        }
        reply(exchange, true, encrypt(reply.toString(), account))
    }

    private fun storeSave(exchange: HttpExchange, save: JsonObject) {
        val id = save["id"]?.jsonPrimitive?.content.orEmpty()
        if (id.isEmpty()) return reply(exchange, false, "no id")
        saves[id] = save
        reply(exchange, true, "")
    }

    private fun loadSave(exchange: HttpExchange, info: JsonObject) {
        val account = account(info)
        val save = saves[account] ?: return reply(exchange, false, "no save")
        val snake = buildJsonObject {
            save.forEach { (key, value) ->
                if (key != "count") put(key.replace(Regex("([A-Z])")) { "_" + it.value.lowercase() }, value)
            }
            put("count", count(info) + 105)
        }
        reply(exchange, true, encrypt(snake.toString(), account))
    }

    /** codes is the sharer's code (their encoded account), data the user's encoded id. */
    private fun useShareCode(exchange: HttpExchange, query: Map<String, String>) {
        val user = user(query)
        val owner = decode(query["codes"].orEmpty()).orEmpty()
        val valid = owner.isNotEmpty() && owner != user && shareUses.getOrPut(owner) { ConcurrentHashMap.newKeySet() }.add(user)
        text(exchange, encrypt(awardJson(query["codes"].orEmpty(), valid), user))
    }

    private fun awardJson(code: String, valid: Boolean) = buildJsonObject {
        put("code", code)
        put("valid", valid)
    }.toString()

    private fun storeRank(exchange: HttpExchange, path: String, entry: JsonObject) {
        val id = entry["accountId"]?.jsonPrimitive?.content.orEmpty()
        ranks.getOrPut(path) { ConcurrentHashMap() }[id] = entry
        reply(exchange, true, "")
    }

    private fun rankList(exchange: HttpExchange, path: String, season: Int?) {
        val list = ranks[path]?.values.orEmpty()
            .filter { season == null || it["melmeZoSeason"]?.jsonPrimitive?.intOrNull == season }
            .map { entry ->
                val id = entry["accountId"]?.jsonPrimitive?.content.orEmpty()
                JsonObject(entry + ("likeCount" to JsonPrimitive(likes[id] ?: 0)))
            }
        reply(exchange, true, JsonArray(list).toString())
    }

    private fun createOrder(exchange: HttpExchange, order: JsonObject) {
        if (order["userId"]?.jsonPrimitive?.content.isNullOrEmpty()) return reply(exchange, false, "no user")
        val prepayId = "wx" + UUID.randomUUID().toString().replace("-", "")
        val created = JsonObject(
            order + mapOf(
                "prepayId" to JsonPrimitive(prepayId),
                "tradeNo" to JsonPrimitive(UUID.randomUUID().toString()),
            )
        )
        orders[prepayId] = JsonObject(created + ("paid" to JsonPrimitive(false)))
        reply(exchange, true, created.toString())
    }

    private fun account(info: JsonObject) = info["account"]?.jsonPrimitive?.content.orEmpty()

    private fun count(info: JsonObject) = info["count"]?.jsonPrimitive?.int ?: 0

    private fun user(query: Map<String, String>) = decode(query["data"].orEmpty()).orEmpty()

    private fun decode(text: String): String? =
        runCatching { String(Base64.getUrlDecoder().decode(text), Charsets.UTF_8) }.getOrNull()

    private fun decodeObject(text: String): JsonObject =
        decode(text)?.let { runCatching { Json.parseToJsonElement(it) as? JsonObject }.getOrNull() } ?: JsonObject(emptyMap())

    private fun encrypt(text: String, key: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secret, IvParameterSpec(iv))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    private fun reply(exchange: HttpExchange, succeeded: Boolean, message: String) {
        val json: JsonElement = buildJsonObject {
            put("succeeded", succeeded)
            put("message", message)
        }
        send(exchange, json.toString(), "application/json")
    }

    private fun text(exchange: HttpExchange, text: String) = send(exchange, text, "text/plain")

    private fun send(exchange: HttpExchange, text: String, type: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

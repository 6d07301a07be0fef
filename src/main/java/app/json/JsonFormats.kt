/*
 * Configures a Json instance for server replies.
 */
package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

/**
 * 字段名为下划线风格（hex_content、update_time）的服务器回复用的 Json。
 */
@OptIn(ExperimentalSerializationApi::class)
val jsonSnake = Json {
    // SnakeCase maps the property updateTime to update_time when reading and writing.
    namingStrategy = JsonNamingStrategy.SnakeCase
    // Reply fields that have no matching property are skipped instead of failing the decode.
    ignoreUnknownKeys = true
}

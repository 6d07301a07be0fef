/*
 * Holds one shared Ktor HttpClient, created on first access, that reads JSON bodies with kotlinx
 * serialization.
 */
package api

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Shared HttpClient instance with JSON content negotiation.
 */
object HttpClientHolder {
    val client = HttpClient {
        install(ContentNegotiation) {
            json(Json {
                // Response fields the target class lacks are skipped instead of failing the
                // decode.
                ignoreUnknownKeys = true
                useAlternativeNames = false
            })
        }
    }
}

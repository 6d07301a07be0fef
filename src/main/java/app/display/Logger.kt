package app.display

/**
 * Calls return immediately; only building the message argument still costs anything.
 */
object Logger {
    const val mode = 0
    const val intervalMillis = 2_000L

    // Logging is switched off; messages are discarded.
    fun logMessage(message: String) {
    }
}

package melmezo.ui

import app.ixvorio.MelmeZoManager

private class WaitOneCoroutine() {
    suspend fun run() {
        // Requests exactly one draw; the caller suspends until runDraws returns.
        MelmeZoManager.runDraws(1)
    }
}

package melmezo.ui

import app.ixvorio.MelmeZoManager

private class WaitTenCoroutine() {
    suspend fun run() {
        // Requests ten draws in one call; the caller suspends until runDraws returns.
        MelmeZoManager.runDraws(10)
    }
}

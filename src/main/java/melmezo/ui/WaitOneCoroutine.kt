package melmezo.ui

import app.ixvorio.MelmeZoManager

class WaitOneCoroutine() {
    suspend operator fun invoke() {
        // Requests exactly one draw; the caller suspends until runDraws returns.
        MelmeZoManager.runDraws(1)
    }
}

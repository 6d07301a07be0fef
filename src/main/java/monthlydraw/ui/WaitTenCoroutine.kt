/*
 * Suspends while the draw manager runs ten monthly draws.
 */
package monthlydraw.ui

import app.monthlydraw.MonthlyDrawManager

private class WaitTenCoroutine() {
    suspend fun run() {
        MonthlyDrawManager.runDraws(10)
    }
}

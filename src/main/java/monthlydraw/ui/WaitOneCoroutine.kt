/*
 * Runs a single monthly draw through the draw manager when invoked.
 */
package monthlydraw.ui

import app.monthlydraw.MonthlyDrawManager

class WaitOneCoroutine() {
    suspend operator fun invoke() {
        MonthlyDrawManager.runDraws(1)
    }
}

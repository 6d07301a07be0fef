/*
 * Declares ad reporting and step logging, with runOnce and onStep defaulting to those two calls.
 */
package ad.block

interface AdAction {
    fun logAdEvent(step: Int)
    fun reportAd(reportKey: String, callback: suspend () -> Unit)

    // RunOnceGuard 的两个入口：默认即上报与记录步骤
    fun runOnce(reportKey: String, callback: suspend () -> Unit) = reportAd(reportKey, callback)
    fun onStep(step: Int) = logAdEvent(step)
}

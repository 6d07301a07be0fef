package ad.block

/**
 * Implemented by AdReporter. The callback is suspend because it runs inside a launched coroutine.
 */
interface AdAction {
    fun logAdEvent(step: Int)
    fun reportAd(reportKey: String, callback: suspend () -> Unit)
}

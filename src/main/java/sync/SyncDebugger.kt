/*
 * Logs one debug line with the number of cached key-value entries and pending billing orders. Each
 * start call logs again.
 */
package sync

import app.bill.BillingManager
import app.prefs.KeyValueStore
import timber.log.Timber

/**
 * 调试模式下记录存档状态：本地条目数和待处理订单数。
 */
object SyncDebugger {
    fun start() {
        Timber.tag("SyncDebugger").d(
            "entries=%d pendingOrders=%d", KeyValueStore.cache().size, BillingManager.pendingOrders.size
        )
    }
}

/*
 * Wraps a one-thread executor as a coroutine dispatcher, so work sent to it never runs in
 * parallel. Because the thread is a daemon, it does not keep the process alive.
 */
package app.concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

/**
 * 单线程调度器：存档写入等任务在同一个后台线程上按提交顺序逐个执行。
 */
object SingleThreadDispatchers {
    val backgroundDispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor { Thread(it, "single-background").apply { isDaemon = true } }
            .asCoroutineDispatcher()
}

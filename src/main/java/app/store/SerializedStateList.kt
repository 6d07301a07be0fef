/*
 * Keeps a Compose list in step with one store entry. The saved list is loaded at construction, and
 * each add merges with an equal entry if there is one. Every change queues a whole-list save on
 * the single background dispatcher. flush writes through putListSuspend, which updates the cache
 * and waits for the disk write.
 */
package app.store

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.concurrency.SingleThreadDispatchers
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

/**
 * 保存在 [KeyValueStore] 里的 Compose 列表。加入的条目若与已有条目 [equality] 相同，就用 [merger]
 * 合并成一条；每次修改后整张列表在后台保存。
 */
class SerializedStateList<T>(
    private val storageKey: String,
    private val serializer: KSerializer<T>,
    private val data: SnapshotStateList<T>,
    private val equality: (T, T) -> Boolean,
    private val merger: (T, T) -> T,
) : ListStore<T> {
    private var dirty = false

    init {
        // Appends to whatever the passed list already holds; loaded items are not merged here.
        data.addAll(KeyValueStore.getList(storageKey, serializer))
    }

    override fun getData(): SnapshotStateList<T> = data

    override fun add(item: T & Any) {
        val index = data.indexOfFirst { equality(it, item) }
        // Only the first equal entry is merged, in place; for example, with a summing merger,
        // counts 2 and 3 become one entry of 5 at the same position.
        if (index == -1) data.add(item) else data[index] = merger(data[index], item)
        save()
    }

    override fun addAll(items: List<T>) = items.forEach { add(it!!) }

    override fun remove(item: T & Any) {
        // Removes the first element that is equal by equals(), not by the equality function.
        data.remove(item)
        save()
    }

    override fun reset() {
        data.clear()
        save()
    }

    /** 条目没有“新”标记，无需处理 */
    override fun setUnNew() {}

    override fun save() {
        dirty = true
        // Each change launches its own flush, and each flush copies data when it runs, so the last
        // flush to run writes the latest list.
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) { flush() }
    }

    override suspend fun flush() {
        // Cleared before the write, so a save requested during the write sets it again.
        dirty = false
        KeyValueStore.putListSuspend(storageKey, data.toList(), serializer)
    }

    override fun getSerializer(): KSerializer<T> = serializer

    override fun getStorageKey(): String = storageKey

    override fun getMerger(): (T, T) -> T = merger

    override fun getEquality(): (T, T) -> Boolean = equality

    override fun isDirty(): Boolean = dirty
}

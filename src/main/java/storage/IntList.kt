/*
 * A mutable Int list backed by Compose snapshot state and mirrored to KeyValueStore. Construction
 * loads any stored list over the defaults, and each write saves the whole list under key.
 */
package storage

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.prefs.KeyValueStore
import kotlinx.serialization.builtins.serializer

/**
 * 持久化的 int 列表（勋章、声望等级等）。[data] 是未保存过时的初始内容，每次修改都保存整张列表。
 */
class IntList(
    private val key: String,
    private val data: SnapshotStateList<Int> = mutableStateListOf(),
) : AbstractMutableList<Int>() {
    init {
        val stored = KeyValueStore.getList(key, Int.serializer())
        // A stored empty list keeps the given defaults. For example, clearing the list, saving it
        // and reloading brings back data's initial content.
        if (stored.isNotEmpty()) {
            data.clear()
            data.addAll(stored)
        }
    }

    override val size: Int get() = data.size

    override fun get(index: Int): Int = data[index]

    /**
     * Only set, add and removeAt save. AbstractMutableList routes clear and addAll through them,
     * so bulk changes save once per element.
     */
    override fun set(index: Int, element: Int): Int = data.set(index, element).also { save() }

    override fun add(index: Int, element: Int) {
        data.add(index, element)
        save()
    }

    override fun removeAt(index: Int): Int = data.removeAt(index).also { save() }

    private fun save() = KeyValueStore.putList(key, data.toList(), Int.serializer())
}

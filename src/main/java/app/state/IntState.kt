/*
 * Wraps an Int Compose state so its first value comes from the store and every assignment is saved
 * back under the same key.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.prefs.KeyValueStore

/**
 * 以 int 条目持久化的 Compose 状态。[state] 的初值是未保存过时的默认值；写入同时保存到 [KeyValueStore]。
 */
class IntState(private val key: String, private val state: MutableState<Int> = mutableStateOf(0)) : MutableState<Int> {
    init {
        // The passed state's current value is the default, so mutableStateOf(3) yields 3 until the
        // key is first written; the passed state itself is overwritten here.
        state.value = KeyValueStore.getInt(key, state.value)
    }

    override var value: Int
        get() = state.value
        set(value) {
            state.value = value
            KeyValueStore.putInt(key, value)
        }

    override fun component1(): Int = value

    override fun component2(): (Int) -> Unit = { value = it }
}

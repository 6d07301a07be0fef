package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 局内数值（金币、资源、经验）的 Compose 状态，不单独保存，随局内存档一起写入。
 */
class ValueState(initial: Int = 0) : MutableState<Int> by mutableStateOf(initial)

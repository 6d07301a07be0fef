/*
 * Holds Compose state for six dialogs; any code opens one by setting its value, and composables
 * that read the state recompose to show or hide it.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.pelsalio.core.model.Equipment
import com.pelsalio.core.model.tcg.TcgCard

/**
 * 从“更多”页、局内设置栏和奖励列表打开的弹窗；null 或 false 表示关闭。其余弹窗状态在 BattleUiState。
 */
object Dialogs {
    /**
     * The non-null value is also the item the dialog shows.
     */
    val equipDetailDialog: MutableState<Equipment?> = mutableStateOf(null)
    val tcgCardDialog: MutableState<TcgCard?> = mutableStateOf(null)
    val shareCodeDialog: MutableState<Boolean> = mutableStateOf(false)
    val settingDialog: MutableState<Boolean> = mutableStateOf(false)
    val codeInputDialog: MutableState<Boolean> = mutableStateOf(false)
    val cloudSaveDialog: MutableState<Boolean> = mutableStateOf(false)
}

/*
 * Shows a modal notice that counts down eight seconds, then runs the pending callback and clears
 * it, so the dialog stops rendering. The caller opens it by putting a non-null lambda into the
 * shared MutableState. The countdown state is created here, and only this effect changes it;
 * AdBlockDialogContent reads it and redraws each second.
 */
package ad.block

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dialog.EmptyDialog
import kotlinx.coroutines.delay
import ui.common.ButtonStyle
import ui.common.PanelLayout

@Composable
fun ShowAdBlockDialog(callback: MutableState<(() -> Unit)?>) {
    // With no pending callback, nothing is drawn.
    val callback1 = callback.value ?: return
    val countdownState = remember { mutableIntStateOf(8) }
    // Keyed on Unit, so it runs once per entry into composition: 8 one-second ticks, then the
    // callback.
    LaunchedEffect(Unit) {
        while (countdownState.intValue > 0) {
            delay(1000)
            countdownState.intValue--
        }
        callback1()
        // Cleared after the call, so the next recomposition returns at the null check and the
        // dialog is removed.
        callback.value = null
    }
    EmptyDialog( onDismiss = {}) { // 倒计时结束前不可手动关闭
        Column(
            modifier = Modifier.clickable(onClick = {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PanelLayout(
                style = ButtonStyle.Normal,
                showClose = false,
                onClose = {}, // 倒计时结束前不可手动关闭
            ) {
                AdBlockDialogContent(
                    countdownState
                ).run { Content() }

            }
        }
    }
}

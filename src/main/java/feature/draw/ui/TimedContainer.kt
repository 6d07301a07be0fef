/*
 * Reveals one item after a delay.
 */
package feature.draw.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/**
 * 逐个出现的结果项：等 delayMillis 毫秒后淡入放大出现（0 则立即显示），之后调用 style。
 */
@Composable
fun TimedContainer(delayMillis: Int, style: () -> Unit, content: @Composable () -> Unit) {
    // It starts visible when the delay is zero or negative, so no enter animation runs for it.
    var visible by remember { mutableStateOf(delayMillis <= 0) }
    // Keyed on Unit, so the wait and the style call happen once per entry into composition; style
    // runs after the delay, or at once when there is none.
    LaunchedEffect(Unit) {
        if (delayMillis > 0) {
            delay(delayMillis.toLong())
            visible = true
        }
        style()
    }
    AnimatedVisibility(visible = visible, enter = fadeIn() + scaleIn()) { content() }
}

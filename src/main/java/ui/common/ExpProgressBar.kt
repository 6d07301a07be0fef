/*
 * Draws a horizontal bar. The empty image fills the box, then a white shield strip and the
 * progress image are laid from the start edge, with widths as fractions of max. A centered label
 * shows the values. The object's show forwards every argument to the function of the same name.
 */
package ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R

/**
 * 进度条：底图上按 current/max 的比例铺进度图，shield 大于 0 时再接一段白色护盾；
 * 文字为 "current/max"，showPercent 时为百分比。
 */
@Composable
fun ExpProgressBar(
    modifier: Modifier = Modifier.size(Dimens.dp80_59, Dimens.hpBarHeight),
    current: Int,
    max: Int,
    emptyRes: Int = R.drawable.common_card_empty,
    barRes: Int = R.drawable.common_card_line,
    showPercent: Boolean = false,
    textColor: Color = Color.White,
    textStyle: TextStyle = MaterialTheme.typography.h6,
    shield: Int = 0,
) {
    // A max below 1 is treated as 1, so the ratio never divides by zero, but the label still
    // prints the caller's max.
    val total = maxOf(max, 1)
    // For example, current 30 of max 120 gives 0.25. A negative current clamps to 0, and a current
    // above max clamps to 1.
    val part = (current.toFloat() / total).coerceIn(0f, 1f)
    Box(modifier, contentAlignment = Alignment.Center) {
        Image(painterResource(emptyRes), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        Box(Modifier.fillMaxSize()) {
            if (shield > 0) {
                // The shield strip is drawn first and spans current plus shield, so the progress
                // image covers its lower part. For example, 30 + 20 of 120 gives about 0.42,
                // leaving white showing from 0.25 to 0.42.
                val withShield = ((current + shield).toFloat() / total).coerceIn(0f, 1f)
                Box(Modifier.fillMaxHeight().fillMaxWidth(withShield).background(Color(0xCCFFFFFF)))
            }
            // Zero progress skips the image instead of drawing one of zero width.
            if (part > 0f) {
                Image(painterResource(barRes), null, Modifier.fillMaxHeight().fillMaxWidth(part), contentScale = ContentScale.FillBounds)
            }
        }
        // The percent is truncated, so 0.257 shows 25%.
        Text(
            if (showPercent) "${(part * 100).toInt()}%" else "$current/$max",
            color = textColor, style = textStyle, maxLines = 1
        )
    }
}

/**
 * Lets callers write ExpProgressBar.show(...) and adds no behavior.
 */
object ExpProgressBar {
    @Composable
    fun show(
        modifier: Modifier = Modifier.size(Dimens.dp80_59, Dimens.hpBarHeight),
        current: Int,
        max: Int,
        emptyRes: Int = R.drawable.common_card_empty,
        barRes: Int = R.drawable.common_card_line,
        showPercent: Boolean = false,
        textColor: Color = Color.White,
        textStyle: TextStyle = MaterialTheme.typography.h6,
        shield: Int = 0,
    ) = ExpProgressBar(modifier, current, max, emptyRes, barRes, showPercent, textColor, textStyle, shield)
}

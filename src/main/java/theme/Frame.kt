/*
 * Sets the game's Material theme. Frame wraps content in MaterialTheme with a dark palette and a
 * six-step heading scale, and the three dp getters re-export Dimens sizes into this package.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens

/**
 * 游戏根主题：GameActivity 的界面都包在 Frame 里，h1..h6 是各处文字的字号。
 */
@Composable
fun Frame(content: @Composable () -> Unit) {
    MaterialTheme(colors = gameColors, typography = gameTypography, content = content)
}

private val gameColors = darkColors(primary = Color(0xFF326EC8), background = Color(0xFF242838))

/**
 * Headings shrink by 2 sp per step, from h1 at 20 sp down to h6 at 10 sp. Only h1 and h2 are bold,
 * and all default to white text.
 */
private val gameTypography = Typography(
    h1 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.White),
    h2 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.White),
    h3 = TextStyle(fontSize = 16.sp, color = Color.White),
    h4 = TextStyle(fontSize = 14.sp, color = Color.White),
    h5 = TextStyle(fontSize = 12.sp, color = Color.White),
    h6 = TextStyle(fontSize = 10.sp, color = Color.White),
)

/**
 * These getters read Dimens on each access rather than caching a value.
 */
val dp19_42: Dp get() = Dimens.dp19_42
val dp20_6: Dp get() = Dimens.dp20_6
val dp30_47: Dp get() = Dimens.dp30_47

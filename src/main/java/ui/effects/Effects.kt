/*
 * Collects visual decorations: gradient outlines for highlighted or selected items, a looping
 * frame-by-frame image effect, a tap-to-enlarge wrapper and a card-sized shadowed box. FrameEffect
 * and HighlightColors only carry values that callers pass on to FrameBox and the outline
 * functions. AppTheme and indicatorStyle supply fixed colour pairs and the shine effect. The
 * animated pieces keep their state through remember and transitions, so it is lost when they leave
 * composition.
 */
package ui.effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.info.PicResolver
import app.theme.Dimens
import ui.common.CardSize
import kotlin.math.roundToInt

/**
 * 逐帧特效：图片名为 imagePrefix + 1 .. imagePrefix + frameCount
 */
class FrameEffect(val imagePrefix: String, val frameCount: Float) {
    fun frameCount() = frameCount
    fun framePrefix() = imagePrefix
}

/**
 * Two frames each, so the animation alternates between images numbered 1 and 2.
 */
val itemShineEffect = FrameEffect("effect_shine_", 2f)
val dialogFrameEffect = FrameEffect("effect_frame_", 2f)

/**
 * 高亮描边的两种颜色：primary/border/start 为外圈，secondary/background/end 为内圈
 */
class HighlightColors(val primary: Color, val secondary: Color) {
    val border get() = primary
    val background get() = secondary
    val start get() = primary
    val end get() = secondary
}

object AppTheme {
    val colors = HighlightColors(Color(0xFFFFD54F), Color(0xFFFF8F00))
    /**
     * colors, current and frame all return the same pair instance.
     */
    val current get() = colors
    val frame get() = colors
    fun colors() = colors
    // 最高品质角色的逐帧边框（SingleRoleView）
    fun current() = getQualityEffect()

    // 最高品质武将的闪光特效
    fun getQualityEffect() = itemShineEffect
}

fun indicatorStyle() = HighlightColors(Color(0xFF69F0AE), Color(0xFF00C853))

/**
 * 选中/高亮标记：isHighLight 时画一圈由 primaryColor 渐变到 secondaryColor 的描边，rarity 越高描边越粗
 */
@Composable
fun AllyImage(
    modifier: Modifier = Modifier,
    isHighLight: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    rarity: Int = 0,
) {
    // When not highlighted nothing is composed, so no space is reserved either.
    if (isHighLight) {
        // The outline width grows with rarity, and the division is done in floats. Rarity 0 gives
        // 1x Dimens.dp2_31, 2 gives 2x and 3 gives 2.5x.
        Box(
            modifier.border(
                Dimens.dp2_31 * (1 + rarity / 2f),
                Brush.linearGradient(listOf(primaryColor, secondaryColor)),
                RoundedCornerShape(Dimens.dp6_35)
            )
        )
    }
}

/**
 * 逐帧播放 imagePrefix 开头的图片，作为框体特效叠在内容上；innerDrawable 时铺满框内，否则向外放大一圈
 */
@Composable
fun FrameBox(modifier: Modifier = Modifier, imagePrefix: String, frameCount: Float, innerDrawable: Boolean = false) {
    val transition = rememberInfiniteTransition("")
    // Runs linearly from 1 to frameCount over 1200 ms, then restarts, and rounding picks the
    // frame. With 2 frames, values below 1.5 show frame 1 for half the cycle. With 3 frames, the
    // first and last frames get half the time of the middle one.
    val value by transition.animateFloat(
        1f, frameCount, infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart), label = ""
    )
    // The name is rebuilt on each animation frame. A 1.1 scale draws past the layout bounds
    // without changing the measured size, so the image overhangs by 5 percent on each side.
    Image(
        painterResource(PicResolver.resolve(imagePrefix + value.roundToInt())), null,
        modifier.scale(if (innerDrawable) 1f else 1.1f),
        contentScale = ContentScale.FillBounds
    )
}

object FrameBox {
    /**
     * 渐变描边框，向下偏移 yOffset
     */
    @Composable
    fun Frame(modifier: Modifier = Modifier, start: Color, end: Color, yOffset: Dp = Dimens.dp0_29) {
        // offset moves the drawn outline without affecting the layout of neighbours.
        Box(
            modifier
                .offset(y = yOffset)
                .border(Dimens.dp2_31, Brush.verticalGradient(listOf(start, end)), RoundedCornerShape(Dimens.dp6_35))
        )
    }
}

/**
 * 点击放大、再点还原
 */
@Composable
fun ClickExpandLayout(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // The flag lives only in this composition, and each tap toggles it.
    val expanded = remember { mutableStateOf(false) }
    // The scale animates between 1 and 1.2 instead of jumping. Scaling is visual only, so the
    // enlarged box overlaps its neighbours instead of pushing them aside.
    val scale by animateFloatAsState(if (expanded.value) 1.2f else 1f, label = "")
    Box(
        modifier
            .scale(scale)
            .clickable { expanded.value = !expanded.value },
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * 卡片大小的投影底
 */
@Composable
fun ShadowedView(modifier: Modifier = Modifier, cardSize: CardSize, content: @Composable BoxScope.() -> Unit) {
    // The size is applied before the shadow, so the shadow follows the card outline with corners
    // from cardSize.cornerRadius.
    Box(
        modifier
            .size(cardSize.width, cardSize.height)
            .shadow(Dimens.dp8_37, RoundedCornerShape(cardSize.cornerRadius)),
        contentAlignment = Alignment.Center,
        content = content
    )
}

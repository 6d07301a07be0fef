/*
 * Collects the UI colours as fixed ARGB values, exposed both as properties and as functions. It
 * also maps quality to a colour, picks damage colours from a small palette and parses hex strings.
 * Top-level shortcuts copy a few of these values.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import com.pelsalio.core.model.damage.DamageType

/**
 * Colours of the UI. Text colours stay readable on the dark backgrounds and on the blue and grey
 * buttons; disabled, locked and masked states are greyed or dimmed so they differ from enabled ones.
 */
object ThemeColors {
    /**
     * Each value is 0xAARRGGBB with alpha first, so 0x99000000 is black at 60% opacity.
     */
    val primary = Color(0xAA333333)
    val textColor = Color(0xFF3A2A10)
    val background = Color(0xCC000000)
    val backgroundColor = Color(0xFF242838)
    val cardBackground = Color(0xFFF3E6C8)
    val panelBackground = Color(0x66000000)
    val dimBackground = Color(0x99000000)
    val maskBackground = Color(0xB3000000)
    val guideMask = Color(0x99000000)
    val lockedMask = Color(0xB3404040)
    val GraveTint = Color(0x99606060)
    val cardBackTint = Color(0x80000000)
    val highlightColor = Color(0xFFFFD54F)

    // 按钮按下或不可用时的文字颜色
    fun disabledColor() = Color(0xFFD6D6D6)
    fun backgroundColor() = backgroundColor
    fun cardBackground() = cardBackground
    /**
     * Returns the same colour as backgroundColor and backgroundColor().
     */
    fun screenBackground() = backgroundColor
    /**
     * The JvmName is needed because the background property's generated getter is also named
     * getBackground.
     */
    @JvmName("panelBackgroundColor") fun getBackground() = panelBackground
    fun getTitleBackground() = background
    fun labelBackground() = background
    fun dialogBackground() = Color(0xE6F3E6C8)
    fun maskColor() = Color(0x99000000)
    fun tintColor() = Color(0x66000000)
    fun getDefaultTextColor() = Color(0xFFE53935)
    fun labelColor() = Color(0xFFFFE082)
    fun hintColor() = Color(0xFFB0BEC5)
    fun hintTextColor() = Color(0xFFB0BEC5)
    fun emphasisTextColor() = Color(0xFFFFD54F)
    fun timerTextColor() = Color(0xFF69F0AE)
    fun doneColor() = Color(0xFF43A047)
    fun pendingColor() = Color(0xFF9E9E9E)
    fun getStarColor() = Color(0xFFFFC107)

    // 品质 1 蓝、2 紫、3 橙，其余为白
    fun getQualityColor(quality: Int) = when (quality) {
        // Example: quality 2 is purple, while 0, 4 or negative values fall through to white.
        1 -> Color(0xFF42A5F5)
        2 -> Color(0xFFAB47BC)
        3 -> Color(0xFFFF9800)
        else -> Color.White
    }

    /**
     * The ordinal is taken modulo the palette size, so types past the fourth wrap around; ordinal
     * 5 uses the second colour.
     */
    fun getDamageColor(type: DamageType) = damageColors[type.ordinal % damageColors.size]
    private val damageColors = listOf(Color(0xFFFF7043), Color(0xFF29B6F6), Color(0xFFFFEE58), Color(0xFFAB47BC))

    // "#RRGGBB" or "#AARRGGBB"
    fun custom(hex: String) = Color(android.graphics.Color.parseColor(hex))
}

/**
 * Computed once, when this file's top-level properties are first initialised.
 */
val contentDisabledColor = ThemeColors.disabledColor()
val screenBgColor = ThemeColors.backgroundColor
val timerTextColor = ThemeColors.timerTextColor()
val menuButtonSize = Dimens.dp44_11

/*
 * Draws a game button whose fixed size comes from ButtonSize and whose background skin comes from
 * ButtonColor, with content chosen by ButtonKind. The content can be plain text, a resource
 * amount, a price, an ad icon or the localized free text. The composable hands one remembered
 * pressState to EffectButton. It reads that state in two places: to tint the background and to
 * grey every label. Locked or disabled buttons use the grey skin, and a locked button also gets a
 * lock icon. An optional red dot is drawn in the top-end corner. ButtonSize.fontStyle maps each
 * size to a typography style that every Text label here uses.
 */
package ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import screen.resource.DiamondPoint
import screen.resource.GoldPoint
import screen.resource.KeyPoint
import screen.resource.PvpPoint
import screen.resource.RealMoneyPoint
import ui.common.ButtonSize

/**
 * 游戏通用按钮
 * @param modifier 修饰符
 * @param size 按钮大小
 * @param text 显示的文字或数量
 * @param locked 是否锁定
 * @param textColor 文本颜色，为空时根据按下、锁定和可用状态自动选择颜色
 * @param onClick 默认点击事件
 * @param onDisabledClick 按钮不可用时的点击事件，为空时使用onClick
 */
@Composable
fun GameButton(
    modifier: Modifier = Modifier,
    text: String = "",
    textColor: Color? = null,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    locked: Boolean = false,
    clickDelayMs: Int = 500,
    showRedDot: Boolean = false,
    kind: ButtonKind = ButtonKind.Normal,
    color: ButtonColor = ButtonColor.Blue,
    onDisabledClick: (() -> Unit)? = null,
    // 调用方的另一种写法：buttonColor 即 color，buttonSize 即 size
    buttonColor: ButtonColor? = null,
    buttonSize: ButtonSize? = null,
    onClick: () -> Unit = {},
) {
    // These shadow the parameters, so the alias wins whenever it is non-null. For example, size =
    // Big with buttonSize = Small gives a Small button. If the alias is null, the original
    // argument is kept.
    val color = buttonColor ?: color
    val size = buttonSize ?: size

    // This is remembered per call site and passed to EffectButton. This function never writes it;
    // it only reads it for the background tint and the grey text.
    val pressState = remember { mutableStateOf(false) }
    // The fixed width and height are appended after the caller's modifier. The else branch covers
    // Small and any other ButtonSize value not listed, so all of them get the small dimensions.
    val buttonModifier = when (size) {
        ButtonSize.Huge -> modifier.size(Dimens.hugeButtonWidth, Dimens.hugeButtonHeight)
        ButtonSize.Big -> modifier.size(Dimens.bigButtonWidth, Dimens.bigButtonHeight)
        ButtonSize.MediumMinus -> modifier.size(Dimens.mediumMinusButtonWidth, Dimens.mediumMinusButtonHeight)
        ButtonSize.Medium -> modifier.size(Dimens.mediumButtonWidth, Dimens.mediumButtonHeight)
        else -> modifier.size(Dimens.smallButtonWidth, Dimens.smallButtonHeight)
    }
    // A disabled button switches to onDisabledClick only when one is given. With enabled = false
    // and no onDisabledClick, onClick still runs, so disabling alone does not block the click.
    // clickDelayMs is passed through unchanged.
    EffectButton(
        modifier = buttonModifier,
        onClick = if (enabled == false && onDisabledClick != null) onDisabledClick else onClick,
        clickDelayMs = clickDelayMs,
        pressState = pressState,
    ) {
        // Being locked or disabled takes precedence over color, so an Orange button that is locked
        // still shows the grey skin. While pressed, a SrcAtop tint in the disabled color covers
        // only the drawn pixels of the background.
        Image(
            painter = painterResource(
                if (locked || !enabled) R.drawable.common_button_grey else when (color) {
                    ButtonColor.Blue -> R.drawable.common_button22
                    ButtonColor.Gray -> R.drawable.common_button_grey
                    ButtonColor.Orange -> R.drawable.common_button11
                }
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            colorFilter = if (pressState.value) ColorFilter.tint(
                ThemeColors.disabledColor(),
                BlendMode.SrcAtop) else null,
        )
        // Every kind renders into this single row, vertically centred. The lock icon and red dot
        // are added outside it.
        Row(
            modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // Every text label here uses the same color rule: the disabled color when pressed,
            // locked or disabled, otherwise white. Only the else branch honours textColor.
            when (kind) {
                ButtonKind.Diamond -> {
                    // For Diamond, Pvp, Key and Gold, text must parse as an Int, so the empty
                    // default would throw here. Zero shows the localized "free" text instead of a
                    // resource point.
                    if (text.toInt() != 0) DiamondPoint(text.toInt()) else {
                        Text(
                            text = stringResource(R.string.free),
                            color = if (pressState.value || locked || !enabled) ThemeColors.disabledColor() else Color.White,
                            textAlign = TextAlign.Center,
                            style = size.fontStyle(),
                        )
                    }
                }

                // Pvp follows the Diamond rule, showing PvpPoint for a non-zero amount and the
                // free text for zero.
                ButtonKind.Pvp -> {
                    if (text.toInt() != 0) PvpPoint(text.toInt()) else {
                        Text(
                            text = stringResource(R.string.free),
                            color = if (pressState.value || locked || !enabled) ThemeColors.disabledColor() else Color.White,
                            textAlign = TextAlign.Center,
                            style = size.fontStyle(),
                        )
                    }
                }

                // Key follows the Diamond rule: "5" gives KeyPoint(5) and "0" gives the free text.
                ButtonKind.Key -> {
                    if (text.toInt() != 0) KeyPoint(text.toInt()) else {
                        Text(
                            text = stringResource(R.string.free),
                            color = if (pressState.value || locked || !enabled) ThemeColors.disabledColor() else Color.White,
                            textAlign = TextAlign.Center,
                            style = size.fontStyle(),
                        )
                    }
                }

                // Gold follows the Diamond rule with GoldPoint. Text such as "1.5" throws here
                // because toInt accepts only integers.
                ButtonKind.Gold -> {
                    if (text.toInt() != 0) GoldPoint(text.toInt()) else {
                        Text(
                            text = stringResource(R.string.free),
                            color = if (pressState.value || locked || !enabled) ThemeColors.disabledColor() else Color.White,
                            textAlign = TextAlign.Center,
                            style = size.fontStyle(),
                        )
                    }
                }

                ButtonKind.AiFaDian -> {
                    // Without the Google service flag, the currency unit is appended only when
                    // text parses as a number: "6" gets the unit, while non-numeric text is
                    // shown unchanged. With the flag, the dollar suffix is always appended.
                    if (!GameApp.instance.resources.getBoolean(R.bool.has_google_service)) Text(
                        text = text.toDoubleOrNull()?.let { text + stringResource(R.string.real_money_unit) }
                            ?: text,
                        color = if (pressState.value || locked || !enabled) ThemeColors.disabledColor() else Color.White,
                        textAlign = TextAlign.Center,
                        style = size.fontStyle(),
                    ) else Text(
                        text = text + stringResource(R.string.real_money_dollar),
                        color = if (pressState.value || locked || !enabled) ThemeColors.disabledColor() else Color.White,
                        textAlign = TextAlign.Center,
                        style = size.fontStyle(),
                    )
                }

                ButtonKind.RealMoney -> {
                    // With billing, text is shown as price text. Without billing, it must be an
                    // integer, because it goes to RealMoneyPoint through toInt().
                    if (GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                        // The billing path appends a suffix to the raw text without parsing it.
                        // For example, "6" becomes "6" followed by the dollar string when the
                        // Google service flag is set, or "6" followed by the local currency unit
                        // when it is not.
                        if (GameApp.instance.resources.getBoolean(R.bool.has_google_service)) {
                            Text(
                                text = text + stringResource(R.string.real_money_dollar),
                                color = if (pressState.value || locked || !enabled) ThemeColors.disabledColor() else Color.White,
                                textAlign = TextAlign.Center,
                                style = size.fontStyle(),
                            )
                        } else Text(
                            text = text + stringResource(R.string.real_money_unit),
                            color = if (pressState.value || locked || !enabled) ThemeColors.disabledColor() else Color.White,
                            textAlign = TextAlign.Center,
                            style = size.fontStyle(),
                        )
                    } else RealMoneyPoint(text.toInt())
                }

                ButtonKind.Ad -> {
                    // The Ad kind ignores text and shows only the ad icon.
                    Image(
                        painter = painterResource(
                            R.drawable.new_ad_icon,
                        ),
                        contentDescription = stringResource(
                            R.string.touch_ad_tips,
                        ),
                        modifier = Modifier.size(Dimens.adIconSize)
                    )
                }

                else -> {
                    // A caller's textColor overrides the computed color in every state. For
                    // example, a red label stays red even when the button is pressed or disabled.
                    Text(
                        text = text,
                        color = textColor ?: (if (pressState.value || locked || !enabled) ThemeColors.disabledColor() else Color.White),
                        textAlign = TextAlign.Center,
                        style = size.fontStyle(),
                    )
                }
            }
        }
        // The lock icon is drawn after the row, on top of the grey skin, at its own fixed icon
        // size.
        if (locked) {
            Image(
                painter = painterResource(R.drawable.common_lock),
                contentDescription = stringResource(R.string.locked),
                modifier = Modifier.size(Dimens.lockIconSize)
            )
        }
        // The align call places the dot in the top-end corner of the EffectButton content. The
        // translation in the graphics layer then nudges it without changing the layout.
        if (showRedDot) Image(
            painter = painterResource(R.drawable.red_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(Dimens.redDotSize)
                .graphicsLayer {
                    // The dot moves right by redDotOffsetX and up by redDotOffsetY, because the Y
                    // value is negated. Both are converted from dp to pixels for the current
                    // density.
                    translationX = Dimens.redDotOffsetX.toPx()
                    translationY = -Dimens.redDotOffsetY.toPx()
                }
        )
    }
}

/**
 * Huge and Big map to h1, MediumMinus and Medium map to h2, and every other size, including Small,
 * maps to h4. Every Text label in GameButton takes its style from here, so changing a mapping
 * changes every label for that size.
 */
@Composable
fun ButtonSize.fontStyle(): TextStyle {
    return when (this) {
        ButtonSize.Huge, ButtonSize.Big -> MaterialTheme.typography.h1

        ButtonSize.MediumMinus, ButtonSize.Medium -> MaterialTheme.typography.h2

        else -> MaterialTheme.typography.h4
    }
}

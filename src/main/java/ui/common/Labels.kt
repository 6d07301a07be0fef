/*
 * Provides small framed text widgets built the same way: a Box sized by a ButtonSize or by the
 * caller's modifier, a background image stretched with FillBounds, and text or caller content
 * centred on top. Text styles come from MaterialTheme typography. Item-name styles are chosen by
 * ItemTextStyle, which compares an ItemSize with the Large and Huge thresholds. The objects named
 * like the functions only forward to them with fewer parameters.
 */
package ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.info.PicResolver
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import ui.button.EffectButton

/**
 * 带底框的文字标签
 */
@Composable
fun FramedLabel(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Large,
    frame: Int = R.drawable.common_name_frame3,
    text: String,
) {
    // The size comes from the ButtonSize, so a long text wraps to at most two lines inside the
    // fixed frame instead of enlarging it.
    Box(modifier.size(size.width, size.height), contentAlignment = Alignment.Center) {
        Image(painterResource(frame), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        Text(text, style = size.getTextStyle(), textAlign = TextAlign.Center, maxLines = 2)
    }
}

object FramedLabel {
    @Composable
    fun show(modifier: Modifier = Modifier, text: String) = FramedLabel(modifier, text = text)
}

/**
 * 标题底框，内容叠在框上
 */
@Composable
fun GameLabel(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // Sized as ButtonSize.Huge and framed with the same image as the page title bar.
    Box(modifier.size(ButtonSize.Huge.width, ButtonSize.Huge.height), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.top_title_frame), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        content()
    }
}

/**
 * 可点击的称号按钮
 */
@Composable
fun TitleButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit = {}) {
    // Sets no size of its own; the background fills whatever space the modifier and button give
    // it, and the text stays on one line.
    EffectButton(modifier, onClick = onClick) {
        Image(painterResource(R.drawable.common_button11), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        Text(text, Modifier.align(Alignment.Center), style = MaterialTheme.typography.h4, maxLines = 1)
    }
}

/**
 * 页签：选中时为蓝底白字，未选中为灰底；checked 时右上角显示红点
 */
@Composable
fun SelectableChip(modifier: Modifier = Modifier, title: String, isSelected: Boolean, checked: Boolean = false) {
    // As with TitleButton, the extent comes only from the modifier.
    Box(modifier, contentAlignment = Alignment.Center) {
        Image(
            painterResource(if (isSelected) R.drawable.common_button22 else R.drawable.common_button_grey),
            null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds
        )
        Text(
            title, style = MaterialTheme.typography.h4,
            color = if (isSelected) Color.White else ThemeColors.disabledColor(), maxLines = 1
        )
        // The red dot is drawn last, so it sits over both the background and the text in the
        // top-end corner.
        if (checked) {
            Image(painterResource(R.drawable.red_icon), null, Modifier.align(Alignment.TopEnd).size(Dimens.redDotSize))
        }
    }
}

/**
 * 事件中说话人的头像与名字
 */
object NpcPortrait {
    @Composable
    fun Show(modifier: Modifier = Modifier, iconPath: String, name: String) {
        // Bottom alignment lines the name label up with the lower edge of the portrait.
        Row(modifier, verticalAlignment = Alignment.Bottom) {
            // PicResolver.resolve turns the string path into the resource id that painterResource
            // needs.
            Image(painterResource(PicResolver.resolve(iconPath)), null, Modifier.size(Dimens.dp80_59))
            Text(
                name,
                Modifier.background(ThemeColors.background).padding(horizontal = Dimens.dp6_35, vertical = Dimens.dp2_31),
                style = MaterialTheme.typography.h3
            )
        }
    }
}

/**
 * 星级：num 颗星排成一行
 */
@Composable
fun StarRating(modifier: Modifier = Modifier, num: Int, starSize: Dp) {
    Row(modifier) {
        repeat(num) {
            // The font size is starSize converted to sp at the current density, so each star keeps
            // that size whatever the font scale. A num of zero or less draws an empty row.
            Text("★", color = ThemeColors.getStarColor(), style = TextStyle(fontSize = with(LocalDensity.current) { starSize.toSp() }))
        }
    }
}

object StarRating {
    @Composable
    fun Stars(modifier: Modifier = Modifier, num: Int, starSize: Dp) = StarRating(modifier, num, starSize)
}

/**
 * 单行输入框
 */
@Composable
fun TextInput(modifier: Modifier = Modifier, value: String, onValueChange: (String) -> Unit) {
    // The caller holds the text: the field shows value and reports edits through onValueChange, so
    // it changes only if the caller passes the new text back.
    BasicTextField(
        value, onValueChange,
        modifier.background(Color.White).padding(horizontal = Dimens.dp6_35),
        textStyle = MaterialTheme.typography.h3.copy(color = Color.Black),
        singleLine = true,
        cursorBrush = SolidColor(Color.Black),
    )
}

/**
 * 物品名字的文字样式，随图标尺寸变大
 */
object ItemTextStyle {
    @Composable
    fun forSize(size: ItemSize): TextStyle = when {
        // The thresholds are strict. Small through LargeMinus (40 to 58 dp) get h6, Large and
        // LargePlus (64 and 72 dp) get h5, and Huge and HugeTalent (84 and 96 dp) get h4.
        size.size < ItemSize.Large.size -> MaterialTheme.typography.h6
        size.size < ItemSize.Huge.size -> MaterialTheme.typography.h5
        else -> MaterialTheme.typography.h4
    }

    @Composable
    fun style(size: ItemSize) = forSize(size)
}

/**
 * Top-level form of ItemTextStyle.forSize, used by ItemIcon for its count text.
 */
@Composable
fun itemTextStyle(size: ItemSize) = ItemTextStyle.forSize(size)

/**
 * 公共横线。CommonLineKt.java 是它编译后的 Java 形式，但调用了 Java 不能调用的
 * SizeKt.width-3ABfNKs，不能编译，所以由这里提供。
 */
@Composable
fun CommonLine() {
    // The width is fixed at Dimens.dp150_67; FillWidth scales the line image to that width and
    // keeps its aspect ratio for the height.
    Image(painterResource(R.drawable.common_line), null, Modifier.width(Dimens.dp150_67), contentScale = ContentScale.FillWidth)
}

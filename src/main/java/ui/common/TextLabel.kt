/*
 * Draws a label made of a frame image, up to two lines of text and an optional icon, all inside a
 * box sized from a ButtonSize. When flipped, the box is mirrored as a whole, and the text and icon
 * are turned back so they still read the right way. When a click callback is given and the label
 * is enabled, the content goes inside an ActionButton; otherwise it sits in a plain centred Box.
 * The getTextStyle extension supplies the text style when the caller passes none.
 */
package ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import ui.button.ActionButton

@Composable
fun TextLabel(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Large,
    text: String,
    offsetX: Dp = Dimens.dp0_29,
    flipped: Boolean = false,
    iconRes: Int? = null,
    textStyle: TextStyle? = null,
    // 调用方的其他写法：icon / iconId / backgroundColorRes 即 iconRes，style 即 textStyle
    icon: Int? = null,
    iconId: Int? = null,
    backgroundColorRes: Int? = null,
    style: TextStyle? = null,
    // isPrimary 用醒目的边框；enabled 为 false 时不响应点击
    isPrimary: Boolean = false,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The first non-null alias wins, in this order. For example, iconRes = null and icon = 5 gives
    // 5.
    val iconRes = iconRes ?: icon ?: iconId ?: backgroundColorRes
    val textStyle = textStyle ?: style
    // When the label is disabled, the callback is dropped, so the label falls to the non-clickable
    // branch at the bottom.
    val onClick = onClick.takeIf { enabled }
    val labelContent: @Composable () -> Unit = {
        Box(
            modifier = modifier
                .size(size.width, size.height)
                .graphicsLayer {
                    // Turning the box mirrors all of its children, and the frame stays mirrored.
                    // The text and icon turn a second time so they read normally.
                    rotationY = if (flipped) 180f else 0f
                },
            contentAlignment = Alignment.CenterStart
        ) {
            Image(
                painter = painterResource(if (isPrimary) AppResources.drawable.common_name_frame3 else AppResources.drawable.common_name_frame1),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = text.replace("\\n", "\n"), modifier = Modifier.padding(
                    start = size.width / if (iconRes != null) {
                        5
                    } else {
                        8
                    },
                )
                    .graphicsLayer {
                        // Moving the text inside the graphics layer shifts where it is drawn but
                        // leaves its layout unchanged.
                        translationX = offsetX.toPx()
                        rotationY = if (flipped) 180f else 0f
                    },
                maxLines = 2,
                style = textStyle ?: size.getTextStyle()
            )
            iconRes?.let {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(ButtonSize.Medium.height).graphicsLayer {
                            rotationY = if (flipped) 180f else 0f
                        })
            }
        }
    }
    if (onClick != null) {
        ActionButton(onClick = {
            onClick.invoke()
        }) {
            labelContent()
        }
    } else {
        Box(modifier = Modifier,contentAlignment = Alignment.Center) {
            labelContent()
        }
    }
}


@Composable
fun ButtonSize.getTextStyle() =
    when (this) {
        ButtonSize.Large -> MaterialTheme.typography.h2
        ButtonSize.Medium -> MaterialTheme.typography.h3
        ButtonSize.Medium2 -> MaterialTheme.typography.h4
        ButtonSize.Small -> MaterialTheme.typography.h4
        else -> MaterialTheme.typography.h1
    }

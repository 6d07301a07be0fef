/*
 * Draws a clickable item icon as layers inside an EffectButton: a frame image at the ItemSize
 * edge, the item image at 85 percent of that edge centred on it, and optionally a count in the
 * bottom-end corner, styled by itemTextStyle for the same size.
 */
package ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ui.button.EffectButton

/**
 * 物品图标：底框 bg 上画图片 resId，可在右下角显示数量；点击回调 onClick。
 */
object ItemIcon {
    @Composable
    fun Draw(resId: Int, bg: Int, itemSize: ItemSize, count: Float, showCount: Boolean, onClick: () -> Unit) {
        EffectButton(onClick = onClick) {
            Image(painterResource(bg), null, Modifier.size(itemSize.frameSize), contentScale = ContentScale.FillBounds)
            // Fit keeps the item image's aspect ratio inside the smaller square.
            Image(painterResource(resId), null, Modifier.size(itemSize.iconSize).align(Alignment.Center), contentScale = ContentScale.Fit)
            if (showCount) {
                // toInt truncates toward zero, so a count of 2.9 shows as 2.
                Text(count.toInt().toString(), Modifier.align(Alignment.BottomEnd), color = Color.White, style = itemTextStyle(itemSize))
            }
        }
    }
}

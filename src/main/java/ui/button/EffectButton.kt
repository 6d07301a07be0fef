/*
 * Button building blocks. The first EffectButton holds the shared behavior: a 0.95 press scale and
 * a time-based guard against repeated taps. The item-style and image EffectButton overloads,
 * ActionButton and the ActionButton object all end in it. ActionButton2 delegates to GameButton
 * instead. ButtonColor and ButtonKind are style and currency labels that callers pass along.
 */
package ui.button

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import ui.common.ButtonSize
import ui.common.ItemSize
import ui.common.itemTextStyle
import ui.content.closeButtonContent

enum class ButtonColor { Blue, Gray, Orange }

/**
 * Kind names the currency look of a price button, and sellButton maps Sell.priceType onto it.
 */
enum class ButtonKind { Normal, Diamond, Pvp, Key, Gold, AiFaDian, RealMoney, Ad }

/**
 * 带按压效果的按钮：按住时缩小一点（按下状态同时写入 pressState），
 * 距上次点击不到 clickDelayMs 毫秒的点击被忽略，防止连点。
 */
@Composable
fun EffectButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    clickDelayMs: Int = 500,
    pressState: MutableState<Boolean>? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // One interaction source is both handed to clickable and read for the pressed state, so the
    // scale follows the actual touch.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Copies each change of pressed into pressState after composition. A null pressState skips the
    // copy.
    LaunchedEffect(pressed) { pressState?.value = pressed }
    // Zero means no click yet, so the first tap always passes.
    val lastClick = remember { mutableLongStateOf(0L) }
    // The null indication removes the default ripple, leaving the scale as the only press
    // feedback.
    Box(
        modifier
            .scale(if (pressed) 0.95f else 1f)
            .clickable(interactionSource, null) {
                val now = SystemClock.elapsedRealtime()
                // With the 500 ms default, taps at 1000 and 1300 ms run only the first, and a tap
                // at 1500 runs because 500 is not below the delay. Ignored taps leave lastClick
                // unchanged, so the window counts from the last accepted tap.
                if (lastClick.longValue == 0L || now - lastClick.longValue >= clickDelayMs) {
                    lastClick.longValue = now
                    onClick()
                }
            },
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * 物品格样式的按钮：品质框里放图标，下面可带一行文字
 */
@Composable
fun EffectButton(
    modifier: Modifier = Modifier,
    icon: Int,
    frame: Int = R.drawable.item_quality_0,
    itemSize: ItemSize = ItemSize.Large,
    iconPadding: Dp = Dimens.dp0_29,
    textString: String = "",
    onClick: () -> Unit,
) {
    // Delegates with the default 500 ms delay, so the item tile gets the same press scale and tap
    // guard.
    EffectButton(modifier, onClick) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.size(itemSize.frameSize), contentAlignment = Alignment.Center) {
                Image(painterResource(frame), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
                // The icon fills the frame box minus iconPadding on each side.
                Image(painterResource(icon), null, Modifier.fillMaxSize().padding(iconPadding))
            }
            // An empty textString leaves out the caption row entirely.
            if (textString.isNotEmpty()) {
                Text(textString, style = itemTextStyle(itemSize), textAlign = TextAlign.Center)
            }
        }
    }
}

/**
 * 普通按钮：shape 给出时按该形状裁剪；不给内容时显示关闭（删除）图标
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    shape: Shape? = null,
    content: @Composable BoxScope.() -> Unit = closeButtonContent()
) {
    // With a null shape the modifier passes through unclipped.
    EffectButton(if (shape != null) modifier.clip(shape) else modifier, onClick, content = content)
}

/**
 * Object-style aliases. Both members forward unchanged to the ActionButton function.
 */
object ActionButton {
    @Composable
    fun EffectButton(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) =
        ActionButton(modifier, onClick, content = content)

    @Composable
    fun show(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) =
        ActionButton(modifier, onClick, content = content)
}

/**
 * 小号文字按钮
 */
object ActionButton2 {
    /**
     * Fixes the size to Small and passes text and callback straight to GameButton.
     */
    @Composable
    fun show(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) =
        GameButton(modifier, text = text, size = ButtonSize.Small, onClick = onClick)
}

/**
 * 图片按钮：边框上叠按形状裁剪的图片，锁定时盖上锁图标；text 作为图片的说明文字。
 */
@Composable
fun EffectButton(
    modifier: Modifier = Modifier,
    image: Int,
    frame: Int,
    size: ItemSize,
    backgroundImageShape: Shape,
    text: String,
    locked: Boolean,
    click: () -> Unit,
) {
    // The whole button is sized to the frame. The picture is inset by an eighth of the frame size
    // on each side before clipping, and the lock icon covers half the frame.
    EffectButton(modifier.size(size.frameSize), click) {
        Image(painterResource(frame), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        Image(painterResource(image), text, Modifier.fillMaxSize().padding(size.frameSize / 8).clip(backgroundImageShape))
        if (locked) {
            Image(painterResource(R.drawable.common_lock), null, Modifier.align(Alignment.Center).size(size.frameSize / 2))
        }
    }
}

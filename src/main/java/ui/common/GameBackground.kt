/*
 * Builds the shared page frame and framed panels. The page entry points (the object's Scaffold,
 * its show shortcut, the top-level GameBackgroundScaffold and GameBackground) all end in
 * GameBackgroundScaffold.Scaffold. It stacks a fill colour, an optional cropped image, a column
 * holding the title bar and the weighted content, and in full-screen mode a title bar drawn last
 * on top. TitleBar is private and reached only through Scaffold, and its back button calls
 * NavRoutes.handleBack. GameBox draws a stretched frame image under its content, and the
 * EventBackdrop and GameBox objects forward to the functions of the same name.
 */
package ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.nav.NavRoutes
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import ui.button.EffectButton

/**
 * 页面骨架：背景图（bgRes，否则底色 bgColor），顶部标题栏（图标、标题、返回按钮），下面是内容。
 * fullScreen 时内容铺满整页、标题栏叠在上面；hideTitle / hideBack 隐藏标题栏或返回按钮。
 * 返回按钮走 app.nav.handleBack()。
 */
object GameBackgroundScaffold {
    // 由 Java 页面（CheapLotteryScreenKt、EndingScreenKt、AboutScreenKt）以静态方法 Scaffold 调用
    @JvmStatic
    @JvmName("Scaffold")
    @Composable
    fun Scaffold(
        fullScreen: Boolean = false,
        bgRes: Int? = null,
        title: String = "",
        titleColor: Color? = null,
        iconRes: Int? = null,
        bgColor: Color? = null,
        hideTitle: Boolean = false,
        hideBack: Boolean = false,
        content: @Composable BoxScope.() -> Unit
    ) {
        // The colour fills the whole box first, so it shows wherever the image is absent or
        // transparent; a null bgColor falls back to ThemeColors.backgroundColor.
        Box(Modifier.fillMaxSize().background(bgColor ?: ThemeColors.backgroundColor)) {
            if (bgRes != null) {
                // Crop scales the image to cover the whole page and cuts the overflow instead of
                // letterboxing it.
                Image(painterResource(bgRes), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            Column(Modifier.fillMaxSize()) {
                // In normal mode the title bar takes its own row above the content.
                if (!hideTitle && !fullScreen) TitleBar(title, titleColor, iconRes, hideBack)
                // weight(1f) gives the content all the height left after the title bar; without a
                // bar in the column, the content spans the whole page.
                Box(Modifier.fillMaxWidth().weight(1f), content = content)
            }
            // It is drawn after the Column so it sits above the content. The two title-bar
            // conditions exclude each other, so at most one bar appears.
            if (!hideTitle && fullScreen) TitleBar(title, titleColor, iconRes, hideBack)
        }
    }

    /**
     * Keeps the defaults: not full screen, no background image, title bar and back button shown.
     */
    @Composable
    fun show(iconRes: Int? = null, title: String = "", color: Color? = null, content: @Composable BoxScope.() -> Unit) =
        Scaffold(title = title, titleColor = color, iconRes = iconRes, content = content)
}

@Composable
private fun TitleBar(title: String, titleColor: Color?, iconRes: Int?, hideBack: Boolean) {
    // The frame image is stretched over the whole bar, and the icon-and-title row is centred on
    // it.
    Box(Modifier.fillMaxWidth().height(Dimens.dp60_23).padding(horizontal = Dimens.dp10_38), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.top_title_frame), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != null) Image(painterResource(iconRes), null, Modifier.size(Dimens.dp36_48))
            Text(title, color = titleColor ?: Color.White, style = MaterialTheme.typography.h1, maxLines = 1)
        }
        if (!hideBack) {
            // The button shares the Box with the centred row, so the two overlap rather than
            // divide the width.
            EffectButton(Modifier.align(Alignment.CenterStart).size(Dimens.dp44_11), onClick = { NavRoutes.handleBack() }) {
                Image(painterResource(R.drawable.common_arrow_left), null, Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * The title bar is hidden only when the title is empty and both buttons are off. Otherwise
 * showSettingButton has no effect, and showBackButton only toggles the arrow. For example, title
 * "" with both false hides the bar, while title "" with back true shows an empty bar with an
 * arrow.
 */
@Composable
fun GameBackgroundScaffold(
    bgRes: Int? = null,
    title: String = "",
    bgColor: Color? = null,
    // 登录页两者都不要，也没有标题，于是不显示标题栏
    showBackButton: Boolean = true,
    showSettingButton: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) = GameBackgroundScaffold.Scaffold(
    bgRes = bgRes, title = title, bgColor = bgColor, content = content,
    hideBack = !showBackButton, hideTitle = title.isEmpty() && !showBackButton && !showSettingButton
)

/**
 * Same as Scaffold under other parameter names, with the title bar and back button always shown.
 */
@Composable
fun GameBackground(
    picResId: Int? = null,
    title: String = "",
    backgroundColor: Color? = null,
    content: @Composable BoxScope.() -> Unit
) = GameBackgroundScaffold.Scaffold(bgRes = picResId, title = title, bgColor = backgroundColor, content = content)

/**
 * 事件与战斗界面的背景层。调用处把它画在内容之后（叠在内容上），整屏背景已由 BackgroundLayer 画在最底层，
 * 所以这里不画任何遮住内容的东西。
 */
@Composable
fun EventBackdrop(modifier: Modifier = Modifier) {
    // An empty box, so only what the modifier itself sizes or draws appears.
    Box(modifier)
}

object EventBackdrop {
    @Composable
    fun Draw(modifier: Modifier = Modifier) = EventBackdrop(modifier)
}

/**
 * 带边框的面板，内容叠在框上
 */
@Composable
fun GameBox(
    modifier: Modifier = Modifier,
    width: Dp = Dimens.dp220_73,
    height: Dp = Dimens.dp80_59,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // The fixed size defaults to Dimens.dp220_73 by Dimens.dp80_59. The frame is stretched to that
    // size and the content is centred over it.
    Box(modifier.size(width, height), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.common_frame), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        content()
    }
}

/**
 * Panel and show both keep the default width and height.
 */
object GameBox {
    @Composable
    fun Panel(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) = GameBox(modifier, content = content)

    @Composable
    fun show(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) = GameBox(modifier, content = content)
}

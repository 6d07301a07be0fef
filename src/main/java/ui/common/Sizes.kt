/*
 * Defines, as enums, the fixed size tables used by buttons, panels, item icons, ally cards and
 * event cards, each constant carrying its Dp values; some values come from Dimens and others are
 * literal dp. Derived values such as icon size and corner radii are computed from the base value
 * on each read. The many alias properties and functions return those same values.
 */
package ui.common

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R

/**
 * 按钮与标签的尺寸（GameButton、TextLabel、FramedLabel）
 */
enum class ButtonSize(val width: Dp, val height: Dp) {
    Huge(Dimens.hugeButtonWidth, Dimens.hugeButtonHeight),
    Big(Dimens.bigButtonWidth, Dimens.bigButtonHeight),
    // 登录页图标的注释：Large 宽 110dp（密度 2 时 220px，移出 1/2.2 即 100px）
    Large(110.dp, 50.dp),
    Medium(Dimens.mediumButtonWidth, Dimens.mediumButtonHeight),
    MediumMinus(Dimens.mediumMinusButtonWidth, Dimens.mediumMinusButtonHeight),
    Medium2(110.dp, 40.dp),
    Small(Dimens.smallButtonWidth, Dimens.smallButtonHeight);

    // 登录页图标以函数形式取宽度
    fun width(): Dp = width
}

/**
 * 物品、武将、技能图标的尺寸：size 是图标框的边长，iconSize 是框内图片的边长。
 */
enum class ItemSize(val size: Dp) {
    Small(40.dp),
    Medium(48.dp),
    MediumPlus(54.dp),
    LargeMinus(58.dp),
    Large(64.dp),
    LargePlus(72.dp),
    Huge(84.dp),
    HugeTalent(96.dp);

    val frameSize get() = size
    /**
     * For example, Large at 64 dp gives a 54.4 dp image inside a 64 dp frame.
     */
    val iconSize get() = size * 0.85f
    /**
     * One eighth of the edge, so 8 dp for Large.
     */
    val cornerBase get() = size / 8

    // 调用方使用的其他写法，与上面的值相同
    val itemSize get() = size
    val itemWidth get() = size
    val sizeDp get() = size
    val dp get() = size
    val width get() = size
    val height get() = size
    fun frameSize() = frameSize
    fun iconSize() = iconSize
    fun itemWidth() = size
}

/**
 * 面板（PanelLayout）的尺寸与底图
 */
enum class ButtonStyle(val width: Dp, val height: Dp, val backgroundRes: Int) {
    /**
     * All four styles share the window image and the 340 dp width and differ only in height.
     */
    Normal(340.dp, 480.dp, R.drawable.common_window2),
    NormalTall(340.dp, 560.dp, R.drawable.common_window2),
    SmallPlus(340.dp, 220.dp, R.drawable.common_window2),
    Small(340.dp, 160.dp, R.drawable.common_window2);

    fun width() = width
}

/**
 * 武将卡片的尺寸
 */
enum class AllySize(val width: Dp, val height: Dp) {
    Small(60.dp, 80.dp),
    Medium(76.dp, 100.dp),
    Large(92.dp, 120.dp);

    /**
     * One tenth of the width, so 7.6 dp for Medium.
     */
    val corner get() = width / 10
}

/**
 * 事件卡片的尺寸
 */
enum class CardSize(val width: Dp, val height: Dp) {
    Small(90.dp, 130.dp),
    Medium(110.dp, 160.dp),
    Large(130.dp, 190.dp);

    /**
     * One twelfth of the width, so about 9.17 dp for Medium (110 / 12).
     */
    val cornerRadius get() = width / 12
}

/**
 * The when expression must cover every constant, so adding a CardSize needs a branch here.
 */
@Composable
fun CardSize.getTextStyle(): TextStyle = when (this) {
    CardSize.Small -> MaterialTheme.typography.h5
    CardSize.Medium -> MaterialTheme.typography.h4
    CardSize.Large -> MaterialTheme.typography.h3
}

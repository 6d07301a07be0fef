/*
 * Immutable display options for drawing an award item. Every field has a default, so callers set
 * only what differs, and copy can build variants.
 */
package app.award.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import ui.common.ItemSize

/**
 * The nullable drawable and text fields default to null, except frameDrawable, which defaults to
 * R.drawable.item2_quality_3.
 */
data class AwardUIParam(
    val showName: Boolean = true,
    val itemSize: ItemSize = ItemSize.Large,
    val frameDrawable: Int? = R.drawable.item2_quality_3,
    val noFrameForItem: Boolean = false,
    val showNum: Boolean = true,
    val textFrameDrawable: Int? = null,
    val solidFrameDrawable: Int? = null,
    val textFrameDrawableYPadding: Dp = Dimens.dp0_29,
    val numInFrame: Boolean = true,
    val frameZIndex: Float = 0f,
    val peek: Boolean = false,
    val checkAffordable: Boolean = false,
    val showColumn: Boolean = true,
    val textColor: Color = Color.White,
    val showEffect: Boolean = false,
    val replaceIcon: Int? = null,
    val replaceText: String? = null,
    val showReputationLevel: Boolean = false,
    val minLine: Int = 1,
    val maxLine: Int = 2,
    val callback: (() -> Unit)? = null
)

/*
 * Holds one shared spacing value, Dimens.dp10_38, through the companion instance.
 */
package ui.size

import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/**
 * 卡片内奖励列表的间距
 */
class CardSize(val spacing: Dp) {
    companion object {
        val instance = CardSize(Dimens.dp10_38)
    }
}

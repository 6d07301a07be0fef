/*
 * Shows an event's condition award as a compact icon list and checks whether the player can pay
 * it. Both composables pass AwardList a copy of defaultItemStyle with names, effects and counts
 * hidden, and checkCondition claims the award that the layout shows.
 */
package app.battle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.monthlydraw.DebugFlags
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import reward.RewardManager
import reward.RewardUtils
import ui.common.ItemSize

/**
 * 事件条件布局
 */
@Composable
fun EventConditionLayout(
    modifier: Modifier = Modifier,
    event: Event,
    itemSize: ItemSize,
    textLayoutColor: Color = Color.White,
    onClick: (() -> Unit)? = null,
) {
    // The condition award is looked up from the event on each recomposition, so the layout and
    // checkCondition read the same award.
    AwardList(
        modifier = modifier,
        award = RewardUtils.getConditionAward(event),
        itemStyle = defaultItemStyle.copy(
            showName = false,
            itemSize = itemSize,
            textColor = textLayoutColor,
            showEffect = false,
            showNum = false,
            callback = onClick,
        )
    )
}

/**
 * Same display as EventConditionLayout, but for an award the caller already holds, and with no
 * click callback.
 */
@Composable
fun EventConditionLayoutAward(
    modifier: Modifier = Modifier,
    award: Award,
    itemSize: ItemSize,
    textLayoutColor: Color = Color.White,
) {
    AwardList(
        modifier = modifier,
        award = award,
        itemStyle = defaultItemStyle.copy(
            showName = false,
            itemSize = itemSize,
            textColor = textLayoutColor,
            showEffect = false,
            showNum = false
        )
    )
}

/**
 * 检查事件条件
 */
fun checkCondition(event: Event, modifyFlag: Boolean = true): Boolean {
    // A condition of 0 or the debug auto-win flag passes without touching any rewards.
    if (event.condition == 0 || DebugFlags.autoWin) return true

    val conditionAward = RewardUtils.getConditionAward(event)
    // modifyFlag is passed straight to tryClaim, which decides what it does.
    return RewardManager.tryClaim(conditionAward, modifyFlag)
}

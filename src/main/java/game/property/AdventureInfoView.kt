/*
 * Shows five adventure properties in one evenly spaced row. Each item is built from a name, a
 * shared status icon, the value from getPropertyByTarget and a tips string. Both lookup functions
 * below map the same target numbers, so they must stay in step with the 1..5 loop.
 */
package game.property

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.property.AdventureProps

/**
 * 冒险属性一行：AdventureProps.getPropertyByTarget 的 1..5 各一格，点击显示说明
 */
object AdventureInfoView {
    @Composable
    fun PropsView(modifier: Modifier = Modifier, props: AdventureProps) {
        Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
            // The loop range must match the when branches below. Target 5, like any value outside
            // 1..4, reaches the else branches.
            for (target in 1..5) {
                AdvPropertyItem(adventurePropertyName(target), R.drawable.icon_status, props.getPropertyByTarget(target), adventurePropertyTips(target))
            }
        }
    }
}

// 1 攻击，2 防御，3 智力，4 速度，5 运气
fun adventurePropertyName(target: Int): String = GameApp.instance.getWrapString(
    when (target) {
        // Only 1 to 4 are matched explicitly; 5 and any other value get the luck string.
        1 -> R.string.attack
        2 -> R.string.defence
        3 -> R.string.intelligence
        4 -> R.string.speed
        else -> R.string.luck
    }
)

// 与 Award.getAwardDesc 的冒险属性说明相同（play_content_5..9）
private fun adventurePropertyTips(target: Int): String = GameApp.instance.getWrapString(
    when (target) {
        1 -> R.string.play_content_5
        2 -> R.string.play_content_6
        3 -> R.string.play_content_7
        4 -> R.string.play_content_8
        else -> R.string.play_content_9
    }
)

/*
 * Turns adventure and battle property sets into award cells, one SingleAwardItem per non-zero
 * value, found by looping over fixed target numbers.
 */
package ui.property

import androidx.compose.runtime.Composable
import app.award.ui.AwardUIParam
import app.award.ui.SingleAwardItem
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.Property
import equip.propertyName
import equip.propertyValue
import game.property.adventurePropertyName

/**
 * 奖励里的冒险属性：每个非零属性一格
 */
@Composable
fun AdventurePropertyItems(props: AdventureProps, style: AwardUIParam) {
    // Targets 1 to 5 are read in order, so the cells appear in target order.
    for (target in 1..5) {
        val value = props.getPropertyByTarget(target)
        if (value != 0) {
            SingleAwardItem(name = adventurePropertyName(target), icon = R.drawable.icon_status, text = "+$value", style = style)
        }
    }
}

/**
 * 奖励里的战斗属性：每个非零属性一格
 */
@Composable
fun BattlePropertyItems(property: Property, style: AwardUIParam) {
    for (target in 1..10) {
        val value = property.getPropertyByTarget(target)
        // The comparison with 0.0 is exact, so any non-zero double, however small, gets a cell;
        // its text comes from propertyValue.
        if (value != 0.0) {
            SingleAwardItem(name = propertyName(target), icon = R.drawable.icon_status, text = "+" + propertyValue(target, value), style = style)
        }
    }
}

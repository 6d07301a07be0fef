/*
 * Renders rows for the ten property targets, each built from propertyName and propertyValue, with
 * an optional signed difference against a second Property. Row choice depends on onlyChanged and
 * the difference suffix on showCompare, so the two combine independently.
 */
package equip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.property.Property
import kotlin.math.roundToInt

/**
 * 战斗属性列表：按 Property.getPropertyByTarget 的 1..10 逐行显示属性名和数值。
 * showCompare 时在后面标出与 originProperty 的差（增绿减红）；onlyChanged 时只列出与 originProperty 不同的属性，
 * 否则只列出非零属性。
 */
@Composable
fun PropertyCompareLayout(
    property: Property,
    originProperty: Property,
    showCompare: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.h4,
    showIcon: Boolean = true,
    onlyChanged: Boolean = false,
    textColor: Color = Color.Black,
    showBackground: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Background and padding are applied only when showBackground is true; otherwise the caller's
    // modifier is used unchanged.
    Column(
        if (showBackground) modifier.background(ThemeColors.cardBackground).padding(Dimens.dp6_35) else modifier
    ) {
        for (target in 1..10) {
            val value = property.getPropertyByTarget(target)
            val origin = originProperty.getPropertyByTarget(target)
            // With onlyChanged, a row equal to its origin is skipped even if it is nonzero;
            // without it, only zero values are skipped, so unchanged rows still show.
            if (if (onlyChanged) value == origin else value == 0.0) continue
            Row {
                // Values round to whole numbers, and targets 7..9 get a percent sign, so 12.6
                // shows as 13%.
                Text((if (showIcon) "· " else "") + propertyName(target) + " " + propertyValue(target, value), color = textColor, style = textStyle)
                val diff = value - origin
                // Example: attack 100 against origin 80 gives diff 20 and a green (+20); 75
                // against 80 gives diff -5, shown as a red (-5) through abs.
                if (showCompare && diff != 0.0) {
                    Text(
                        " (" + (if (diff > 0) "+" else "-") + propertyValue(target, kotlin.math.abs(diff)) + ")",
                        color = if (diff > 0) Color(0xFF2E7D32) else Color(0xFFC62828), style = textStyle
                    )
                }
            }
        }
    }
}

// 目标编号同 Property.getPropertyByTarget：1 攻击，2..5 各类防御，6 生命，7 暴击率，8 暴击伤害，9 闪避，10 速度
fun propertyName(target: Int): String = when (target) {
    // Targets 2..5 take DamageType entries 0..3 in order, and the else branch labels 10 and any
    // other number as speed.
    1 -> GameApp.instance.getWrapString(R.string.attack)
    in 2..5 -> DamageType.entries[target - 2].defenseName
    6 -> GameApp.instance.getWrapString(R.string.hp)
    7 -> GameApp.instance.getWrapString(R.string.fatal_rate)
    8 -> GameApp.instance.getWrapString(R.string.fatal_damage)
    9 -> GameApp.instance.getWrapString(R.string.dodge)
    else -> GameApp.instance.getWrapString(R.string.speed)
}

// 比率类（7..9）带百分号
fun propertyValue(target: Int, value: Double): String =
    if (target in 7..9) value.roundToInt().toString() + "%" else value.roundToInt().toString()

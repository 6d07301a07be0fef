/*
 * Each of the three detail dialogs reads a MutableState and draws nothing while it is null.
 * Otherwise it passes the item's name and a body to DetailDialog, which lays out a titled column
 * inside PanelDialog. Dismissing sets the state back to null, which removes the dialog on the next
 * recomposition.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.skill.preset.getColorfulDesc
import app.theme.Dimens
import com.pelsalio.core.model.Equipment
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.model.tcg.getTypeName
import equip.PropertyCompareLayout

/**
 * 技能、装备、卡牌的详情弹窗（奖励格子、技能卡等点开）：名字与模型里的文字，右上角 X 关闭。
 */
@Composable
fun SkillDetailDialog(show: MutableState<Skill?>) {
    val skill = show.value ?: return
    DetailDialog(skill.name, { show.value = null }) {
        Text(skill.getColorfulDesc(), color = Color.Black, style = MaterialTheme.typography.h3)
    }
}

@Composable
fun EquipDetailDialog(show: MutableState<Equipment?>) {
    val equip = show.value ?: return
    // Compares the equipment's property against a default Property().
    DetailDialog(equip.name, { show.value = null }) { PropertyCompareLayout(equip.property, Property()) }
}

@Composable
fun TcgCardDialog(show: MutableState<TcgCard?>) {
    val card = show.value ?: return
    DetailDialog(card.name, { show.value = null }) {
        // The body shows only the card's type name.
        Text(getTypeName(card.type), color = Color.Black, style = MaterialTheme.typography.h3)
    }
}

@Composable
private fun DetailDialog(name: String, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    PanelDialog(onDismiss = onDismiss) {
        // The column fills the panel, stacking the name, a fixed spacer and then the body from the
        // top.
        Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.CenterHorizontally) {
            Text(name, color = Color.Black, style = MaterialTheme.typography.h1)
            Spacer(Modifier.size(Dimens.dp26_45))
            content()
        }
    }
}

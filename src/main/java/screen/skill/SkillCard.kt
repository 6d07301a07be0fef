/*
 * Draws item-style tiles for skills and equipment. SkillCard and EquipmentIcon each turn their
 * model into a frame, an icon and a short count string, then pass them to the private ItemIcon,
 * which stacks those layers in one fixed-size box. When no custom click is given, a tap writes a
 * peek copy of the model into shared UI state (BattleUiState.skillDetail or
 * Dialogs.equipDetailDialog), and whatever screen observes that state shows the detail dialog.
 */
package screen.skill

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.display.getQualityIconRes
import app.game.screens.BattleUiState
import app.info.PicResolver
import app.skill.preset.getSkillQuality
import app.state.Dialogs
import com.pelsalio.core.logic.skill.quality
import com.pelsalio.core.model.Equipment
import com.pelsalio.core.model.skill.Skill
import ui.common.ItemSize
import ui.effects.FrameBox
import ui.effects.itemShineEffect

/**
 * 技能图标：品质框（[quality] 给出时用它）、图标、数量、红点和名字。[tint] 给图标着色（如已阵亡、未解锁）；
 * [simple] 只画图标和名字。点击时执行 [onClick]，没有时打开技能详情。
 */
@Composable
fun SkillCard(
    modifier: Modifier = Modifier,
    skill: Skill,
    itemSize: ItemSize = ItemSize.Large,
    showName: Boolean = true,
    showNum: Boolean = true,
    textColor: Color = Color.White,
    tint: ColorFilter? = null,
    showRed: Boolean = false,
    showEffect: Boolean = true,
    quality: Int? = null,
    clickable: Boolean = true,
    simple: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // A supplied onClick replaces the default, because invoking it returns Unit and skips the run
    // block. Only a null onClick stores a peek copy of the skill in BattleUiState.skillDetail.
    // With clickable false no click modifier is added, so onClick is never called.
    val click = if (clickable) Modifier.clickable { onClick?.invoke() ?: run { BattleUiState.skillDetail.value = skill.copy(peek = true) } } else Modifier
    Column(modifier.then(click), horizontalAlignment = Alignment.CenterHorizontally) {
        // An explicit quality overrides the skill's own frame. Shine needs quality() of 3 or more.
        // The count appears only for more than one copy: num 3 gives "x3", while num 1 gives an
        // empty string, which ItemIcon treats as no count. simple turns off shine, count and red
        // dot, but the name still follows showName.
        ItemIcon(
            frame = quality ?: skill.getSkillQuality(),
            icon = PicResolver.resolve(skill.icon),
            itemSize = itemSize,
            tint = tint,
            shine = showEffect && !simple && skill.quality() >= 3,
            count = if (showNum && !simple && skill.num > 1) "x${skill.num}" else "",
            showRed = showRed && !simple,
            textColor = textColor,
        )
        if (showName) Text(skill.name, color = textColor, style = MaterialTheme.typography.h5, maxLines = 1)
    }
}

/**
 * 装备图标：品质框、装备图和星级，[showName] 时下方写名字。点击时打开装备详情。
 */
@Composable
fun EquipmentIcon(equipment: Equipment, showName: Boolean = true, itemSize: ItemSize = ItemSize.Large) {
    // Every equipment tile is clickable, with no flag to turn it off, and a tap always opens the
    // detail dialog with a peek copy.
    Column(Modifier.clickable { Dialogs.equipDetailDialog.value = equipment.copy(peek = true) }, horizontalAlignment = Alignment.CenterHorizontally) {
        // The count slot holds the star level, so star 2 gives "★2" and zero stars leave it empty.
        ItemIcon(
            frame = getQualityIconRes(equipment.quality),
            icon = PicResolver.resolve(equipment.pic),
            itemSize = itemSize,
            count = if (equipment.star > 0) "★${equipment.star}" else "",
        )
        if (showName) Text(equipment.name, style = MaterialTheme.typography.h5, maxLines = 1)
    }
}

/**
 * Layers are drawn in this order: frame, icon, shine, count, red dot, each later one on top. tint
 * applies to the frame and icon but not to the shine or the dot.
 */
@Composable
private fun ItemIcon(
    frame: Int,
    icon: Int,
    itemSize: ItemSize,
    tint: ColorFilter? = null,
    shine: Boolean = false,
    count: String = "",
    showRed: Boolean = false,
    textColor: Color = Color.White,
) {
    Box(Modifier.size(itemSize.frameSize), contentAlignment = Alignment.Center) {
        Image(painterResource(frame), null, Modifier.fillMaxSize(), colorFilter = tint)
        Image(painterResource(icon), null, Modifier.size(itemSize.iconSize), colorFilter = tint)
        if (shine) FrameBox(Modifier.fillMaxSize(), itemShineEffect.imagePrefix, itemShineEffect.frameCount)
        if (count.isNotEmpty()) Text(count, Modifier.align(Alignment.BottomEnd), color = textColor, style = MaterialTheme.typography.h6)
        // The red dot is a filled circle one sixth of itemSize.size, pinned to the top-end corner.
        if (showRed) Box(Modifier.align(Alignment.TopEnd).size(itemSize.size / 6).background(Color.Red, CircleShape))
    }
}

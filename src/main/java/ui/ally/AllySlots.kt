/*
 * Lays out six ally slots in a flow grid of three per row and tracks which slot is selected
 * through a MutableState index owned by the caller. Each slot shows its ally from
 * SquadManager.battleAllyMap or, if empty, a front-row or back-row button that selects it, and the
 * selected slot gets an image overlay on top. A LaunchedEffect keyed on a local refresh counter
 * picks the starting selection, and the remove button bumps that counter so the selection is
 * chosen again. Mode 1 pins the selection to slot 1 and covers every other slot.
 */
package ui.ally

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.ally.SingleAllyView
import app.resource.SquadManager
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Ally
import ui.button.ActionButton
import ui.button.EffectButton
import ui.common.ItemSize
import ui.effects.AllyImage
import ui.effects.AppTheme
import ui.shape.smallShape

@Composable
fun AllySlot(
    itemSize: ItemSize,
    equips: Map<Int, Ally>,
    currentSlotIndex: MutableState<Int>,
    slotIndex: Int
) {
    // The Box stacks its children in order, so the selection overlay added after the slot content
    // is drawn above it.
    Box(Modifier.width(itemSize.size), contentAlignment = Alignment.Center) {
        val isHovered = remember { mutableStateOf(false) }
        // 获取当前槽位的装备状态（nullable）
        val ally = equips[slotIndex]
        if (ally != null) {
            Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Box(contentAlignment = Alignment.Center) {
                    SingleAllyView(
                        ally,
                        false,
                        false,
                        true,
                        size = itemSize,
                    )
                    // AllyImage gets the same size and top-center alignment as the ally view, so
                    // it sits over that view in the inner Box.
                    AllyImage(
                        Modifier.align(Alignment.TopCenter).size(itemSize.size),
                        isHovered.value,
                        primaryColor = AppTheme.colors.primary,
                        secondaryColor = AppTheme.colors.secondary,
                    )
                }
            }
        } else {
            isHovered.value = true
            Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                EffectButton(
                    Modifier.width(itemSize.size),
                    icon = AppResources.drawable.item_quality_0,
                    textString = stringResource(if (slotIndex < 3) R.string.front_row else R.string.back_row),
                    itemSize=itemSize) {
                    // An empty slot can be selected only through this button, by writing its index
                    // into the shared state that the overlay check reads.
                    currentSlotIndex.value = slotIndex
                }
            }
        }
        // ================== 选中状态覆盖层（独立层级） ==================
        if (slotIndex == currentSlotIndex.value) {
            Image(
                painter = painterResource(AppResources.drawable.lorvidor_get_reward),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(itemSize.size),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * 装备槽布局管理器
 * @param currentSlotIndex 当前选中装备槽状态，用于跟踪和修改UI选中状态
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AllySlots(
    mode: Int = 6,
    currentSlotIndex: MutableState<Int>, // 共享的槽位索引状态（来自父组件）
) {
    val itemSize = ItemSize.Large
    // Keys in this map are treated as slot indices 0 to 5, and a missing key means the slot is
    // empty.
    val equips = SquadManager.battleAllyMap
    // ================== 初始化装备槽位置 ==================
    val refreshTrigger = remember { mutableStateOf(0) } // 刷新触发器
    // Keyed on the counter, so the effect runs on first composition and again each time the remove
    // button increments it.
    LaunchedEffect(refreshTrigger.value) {
        if (mode != 1) {
            // Scans slots in order 0 to 5: with slots 0 and 1 filled it selects 2, and when all
            // six are filled it falls back to 0.
            val firstEmptySlot = (0..5).toList().firstOrNull { slotIndex -> equips[slotIndex] == null }
            currentSlotIndex.value = firstEmptySlot ?: 0
        } else {
            // In mode 1 the selection is always slot 1, the only slot not covered in that mode.
            currentSlotIndex.value = 1
        }
    }
    val slotCount = 6 // 装备槽总数（前3 + 后3）

    FlowRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        maxItemsInEachRow = 3,
        verticalArrangement = Arrangement.spacedBy(Dimens.Dp4_33),
        overflow = FlowRowOverflow.Visible
    ) {
        // ================== 遍历生成装备槽 ==================
        repeat(slotCount) { slotIndex ->
            Box(Modifier, contentAlignment = Alignment.TopStart) {
                // ================== 装备槽UI构建 ==================
                AllySlot(itemSize, equips, currentSlotIndex, slotIndex)

                // This box is added after AllySlot inside the same Box, so it is drawn over that
                // slot's content, buttons and selection overlay.
                if (mode == 1 && slotIndex != 1) {
                    Box(Modifier.size(itemSize.size).clip(RoundedCornerShape(Dimens.Dp4_33)).background(ThemeColors.primary))
                }

                // 装备删除按钮
                equips[slotIndex]?.let {
                    // Shown only for occupied slots; the click passes the ally with position -1 to
                    // placeAllyAt, then increments the counter so the starting-selection effect
                    // runs again.
                    ActionButton(
                        Modifier
                            .size(itemSize.size / 2)
                            .align(Alignment.TopEnd)
                            .graphicsLayer {
                                // 偏移公式：让圆心与角点重合
                                translationX = itemSize.size.toPx() / 8f  // +1/2 半径向右
                                // The button is half the slot size, so its radius is a quarter and
                                // an eighth is half a radius: with an 80 px slot the 40 px button
                                // moves 10 px right and 10 px up.
                                translationY = -itemSize.size.toPx() / 8f  // -1/2 半径向上
                            }
                        ,
                        // 删除点击事件
                        onClick = {
                            SquadManager.placeAllyAt(it, -1)
                            refreshTrigger.value = refreshTrigger.value + 1
                        },
                        shape = smallShape
                    )
                }
            }
        }
    }
}

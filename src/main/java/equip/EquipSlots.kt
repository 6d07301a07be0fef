/*
 * Draws six equipment slots, three per row, one for each equipment type from 1 to 6, filled from
 * the equipment list held by SquadManager. A slot with matching equipment shows its icon with an
 * offset badge, and an empty slot shows a clickable frame that toasts a description of that type.
 * Each slot remembers whether it has been drawn empty, and the badge receives that flag once
 * equipment appears.
 */
package equip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import app.display.getEquipmentTypeId
import app.display.getItemTypeDesc
import app.resource.SquadManager
import app.theme.Dimens

import com.pelsalio.chuanqirensheng.R

import screen.skill.EquipmentIcon

import ui.button.EffectButton
import ui.common.ItemSize
import ui.effects.AllyImage
import ui.effects.indicatorStyle

import app.game.screens.ToastUtil

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EquipSlots() {
    val itemSize = ItemSize.Large
    val equipments = SquadManager.equipments
    FlowRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.spacedBy(Dimens.getSlotSpacing()),
        maxItemsInEachRow = 3,
        overflow = FlowRowOverflow.Visible,
    ) {
        // One slot per equipment type, types start at 1
        for (index in 0 until 6) {
            Box(Modifier.width(itemSize.frameSize), contentAlignment = Alignment.Center) {
                // Set once this slot has been shown empty
                val shownEmpty = remember { mutableStateOf(false) }
                // Only the first equipment whose type equals index + 1 is shown: index 2 matches
                // type 3, and any later type-3 item in the list is ignored.
                equipments.firstOrNull { it.type == index + 1 }?.let { equipment ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(contentAlignment = Alignment.Center) {
                            EquipmentIcon(equipment, false, itemSize = itemSize)
                            // The badge sits over the icon and is shifted down and right by the
                            // badge offset inside the graphics layer, so it moves on screen
                            // without changing the slot's measured size. Its flag is true only if
                            // this slot was composed empty earlier.
                            AllyImage(
                                Modifier.size(itemSize.iconSize).graphicsLayer {
                                    translationX = Dimens.getBadgeOffset().toPx()
                                    translationY = Dimens.getBadgeOffset().toPx()
                                },
                                shownEmpty.value,
                                indicatorStyle().primary,
                                indicatorStyle().secondary,
                            )
                        }
                    }
                } ?: run {
                    shownEmpty.value = true
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The empty frame uses the type's icon id on the quality-0 background, and
                        // a tap shows that type's description in a toast.
                        EffectButton(
                            Modifier.width(itemSize.frameSize),
                            getEquipmentTypeId(index + 1),
                            R.drawable.item_quality_0,
                            itemSize,
                            iconPadding = Dimens.getDp6_35(),
                            onClick = { ToastUtil.show(getItemTypeDesc(index + 1)) },
                        )
                    }
                }
            }
        }
    }
}

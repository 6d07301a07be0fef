/*
 * Lays out the ally formation and the ally selection grid. AllyFormationLayout turns roleCapacity
 * into slot positions and splits them into rows of three. Each slot is drawn as a clickable box
 * that shows the ally at that position in roleMap, or a front or back row label. Taps and long
 * presses go back to the caller through onDragStart and removeRole. AllyList.AllyGrid shows at
 * most selectCount allies from a list, followed by an add cell.
 */
package app.ally

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Ally
import ui.common.ItemSize

/**
 * 出战阵型：前排 0–2、后排 3–5，单人战斗只有位置 1。点击任一位置打开选将（[onDragStart]），
 * 长按已上阵的武将让他下场（[removeRole]）。
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AllyFormationLayout(
    modifier: Modifier = Modifier,
    roleMap: Map<Int, Ally>,
    roleCapacity: Int,
    canDrag: Boolean,
    canClick: Boolean,
    removeRole: (Ally) -> Unit,
    onDragStart: () -> Unit,
) {
    // With capacity 1 the only slot is position 1, the middle of the front row. Otherwise
    // positions run from 0 to roleCapacity-1, so capacity 6 gives 0..5 and capacity 4 gives 0..3.
    val slots = if (roleCapacity == 1) listOf(1) else (0 until roleCapacity).toList()
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // chunked(3) builds the rows. Capacity 6 gives [0,1,2] and [3,4,5], capacity 4 gives
        // [0,1,2] and [3], and capacity 1 gives the single row [1].
        slots.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.Center) {
                row.forEach { position ->
                    val ally = roleMap[position]
                    // The box is enabled if either flag is set, but each handler rechecks its own
                    // flag. With only canDrag, a tap does nothing, and with only canClick, a long
                    // press does nothing. A long press also needs an ally in the slot.
                    Box(
                        Modifier.size(ItemSize.LargePlus.size).combinedClickable(
                            enabled = canClick || canDrag,
                            onClick = { if (canClick) onDragStart() },
                            onLongClick = { if (canDrag && ally != null) removeRole(ally) },
                        ),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (ally != null) {
                            // Tapping the ally view takes the same canClick-guarded path as
                            // tapping an empty slot.
                            SingleAllyView(ally, size = ItemSize.Large, btnAction = { if (canClick) onDragStart() })
                        } else {
                            // Positions below 3 are labelled front row and all others back row.
                            Text(
                                stringResource(if (position < 3) R.string.front_row else R.string.back_row),
                                Modifier.background(Color.DarkGray),
                                color = Color.White,
                            )
                        }
                    }
                }
            }
        }
    }
}

object AllyList {
    /**
     * 武将网格，最多显示 [selectCount] 个；最后一格是添加按钮（[onFab]）。
     */
    @Composable
    fun AllyGrid(
        modifier: Modifier = Modifier,
        list: List<Ally>,
        selectCount: Int,
        onClick: (Ally) -> Unit,
        onFab: () -> Unit,
    ) {
        LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = modifier.fillMaxWidth()) {
            items(list.take(selectCount)) { ally ->
                SingleAllyView(ally, size = ItemSize.Large, btnAction = onClick)
            }
            // The add cell is always the last grid item, even when the list is empty.
            item {
                Box(
                    Modifier.size(ItemSize.Large.size).background(Color.DarkGray).clickable(onClick = onFab),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("+", color = Color.White)
                }
            }
        }
    }
}

/*
 * Shows a dialog listing every ally in the default roster config in a four-column grid, where each
 * ally can be added to or removed from the party. Filters and the sort order are held in
 * remembered state, and the list is filtered and sorted again on each recomposition. The dialog's
 * bottom row and the overlays at its bottom-right corner share the same expanded flags, filter
 * list and order state. Each button sends its ally to SquadManager, and the label and colour come
 * from SquadManager.sortedAllies.
 */
package app.ally

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.battle3.ConfigHolder
import app.dialog.PanelDialog
import app.resource.SquadManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import filter.ItemFilter
import com.pelsalio.core.model.Ally
import filter.FilterLayout
import filter.SortBar
import filter.allyFilterOptions
import filter.allyOrderOptions
import filter.CommonFilterView
import filter.CommonOrderView
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ItemSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun SelectAllyToGameDialog(show: MutableState<Boolean>) {
    // While show is false nothing here is composed, so the remembered order, filters and expanded
    // flags are forgotten and reset each time the dialog reopens.
    if (show.value) {
        // Passed to both CommonOrderView and SortBar, so the two share one expanded flag;
        // sortExpanded0 links CommonFilterView and FilterLayout in the same way.
        val sortExpanded1 = remember {
            mutableStateOf(false)
        }
        val curOrder1 = remember {
            mutableStateOf(allyOrderOptions.first())
        }
        val sortExpanded0 = remember {
            mutableStateOf(false)
        }

        val curFilters0 = remember {
            mutableStateListOf<ItemFilter<Ally>>()
        }

        val allies = ConfigHolder.defaultConfig.allyRoster.data
        // An empty filter list passes every ally because all() on an empty list is true. The
        // comparator below swaps o1 and o2, so values 5 and 3 give compareValues(5, 3) > 0 and 5
        // comes first. Allies with a null value go last. A null orderValue makes every pair equal,
        // and the stable sortedWith then keeps roster order.
        val filteredAllies = allies.filter { hero ->
            curFilters0.all { itemFilter ->
                itemFilter.filterFunction(hero)
            }
        }

        // descending by the chosen order value
        val curSortedAllies0 = filteredAllies.sortedWith(Comparator { o1, o2 ->
            compareValues(
                curOrder1.value.orderValue?.invoke(o2),
                curOrder1.value.orderValue?.invoke(o1)
            )
        })

        // Dismissing only sets show to false, which removes this whole block on the next
        // composition.
        PanelDialog(
            onDismiss = { dismiss(show) },
            buttons = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    CommonOrderView(
                        Modifier.padding(start = Dimens.dp10_38),
                        sortExpanded1
                    )
                    CommonFilterView(
                        Modifier.padding(end = Dimens.dp10_38),
                        sortExpanded0
                    )

                    Spacer(Modifier.size(Dimens.dp22_43))
                }
            },
        ) {
            LazyVerticalGrid(
                modifier = Modifier.fillMaxSize(),
                columns = GridCells.Fixed(4),
            ) {
                // Items are looked up by index, so the index must stay in range of the current
                // curSortedAllies0.
                items(curSortedAllies0.size) { ally ->
                    val allyData = curSortedAllies0[ally]
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        SingleAllyView(allyData, haveRandomEffect = false, size = ItemSize.Large)

                        // Membership is matched by id, not by object identity, and it sets both
                        // the button text and its colour.
                        val isInGame = SquadManager.sortedAllies.any {
                            it.id == allyData.id
                        }

                        GameButton(
                            modifier = Modifier.graphicsLayer {
                                // A graphicsLayer translation moves only the drawn button up by
                                // dp6_35 without changing its layout size, so the button overlaps
                                // the ally view above it.
                                this.translationY = -Dimens.dp6_35.toPx()
                            },
                            text = if (isInGame) {
                                stringResource(R.string.cancel)
                            } else {
                                stringResource(R.string.do_select)
                            },
                            size = ButtonSize.Small,
                            color = if (isInGame) ButtonColor.Blue else ButtonColor.Orange,
                            onClick = {
                                GameApp.globalScope.launch(Dispatchers.Main) {
                                    // One call handles both adding and removing. Which of the two
                                    // happens is decided inside toggleAllyInParty, and the call
                                    // runs on the main dispatcher.
                                    SquadManager.toggleAllyInParty(allyData)
                                }
                            }
                        )
                        Spacer(Modifier.size(Dimens.dp6_35))
                    }
                }
            }

            // Composed after the grid, so it draws on top of it at the bottom-right corner.
            // Choosing an order writes curOrder1, which changes the sort on the next
            // recomposition.
            SortBar(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = Dimens.dp10_38, bottom = Dimens.dp6_35),
                show = sortExpanded1,
                curOrder = curOrder1,
                orderOptions = allyOrderOptions
            )

            // Uses the same alignment and padding as SortBar. It edits curFilters0 directly, and
            // that state list triggers the filtering above again.
            FilterLayout(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = Dimens.dp10_38, bottom = Dimens.dp6_35),
                show = sortExpanded0,
                filter = curFilters0,
                filterList = allyFilterOptions,
            )
        }
    }
}

private fun dismiss(show: MutableState<Boolean>) {
    show.value = false
}

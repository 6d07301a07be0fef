/*
 * Shows a modal panel listing the allies from SquadManager.getOtherAllies in a four-column grid,
 * with order and filter toggles in the button row and their pop-up bars anchored to the
 * bottom-right of the content. All UI state lives in remembered values inside the visibility
 * branch, and the list is refiltered and resorted from that state on each recomposition. Closing
 * the panel flips the shared show flag, which removes the branch and triggers an ally refresh.
 */
package app.ally

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dialog.PanelDialog
import app.resource.SquadManager
import app.theme.Dimens
import com.pelsalio.core.model.Ally
import filter.FilterLayout
import filter.ItemFilter
import filter.SortBar
import filter.allyFilterOptions
import filter.allyOrderOptions
import filter.CommonFilterView
import filter.CommonOrderView

object GameAllyDialog {
    @Composable
    fun AllyDialog(
        show: MutableState<Boolean>,
    ) {
        if (show.value) {
            // Keyed on Unit, the effect starts once per opening; its onDispose runs when show
            // turns false and the branch leaves composition, so SquadManager refreshes allies
            // after each close.
            DisposableEffect(Unit) {
                onDispose {
                    SquadManager.refreshAllies()
                }
            }
            // Because they are remembered inside the branch, these selections reset to no filters
            // and the first order option every time the dialog reopens.
            val filterShow = remember { mutableStateOf(false) }
            val selectedFilterOption = remember { mutableStateListOf<ItemFilter<Ally>>() }
            val orderViewState = remember { mutableStateOf(false) }
            val selectedOrderOption = remember { mutableStateOf(allyOrderOptions.first()) }
            // The first sort puts larger orderValue results first, with nulls last since
            // compareValues ranks null lowest. The second sort is stable, so battlePosition
            // becomes the primary key, descending, and the chosen order only breaks ties:
            // positions 1, -1, 0 come out as 1, 0, -1.
            val allies = SquadManager.getOtherAllies()
                .filter {
                    // all is true on an empty selection, so with no filters chosen every ally
                    // passes.
                    selectedFilterOption.all { f -> f.filterFunction(it) }
                }
                .sortedWith { o1: Ally, o2: Ally ->
                    compareValues(
                        selectedOrderOption.value.orderValue?.invoke(o2),
                        selectedOrderOption.value.orderValue?.invoke(o1)
                    )
                }
                .sortedWith { o1: Ally, o2: Ally ->
                    compareValues(
                        o2.battlePosition,
                        o1.battlePosition
                    )
                }
            // Dismissing only clears show; the ally refresh happens through the disposal above.
            PanelDialog(
                onDismiss = { dismiss(show) },
                buttons = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CommonOrderView(Modifier.padding(start = Dimens.dp10_38), orderViewState)
                        CommonFilterView(Modifier.padding(end = Dimens.dp10_38), filterShow)
                        Spacer(Modifier.size(Dimens.dp22_43))
                    }
                },
                content = {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // Each cell wraps the same sorted list and picks its ally by the grid
                        // index.
                        items(allies.size) {
                            AllyItemContent(allies).item(this, it)
                        }
                    }
                    SortBar(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(
                                end = Dimens.dp10_38,
                                bottom = Dimens.dp6_35
                            ),
                        show = orderViewState,
                        curOrder = selectedOrderOption,
                        orderOptions = allyOrderOptions,
                    )
                    FilterLayout(
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(
                                end = Dimens.dp10_38,
                                bottom = Dimens.dp6_35
                            ),
                        filterShow,
                        selectedFilterOption,
                        allyFilterOptions,
                    )
                },
            )
        }
    }

    private fun dismiss(show: MutableState<Boolean>) {
        show.value = false
    }
}

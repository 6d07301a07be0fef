/*
 * Builds the ally page of the illustration pager: a three-column grid of allies that can be
 * filtered and re-sorted, with order and filter toggles whose panels open over the bottom-right
 * corner. allyPage keeps the panel flags, the active filters and the chosen order in remembered
 * Compose state. SortBar and FilterLayout receive those same objects, and each recomposition
 * recomputes the shown list from them. populateAllyGrid fills the grid and checks every ally's
 * mainId against OwnedCollections.allyIds, so owned and unowned entries are drawn differently and
 * only unowned ones react to a press.
 */
package R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ally.SingleAllyView
import app.collection.OwnedCollections
import app.game.screens.ToastUtil
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import filter.FilterLayout
import filter.ItemFilter
import filter.ItemOrder
import filter.SortBar
import filter.allyFilterOptions
import filter.allyOrderOptions
import filter.CommonFilterView
import filter.CommonOrderView

@Composable
fun allyPage(allies: List<Ally>) {
    // These are remembered so they survive recomposition; the panels drawn at the end of the Box
    // get these same objects, and changing them recomposes this page.
    val showFilters = remember { mutableStateOf(false) }
    // Starts empty, so filters.all is true for every ally and the whole list shows until a filter
    // is added.
    val filters: SnapshotStateList<ItemFilter<Ally>> = remember { mutableStateListOf() }
    val showOrders = remember { mutableStateOf(false) }
    // Defaults to the first entry of allyOrderOptions; first() throws if that list is empty.
    val orderOption: MutableState<ItemOrder<Ally, String>> = remember { mutableStateOf(allyOrderOptions.first()) }
    // Keep allies matching every active filter, sorted descending by the chosen order key
    var curAllies = allies.filter { a ->
        filters.all {
            it.filterFunction(a)
        }
    }.sortedWith(Comparator { o1, o2 -> compareValues(orderOption.value.orderValue?.invoke(o2), orderOption.value.orderValue?.invoke(o1)) })
    // A Box lets SortBar and FilterLayout be aligned over the column instead of taking space
    // inside it.
    Box(Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            Modifier
                .fillMaxSize()
                .paint(painterResource(R.drawable.common_big_frame), contentScale = ContentScale.FillBounds), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(Dimens.headerSpacing))
            // The total is allies.size, the unfiltered input, so this count stays the same while
            // filters are applied.
            Text(stringResource(R.string.discovered, OwnedCollections.allyIds.size, allies.size), style = MaterialTheme.typography.h3)
            LazyVerticalGrid(
                modifier = Modifier.weight(1F),
                columns = GridCells.Fixed(3),
            ) {
                populateAllyGrid(curAllies)
            }
            Row(
                Modifier
                    .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.End
            ) {
                CommonOrderView(Modifier.padding(start = Dimens.edgePadding), showOrders)
                CommonFilterView(Modifier.padding(end = Dimens.edgePadding), showFilters)
                Spacer(modifier = Modifier.size(Dimens.edgePadding))
            }
        }
        // Drawn after the Column so it sits on top of it; choosing an order writes orderOption,
        // which re-sorts curAllies.
        SortBar(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = Dimens.edgePadding, bottom = Dimens.bottomBarPadding), showOrders, orderOption, allyOrderOptions
        )
        // Shares SortBar's placement; edits to the filters list it receives re-filter curAllies on
        // the next recomposition.
        FilterLayout(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = Dimens.edgePadding, bottom = Dimens.bottomBarPadding), showFilters, filters, allyFilterOptions
        )

    }

}

fun LazyGridScope.populateAllyGrid(
    allies: List<Ally>
) {
    // There is one cell per ally, in the already filtered and sorted order; it is the cell index.
    items(allies.size) {
        // Ownership is matched on mainId only.
        if (OwnedCollections.allyIds.contains(allies[it].mainId)) {
            // Both branches show a peek copy (viewed, not owned). Unowned allies are instead shown
            // as a question mark through hide, which also keeps them out of the owned list.
            SingleAllyView(allies[it].copy(peek = true), nameColor = Color.White)
        } else {
            // Inside btnAction, it is that lambda's own parameter, passed to showUndiscovered as
            // an Ally, not the grid index.
            SingleAllyView(allies[it].copy(peek = true), nameColor = Color.White, hide = true, btnAction = {
                showUndiscovered(it)
            })
        }
    }
}

/**
 * The toast text does not depend on the ally, so every unowned entry shows the same message.
 */
private fun showUndiscovered(ally: Ally) {
    ToastUtil.show(GameApp.instance.getWrapString(R.string.undiscovered))
}

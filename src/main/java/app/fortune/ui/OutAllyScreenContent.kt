/*
 * Shows the default config's ally roster as a three-column grid on a framed background, with
 * buttons that open sort and filter panels. Remembered state ties the parts together: each show
 * flag is shared by a button and its panel. The filter list and current order rebuild the
 * displayed list on every recomposition. Leaving the screen calls setUnNew on the roster.
 */
package app.fortune.ui

import app.ally.SingleAllyView
import app.battle3.ConfigHolder
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import filter.FilterLayout
import filter.ItemFilter
import com.pelsalio.core.model.Ally
import filter.SortBar
import filter.allyFilterOptions
import filter.allyOrderOptions
import filter.CommonFilterView
import filter.CommonOrderView
import ui.common.ItemSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

object OutAllyScreenContent {
	@Composable
	fun BoxScope.Content() {
		val dropMenuShowState = remember { mutableStateOf(false) }
		// Starts empty, and all() over an empty list is true, so every ally shows until a filter
		// is added.
		val filterOptionList = remember { mutableStateListOf<ItemFilter<Ally>>() }
		val sortMenuShowState = remember { mutableStateOf(false) }
		// Defaults to the first entry of allyOrderOptions; if its orderValue is null, every key is
		// null and the stable sort keeps roster order.
		val orderOptionState = remember { mutableStateOf(allyOrderOptions.first()) }
		// Keep allies passing every active filter, highest order value first
		val list = ConfigHolder.defaultConfig.allyRoster.data.filter { ally ->
			filterOptionList.all { it.filterFunction(ally) }
		}.sortedByDescending { orderOptionState.value.orderValue?.invoke(it) }

		// Keyed on Unit, so it is set up once per entry into composition and its dispose step runs
		// only when this content leaves it.
		DisposableEffect(Unit) {
			onDispose {
				ConfigHolder.defaultConfig.allyRoster.setUnNew()
			}
		}
		Box(
			modifier = Modifier
				.fillMaxSize()
				.paint(
					painter = painterResource(R.drawable.common_big_frame),
					contentScale = ContentScale.FillBounds
				),
			contentAlignment = Alignment.TopStart
		) {
			Column(
				modifier = Modifier
					.fillMaxSize()
					.padding(bottom = Dimens.dp10_38)
					.verticalScroll(rememberScrollState()),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Spacer(Modifier.size(Dimens.dp10_38))
				// Fixed at three columns, so for example seven allies fill two full rows and one
				// row with a single cell.
				LazyVerticalGrid(
					columns = GridCells.Fixed(3),
					modifier = Modifier
						.weight(1f)
						.fillMaxWidth()

				) {
					// Indexes into the filtered, sorted list built above, so the cells follow the
					// active filters and order.
					items(list.size) {
						Column(
							horizontalAlignment = Alignment.CenterHorizontally
						) {
							Spacer(Modifier.size(Dimens.dp10_38))
							val ally = list[it]
							SingleAllyView(
								ally = ally,
								haveRandomEffect = true,
								nameColor = Color.White,
								size = ItemSize.LargePlus
							)
							Spacer(Modifier.size(Dimens.dp10_38))
						}
					}
				}

				// The buttons sit below the grid at the right edge, and each gets the show flag
				// that its panel below reads.
				Row(
					modifier = Modifier.fillMaxWidth(),
					horizontalArrangement = Arrangement.End,
					verticalAlignment = Alignment.CenterVertically
				) {
					CommonOrderView(modifier = Modifier.padding(start = Dimens.dp10_38), showFilter = sortMenuShowState)
					CommonFilterView(modifier = Modifier.padding(end = Dimens.dp10_38), showFilter = dropMenuShowState)
					Spacer(Modifier.size(Dimens.dp10_38))
				}
			}
			// Declared after the Column, so it draws over the grid, anchored bottom-right above
			// the buttons row.
			SortBar(
				modifier = Modifier.align(Alignment.BottomEnd)
					.padding(end = Dimens.dp10_38, bottom = Dimens.dp72_58),
				show = sortMenuShowState,
				curOrder = orderOptionState,
				orderOptions = allyOrderOptions
			)
			// Gets the same snapshot list the filter step reads, so any change to it recomputes
			// list on the next recomposition.
			FilterLayout(
				modifier = Modifier.align(Alignment.BottomEnd)
					.padding(end = Dimens.dp10_38, bottom = Dimens.dp72_58),
				show = dropMenuShowState,
				filter = filterOptionList,
				filterList = allyFilterOptions
			)
		}
	}
}

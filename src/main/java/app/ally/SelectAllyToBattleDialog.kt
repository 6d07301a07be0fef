/*
 * Shows a modal for choosing which allies go into battle, open while the passed MutableState holds
 * a SelectAllyData and closed by setting it to null. A top panel shows the battle slots and shares
 * a cursor index with the ally grid below. Each grid card's button writes an ally into
 * SquadManager at that cursor. Sort and filter states are shared between the bar and popups inside
 * the grid panel and the toggle views in the row beneath. When GuideState.counter is 11 or 12, a
 * masked overlay covers the dialog and exposes only one live button, which moves the guide to its
 * next step.
 */
package app.ally

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import app.config.GuideState
import app.dialog.EmptyDialog
import app.guide.GuideDirection
import app.guide.GuidePointAndText
import app.prefs.KeyValueStore
import app.resource.SquadManager
import app.theme.Dimens
import app.theme.ThemeColors
import ui.ally.AllySlots
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ButtonStyle
import ui.common.ItemSize
import ui.common.PanelLayout
import filter.ItemFilter
import filter.FilterLayout
import filter.SortBar
import filter.allyFilterOptions
import filter.allyOrderOptions
import filter.CommonFilterView
import filter.CommonOrderView
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally

@Composable
fun SelectAllyToBattleDialog(show: MutableState<SelectAllyData?>) {
    // The dialog exists only while show.value is non-null. Inside, capacity, filterValue and
    // startValue come from that SelectAllyData receiver.
    show.value?.run {
        // Slot cursor shared with AllySlots and with the grid's select buttons; it starts at slot
        // 0 each time the dialog enters composition.
        val battleAllyIndex = remember { mutableIntStateOf(0) }
        val showFloat = remember { mutableStateOf(false) }
        // Active view filters chosen in FilterLayout; an empty list lets every ally through,
        // because all() on an empty list is true.
        val viewFilters = remember { mutableStateListOf<ItemFilter<Ally>>() }
        val showSort = remember { mutableStateOf(false) }
        val curOrder = remember { mutableStateOf(allyOrderOptions.first()) }
        // Rebuilt on every recomposition rather than remembered, so changes to viewFilters or
        // curOrder show up at once. Temporary and dead allies are dropped, then the receiver's
        // filter and every view filter must pass. The final sort by battlePosition is stable, so
        // it groups allies by slot and keeps the chosen order within each group. For example,
        // positions 2, -1, 0, -1 come out as 2, 0, -1, -1, with the two -1 allies still in their
        // order-value order. A null order value sorts after non-null ones.
        var allAllyList = SquadManager.sortedAllies.filter { !it.temp }.filter { !it.isDead }
            .filter { filter(it) }
            .filter { value -> viewFilters.all { filter -> filter.filterFunction(value) } }
            .sortedByDescending { item -> curOrder.value.orderValue?.invoke(item) }
            .sortedByDescending { it.battlePosition }
        // Dismissing from outside and the panel's close button both clear show, and clearing show
        // removes the whole dialog.
        EmptyDialog(onDismiss = { show.value = null }) {
            Column(
                Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(
                        WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
                    ), Arrangement.Top, Alignment.CenterHorizontally
            ) {
                PanelLayout(
                    Modifier,
                    style = ButtonStyle.SmallPlus,
                    showClose = false,
                    onClose = null
                ) {
                    // Capacity is passed together with the cursor so the slot row and the grid
                    // agree on which slot is being filled.
                    AllySlots(capacity, battleAllyIndex)
                }
                Spacer(Modifier.size(Dimens.dp36_48))
                PanelLayout(
                    Modifier,
                    style = ButtonStyle.Normal,
                    showClose = true,
                    onClose = { show.value = null }) {
                    // 武将
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        items(allAllyList.size) { index ->
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Spacer(Modifier.size(Dimens.dp4_33))
                                val ally = allAllyList[index]
                                // Priority is in battle first, then died, then hurt. Any other
                                // ally gets an empty title.
                                val status = when (ally.battlePosition >= 0) {
                                    true -> stringResource(R.string.in_battle)
                                    else -> if (ally.isDead) stringResource(R.string.died)
                                    else if (ally.isHurt) stringResource(R.string.hurt)
                                    else ""
                                }
                                SingleAllyView(
                                    ally,
                                    true,
                                    showNewMark = true,
                                    title = status,
                                    haveRandomEffect = true,
                                    size = ItemSize.Large
                                )
                                Spacer(Modifier.size(Dimens.dp4_33))
                                // Read fresh on each recomposition, so the label and colour flip
                                // after placeAllyAt changes SquadManager.
                                val isSelected = SquadManager.isInBattle(ally)
                                val btnText =
                                    if (isSelected) stringResource(R.string.cancel)
                                    else stringResource(R.string.do_select)
                                val btnColor =
                                    if (isSelected) ButtonColor.Blue else ButtonColor.Orange
                                GameButton(
                                    text = btnText,
                                    size = ButtonSize.Small,
                                    color = btnColor
                                ) {
                                    // With more than one slot, the tapped ally goes into the slot
                                    // under the cursor. The scan then covers map keys 0 to 6 and
                                    // falls back to 0 when all are taken. For example, if slots 0
                                    // and 1 are filled and the ally is placed at 2, the cursor
                                    // moves to 3. When capacity is 1, the cursor is ignored and
                                    // slot 1 is always used.
                                    if (capacity != 1) {
                                        SquadManager.placeAllyAt(ally, battleAllyIndex.intValue)
                                        // move the cursor to the first free slot
                                        battleAllyIndex.intValue =
                                            (0..6).find { SquadManager.battleAllyMap[it] == null }
                                                ?: 0

                                    } else SquadManager.placeAllyAt(ally, 1)
                                }
                            }
                        }
                    }
                    // SortBar and FilterLayout are aligned to the panel's bottom end so they pop
                    // up over the grid. Their visibility flags are the same states passed to
                    // CommonOrderView and CommonFilterView below.
                    SortBar(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = Dimens.dp10_38, bottom = Dimens.dp6_35),
                        show = showSort, curOrder = curOrder, orderOptions = allyOrderOptions
                    )
                    FilterLayout(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = Dimens.dp10_38, bottom = Dimens.dp6_35),
                        show = showFloat,
                        filter = viewFilters,
                        filterList = allyFilterOptions,
                    )
                }
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.End,
                    Alignment.CenterVertically
                ) {
                    // These views receive showSort and showFloat, the states that the SortBar and
                    // FilterLayout above read.
                    CommonOrderView(Modifier.padding(start = Dimens.dp10_38), showSort)
                    CommonFilterView(Modifier.padding(end = Dimens.dp10_38), showFloat)
                    Spacer(Modifier.size(Dimens.dp22_43))
                }
                Spacer(Modifier.size(Dimens.dp19_42))
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.SpaceEvenly,
                    Alignment.Top
                ) {
                    GameButton(text = stringResource(R.string.one_click_select_battle)) {
                        // this@run passes the whole SelectAllyData, not the dialog scope, to the
                        // one-click selection.
                        SquadManager.runOneShotSelect(this@run)
                        // If a guide prompt is flagged as shown, it is cleared and the guide
                        // counter advances by one. The value 20 is stored under "cd", the same
                        // write that each guide step below makes.
                        if (GuideState.shownFlag.value) {
                            GuideState.shownFlag.value = false
                            GuideState.counter.intValue += 1
                            KeyValueStore.putInt("cd", 20)
                        }
                    }
                    GameButton(
                        text = stringResource(R.string.start_battle),
                        color = ButtonColor.Orange
                    ) {
                        if (GuideState.shownFlag.value) {
                            GuideState.shownFlag.value = false
                            GuideState.counter.intValue += 1
                            KeyValueStore.putInt("cd", 20)
                        }
                        // The dialog closes only when start() reports true, so a rejected
                        // start leaves it open.
                        if (start()) show.value = null
                    }
                }
            }

            // guide step: point at the one-click select button
            if (GuideState.counter.intValue == 11) {
                // This overlay is composed after the dialog's main column, so it draws on top of
                // it. The no-op clickable on the full-size mask takes every tap, leaving only the
                // buttons inside the overlay usable.
                Column(
                    Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(
                            WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
                        )
                        .background(ThemeColors.guideMask)
                        .clickable(onClick = {}), horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The weighted spacer pushes the pointer and button row to the bottom of the
                    // screen.
                    Spacer(Modifier.weight(1f))
                    // The pointer column is aligned to the start edge, so it sits over the left
                    // button of the row below.
                    Column(
                        Modifier
                            .align(Alignment.Start)
                            .width(Dimens.dp300_75), horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        GuidePointAndText(
                            GameApp.instance.getWrapString(R.string.guide6),
                            GuideDirection.DOWN_HAND
                        )
                    }
                    // This row copies the dialog's real button row. The invisible twin keeps
                    // SpaceEvenly placing the live button where the real one-click button appears.
                    Row(
                        Modifier.fillMaxWidth(),
                        Arrangement.SpaceEvenly, Alignment.Top
                    ) {
                        GameButton(
                            text = stringResource(R.string.one_click_select_battle)
                        ) {
                            // This advances the guide from 11 to 12 without clearing shownFlag,
                            // and that change swaps this overlay for the start-battle one.
                            SquadManager.runOneShotSelect(this@run)
                            GuideState.counter.intValue += 1
                            KeyValueStore.putInt("cd", 20)
                        }
                        // Fully transparent and given an empty handler, so it only takes up space.
                        GameButton(
                            Modifier.alpha(0f),
                            text = stringResource(R.string.start_battle),
                            color = ButtonColor.Orange,
                        ) {

                        }
                    }
                    Spacer(Modifier.size(Dimens.dp100_63))
                }
            }

            // guide step: point at the start battle button
            if (GuideState.counter.intValue == 12) {
                // Same mask and layout as the step-11 overlay, but the pointer is aligned to the
                // end edge and the live and hidden buttons swap places.
                Column(
                    Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(
                            WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
                        )
                        .background(ThemeColors.guideMask)
                        .clickable(onClick = {}), horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.weight(1f))
                    Column(
                        Modifier
                            .align(Alignment.End)
                            .width(Dimens.dp300_75), horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        GuidePointAndText(
                            GameApp.instance.getWrapString(R.string.guide7),
                            GuideDirection.DOWN_HAND
                        )
                    }
                    Row(
                        Modifier.fillMaxWidth(),
                        Arrangement.SpaceEvenly, Alignment.Top
                    ) {
                        // The one-click button is hidden here, so only the start-battle button can
                        // be pressed.
                        GameButton(
                            Modifier.alpha(0f),
                            text = stringResource(R.string.one_click_select_battle)
                        ) {}
                        GameButton(
                            text = stringResource(R.string.start_battle),
                            color = ButtonColor.Orange
                        ) {
                            // Unlike the normal start button, this closes the dialog whatever
                            // start() returns. The counter then jumps to 20, so neither guide
                            // overlay (11 or 12) shows again.
                            show.value = null
                            // start() runs after show is cleared, and its result is ignored.
                            start()
                            // Setting counter to 20 replaces the increment used elsewhere. The
                            // flag is cleared and "cd" is set to 20 here too, as in the other
                            // guide branches.
                            GuideState.shownFlag.value = false
                            GuideState.counter.intValue = 20
                            KeyValueStore.putInt("cd", 20)
                        }
                    }
                    Spacer(Modifier.size(Dimens.dp100_63))
                }
            }
        }
    }
}

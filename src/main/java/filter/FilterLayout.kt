/*
 * Shows an animated, scrollable column of filter buttons, with a dimmed backdrop behind it, while
 * the caller's show flag is true. Each button is drawn as selected when its ItemFilter is in the
 * caller's filter list. A tap toggles that filter through toggleItem, which clears conflicting
 * selections before adding. Because show is a MutableState and filter is a SnapshotStateList,
 * every change made here recomposes this panel and any caller that reads them.
 */
package filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import ui.button.EffectButton

@Composable
fun <T> FilterLayout(
    modifier: Modifier,
    show: MutableState<Boolean>,
    filter: SnapshotStateList<ItemFilter<T>>,
    filterList: List<ItemFilter<T>>,
) {
    // The backdrop is not wrapped in AnimatedVisibility, so it appears and disappears at once
    // while the button column animates.
    if (show.value) {
        // Tapping the dimmed backdrop closes the panel
        Box(
            Modifier
                .fillMaxSize()
                .clickable { show.hide() }
                .background(ThemeColors.dimBackground)
        )
    }
    AnimatedVisibility(
        show.value,
        modifier,
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            repeat(filterList.size) { index ->
                val checked = filter.contains(filterList[index])
                EffectButton(
                    onClick = { filter.toggleItem(filterList, index) },
                    clickDelayMs = 200,
                ) {
                    Box(
                        Modifier.padding(bottom = Dimens.paddingSmall),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painterResource(if (checked) R.drawable.common_button11 else R.drawable.common_button22),
                            null,
                            Modifier.size(Dimens.buttonWidth, Dimens.buttonHeight),
                        )
                        Text(
                            filterList[index].name,
                            color = filterList[index].color,
                            style = MaterialTheme.typography.h3,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Setting the flag to false hides both the backdrop and the animated column on the next
 * recomposition.
 */
private fun MutableState<Boolean>.hide() {
    value = false
}

// Selecting a filter drops any selected filter that shares one of its exclude types
private fun <T> SnapshotStateList<ItemFilter<T>>.toggleItem(
    filterList: List<ItemFilter<T>>,
    index: Int,
) {
    if (contains(filterList[index]))
        remove(filterList[index])
    else {
        // Conflicts are removed before the add because the new filter shares its own non-empty
        // excludeTypes and would otherwise remove itself; e.g. selected [1,2], tapping [2,3]
        // leaves only [2,3].
        removeAll {
            filterList.sharesType(index, it)
        }

        add(filterList[index])
    }
}

/**
 * A filter with empty excludeTypes never conflicts with anything.
 */
private fun <T> List<ItemFilter<T>>.sharesType(index: Int, it: ItemFilter<T>): Boolean =
    this[index].excludeTypes.intersect(it.excludeTypes.toSet()).isNotEmpty()

/*
 * Shows a fixed-size text field that edits a filter string owned by the caller. Writes go straight
 * into the shared MutableState, so anything reading filterName recomposes with each edit.
 */
package ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens

/**
 * 搜索框
 */
@Composable
fun SearchView(filterName: MutableState<String>) {
    // The field fills the box's width and is centered vertically if its height differs from the
    // box's.
    Box(
        modifier = Modifier.size(Dimens.dp210_113, Dimens.dp40_114),
        contentAlignment = Alignment.Center
    ) {
        // Leading whitespace is trimmed on every edit, so the stored filter never starts with a
        // space.
        TextInput(
            Modifier
                .fillMaxWidth()
                .height(Dimens.dp40_117),
            filterName.value,
            onValueChange = { filterName.value = it.trimStart() }
        )
    }
}

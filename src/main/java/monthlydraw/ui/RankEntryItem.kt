/*
 * Composes one ranking row below the top three, followed by a spacer, and defines the color list
 * handed to each row.
 */
package monthlydraw.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.Dimens
import feature.rank.ui.rankEntryRow
import model.RankEntry

private class RankEntryItem(private val entries: List<RankEntry>) {
    @Composable
    fun LazyItemScope.rankEntry(index: Int) {
        // Offset by three: index 0 shows entries[3] as rank 4, so entries needs at least index + 4
        // items.
        rankEntryRow(
            entry = entries[index + 3],
            rank = index + 4,
            rankColors = rankColors(),
        )
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
    }
}

/** 前三名的名次颜色：金、银、铜。 */
fun rankColors(): List<Color> = listOf(Color(0xFFFFD54F), Color(0xFFCFD8DC), Color(0xFFFFAB91))

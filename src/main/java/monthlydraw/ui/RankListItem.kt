package monthlydraw.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import model.RankEntry

private class RankListItem(private val entries: List<RankEntry>) {
    @Composable
    fun LazyItemScope.rankListItem() {
        // The whole entry list goes to rankListItem, followed by a spacer before the next item.
        rankListItem(entries)
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
    }
}

/*
 * Composes the ranking list header from the draw manager's remaining-time text and optional
 * settlement hint, with spacers between. The header's callback sets the shared state to true for
 * its owner to observe.
 */
package monthlydraw.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.monthlydraw.MonthlyDrawManager
import app.theme.Dimens
import app.theme.ThemeColors

private class RankHeaderItem(private val state: MutableState<Boolean>) {
    @Composable
    fun LazyItemScope.rankHeader() {
        Spacer(modifier = Modifier.size(Dimens.dp6_35))
        RankHeader(MonthlyDrawManager.getLeftTimeText()) { state.value = true }
        // When no settlement hint is returned, both the hint and its leading spacer are left out.
        MonthlyDrawManager.getSettlementHint()?.let {
            Spacer(modifier = Modifier.size(Dimens.dp6_35))
            monthlyDrawHint(
                modifier = Modifier.padding(horizontal = Dimens.dp10_38),
                text = it,
                color = ThemeColors.labelColor(),
            )
        }
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
    }
}

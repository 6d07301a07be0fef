/*
 * Renders one lazy-list row per war pass index from the list it is built with, adding an extra gap
 * above the first row. Each row's claim callback launches UnlockWarPassCoroutine on the main
 * dispatcher through the app-wide scope, passing the whole list and the row index.
 */
package monthlydraw.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.WarPass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MonthlyMiniWarPassItem(
    private val list: List<WarPass>
) {
    /**
     * Runs on the global scope, so the unlock continues even if the row scrolls out of
     * composition.
     */
    private fun claimWarPass(list: List<WarPass>, index: Int) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            UnlockWarPassCoroutine(list, index).run()
        }
    }
    @Composable
    fun ItemContent(scope: LazyItemScope, index: Int) {
        // The first row gets this spacer plus the one inside the column, giving it a double top
        // gap.
        if (index == 0) {
            Spacer(modifier = Modifier.size(Dimens.dp10_38()))
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(Dimens.dp10_38()))
            // The index must be within the list, or the lookup throws. The call below is the
            // composable overload that shares the class's name.
            val item = list[index]
            MonthlyMiniWarPassItem(item) {
                claimWarPass(list = list, index = index)
            }
        }
    }
}

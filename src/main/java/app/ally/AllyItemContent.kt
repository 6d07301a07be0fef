/*
 * Renders one cell of an ally grid: a fixed spacer above and below a large SingleAllyView that
 * shows the ally's name and HP under a one-word status title.
 */
package app.ally

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Ally
import ui.common.ItemSize

/**
 * Holds the list as the caller already filtered and sorted it; item reads from it by position.
 */
class AllyItemContent(
    private val list: List<Ally>
) {
    @Composable
    fun item(scope: LazyGridItemScope, index: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(Dimens.dp4_33))
            // index must be within list bounds; the grid passes values from 0 until the list size.
            val ally = list[index]
            val itemSize = ItemSize.Large
            SingleAllyView(
                ally = ally,
                showRoleHp = true,
                title = when {
                    // Branches are tested in order, so an ally with battlePosition 2 that is also
                    // dead shows the in-battle label; any negative position falls through to the
                    // health checks.
                    ally.battlePosition >= 0 -> {
                        stringResource(R.string.in_battle)
                    }

                    ally.isDead() -> {
                        stringResource(R.string.died)
                    }

                    // Only reached when the ally is neither placed nor dead; if none of the three
                    // cases holds, the title is empty.
                    ally.isHurt() -> {
                        stringResource(R.string.hurt)
                    }

                    else -> {
                        ""
                    }
                },
                showName = true,
                size = itemSize,
            )
            Spacer(modifier = Modifier.size(Dimens.dp4_33))
        }
    }
}

/*
 * Draws the war pass 2 unlock dialog content inside a box: a centered title, then a scrolling
 * column of reward lists. It reads the war pass 2 pool from ConfigHolder's default config and
 * keeps only entries whose unlockType is 2. The first award list shows all of those entries merged
 * into one award. A second, separately headed list shows just the entries whose level is at or
 * below the current pass level. That level counts as 0 when WarPass2Progress.currentPass() returns
 * null.
 */
package warpass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.theme.dp10_38
import app.battle3.ConfigHolder
import codes.WarPass2Progress
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.toAward
import ui.common.ItemSize

object WarPass2UnlockDialogLambda {
    @Composable
    fun renderDialog(boxScope: BoxScope) {
        // with(boxScope) makes the dialog's BoxScope the receiver, so the column is placed in the
        // dialog box.
        with(boxScope) {
            // fillMaxSize with verticalScroll lets long award lists scroll within the box.
            // Children start at the top-left, and only the title overrides this with its own
            // horizontal centering.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = stringResource(R.string.unlock_warpass2),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        color = Color.Black,
                        style = MaterialTheme.typography.h1,
                    )
                    Spacer(Modifier.size(dp10_38))
                    Text(
                        text = stringResource(R.string.unlock_all_gain),
                        color = Color.Black,
                        style = MaterialTheme.typography.h3,
                    )
                    val warPass2All = ConfigHolder.defaultConfig.gameConfig.warPass2Pool.filter { it.unlockType == 2 }
                    AwardList(
                        modifier = Modifier,
                        award = warPass2All.map { it.toAward() }.toAward(),
                        horizontal = Arrangement.Absolute.spacedBy(dp10_38),
                        itemStyle = defaultItemStyle.copy(
                            itemSize = ItemSize.LargePlus,
                            showName = true,
                            textColor = Color.Black
                        )
                    )
                    if (warPass2All.filter { it.level <= (WarPass2Progress.currentPass()?.level ?: 0) }.isNotEmpty()) {
                        // Reached only when at least one unlockType 2 entry has a level at or
                        // below the current pass level. For example, a current level of 5 with
                        // entries at levels 3, 5 and 8 lists the first two.
                        Text(
                            text = stringResource(R.string.unlock_gain_now),
                            color = Color.Black,
                            style = MaterialTheme.typography.h3,
                        )
                        // Filters again with the same level test, which calls currentPass() a
                        // second time. It then merges the matching entries' awards into the single
                        // award that AwardList takes.
                        AwardList(
                            modifier = Modifier,
                            award = warPass2All
                                .filter { it.level <= (WarPass2Progress.currentPass()?.level ?: 0) }
                                .map { it.toAward() }.toAward(),
                            horizontal = Arrangement.Absolute.spacedBy(dp10_38),
                            itemStyle = defaultItemStyle.copy(
                                itemSize = ItemSize.LargePlus,
                                showName = true,
                                textColor = Color.Black
                            )
                        )
                    }
                }
            )
        }
    }
}

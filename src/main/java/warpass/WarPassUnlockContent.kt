/*
 * Renders a scrollable panel that lists the rewards of war pass pool entries with unlockType 2.
 * Below that, it lists the subset of those entries whose level the current pass has reached, if
 * there are any. The pool comes from ConfigHolder's default config and the level from
 * WarPassManager, and both are read on each composition. Both award lists share one large, named,
 * black-text item style.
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
import app.battle3.ConfigHolder
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.toAward
import codes.WarPassManager
import ui.common.ItemSize

internal object WarPassUnlockContent {

    /**
     * Receives the BoxScope from the lambda in WarPassUnlockComposables.
     */
    @Composable
    fun renderContent(boxScope: BoxScope) {
        // fillMaxSize plus verticalScroll lets both award lists scroll when they are taller than
        // the box.
        Column(
            modifier =
                Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is centred on its own, even though the column aligns children to the
            // start.
            Text(
                text = stringResource(R.string.unlock_warpass),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                style = MaterialTheme.typography.h1
            )
            Spacer(modifier = Modifier.size(Dimens.dp10_38))

            Text(
                text = stringResource(R.string.unlock_all_gain),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            val warPassPool = ConfigHolder.defaultConfig.gameConfig.warPassPool
            // Both lists below are derived from this filtered pool, so the second is always a
            // subset of the first.
            val canUnlockList = warPassPool.filter { it.unlockType == 2 }
            // Each entry is mapped to an award, and toAward then combines that list into the
            // single value AwardList takes.
            AwardList(
                Modifier,
                canUnlockList.map { it.toAward() }.toAward(),
                Arrangement.Absolute.spacedBy(Dimens.dp10_38),
                defaultItemStyle.copy(
                    showName = true,
                    itemSize = ItemSize.Large,
                    textColor = Color.Black
                )
            )

            // Passes whose level the current pass has already reached
            val unlockedList =
                canUnlockList.filter { it.level <= (WarPassManager.currentPass()?.level ?: 0) }
            // With no current pass the level falls back to 0. For a current level of 5 and entries
            // at levels 3, 5 and 8, only 3 and 5 are shown. When none qualify, this heading and
            // list are skipped.
            if (unlockedList.isEmpty().not()) {
                Text(
                    text = stringResource(R.string.unlock_gain_now),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                AwardList(
                    Modifier,
                    unlockedList.map { it.toAward() }.toAward(),
                    Arrangement.Absolute.spacedBy(Dimens.dp10_38),
                    defaultItemStyle.copy(
                        showName = true,
                        itemSize = ItemSize.Large,
                        textColor = Color.Black
                    )
                )
            }
        }
    }
}

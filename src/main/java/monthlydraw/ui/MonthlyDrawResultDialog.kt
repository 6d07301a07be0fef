/*
 * Shows the drawn awards in a three-column grid for as long as show holds a non-null award. The
 * grid scrolls to the newest item as drawnAwards grows. A saving flag becomes true one second
 * after the count reaches the target draw count, and both ways of closing the dialog wait for that
 * flag and for drawing to stop. Each cell shows an ally, hero or skill card under a highlight
 * image.
 */
package monthlydraw.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.ally.SingleAllyView
import app.dialog.EmptyDialog
import app.monthlydraw.MonthlyDrawManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.model.Award
import feature.draw.ui.TimedContainer
import kotlinx.coroutines.delay
import screen.skill.SkillCard
import ui.button.ActionButton
import ui.common.ItemSize
import ui.effects.AllyImage
import ui.effects.AppTheme

@Composable
internal fun MonthlyDrawResultDialog(show: MutableState<Award?>) {
    // Only the null check reads the award in show; the grid lists MonthlyDrawManager.drawnAwards.
    if (show.value == null) return
    val outAwards = MonthlyDrawManager.drawnAwards
    val targetCount = MonthlyDrawManager.drawCountState.value
    val saving = remember { mutableStateOf(false) }

    // Both the dialog's dismiss and the bottom button route here. Taps are ignored until saving is
    // true and no draw is running, and then the dialog closes by setting show to null.
    fun dismissWhenReady() {
        if (saving.value && !MonthlyDrawManager.isDrawing.value) {
            show.value = null
        }
    }

    EmptyDialog(onDismiss = ::dismissWhenReady) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            val gridState = rememberLazyGridState()

            // Keyed on the award count, so each appended award scrolls to the last item. The count
            // check avoids scrolling to index -1 on an empty grid, and any exception from the
            // scroll is swallowed.
            LaunchedEffect(outAwards.size) {
                try {
                    if (gridState.layoutInfo.totalItemsCount > 0) {
                        gridState.animateScrollToItem(gridState.layoutInfo.totalItemsCount - 1)
                    }
                } catch (e: Exception) {
                    // a failed scroll is ignored
                }
            }

            // Any change in count or target resets saving to false first. Saving turns true only
            // when the count matches the target both before and after a 1000 ms wait; for a target
            // of 10, the 10th award arrives and saving flips one second later. A target of 0 never
            // sets it.
            LaunchedEffect(outAwards.size, targetCount) {
                saving.value = false
                if (targetCount > 0 && outAwards.size == targetCount) {
                    delay(1000)
                    if (outAwards.size == targetCount) {
                        saving.value = true
                    }
                }
            }

            Column(Modifier.fillMaxWidth().weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.size(Dimens.titleTopSpace))
                Text(
                    stringResource(AppResources.string.saving_tips),
                    color = Color.Red,
                    style = MaterialTheme.typography.h3,
                )
                Spacer(Modifier.size(Dimens.dp10_38))
                // Fixed at 3 columns. weight(1f) gives the grid the remaining height, and the
                // translation shifts its drawing right by dp26_45 without changing layout.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dp36_48, vertical = Dimens.dp28_46).weight(1f)
                        .graphicsLayer { translationX = Dimens.dp26_45.toPx() },
                    state = gridState,
                    verticalArrangement = Arrangement.spacedBy(Dimens.dp28_46),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    items(outAwards.size) { index ->
                        MonthlyDrawResultItem(outAwards[index])
                    }
                }
            }

            AnimatedVisibility(saving.value) {}
            // The bottom button shares the same ready check as dismissing the dialog.
            ActionButton(Modifier.fillMaxWidth(), ::dismissWhenReady)
            Spacer(Modifier.size(Dimens.dp19_42))
        }
    }
}

@Composable
private fun MonthlyDrawResultItem(award: Award) {
    // Each cell is 1.4 times as tall as it is wide.
    Box(
        Modifier.width(ItemSize.LargePlus.itemSize).height(ItemSize.LargePlus.itemSize * 1.4f),
        contentAlignment = Alignment.Center
    ) {
        TimedContainer(600, {}) {
            Box(Modifier.width(ItemSize.LargePlus.itemSize), contentAlignment = Alignment.TopCenter) {
                // Precedence is ally, then hero, then skill, and only the first entry of the
                // matching list is shown. This order differs from the main visual, which checks
                // skills before heroes. An award with none of these shows only the highlight.
                when {
                    award.outAllies.isNotEmpty() -> SingleAllyView(
                        award.outAllies.first().copy(peek = true), showName = false,
                        nameColor = Color.White, haveRandomEffect = false, showProgress = true,
                        size = ItemSize.LargePlus,
                    )

                    award.outHeroes.isNotEmpty() -> SkillCard(
                        skill = award.outHeroes.first().copy(peek = true), itemSize = ItemSize.LargePlus,
                        showEffect = true, showRed = false, textColor = Color.White,
                    )

                    award.outSkills.isNotEmpty() -> SkillCard(
                        skill = award.outSkills.first().copy(peek = true), itemSize = ItemSize.LargePlus,
                        showEffect = true, showRed = false, textColor = Color.White,
                    )
                }
            }
        }
        // Drawn after the card, so it sits on top. It is sized at 1/1.6 of the item and shifted up
        // and left by dp10_38, and its rarity is fixed at 3 whatever the award is.
        AllyImage(
            modifier = Modifier.size(ItemSize.LargePlus.itemSize / 1.6F).graphicsLayer {
                translationX = -Dimens.dp10_38.toPx()
                translationY = -Dimens.dp10_38.toPx()
            },
            isHighLight = true,
            AppTheme.colors().primary,
            AppTheme.colors().secondary,
            rarity = 3,
        )
    }

}

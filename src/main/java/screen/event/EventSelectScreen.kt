/*
 * Builds the event selection screen as one Compose column. A stacked header sits on top, then a
 * box that overlays an age description label, gold and resource counters pushed to the right, and
 * an optional button. EventSelectPage fills the remaining height. The button appears only while
 * SquadManager.graveSkills has entries, and clicking it writes 2 into the shared
 * BattleUiState.StoryStateHolder.selectedPage state.
 */
package screen.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.battle.EventController
import app.game.screens.BattleUiState
import app.resource.SquadManager
import app.theme.Dimens
import app.theme.ThemeColors
import screen.resource.CurrentGoldPoint
import screen.resource.CurrentResourcePoint
import ui.button.ActionButton
import ui.header.ScreenHeader

@Composable
fun EffectedSkillsRow(modifier: Modifier) {
    // Nothing to show while there are no skills
    if (SquadManager.graveSkills.isEmpty()) {
        return
    }
    // Clicking does not navigate directly; it only sets the shared selectedPage value to 2, and
    // whatever reads that state reacts to it.
    ActionButton(
        modifier = modifier,
        onClick = { BattleUiState.StoryStateHolder.selectedPage.intValue = 2 },
        content = {}
    )
}

@Composable
fun EventSelectScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both children start at the top-left corner, and ScreenHeader is drawn after
        // MasterInfoView, so it paints over it, offset down by its top padding.
        Box(contentAlignment = Alignment.TopStart) {
            app.gamemaster.MasterInfoView(
                Modifier
                    .fillMaxWidth()
                    .height(Dimens.dp140_146)
            )
            ScreenHeader(Modifier.padding(top = Dimens.dp48_52))
        }
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            ui.common.TextLabel(
                text = EventController.getAgeDescription()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // The translation shifts only drawing, so the row moves up without
                        // changing the Box's measured height.
                        translationY = -Dimens.dp3_32.toPx()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ) {
                // The weighted spacer takes all free width, which pushes the two counters to the
                // row's end.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                CurrentGoldPoint()
                CurrentResourcePoint()
            }
            // This is aligned to the Box's bottom-end and drawn lower by translationY, so it can
            // overlap content below without enlarging the Box.
            EffectedSkillsRow(Modifier.align(Alignment.BottomEnd)
                .padding(end = Dimens.dp22_43)
                .graphicsLayer {
                    translationY = Dimens.dp19_42.toPx()
                })
        }
        // weight(1f) gives the page whatever column height is left after the two boxes.
        EventSelectPage(modifier = Modifier.weight(1f).fillMaxWidth())
    }
}

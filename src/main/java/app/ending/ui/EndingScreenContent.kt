/*
 * Builds the life-record page as a BoxScope lambda with two tabs chosen by a saveable page index,
 * so the selected tab survives recreation. Tab 0 lists the stored ending records as cards and tab
 * 1 shows the ending quests. The StoryDialog comes after the Column in the same box, so it
 * overlays either tab whenever StoryStateHolder.selectedEnding holds a record.
 */
package app.ending.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ending.EndingManager
import app.game.screens.BattleUiState.StoryStateHolder
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import feature.quest.ui.EndingQuestScreen
import feature.story.ui.StoryDialog
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize

/**
 * 人生记录页（EndingScreen，路由 ending）的内容：结局记录（点开看全文、分享）与结局任务两页。
 */
object EndingScreenContent {
    val style: @Composable BoxScope.() -> Unit = {
        val page = rememberSaveable { mutableIntStateOf(0) }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Index 0 is the endings list and index 1 is the quests. The button whose index
                // equals page.intValue is orange, and the other is blue.
                listOf(R.string.ending, R.string.ending_quest).forEachIndexed { index, label ->
                    GameButton(
                        text = stringResource(label), size = ButtonSize.MediumMinus,
                        color = if (index == page.intValue) ButtonColor.Orange else ButtonColor.Blue,
                        onClick = { page.intValue = index }
                    )
                }
            }
            if (page.intValue == 0) {
                // weight(1f) gives the list only the height left under the tab row, so the list
                // scrolls inside the page.
                LazyColumn(Modifier.weight(1f)) {
                    // Cards appear in the reverse of EndingManager.records order. They have no
                    // item keys, so they are matched by position.
                    items(EndingManager.records.reversed()) { ending ->
                        SingleEndingCard(ending)
                        Spacer(Modifier.size(Dimens.dp4_33))
                    }
                }
            } else {
                EndingQuestScreen()
            }
        }
        StoryDialog(StoryStateHolder.selectedEnding)
    }
}

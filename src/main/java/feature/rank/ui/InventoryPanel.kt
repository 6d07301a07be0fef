/*
 * Shows a rank screen with a tab row over one RankPage. The selected board lives in remembered
 * state. Tapping a tab changes it, recolors the buttons and rebuilds the page for the new board
 * type, while one entries state is passed to every board.
 */
package feature.rank.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import model.RankEntry
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold

/**
 * 排行榜（路由 rank）：结局进度、竞技分和爬塔层数三个榜，页签切换；每个榜是第 type 种 [RankPage]。
 */
object InventoryPanel {
    enum class Board(val title: Int, val type: Int) {
        Ending(R.string.ending, 1),
        Pvp(R.string.pvp, 2),
        Tower(R.string.tower_mode, 3),
    }

    @Composable
    fun Content() {
        val board = remember { mutableStateOf(Board.Ending) }
        // This single list is shared by all three boards rather than kept per board.
        val entries = remember { mutableStateOf<List<RankEntry>>(emptyList()) }
        GameBackgroundScaffold(title = stringResource(R.string.rank_title)) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Board.entries.forEach { tab ->
                        GameButton(
                            text = stringResource(tab.title),
                            size = ButtonSize.Small,
                            color = if (tab == board.value) ButtonColor.Orange else ButtonColor.Blue,
                        ) { board.value = tab }
                    }
                }
                // key on the board makes Compose drop the old RankPage and its remembered state
                // when the tab changes.
                key(board.value) {
                    // The callback takes two values and ignores both.
                    RankPage(board.value.type, entries) { _, _ -> }
                }
            }
        }
    }
}

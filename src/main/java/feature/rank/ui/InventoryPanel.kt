package feature.rank.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import api.ServerApi
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import melmezo.ui.rankColors
import model.RankEntry
import timber.log.Timber
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold

/**
 * 排行榜（路由 rank）：结局进度、竞技分和爬塔层数三个榜。榜单取自游戏服务器的 rank_data_v2，
 * 按该榜的成绩从高到低列出前 100 名，没有成绩的不上榜。
 */
object InventoryPanel {
    enum class Board(val title: Int, val score: (RankEntry) -> Int) {
        Ending(R.string.ending, { it.powerDeckCount }),
        Pvp(R.string.pvp, { it.otherRank }),
        Tower(R.string.tower_mode, { it.towerLevel }),
    }

    @Composable
    fun Content() {
        val board = remember { mutableStateOf(Board.Ending) }
        val entries = remember { mutableStateOf<List<RankEntry>>(emptyList()) }
        LaunchedEffect(board.value) {
            entries.value = emptyList()
            entries.value = fetch(board.value)
        }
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
                if (entries.value.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(stringResource(R.string.no_records_yet), style = MaterialTheme.typography.h2)
                    }
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        itemsIndexed(entries.value) { index, entry ->
                            rankEntryRow(entry, index + 1, rankColors(), board.value.score(entry).toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * 取一个榜：请求的 type 是榜的序号加一；取数失败时记日志并返回空榜。
     */
    suspend fun fetch(board: Board): List<RankEntry> = withContext(Dispatchers.IO) {
        try {
            val channel = GameApp.instance.resources.getString(R.string.platform_channel)
            val json = ServerApi.fetchRankData(channel, board.ordinal + 1).message
            KeyValueStore.json().decodeFromString(ListSerializer(RankEntry.serializer()), json)
                .filter { board.score(it) > 0 }
                .sortedByDescending(board.score)
                .take(100)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }
}

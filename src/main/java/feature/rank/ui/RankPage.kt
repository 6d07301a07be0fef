/*
 * Fetches one leaderboard, sorts it by that board's compared value and shows it as a lazy list of
 * rows, each followed by a caller-supplied slot. The result is written into the caller's
 * MutableState, so the page and the state's owner share one list. rankValue picks the field both
 * for sorting and for the number shown in each row, so the two always agree.
 */
package feature.rank.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import api.ServerApi
import app.game.screens.ToastUtil
import app.info.PicResolver
import app.prefs.KeyValueStore
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import monthlydraw.ui.rankColors
import model.RankEntry
import timber.log.Timber
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold

/**
 * 从服务器取第 [type] 种排行榜（rank_data_v2）填入 [data]，逐条显示名次行，行尾是 [content]（如点赞按钮）。
 */
@Composable
fun RankPage(type: Int, data: MutableState<List<RankEntry>>, content: @Composable (RankEntry, Int) -> Unit) {
    // Keyed on type, so the fetch reruns whenever the board type changes. Every outcome overwrites
    // data.value, and a failure writes an empty list, which clears the rows.
    LaunchedEffect(type) { data.value = fetchRank(type) }
    LazyColumn(Modifier.fillMaxSize()) {
        itemsIndexed(data.value) { index, entry ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // index + 1 turns the zero-based list position into the displayed rank. The value
                // is recomputed with rankValue for the same type, so it matches the field the list
                // was sorted on.
                Box(Modifier.weight(1f)) { rankEntryRow(entry, index + 1, rankColors(), rankValue(entry, type).toString()) }
                content(entry, index)
            }
            Spacer(Modifier.size(Dimens.dp4_33))
        }
    }
}

/**
 * 排行榜数据，按本榜的值从高到低；网络错误时提示并返回空表。
 */
suspend fun fetchRank(type: Int): List<RankEntry> = try {
    // The platform channel from the app resources is sent together with the board type.
    val result = ServerApi.fetchRankData(GameApp.instance.resources.getString(R.string.platform_channel), type)
    // A reply that did not succeed gives an empty list with no toast; only an exception shows the
    // network error. sortedByDescending is stable, so entries with equal values keep the server's
    // order.
    if (!result.succeeded) emptyList()
    else KeyValueStore.json().decodeFromString(ListSerializer(RankEntry.serializer()), result.message)
        .sortedByDescending { rankValue(it, type) }
} catch (e: CancellationException) {
    // Cancellation is rethrown so that a LaunchedEffect cancelled by a type change, or by leaving
    // composition, stops instead of showing a network error toast.
    throw e
} catch (e: Exception) {
    Timber.e(e)
    ToastUtil.show(GameApp.instance.getWrapString(R.string.network_error))
    emptyList()
}

/** 榜上比较的值，与 InventoryPanel.Board 一致：2 是竞技分，3 是爬塔层数，其余（结局、名人堂）是结局进度。 */
fun rankValue(entry: RankEntry, type: Int): Int = when (type) {
    // Any type other than 2 or 3, including unknown ones, falls through to powerDeckCount.
    2 -> entry.otherRank
    3 -> entry.towerLevel
    else -> entry.powerDeckCount
}

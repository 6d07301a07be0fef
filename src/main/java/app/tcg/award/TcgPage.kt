/*
 * Shows the player's TCG cards from the shared TcgCardCache on a framed full-screen page, as
 * either an empty-state message or a scrolling list. TcgPage reads the cache, groups the cards by
 * type and passes the groups to addGroups, which adds one lazy list item per type. Each item shows
 * a header with the owned count against getTypeTotal, then wraps every card of that type as its
 * own award tile.
 */
package app.tcg.award

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.award.ui.AwardList
import app.award.ui.AwardUIParam
import app.award.ui.defaultItemStyle
import app.language.LanguageManager
import app.tcg.TcgCardCache
import app.theme.Dimens
import ui.common.ItemSize
import ui.common.TextLabel

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.model.tcg.getTypeName
import com.pelsalio.core.model.tcg.getTypeTotal

@Composable
fun TcgPage() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(R.drawable.common_big_frame),
                contentScale = ContentScale.FillBounds
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val cards = TcgCardCache.instance.cards
        if (cards.isEmpty()) {
            Spacer(modifier = Modifier.size(Dimens.Dp60_23))
            Text(stringResource(R.string.no_tcg_toast), style = MaterialTheme.typography.h2)
            // The weighted spacer fills the leftover height, so the message stays near the top of
            // the frame.
            Spacer(modifier = Modifier.weight(1f))
        } else {
            // groupBy keeps the order in which each type first appears, so cards of types [3, 1,
            // 3] give group 3 first, then group 1.
            val groups = cards.groupBy { it.type }.entries.toList()
            Spacer(modifier = Modifier.size(Dimens.Dp12_39))
            // weight(1f) gives the list only the height left between the two fixed spacers, so it
            // scrolls inside the frame.
            LazyColumn(Modifier.weight(1f)) {
                addGroups(groups, this)
            }
            Spacer(modifier = Modifier.size(Dimens.Dp12_39))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
fun addGroups(
    list: List<Map.Entry<Int, List<TcgCard>>>,
    lazyListScope: LazyListScope
) {
    lazyListScope.items(list.size) { index ->
        val (type, cards) = list[index]
        // This scans the whole cache again; while the cache still holds the list that was grouped,
        // it equals cards.size for this entry.
        val count = TcgCardCache.instance.cards.count {
            it.type == type
        }
        // The header pairs both numbers, for example "Name 4/10" when 4 of a total of 10 are held.
        val total = getTypeTotal(type)
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextLabel(
                text = "${getTypeName(type)} $count/$total",
                modifier = Modifier
                    .graphicsLayer {
                        // The label is shifted left by the same amount the FlowRow below pads. A
                        // graphicsLayer translation moves only the drawing, not the layout.
                        translationX = -Dimens.Dp8_37.toPx()
                    }
            )
            FlowRow(
                modifier = Modifier.padding(horizontal = Dimens.Dp8_37),
                overflow = FlowRowOverflow.Visible,
            ) {
                // Each card is wrapped in its own single-card Award, so AwardList draws one tile
                // per card. Latin languages allow three text lines, and other languages allow one.
                cards.forEach { card ->
                    AwardList(
                        award = Award(tcgs = listOf(card)),
                        itemStyle = defaultItemStyle.copy(
                            itemSize = ItemSize.LargePlus,
                            maxLine = if (LanguageManager.instance.isLatinLanguage()) 3 else 1,
                        ),
                        horizontalPadding = Dimens.Dp4_33,
                        verticalPadding = Dimens.Dp4_33,
                    )
                }
            }

            // Separates this type group from the next one.
            Spacer(modifier = Modifier.size(Dimens.Dp48_52))
        }
    }
}

/*
 * Shows a scrollable page of card-collection rewards. It reads the award pool from the default
 * game config, groups it by card type, and gives each type a header with owned versus total cards,
 * followed by one row per award. Each row counts the cached cards of its type, lists the award's
 * items, and shows a button. The button's state comes from RewardManager.claimedIds and whether
 * the owned count reaches the award's num. Claiming launches RewardManager.claimTcgAward in the
 * app's global scope.
 */
package app.tcg.award

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import app.award.ui.defaultItemStyle
import app.battle3.ConfigHolder
import app.game.screens.ToastUtil
import app.tcg.TcgCardCache
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.toAward
import com.pelsalio.core.model.tcg.TcgAward
import com.pelsalio.core.model.tcg.getTypeName
import com.pelsalio.core.model.tcg.getTypeTotal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ItemSize
import ui.common.TextLabel

@Composable
fun TcgAwardPage() {
    val awardConfig = ConfigHolder.defaultConfig.gameConfig
    val pool = awardConfig.tcgAwardPool

    // groupBy keeps pool order inside each group, and every group list it builds holds at least
    // one award.
    val map = pool.groupBy {
        it.type
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(R.drawable.common_big_frame),
                contentScale = ContentScale.FillBounds
            )
            .padding(vertical = Dimens.Dp6_35),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Passes the LazyColumn receiver in so that buildAwardList can add items without being an
        // extension function.
        buildAwardList(map, this)
    }
}

private fun buildAwardList(map: Map<Int, List<TcgAward>>, lazyListScope: LazyListScope) {
    // Item index i looks up key i + 1, so only type keys 1 through map.size are reached; for types
    // 1, 2 and 3 the items show them in that order.
    lazyListScope.items(map.size) { index ->
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Award groups are keyed by card type, starting at 1
            val subList = map[index + 1]
            if (subList != null) {
                // first() cannot throw here because groupBy never creates an empty list.
                val type = subList.first().type
                // Counts every cached card of this type, so duplicate cards each add one.
                val ownNum = TcgCardCache.cards.count { it.type == type }
                // With a type total of 10 and 3 owned cards, the header reads the type name
                // followed by "3/10".
                val occupation = "${getTypeName(type)} $ownNum/${getTypeTotal(type)}"

                // graphicsLayer shifts the label left by the row's horizontal padding at draw time
                // without changing its measured layout.
                TextLabel(
                    Modifier.graphicsLayer { translationX = -Dimens.Dp8_37.toPx() },
                    text = occupation
                )
                subList.forEach { tcgAward ->
                    TcgAwardRow(tcgAward)
                    Spacer(modifier = Modifier.size(Dimens.Dp6_35))
                }
                Spacer(modifier = Modifier.size(Dimens.Dp48_52))
            }
        }
    }
}

@Composable
fun TcgAwardRow(tcgAward: TcgAward) {
    // Counted the same way as the group header, so the header and the rows agree.
    val ownNum = TcgCardCache.cards.count { card -> card.type == tcgAward.type }
    val id = tcgAward.id
    Box(
        Modifier
            .fillMaxWidth()
            .height(Dimens.Dp120_142)
            .padding(horizontal = Dimens.Dp8_37),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painterResource(R.drawable.common_frame_long),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            Modifier
                .padding(horizontal = Dimens.Dp16_41, vertical = Dimens.Dp10_38),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The format arguments are passed in this order: required count, type name, owned
            // count, required count.
            Text(
                text = stringResource(
                    R.string.tcg_collect_item,
                    tcgAward.num, getTypeName(tcgAward.type), ownNum, tcgAward.num
                ),
                style = MaterialTheme.typography.h2
            )

            // The converted award is used both for display here and as the payload passed to
            // claimTcgAward.
            val commonAward = tcgAward.toAward()
            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val style = defaultItemStyle.copy(
                    false,
                    itemSize = ItemSize.Medium,
                    textFrameDrawableYPadding = Dimens.Dp0_29
                )
                AwardList(
                    Modifier,
                    commonAward,
                    itemStyle = style,
                    verticalPadding = Dimens.Dp0_29,
                    horizontalPadding = Dimens.Dp0_29
                )

                // The weighted spacer takes the leftover width and pushes the button to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))

                // The claimed check comes first, so a claimed award shows a disabled button
                // whatever the owned count is.
                if (RewardManager.claimedIds.contains(id)) {
                    GameButton(
                        text = stringResource(R.string.already_got),
                        size = ButtonSize.Medium,
                        color = ButtonColor.Orange,
                        onClick = {

                        },
                        enabled = false
                    )
                } else {
                    // For example, owning 4 cards against num 5 shows the not-complete text and
                    // disables the button; owning 5 enables it.
                    val canClaim = ownNum >= tcgAward.num
                    val textId =
                        if (canClaim) R.string.gain else R.string.not_complete_yet
                    GameButton(
                        text = stringResource(textId),
                        size = ButtonSize.Medium,
                        color = ButtonColor.Orange,
                        onClick = {
                            if (RewardManager.claimedIds.contains(id)) {
                                // The click handler checks claimedIds again when the click
                                // happens, not only when the row was composed.
                                ToastUtil.show(GameApp.instance.getWrapString(R.string.already_got))
                            } else if (ownNum >= tcgAward.num) {
                                // Running on the global scope rather than a composition scope
                                // means the claim is not tied to this row staying on screen.
                                GameApp.globalScope.launch(Dispatchers.Main) {
                                    RewardManager.claimTcgAward(tcgAward, commonAward)
                                }
                            } else {
                                // Reached only when ownNum, captured at composition, is below num.
                                ToastUtil.show(GameApp.instance.getWrapString(R.string.no_collected))
                            }
                        },
                        enabled = canClaim
                    )
                }
            }
        }
    }
}

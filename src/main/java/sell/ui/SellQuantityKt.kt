/*
 * Shows a dialog for buying several units of one shop entry paid in PVP points. SellQuantityDialog
 * reads the entry from a MutableState, caps the count by storage and by what
 * RewardManager.pvpDiamond can pay, and keeps the chosen count in remembered state. A drag and tap
 * slider changes that count, a row of scale labels sits under it, and the total cost is recomputed
 * from it. Buying runs on a global coroutine on Main and then clears the state, which closes the
 * dialog.
 */
package sell.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward

import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.dialog.PanelDialog
import app.info.PicResolver
import app.theme.Dimens
import model.sell.ShopManager
import reward.RewardManager
import screen.resource.CurrentPvpPoint
import screen.resource.PvpPoint
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.FramedLabel
import ui.common.ItemSize

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Picks the preview: when the award has out allies, only the first one is shown as a portrait, and
 * the early return skips the award list and the entry's name.
 */
@Composable
private fun SellQuantityPreview(award: Award, sell: Sell) {
    // An empty outAllies list gives null here, so the award list below is used.
    val outAlly = award.outAllies.firstOrNull()
    if (outAlly != null) {
        SellQuantityAllyPreview(outAlly)
        return
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        AwardList(
            modifier = Modifier.fillMaxWidth(),
            award = award,
            horizontal = Arrangement.Center,
            itemStyle = defaultItemStyle.copy(false, ItemSize.HugeTalent, textColor = Color.White),
        )
        Spacer(Modifier.size(Dimens.getDp6_35()))
        FramedLabel(
            size = ButtonSize.Large,
            frame = R.drawable.common_name_frame3,
            text = sell.name,
        )
    }
}

/**
 * Stacks a cropped race portrait under a frame image; the Box draws later children on top, so the
 * frame covers the portrait, and the portrait's padding keeps its rounded corners inside the
 * frame.
 */
@Composable
private fun SellQuantityAllyPreview(ally: Ally) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(Dimens.getDp130_66(), Dimens.getDp150_67()),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(PicResolver.resolve(ally.race.pic)),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens.getDp6_35(), vertical = Dimens.getDp6_35())
                    .clip(RoundedCornerShape(Dimens.getDp6_35())),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(R.drawable.common_frame2),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Spacer(Modifier.size(Dimens.getDp6_35()))
        FramedLabel(
            size = ButtonSize.Large,
            frame = R.drawable.common_name_frame3,
            text = ally.name,
        )
    }
}

/**
 * Pads the row by half the slider thumb, the same inset the slider bar uses, so the first and last
 * labels line up with the thumb's centre at both ends of the track; a single label is centred
 * because SpaceBetween would push it to the start.
 */
@Composable
private fun SellQuantityScale(
    modifier: Modifier = Modifier,
    maxValue: Int,
) {
    val values = buildScaleValues(maxValue)
    val thumbSize = Dimens.getDp36_48()
    Row(
        modifier = modifier.padding(horizontal = thumbSize / 2),
        horizontalArrangement = if (values.size == 1) Arrangement.Center else Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        values.forEach { value ->
            Text(
                text = value.toString(),
                color = Color.White,
                style = MaterialTheme.typography.h2,
            )
        }
    }
}

/**
 * When the state holds null nothing is drawn; setting it to null is how both dismissing and a
 * finished purchase close the dialog.
 */
@Composable
fun SellQuantityDialog(show: MutableState<Sell?>) {
    val current = show.value ?: return
    // Keyed on the entry id, so opening a different entry resets the count to 1 and rebuilds its
    // award.
    val batchBuyCount = remember(current.id) { mutableIntStateOf(1) }
    val award = remember(current.id) { current.toAward() }
    val maxBuyByStorage = current.storage
    // Priced items are also limited by how many the current points can pay for
    val maxBuyByGold = if (current.price <= 0) {
        maxBuyByStorage
    } else {
        // Integer division rounds down: 250 points at price 60 gives 4. A price of zero or less
        // skips this branch, so it never divides by zero.
        val affordableCount = RewardManager.pvpDiamond.value / current.price
        minOf(maxBuyByStorage, affordableCount)
    }
    // Kept at least 1 so the coerceIn ranges are never empty and the scale still shows 1 when
    // nothing can be bought, for example with empty storage or points below the price.
    val batchBuyMaxCount = maxOf(1, maxBuyByGold)
    // Clamps the stored count again whenever the cap changes, such as when the point balance
    // drops, so it never stays above what can be paid for.
    LaunchedEffect(maxBuyByGold) {
        batchBuyCount.intValue = batchBuyCount.intValue.coerceIn(1, batchBuyMaxCount)
    }
    PanelDialog(
        onDismiss = { show.value = null },
        buttons = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.total_cost),
                        color = Color.White,
                        style = MaterialTheme.typography.h1,
                    )
                    Spacer(Modifier.size(Dimens.getDp10_38()))
                    // The total is unit price times the chosen count, e.g. 60 × 3 = 180.
                    PvpPoint(
                        coins = current.price * batchBuyCount.intValue,
                    )
                }
                Spacer(Modifier.size(Dimens.getDp4_33()))
                // Enabled only when at least one unit is both in storage and affordable; the count
                // itself never goes below 1.
                GameButton(
                    text = stringResource(R.string.batch_buy),
                    enabled = maxBuyByGold > 0,
                    color = ButtonColor.Orange,
                    onClick = {
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            // Uses the count held at click time, and the dialog is closed only
                            // after this call returns.
                            ShopManager.instance.purchaseQuantity(current, batchBuyCount.intValue)
                            show.value = null
                        }
                    },
                )
            }
        },
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Drawn first in the Box, so it sits at the top left behind the centred column.
                CurrentPvpPoint(modifier = Modifier.align(Alignment.TopStart), addShow = true)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = Dimens.getDp10_38(), bottom = Dimens.getDp4_33()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The weights share the leftover height in the ratio 1 : 0.35 : 0.25 : 0.2
                    // between the preview, the price row, the slider and the bottom.
                    Spacer(Modifier.weight(1f))
                    SellQuantityPreview(award, current)
                    Spacer(Modifier.weight(0.35f))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.unit_price),
                            color = Color.White,
                            style = MaterialTheme.typography.h2,
                        )
                        Spacer(Modifier.size(Dimens.getDp10_38()))
                        PvpPoint(coins = current.price)
                    }
                    Spacer(Modifier.weight(0.25f))
                    // With at most one buyable unit there is no slider, the count stays at 1, and
                    // only the scale is shown.
                    if (maxBuyByGold > 1) {
                        PvpBatchBuySlider(
                            modifier = Modifier.fillMaxWidth(0.82f),
                            value = batchBuyCount.intValue,
                            maxValue = maxBuyByGold,
                            onValueChange = { batchBuyCount.intValue = it.coerceIn(1, maxBuyByGold) },
                        )
                        Spacer(Modifier.size(Dimens.getDp4_33()))
                    }
                    // Uses the cap of at least 1 so the scale always has a label.
                    SellQuantityScale(
                        modifier = Modifier.fillMaxWidth(0.82f),
                        maxValue = batchBuyMaxCount,
                    )
                    Spacer(Modifier.weight(0.2f))
                }
            }
        },
    )
}

/**
 * Stateless: it draws the given value and reports new ones through onValueChange. The thumb's left
 * edge travels from 0 to the track width minus the thumb width.
 */
@Composable
private fun PvpBatchBuySlider(
    modifier: Modifier = Modifier,
    value: Int,
    maxValue: Int,
    onValueChange: (Int) -> Unit,
) {
    val thumbSize = Dimens.getDp36_48()
    val density = LocalDensity.current
    BoxWithConstraints(
        modifier = modifier.height(thumbSize),
    ) {
        val maxWidthPx = with(density) { maxWidth.toPx() }
        val thumbSizePx = with(density) { thumbSize.toPx() }
        // Forced to at least 1 pixel so the divisions below stay finite when the track is narrower
        // than the thumb.
        val availableWidth = (maxWidthPx - thumbSizePx).coerceAtLeast(1f)

        // Maps a touch x position on the track to a value in 1..maxValue
        fun updateValueFromPosition(positionX: Float) {
            if (maxValue <= 1) {
                onValueChange(1)
                return
            }
            // Subtracting half the thumb makes the touch point act as the thumb's centre. With a
            // 100 px thumb, 900 px of travel and maxValue 10, a touch at x = 500 gives 450, then
            // 450 / 900 × 9 = 4.5, which rounds to 5, giving value 6.
            val clampedPosition = (positionX - thumbSizePx / 2f).coerceIn(0f, availableWidth)
            val nextValue = 1 + ((clampedPosition / availableWidth) * (maxValue - 1)).roundToInt()
            onValueChange(nextValue.coerceIn(1, maxValue))
        }

        // Runs from 0 at value 1 to 1 at maxValue; with one possible value the thumb stays at the
        // start.
        val progress = if (maxValue <= 1) {
            0f
        } else {
            (value - 1).toFloat() / (maxValue - 1).toFloat()
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(maxValue, maxWidthPx) {
                    detectHorizontalDragGestures(
                        onDragStart = { updateValueFromPosition(it.x) },
                    ) { change, _ ->
                        updateValueFromPosition(change.position.x)
                    }
                }
                .pointerInput(maxValue, maxWidthPx) {
                    // A separate tap detector lets a single tap jump the thumb without dragging.
                    detectTapGestures {
                        updateValueFromPosition(it.x)
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Inset by half the thumb on each side, so the bar runs between the thumb's centre at
            // its two end positions.
            Image(
                painter = painterResource(R.drawable.pvp_batch_buy_slider_bar),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = thumbSize / 2)
                    .height(Dimens.getDp10_38()),
                contentScale = ContentScale.FillBounds,
            )
            Image(
                painter = painterResource(R.drawable.pvp_batch_buy_slider_dot),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(thumbSize)
                    .offset {
                        // Computed in the offset lambda at placement time; x goes from 0 at
                        // progress 0 to availableWidth at progress 1.
                        IntOffset(
                            x = (availableWidth * progress).roundToInt(),
                            y = 0,
                        )
                    },
            )
        }
    }
}

// Scale labels: every value up to 5, otherwise 1, the quarter marks and the maximum
private fun buildScaleValues(maxValue: Int): List<Int> {
    // Non-positive input is treated as 1, giving the single label 1.
    val value = maxOf(1, maxValue)
    if (value <= 5) {
        return (1..value).toList()
    }
    // Integer division places the middle marks: for 10, span 9 gives 1, 3, 5, 7 and 10; distinct
    // drops any repeated labels.
    val span = value - 1
    return listOf(
        1,
        1 + span / 4,
        1 + span / 2,
        1 + span * 3 / 4,
        value,
    ).distinct()
}

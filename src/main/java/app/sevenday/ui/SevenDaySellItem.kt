/*
 * Draws one entry of a seven-day sale as a fixed-height Compose card. A stretched frame image sits
 * behind a row with three parts: the item picture with its name, an optional stock label and an
 * optional discount badge; a weighted column with a countdown and a scrollable award list; and the
 * purchase button from sellButton. The caller passes the Sell and a time value that goes only to
 * TimeUtil.formatDuration. The only state kept is the scroll position of the award row. Two
 * private Modifier extensions push the name text and the middle column down at draw time.
 */
package app.sevenday.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.info.PicResolver
import app.info.TimeUtil
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import sell.ui.sellButton
import ui.common.ItemSize

@Composable
fun SevenDaySellItem(sell: Sell, time: Long) {
    // Box stacks its children in order, so the frame image is drawn first and the Row is painted
    // over it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(Dimens.dp165_68), contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the frame to the card's full width and height and ignores the
        // image's aspect ratio.
        Image(
            painter = painterResource(R.drawable.common_frame_long), contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Row(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.dp14_40), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier
                .width(Dimens.dp80_59), contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(PicResolver.resolve(sell.pic)), contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.dp120_65, Dimens.dp100_63),
                    contentScale = ContentScale.FillWidth
                )
                // Setting both minLines and maxLines to 2 gives the name the same height whether
                // it wraps or not, so cards line up. applyFirstOffset then moves it down without
                // changing its layout.
                Text(
                    text = sell.name,
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .applyFirstOffset(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    minLines = 2,
                    style = MaterialTheme.typography.h4
                )
                // The label joins the time_left string with the storage count. With storage 4999
                // it is shown, and with 5000 or more it is hidden.
                if (sell.storage < 5000)
                    Text(
                        stringResource(R.string.time_left) + sell.storage,
                        modifier = Modifier.align(Alignment.Center)
                            .background(ThemeColors.labelBackground())
                            .padding(horizontal = Dimens.dp4_33, vertical = Dimens.dp2_31)
                            .clip(
                            RoundedCornerShape(50f)
                        ),
                        color = Color.White,
                        style = MaterialTheme.typography.h5
                    )

                // The badge is hidden only when desc2 is exactly the string "0". Any other value,
                // including an empty string, is drawn over the discount image and raised by
                // dp7_36.
                if (sell.desc2 != "0") {
                    Box(
                        modifier = Modifier
                            .padding(top = Dimens.dp12_39)
                            .align(Alignment.TopStart),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.shop_discount),
                            contentDescription = null,
                            modifier = Modifier
                                .size(Dimens.dp42_50)
                        )
                        Text(
                            sell.desc2,
                            modifier = Modifier.offset(y = -Dimens.dp7_36),
                            style = MaterialTheme.typography.h5
                        )
                    }
                }
            }
            // weight(1f) gives this column the width left over after the fixed-width picture box
            // and the button.
            Column(modifier = Modifier
                .weight(1f)
                .applySecondOffset(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top) {
                // This threshold is lower than the stock label's. Storage 500 shows both the stock
                // label and the countdown, storage 2000 shows only the stock label, and storage
                // 6000 shows neither.
                if (sell.storage < 999)
                    Text(
                        text = stringResource(R.string.time_left) + TimeUtil.formatDuration(time),
                        color = Color.White,
                        style = MaterialTheme.typography.h3
                    )

                // horizontalScroll lets a long award list run past the column width and be swiped
                // instead of squeezed.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // copy builds a new award with electric set to 0 and leaves the Sell
                    // unchanged.
                    AwardList(
                        award = sell.toAward().let { it.copy(electric = 0) },
                        itemStyle = defaultItemStyle.copy(itemSize = ItemSize.LargeMinus),
                        horizontal = Arrangement.spacedBy(Dimens.dp4_33)
                    )
                }
            }
            // As the last child of the row, the button sits at the right edge of the card.
            sellButton(sell)
        }
    }
}

// Shifts the drawn content down without changing its measured layout.
private fun Modifier.applySecondOffset(): Modifier {
    // graphicsLayer translation takes effect only when drawing, so the parent and sibling
    // positions stay the same. toPx works here because the graphicsLayer block runs with a
    // density.
    return this.graphicsLayer {
        this.translationY = Dimens.dp16_41.toPx()
    }
}

/**
 * This works like applySecondOffset but uses the dp10_38 distance. It is used only on the item
 * name, which moves below its BottomCenter alignment in the picture box.
 */
private fun Modifier.applyFirstOffset(): Modifier {
    return this.graphicsLayer {
        this.translationY = Dimens.dp10_38.toPx()
    }
}

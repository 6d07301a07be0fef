package melmezo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award
import ui.common.ItemSize

/**
 * Draws one reward row at a fixed 292×73 dp: a label badge on the left, with the award items
 * filling the rest of the width.
 */
@Composable
fun MonthlyRankRewardRow(
    label: String,
    award: Award,
    dimmed: Boolean,
) {
    // The layer wraps the whole box, so whatever applyDimmedAlpha sets on it affects the frame,
    // the label and the awards together.
    Box(
        modifier = Modifier
            .width(292.dp)
            .height(73.dp)
            .graphicsLayer { applyDimmedAlpha(dimmed, this) },
        contentAlignment = Alignment.TopStart,
    ) {
        // Declared first so it draws behind the row content. FillBounds stretches it to the box
        // size whatever the image's aspect ratio.
        Image(
            painter = painterResource(R.drawable.month_rank_row_frame),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = Dimens.dp16_41,
                    top = 0.dp,
                    end = Dimens.dp10_38,
                    bottom = 0.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Box(
                modifier = Modifier
                    .width(54.dp)
                    .height(50.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.dot_frame),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // Short labels get the larger heading style
                Text(
                    text = label,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = if (label.length <= 2) {
                        // For example, "1" and "10" use h1, while "100" falls back to h3.
                        MaterialTheme.typography.h1
                    } else {
                        MaterialTheme.typography.h3
                    },
                )
            }
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
            // The weight gives the awards only the width left after the 54 dp badge and the
            // spacer, so they cannot push the badge aside.
            AwardList(
                modifier = Modifier.weight(1f),
                award = award,
                horizontal = Arrangement.End,
                style = defaultItemStyle.copy(
                    showName = false,
                    itemSize = ItemSize.LargeMinus,
                    singleLine = true,
                    checkAffordable = false,
                ),
                paddingHorizontal = 0.dp,
                paddingVertical = 0.dp,
            )
        }
    }
}

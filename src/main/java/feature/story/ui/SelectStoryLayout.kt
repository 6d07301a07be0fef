/*
 * Shows a framed, horizontally scrolling strip with one card per story, and a title label drawn on
 * top of the frame's top-left corner. The Box stacks the title over the strip.
 */
package feature.story.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.story.StorySelection
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import ui.common.TextLabel

@Composable
fun SelectStoryLayout() {
    Box(contentAlignment = Alignment.TopStart) {
        // The frame is painted before horizontalScroll in the chain, so it stays still while the
        // cards scroll inside it.
        Row(
            Modifier
                .fillMaxWidth()
                .height(Dimens.dp240_156)
                .paint(
                    painter = painterResource(R.drawable.common_big_frame),
                    contentScale = ContentScale.FillBounds
                )
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This spacer and the one at the end sit inside the scrolled content, so they scroll
            // with the cards and pad both ends.
            Spacer(Modifier.size(Dimens.dp8_37))
            // Cards follow the list order; an empty list leaves only the frame and the two
            // spacers.
            StorySelection.getStoryList().forEach { story ->
                singleStoryCard(
                    Modifier.height(Dimens.dp190_71)
                        .graphicsLayer {
                            // A graphicsLayer shift moves only the drawing, so the Row still
                            // measures and centres the cards at their unshifted position.
                            translationY = Dimens.dp10_38.toPx()
                        },
                    story = story
                )
            }
            Spacer(Modifier.size(Dimens.dp8_37))
        }
        // Title is shifted upward so it overlaps the frame's top edge
        TextLabel(
            modifier = Modifier.graphicsLayer {
                translationY = -Dimens.dp16_41.toPx()
            },
            text = stringResource(R.string.select_story_title)
        )
    }
}

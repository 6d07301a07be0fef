/*
 * Draws an event's detail screen from EventController.currentEvent. A full-size tinted background
 * image sits under a column. The column may show a header with the game-master view, an age label,
 * gold and resource counters and a skills row, and below it the event layout holding a skill card.
 * The state is read three times, so each section does its own null check. With no current event
 * only the background is drawn.
 */
package screen.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.battle.EventController
import app.battle.EventPlayIds
import app.gamemaster.MasterInfoView
import app.info.PicResolver
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.core.model.Event
import screen.resource.CurrentGoldPoint
import screen.resource.CurrentResourcePoint
import ui.common.TextLabel

@Composable
internal fun EventDetailScreen() {
    Box(
        modifier = Modifier.fillMaxSize().background(color = ThemeColors.backgroundColor()),
        contentAlignment = Alignment.TopStart
    ) {
        val event = EventController.currentEvent.value
        // A null event, a null bgPic and a bgPic of "0" all pass "0" to the resolver. The SrcAtop
        // tint paints the theme colour only over the image's opaque pixels.
        Image(
            painter = painterResource(PicResolver.resolve(event?.bgPic?.takeIf { it != "0" } ?: "0")),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(color = ThemeColors.tintColor(), blendMode = BlendMode.SrcAtop)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val eventOrNull = EventController.currentEvent.value
            // The header shows only when an event exists and EventPlayIds.isInAllPlayIds returns
            // false for it.
            if (eventOrNull != null && !EventPlayIds.isInAllPlayIds(eventOrNull)) {
                MasterInfoView(Modifier.fillMaxWidth().height(Dimens.dp140_146))
                // A Box overlays its children at TopStart, so the label, counter row and skills
                // row overlap unless the offsets and alignment below move them apart.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    TextLabel(text = EventController.getAgeDescription())
                    Row(
                        modifier = Modifier.fillMaxWidth().offsetUpward(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A weighted spacer takes all free width, pushing the gold and resource
                        // counters to the right end.
                        Spacer(Modifier.weight(1f))
                        CurrentGoldPoint()
                        CurrentResourcePoint()
                    }
                    // Placed at the box's bottom-end corner, padded from the right edge, then
                    // drawn lower by offsetDownward.
                    EffectedSkillsRow(
                        modifier = Modifier.align(alignment = Alignment.BottomEnd)
                            .padding(end = Dimens.dp22_43)
                            .offsetDownward()
                    )
                }
            }
            val currentEvent = EventController.currentEvent.value
            if (currentEvent != null) {
                EventLayout(currentEvent) {
                    // weight(1f) makes the card take the leftover space in the scope EventLayout
                    // gives this lambda, and the bottom padding keeps it off the edge.
                    SkillCard(
                        Modifier.fillMaxWidth()
                            .weight(1f)
                            .padding(bottom = Dimens.dp36_21),
                        currentEvent
                    )
                }
            }
        }
    }
}

/**
 * Translating in graphicsLayer moves only the drawing, so measured size and the placement of
 * neighbours stay the same.
 */
private fun Modifier.offsetUpward(): Modifier = graphicsLayer {
    translationY = -Dimens.dp3_32.toPx()
}

private fun Modifier.offsetDownward(): Modifier = graphicsLayer {
    translationY = Dimens.dp19_42.toPx()
}

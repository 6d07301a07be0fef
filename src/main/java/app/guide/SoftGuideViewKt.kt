/*
 * Shows a timed hint bubble for the first guide that GuideMatcher finds for the given events, and
 * renders nothing when it finds none. A remembered flag gates the layout, and a LaunchedEffect
 * drives it: hidden for autoHideDelayMs, visible for the guide's time in seconds, then hidden
 * again. Changing the guide, the event uuids or key restarts that cycle from the hidden phase. The
 * text inside the frame keeps its size whatever the system font scale.
 */
package app.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.config.GuideMatcher
import app.info.DpConverter
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Event
import kotlinx.coroutines.delay
import ui.effects.StrokedText

/**
 * Wait in milliseconds before the guide appears; SoftGuideView uses it as the delay before
 * showing, not as the visible time.
 */
const val autoHideDelayMs = 5000L

@Composable
fun SoftGuideView(
    events: List<Event>,
    key: Long,
    modifier: Modifier = Modifier,
) {
    val guide = GuideMatcher.findGuide(events) ?: return
    // Any change in the events' uuids yields a new string, which both resets the flag and restarts
    // the timer below.
    val interactionKey = events.joinToString { it.uuid }
    var shouldRender by remember(guide.id, interactionKey) { mutableStateOf(false) }

    // 先等待一段时间再显示引导，显示 guide.time 秒（至少 1 秒）后隐藏
    LaunchedEffect(guide.id, interactionKey, key) {
        // Hides at once when the effect restarts, so a new key never leaves an old bubble on
        // screen during the wait.
        shouldRender = false
        delay(autoHideDelayMs)
        shouldRender = true
        // For example, guide.time 0 becomes 1 and shows for 1000 ms, while 4 shows for 4000 ms.
        delay(guide.time.coerceAtLeast(1) * 1000L)
        shouldRender = false
    }

    if (!shouldRender) return

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(DpConverter.toDp(190)),
            contentAlignment = Alignment.TopStart,
        ) {
            // zIndex draws the character above the frame: the frame starts 58 units down the
            // 190-unit box, so the 88-unit image overlaps its top by 30.
            Image(
                painter = painterResource(R.drawable.soft_guide_role),
                contentDescription = "",
                modifier = Modifier
                    .height(DpConverter.toDp(88))
                    .align(Alignment.TopCenter)
                    .zIndex(1f),
                contentScale = ContentScale.FillHeight,
            )

            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(0.84f)
                    .height(DpConverter.toDp(132)),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.soft_guide_frame),
                    contentDescription = "",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )

                val density = LocalDensity.current
                // Dividing by fontScale cancels the system font scale that sp sizes receive, so
                // the text keeps fitting the fixed-height frame; at fontScale 2 the size from toSp
                // is halved before being doubled back.
                val fontScale = density.fontScale
                StrokedText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = DpConverter.toDp(28),
                            top = DpConverter.toDp(18),
                            end = DpConverter.toDp(28),
                            bottom = DpConverter.toDp(14),
                        ),
                    text = guide.content,
                    color = Color.White,
                    style = MaterialTheme.typography.body1.copy(
                        fontSize = DpConverter.toSp(17) / fontScale,
                        lineHeight = DpConverter.toSp(21) / fontScale,
                    ),
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

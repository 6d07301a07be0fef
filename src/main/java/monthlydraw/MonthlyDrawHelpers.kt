/*
 * Draws three small pieces of the monthly draw screens with Compose; each function keeps no state
 * and lays out inside the modifier its caller passes. The avatar and the badge stack a frame
 * drawable under their content in a centered Box. The key bar right-aligns the CurrentKeyPoint
 * widget. Pictures are looked up by name or by digit through PicResolver.
 */
package monthlydraw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.pelsalio.chuanqirensheng.R
import app.info.PicResolver
import app.theme.Dimens
import screen.resource.CurrentKeyPoint

// Composables that draw the monthly rank avatar, the current key bar and the rank badge.
object MonthlyDrawHelpers {
    /**
     * The quality-0 frame is always drawn. A blank avatar or "0" leaves only the frame, so callers
     * can pass either one for a player without an avatar.
     */
    @Composable
    fun MonthlyRankAvatar(
        modifier: Modifier = Modifier,
        avatar: String,
        size: Dp
    ) {
        Box(
            modifier = modifier.size(size),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.item_quality_0),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            if (avatar.isNotBlank() && avatar != "0") {
                // The picture is inset 6 dp inside the frame and clipped to rounded corners, so
                // the frame's edge shows around it.
                Image(
                    // Remote avatars are loaded by URL, local ones are resolved by name
                    painter = if (avatar.startsWith("http")) {
                        // Any value starting with "http" counts as remote, which includes https
                        // links.
                        rememberAsyncImagePainter(avatar)
                    } else {
                        painterResource(id = PicResolver.resolve(avatar))
                    },
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(6.dp).clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

    @Composable
    fun MonthlyDrawCurrentKeyBar(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The flags are passed straight to CurrentKeyPoint. Arrangement.End on the full-width
            // row pushes the widget to the right edge.
            CurrentKeyPoint(addShow = true, boxShow = true)
        }
    }

    /**
     * badgeId is drawn as a row of digit images rather than text, and its number doubles as the
     * content description of every digit.
     */
    @Composable
    fun MonthlyRankBadge(
        modifier: Modifier = Modifier,
        badgeId: Int
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // FillBounds stretches the frame to whatever size the caller's modifier gives,
            // whatever its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.dungeon_type_frame),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val keys = PicResolver.getDigitDrawables(badgeId)
                // Null entries are dropped before drawing, because painterResource needs a real
                // resource id.
                keys.toList().filterNotNull().forEach { key ->
                    Image(
                        painter = painterResource(id = key),
                        contentDescription = badgeId.toString(),
                        modifier = Modifier.size(Dimens.badgeDigitWidth, Dimens.badgeDigitHeight),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }

}

/*
 * Draws one tappable property tile by layering three children in a single Box: a frame image
 * stretched over the whole tile, the property icon drawn higher up, and a bottom-centred column
 * with the name and the integer value. Later children draw over earlier ones. A tap plays the
 * click sound and then shows the tips text as a toast.
 */
package game.property

import app.info.DpConverter
import app.language.LanguageManager
import app.sound.SoundManager
import app.theme.Dimens
import app.game.screens.ToastUtil
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.music.SoundEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun AdvPropertyItem(name: String, iconRes: Int, value: Int, tips: String) {
    Box(
        modifier = Modifier
            .size(width = Dimens.dp42_126, height = Dimens.dp100_127)
            .clickable {
                SoundManager.playSound(SoundEffect.Click)
                ToastUtil.show(tips)
            }) {
        // FillBounds stretches the frame to the exact tile size and ignores the image's aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.common_line2),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )
        // FillWidth scales the icon to the tile width and keeps its height in proportion. The
        // graphicsLayer translation moves only the drawing, not the layout, so the name and value
        // text below stay where they are.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // lift the icon upward
                    translationY = -Dimens.dp8_37.toPx()
                }
        )
        // Anchors the text block to the bottom edge of the tile, raised by the bottom padding so
        // it sits inside the frame.
        Box(modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = Dimens.dp14_40)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Latin languages use size 11 and all others use 17. The fixed width with no line
                // limit lets a long name wrap onto several lines.
                Text(
                    text = name,
                    color = Color.White,
                    style = MaterialTheme.typography.h4.copy(
                        // keep the size independent of the system font scale
                        fontSize = DpConverter.toSp(if (LanguageManager.isLatinLanguage()) 11 else 17) /
                            LocalDensity.current.fontScale
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.width(Dimens.dp6_35)
                )
                Spacer(modifier = Modifier.size(Dimens.dp1_30))
                // The value takes the default h4 style, with no colour override, and is capped at
                // one line.
                Text(
                    text = value.toString(),
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

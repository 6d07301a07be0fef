/*
 * Draws the monthly draw entry icon, but only while the draw display is unlocked. A per-season
 * counter increments every second, and reading it makes the remaining time recompute on each tick.
 * The icon navigates to the "monthly_draw" route when tapped, adds a red dot when any red dot is
 * pending, and shows a countdown only while time remains.
 */
package monthlydraw.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.info.TimeUtil
import app.monthlydraw.MonthlyDrawManager
import app.nav.NavRoutes.navigateTo
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import ui.common.ButtonSize
import ui.common.TextLabel
import kotlinx.coroutines.delay

@Composable
fun MonthlyDrawIcon(modifier: Modifier = Modifier) {
    if (!MonthlyDrawManager.isDisplayUnlocked()) return
    val activity = MonthlyDrawManager.getDisplayActivity()
    val season = activity?.season
    // Remembered per season, so a new season starts the counter again at 0. LaunchedEffect(season)
    // likewise cancels the old loop and starts a new one.
    val ticker = remember(season) { mutableIntStateOf(0) }
    LaunchedEffect(season) {
        // The loop stops only when the effect is cancelled, either by leaving composition or by a
        // change of season.
        while (true) {
            ticker.intValue += 1
            delay(1_000)
        }
    }

    val title = stringResource(R.string.monthly_draw_title)
    val timeText = run {
        // Read every tick so the remaining time is recomputed each second.
        val now = ticker.intValue
        val remaining = MonthlyDrawManager.getRemainingTimeMillis()
        // A null or non-positive remaining time yields an empty string, and the blank check below
        // then hides the timer.
        if (remaining == null || remaining <= 0) "" else TimeUtil.formatDuration(remaining)
    }
    // The whole icon shifts left by the Large button width divided by 2.2; a 100 dp width moves it
    // about 45.5 dp. graphicsLayer moves only the drawing, not the layout bounds.
    Box(
        modifier = modifier.graphicsLayer { translationX = -ButtonSize.Large.width.toPx() / 2.2f },
        contentAlignment = Alignment.Center
    ) {
        TextLabel(
            modifier = Modifier.scale(1.1f),
            size = ButtonSize.Large,
            text = title,
            iconRes = R.drawable.monthly_icon,
            textStyle = MaterialTheme.typography.h4
        ) { navigateTo("monthly_draw") }
        if (MonthlyDrawManager.hasAnyRedDot()) {
            Image(
                painter = painterResource(R.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = Dimens.dp10_38(), top = Dimens.dp2_31())
                    .size(Dimens.dp16_5())
            )
        }
        if (timeText.isNotBlank()) {
            Text(
                text = timeText,
                modifier = Modifier.graphicsLayer {
                    // The timer is offset after layout, down by dp16_41 and right by dp45_51, so
                    // it adds no layout space.
                    translationY = Dimens.dp16_41().toPx()
                    translationX = Dimens.dp45_51().toPx()
                },
                color = ThemeColors.timerTextColor(),
                style = MaterialTheme.typography.h6
            )
        }
    }
}

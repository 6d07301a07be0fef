/*
 * Shows a draw entry button once unlock 19 passes and TimeUtil reports availability, and only
 * while DrawManager is in its bonus window. Tapping it navigates to the draw route, and a red dot
 * appears when any quest flag is set.
 */
package feature.draw.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle3.ConfigHolder
import app.game.draw.DrawManager
import app.info.TimeUtil
import app.nav.NavRoutes
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import ui.common.ButtonSize
import ui.common.TextLabel
import unlock.UnlockChecker

@Composable
fun DrawIcon(modifier: Modifier = Modifier) {
    val unlock = ConfigHolder.defaultConfig.gameConfig.getUnlockById(19)
    // Returning here comes before the effect, so quests are neither reloaded nor week-reset while
    // the feature is locked.
    if (!UnlockChecker.isUnlocked(unlock) || !TimeUtil.isAvailable()) return
    // The Unit key runs this once each time the icon enters composition: quests are reloaded
    // first, then the weekly reset is checked.
    LaunchedEffect(Unit) {
        DrawManager.reloadQuests()
        DrawManager.checkWeekReset()
    }
    // This check comes after the effect, so the refresh still runs outside the bonus window.
    if (!DrawManager.isInBonusWindow()) return

    // The shift is applied at draw time only, so layout size and position are unchanged.
    Box(modifier = modifier.graphicsLayer { applyIconTranslation() }, contentAlignment = Alignment.Center) {
        TextLabel(
            modifier = Modifier.scale(1.1f),
            size = ButtonSize.Large,
            text = stringResource(R.string.draw_icon),
            iconRes = R.drawable.draw_icon,
            textStyle = MaterialTheme.typography.h3,
        ) {
            trackDrawClick()
        }

        // Red dot when any quest flag is set
        if (DrawManager.questFlags.any { it }) {
            Image(
                painter = painterResource(R.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = Dimens.dp10_38, top = Dimens.dp2_31)
                    .size(Dimens.dp16_5),
            )
        }
    }
}

fun GraphicsLayerScope.applyIconTranslation() {
    // The offset is the button width in pixels divided by 2.2, to the left; a 110px width gives
    // -50px.
    translationX = -ButtonSize.Large.width.toPx() / 2.2f
}

fun trackDrawClick() {
    NavRoutes.navigateTo("draw")
}

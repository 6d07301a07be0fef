/*
 * Draws a labelled talent button and, only when unlock entry 23 from the default game config
 * passes UnlockChecker, emits anything at all. The Box shifts its contents left through a graphics
 * layer, while shouldShowRedDot decides whether a red badge is stacked over the button. Clicking
 * the label navigates to the "talent2_screen" route through NavRoutes.
 */
package talent2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.battle3.ConfigHolder
import app.nav.NavRoutes
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Unlock
import ui.common.ButtonSize
import ui.common.TextLabel
import unlock.UnlockChecker

@Composable
fun Talent2Icon(
    modifier: Modifier = Modifier
) {
    // When the check fails, the composable emits nothing, not even an empty Box, so callers get no
    // placeholder space.
    val unlock: Unlock = ConfigHolder.defaultConfig.gameConfig.getUnlockById(23)
    if (UnlockChecker.isUnlocked(unlock)) {
        // The shift happens in the graphics layer, so it moves the drawing without changing where
        // the Box is measured or placed.
        Box(modifier = modifier.graphicsLayer { translateIconX(this) }, contentAlignment = Alignment.Center) {
            TextLabel(
                Modifier.scale(1.1f),
                ButtonSize.Large,
                stringResource(R.string.talent2),
                iconRes = R.drawable.talent2_icon,
                onClick = { openTalent2Screen() }
            )
            if (shouldShowRedDot()) {
                // Declared after TextLabel so it draws on top. It is pinned to the top center,
                // then nudged by padding.
                Image(
                    painter = painterResource(R.drawable.red_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(start = Dimens.redDotStartPadding, top = Dimens.redDotTopPadding)
                        .size(Dimens.redDotSize)
                )
            }
        }
    }
}

// Shifts the icon left by a fraction of the large button's width.
private fun translateIconX(layerScope: GraphicsLayerScope) {
    // toPx needs a Density, which the layer scope supplies. For example, a width converting to 220
    // px gives a translationX of -100 px.
    layerScope.translationX = -with(layerScope) { ButtonSize.Large.width.toPx() } / 2.2f
}

private fun openTalent2Screen() {
    NavRoutes.navigateTo("talent2_screen")
}

private fun shouldShowRedDot(): Boolean {
    return false
}

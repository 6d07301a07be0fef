/*
 * Shows the More label only once unlock entry 13 is met, shifted right through a graphics layer. A
 * red dot is drawn over it when reputation, card or skin rewards are waiting. Tapping it navigates
 * to the "more" route.
 */
package screen.login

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
import app.skin.SkinManager
import app.tcg.TcgCardCache
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import game.reputation.ReputationManager
import ui.common.ButtonSize
import ui.common.TextLabel
import unlock.UnlockChecker

/**
 * 更多按钮组件
 */
@Composable
fun MoreIcon(modifier: Modifier = Modifier) {
    val unlockConfig = ConfigHolder.defaultConfig.gameConfig
    val moreUnlock = unlockConfig.getUnlockById(13)
    // When this is false nothing at all is composed, so the caller's modifier takes no effect.
    val isUnlocked = UnlockChecker.isUnlocked(moreUnlock)
    if (isUnlocked) {
        // graphicsLayer moves the drawn box without changing its measured layout, so neighbouring
        // elements keep their positions.
        Box(modifier = modifier.graphicsLayer {
            applyTranslation(this)
        }, contentAlignment = Alignment.Center) {
            TextLabel(
                modifier = Modifier.scale(1.1f),
                size = ButtonSize.Large,
                text = stringResource(R.string.more),
                iconRes = R.drawable.icon_more,
                onClick = { onMoreClick() },
            )

            // The dot shows if any of the three sources reports something; the || chain stops at
            // the first true result, so later checks are skipped then.
            val hasRedDot = ReputationManager.hasClaimable() ||
                    TcgCardCache.hasClaimableAward() ||
                    SkinManager.hasNewSkin()
            if (hasRedDot) {
                Image(
                    painter = painterResource(R.drawable.red_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = Dimens.redDotTopPadding, end = Dimens.redDotEndPadding)
                        .size(Dimens.redDotSize)
                )
            }
        }
    }
}

private fun applyTranslation(drawScope: GraphicsLayerScope) {
    // The shift is the Large button width divided by 2.2, converted to pixels; e.g. a width that
    // converts to 110 px gives a 50 px shift.
    drawScope.translationX = drawScope.toPx(ButtonSize.Large.width()) / 2.2f
}

private fun onMoreClick() {
    NavRoutes.navigateTo("more")
}

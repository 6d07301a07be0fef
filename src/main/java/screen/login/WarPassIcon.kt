/*
 * Shows a large, slightly enlarged battle-pass button only when config unlock 8 passes
 * UnlockChecker, shifted right to pair with PvpIcon's leftward shift. A red dot appears when a
 * reward is waiting or a war-pass quest is finished but unopened. Clicking goes straight to the
 * "battle_pass" route with no further check.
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import codes.WarPassManager
import com.pelsalio.chuanqirensheng.R
import app.battle3.ConfigHolder
import app.nav.NavRoutes
import app.analytics.QuestManager
import app.theme.Dimens
import ui.common.ButtonSize
import ui.common.TextLabel
import unlock.UnlockChecker

@Composable
fun WarPassIcon(modifier: Modifier = Modifier) {
    val unlock = ConfigHolder.defaultConfig.gameConfig.getUnlockById(8)
    val hasUnlock = UnlockChecker.isUnlocked(unlock)
    if (hasUnlock) {
        Box(
            modifier = modifier.graphicsLayer {
                // Positive offset of the large button width over 2.2 moves it right; a 330 px
                // width gives 150 px.
                translationX = ButtonSize.Large.width.toPx() / 2.2f
            },
            contentAlignment = Alignment.Center,
        ) {
            TextLabel(
                modifier = Modifier.scale(1.1f),
                size = ButtonSize.Large,
                text = stringResource(R.string.battle_pass),
                icon = R.drawable.item_lorvidor_icon,
                onClick = ::openWarPass
            )
            // Red dot when there is a reward to claim or a finished, unopened quest
            val showDot = WarPassManager.hasUnclaimedReward() || QuestManager.warPassQuests.any {
                // With ||, the quest list is scanned only when no unclaimed reward is reported.
                QuestManager.isTaskCompleted(it) && !it.opened
            }
            if (showDot) {
                // End padding here, against start padding in PvpIcon, pushes this dot left of top
                // center instead of right.
                Image(
                    painter = painterResource(R.drawable.red_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(alignment = Alignment.TopCenter)
                        .padding(top = Dimens.dp2_31, end = Dimens.dp10_38)
                        .size(Dimens.dp16_5)
                )
            }
        }
    }
}

private fun openWarPass() {
    NavRoutes.navigateTo("battle_pass")
}

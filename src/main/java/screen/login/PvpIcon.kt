/*
 * Shows a large, slightly enlarged arena button only when config unlock 15 passes UnlockChecker;
 * otherwise nothing is drawn. The button is shifted left to mirror the battle-pass button in
 * WarPassIcon, which shifts right by the same amount. A red dot is overlaid according to the
 * battle count, a record flag and arena quest state, all read while composing. A click checks
 * arena hours and either shows a toast or navigates to the "pvp" route.
 */
package screen.login

import ids.AdManager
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
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import app.battle3.ConfigHolder
import app.nav.NavRoutes
import app.battle5.PvpManager
import app.analytics.QuestManager
import record.RecordManager
import app.theme.Dimens
import app.info.TimeUtil
import app.game.screens.ToastUtil
import ui.common.ButtonSize
import ui.common.TextLabel
import unlock.UnlockChecker

@Composable
fun PvpIcon(modifier: Modifier = Modifier) {
    val unlock = ConfigHolder.defaultConfig.gameConfig.getUnlockById(15)
    val hasUnlock = UnlockChecker.isUnlocked(unlock)
    // When the unlock check fails, nothing is emitted and the passed modifier goes unused.
    if (hasUnlock) {
        Box(
            modifier = modifier.graphicsLayer {
                // The value is negative, so the button shifts left by the same distance
                // WarPassIcon shifts right, e.g. 220 px / 2.2 = 100 px.
                translationX = -ButtonSize.Large.width.toPx() / 2.2f
            },
            contentAlignment = Alignment.Center,
        ) {
            TextLabel(
                modifier = Modifier.scale(1.1f),
                size = ButtonSize.Large,
                text = stringResource(R.string.pvp),
                icon = R.drawable.pvp_enter_icon,
                isPrimary = true,
                onClick = ::onPvpIconClick
            )
            // The threshold is AdManager.getPvpLimit() + 10. At 3, 12 battles always show the dot,
            // and from 13 on the quests decide.
            val count = PvpManager.battleCount.value
            // Below the threshold the dot always shows; above it only for finished, unopened quests
            val showDot = if (count >= AdManager.getPvpLimit() + 10 && !RecordManager.hasRecord(6)) {
                // Reached only when the count is at or above the threshold and record 6 is absent,
                // so whenever record 6 exists the dot shows at any count.
                QuestManager.pvpQuests.any {
                    QuestManager.isTaskCompleted(it) && !it.opened
                }
            } else {
                true
            }
            if (showDot) {
                // Aligned top center, then the start padding nudges the dot right and the top
                // padding moves it down.
                Image(
                    painter = painterResource(R.drawable.red_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(alignment = Alignment.TopCenter)
                        .padding(start = Dimens.dp10_38, top = Dimens.dp2_31)
                        .size(Dimens.dp16_5)
                )
            }
        }
    }
}

private fun onPvpIconClick() {
    // Arena hours are checked against the time of the click, not of composition, so a button drawn
    // while the arena was open can still end in the toast.
    if (TimeUtil.isArenaClosed(TimeUtil.now())) {
        ToastUtil.show(
            GameApp.instance.getWrapString(
                R.string.arena_time_tips
            )
        )
    } else {
        NavRoutes.navigateTo("pvp")
    }
}

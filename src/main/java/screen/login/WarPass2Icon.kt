/*
 * Shows a large labelled button for the second battle pass, but only once unlock entry 16 of the
 * default game config is satisfied. Tapping it navigates to the "battle_pass2" route. A red badge
 * is added when WarPass2Progress.isCompleted() is true, or when a warPass2 quest is completed but
 * not yet opened.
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
import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.nav.NavRoutes
import app.theme.Dimens
import codes.WarPass2Progress
import com.pelsalio.chuanqirensheng.R
import ui.common.ButtonSize
import ui.common.TextLabel
import unlock.UnlockChecker

@Composable
fun WarPass2Icon(
    modifier: Modifier = Modifier
) {
    val unlock = ConfigHolder.getDefaultConfig().gameConfig.getUnlockById(16)
    val unlocked = UnlockChecker.isUnlocked(unlock)
    // While this is locked, no button or badge is composed.
    if (!unlocked) return

    Box(
        modifier = modifier.graphicsLayer {
            // This is a draw-only horizontal shift by the Large button width divided by 2.2, using
            // the same offset as NewTaskIcon.
            translationX = ButtonSize.Large.width().toPx() / 2.2f
        },
        contentAlignment = Alignment.Center
    ) {
        TextLabel(
            text = stringResource(R.string.battle_pass2),
            onClick = { onWarPass2Click() },
            modifier = Modifier.scale(1.1f),
            size = ButtonSize.Large,
            iconId = R.drawable.item_lorvidor2_icon
        )

        // The || short-circuits, so the quest list is scanned only when the progress check is
        // false.
        val completedButNotOpened = WarPass2Progress.isCompleted() ||
            QuestManager.warPass2Quests.any {
                QuestManager.isTaskCompleted(it) && !it.opened
            }
        if (completedButNotOpened) {
            Image(
                painter = painterResource(R.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = Dimens.getDp10_38(), top = Dimens.getDp2_31())
                    .size(Dimens.getDp16_5())
            )
        }
    }
}

private fun onWarPass2Click() {
    NavRoutes.navigateTo("battle_pass2")
}

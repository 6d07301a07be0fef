/*
 * Shows a large labelled button for new quests, but only once unlock entry 10 of the default game
 * config is satisfied. Tapping the button navigates to the "new_task" route. A red badge is drawn
 * over the button when some new quest is completed but not yet opened, or when
 * QuestType.isCompleted() reports true.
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
import com.pelsalio.chuanqirensheng.R
import quest.QuestType
import ui.common.ButtonSize
import ui.common.TextLabel
import unlock.UnlockChecker

@Composable
fun NewTaskIcon(
    modifier: Modifier = Modifier
) {
    val unlock = ConfigHolder.getDefaultConfig().gameConfig.getUnlockById(10)
    val unlocked = UnlockChecker.isUnlocked(unlock)
    // Returning before the Box means nothing is composed while the feature is locked.
    if (!unlocked) return

    Box(
        modifier = modifier.graphicsLayer {
            // The shift is applied inside graphicsLayer, so it only moves the drawing, not the
            // layout size. It is converted to pixels and equals the Large button width divided by
            // 2.2.
            translationX = ButtonSize.Large.width().toPx() / 2.2f
        },
        contentAlignment = Alignment.Center
    ) {
        TextLabel(
            text = stringResource(R.string.new_quest),
            onClick = { onNewTaskClick() },
            modifier = Modifier.scale(1.1f),
            size = ButtonSize.Large,
            iconId = R.drawable.icon_new_task
        )

        // This is re-evaluated on each recomposition, and any returns false when newQuests is
        // empty.
        val newQuestRed = QuestManager.newQuests.any {
            QuestManager.isTaskCompleted(it) && !it.opened
        }
        if (newQuestRed || QuestType.isCompleted()) {
            Image(
                painter = painterResource(R.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(end = Dimens.getDp10_38(), top = Dimens.getDp2_31())
                    .size(Dimens.getDp16_5())
            )
        }
    }
}

private fun onNewTaskClick() {
    NavRoutes.navigateTo("new_task")
}

/*
 * Reputation screen: a scaffold whose body is ReputationSingletons.backgroundContent, followed by
 * an AwardDialog driven by selectedReputationLevel, which is composed after the scaffold so it
 * draws on top.
 */
package reputation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.game.screens.BattleUiState
import com.pelsalio.chuanqirensheng.R
import ui.common.GameBackgroundScaffold

/**
 * 声望页（路由 reputation）：每种声望的等级与进度，点“声望奖励”打开该声望的奖励列表。
 */
object GameShopScreen {
    @Composable
    fun Content() {
        GameBackgroundScaffold(title = stringResource(R.string.reputation_title), content = ReputationSingletons.backgroundContent)
        AwardDialog.showAwardDialog(BattleUiState.StoryStateHolder.selectedReputationLevel)
    }
}

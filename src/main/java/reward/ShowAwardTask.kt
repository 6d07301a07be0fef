package reward

import app.game.screens.BattleUiState.StoryStateHolder
import com.pelsalio.core.model.Award

/**
 * 触发奖励流程：[Award] 统一发放，写入 [StoryStateHolder.awardState] 让 UI 接管。
 */
suspend fun showAward(award: Award) {
    // The award is granted before it is published, so the UI shows an award that is already
    // applied.
    RewardManager.grantAward(award)
    StoryStateHolder.awardState.value = award
}

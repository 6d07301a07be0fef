/*
 * A GameApp job that only reads the story holder's root flags, touching rootPassedState only when
 * rootDisabledState is false.
 */
package app.init.job

import app.game.screens.BattleUiState
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent

class FlagCheckTask : JobContent<GameApp> {
    override fun execute(context: GameApp) {
        // Reads the root flags without acting on them
        if (!BattleUiState.StoryStateHolder.rootDisabledState.value) {
            BattleUiState.StoryStateHolder.rootPassedState.value;
        }
    }
}

/*
 * Decides what selecting one war pass entry does: claim its reward, open the unlock dialog, or
 * show a toast. run compares the entry at index in passes with MiniWarPassManager's current pass
 * level and premium state.
 */
package monthlydraw.ui

import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.monthlydraw.MiniWarPassManager
import app.monthlydraw.MonthlyDrawManager
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.WarPass

class UnlockWarPassCoroutine(
    private val passes: List<WarPass>,
    private val index: Int,
) {
    suspend fun run() {
        // With no current pass the level counts as 0, so every entry with a level above 0 counts
        // as not reached; an index outside passes throws.
        val isUnlocked = (MiniWarPassManager.findCurrentPass()?.level ?: 0) >= passes[index].level
        // A reached unlockType 2 pass without premium gives no reward: if the activity is open,
        // the unlock dialog opens, otherwise a toast shows.
        if (isUnlocked && passes[index].unlockType == 2 && !MiniWarPassManager.isPremiumUnlocked()) {
            if (MonthlyDrawManager.isActivityOpen()) {
                BattleUiState.StoryStateHolder.showDialog.value = true
            } else {
                ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.monthly_draw_ended))
            }
        } else if (isUnlocked) {
            // This branch also covers a reached unlockType 2 entry once premium is unlocked.
            MiniWarPassManager.claimReward(passes[index])
        } else {
            ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.lorvidor_not_enough))
        }
    }
}

/*
 * Claims the monthly draw award once the current activity is no longer unlocked, passing the
 * preview quest and its converted award to QuestManager, or otherwise showing a toast explaining
 * why nothing was claimed.
 */
package monthlydraw.ui

import app.analytics.QuestManager
import app.game.screens.ToastUtil
import app.monthlydraw.MonthlyDrawManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.toAward

class ClaimAwardAction {
    suspend operator fun invoke() {
        // The early return stops any claim while the activity is still unlocked.
        if (MonthlyDrawManager.isCurrentActivityUnlocked()) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_event_not_ended))
            return
        }
        val preview = getPreviewQuest()
        if (preview != null) {
            QuestManager.claimReward(preview, preview.toAward())
        } else {
            val pinned = getPinnedQuest()
            // A null pinned quest fails this check, so it gets the same toast as an unopened one.
            if (pinned?.opened == true) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.award_got_toast))
            } else {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.no_claimable_award))
            }
        }
    }
}

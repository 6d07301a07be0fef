/*
 * Tracks mini war pass progress, premium unlock and claimed rewards for the current season. The
 * season comes from the active or displayed monthly draw activity, else from the first pooled
 * pass. syncSeason resets RewardManager.passMini to 0 when the season differs from the stored one,
 * and the progress readers call it first. initStates must run before any claim, because
 * claimReward and isPassClaimed look passes up in claimStates.
 */
package app.monthlydraw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.prefs.KeyValueStore
import app.prefs.PrefEntry
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.WarPass
import com.pelsalio.core.model.toAward
import reward.RewardManager

object MiniWarPassManager {
    /**
     * Filled once by initStates for every pooled pass across all seasons, keyed by pass id.
     */
    val claimStates: SnapshotStateMap<Int, MutableState<Boolean>> = mutableStateMapOf()

    fun syncSeason() {
        val seasonId = getCurrentSeason()
        // A season of 0 means none could be found, so stored progress is left alone.
        if (seasonId == 0) return
        val stored = KeyValueStore.getInt("mbps")
        if (stored != seasonId) {
            KeyValueStore.putInt("mbps", seasonId)
            RewardManager.passMini.value = 0
        }
    }

    fun initStates() {
        if (claimStates.isEmpty()) {
            ConfigHolder.defaultConfig.gameConfig.miniWarPassPool.forEach { pass ->
                claimStates[pass.id] = PrefEntry("mbpg_" + pass.id)
            }
        }
        syncSeason()
    }

    fun isPremiumUnlocked(): Boolean {
        if (isFreeSeason()) return true
        val seasonId = getCurrentSeason()
        // A season that is absent from passUnlockStates counts as locked.
        return RewardManager.passUnlockStates[seasonId]?.value == true
    }

    fun isFreeSeason(): Boolean = getSeasonPasses().firstOrNull()?.isFree == 1

    fun getRemainingExp(): Int {
        syncSeason()
        val active = RewardManager.passMini.value
        val current = findCurrentPass()
        // E.g. passMini 150 with passes at expRealTotal 0, 100 and 200 gives 50; if no pass has
        // been reached, the whole passMini is returned.
        val remaining = active - (current?.expRealTotal ?: 0)
        return remaining
    }

    fun findCurrentPass(): WarPass? {
        syncSeason()
        val pool = getSeasonPasses()
        // Takes the last pass in list order whose threshold is reached, which is the highest pass
        // only if the pool is sorted by expRealTotal.
        return pool.lastOrNull { it.expRealTotal <= RewardManager.passMini.value }
    }

    fun getCurrentSeason(): Int {
        return MonthlyDrawManager.findActiveActivity()?.miniLorviDorSeason
            ?: MonthlyDrawManager.getDisplayActivity()?.miniLorviDorSeason
            ?: ConfigHolder.defaultConfig.gameConfig.miniWarPassPool.firstOrNull()?.season
            ?: 0
    }

    fun getSeasonPasses(): List<WarPass> {
        val seasonId = getCurrentSeason()
        return ConfigHolder.defaultConfig.gameConfig.miniWarPassPool.filter { it.season == seasonId }
    }

    fun getFirstUnlockId(): Int {
        return (getSeasonPasses().firstOrNull())?.unlockId ?: 0
    }

    fun isPassClaimed(pass: WarPass): Boolean = claimStates[pass.id]?.value ?: false

    fun hasClaimablePass(): Boolean {
        if (!MonthlyDrawManager.isDisplayAvailable()) return false
        val current = findCurrentPass()
        val seasonPasses = getSeasonPasses()
        if (seasonPasses.isEmpty()) return false
        return seasonPasses.any { pass ->
            val unlockedByExp = current != null && current.level >= pass.level
            val claimed = isPassClaimed(pass)
            // Premium-only passes, those with unlockType 2, stay blocked in a paid season until
            // isPremiumUnlocked returns true.
            val premiumLocked = !isFreeSeason() && pass.unlockType == 2 && !isPremiumUnlocked()
            unlockedByExp && !claimed && !premiumLocked
        }
    }

    suspend fun claimReward(pass: WarPass) {
        if (!MonthlyDrawManager.isDisplayAvailable()) return
        // A locked premium pass shows the ended toast once the activity has closed, or opens the
        // dialog otherwise, and grants nothing.
        if (pass.unlockType == 2 && !isPremiumUnlocked()) {
            if (!MonthlyDrawManager.isActivityOpen()) {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_ended))
            } else {
                BattleUiState.StoryStateHolder.showDialog.value = true
            }
            return
        }

        // Passes that initStates did not register are ignored.
        val stateHandle = claimStates[pass.id] ?: return
        if (stateHandle.value) return
        // The claim is marked and stored before the award is granted, so a repeated call returns
        // at the check above instead of granting twice.
        stateHandle.value = true
        KeyValueStore.putBoolean("mbpg_" + pass.id, true)

        val award = pass.toAward()
        RewardManager.grantAward(award)
        BattleUiState.StoryStateHolder.awardState.value = award
    }
}

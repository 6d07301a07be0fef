/*
 * Tracks pass progress over a configured pool of levels. Experience and unlock flags are read
 * through supplied functions, and claims are recorded in the store. The current season is derived
 * from the claims, the reached level from experience within that season, and claim() grants a
 * level's award once. Two objects apply this to two pools, each with its own experience source,
 * unlock map and claim key prefix.
 */
package codes

import androidx.compose.runtime.MutableState
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState
import app.prefs.KeyValueStore
import com.pelsalio.core.model.WarPass
import com.pelsalio.core.model.toAward
import reward.RewardManager

/**
 * 战令进度：经验达到某一级的累计经验（expRealTotal）即到达该级；到达的等级可领奖一次（"[claimKey]<id>"），
 * unlockType 2 的高级奖励还要本赛季已解锁。当前赛季是还有未领奖励的最早赛季。
 */
open class PassProgress(
    private val pool: () -> List<WarPass>,
    private val exp: () -> Int,
    private val unlockStates: () -> Map<Int, MutableState<Boolean>>,
    private val claimKey: String,
) {
    fun currentSeason(): Int {
        val all = pool()
        // Works in pool order: the season of the first unclaimed level, else the last level's
        // season once all are claimed, else 0 for an empty pool.
        return all.firstOrNull { !isClaimed(it) }?.season ?: all.lastOrNull()?.season ?: 0
    }

    fun seasonPasses(): List<WarPass> = currentSeason().let { season -> pool().filter { it.season == season } }

    /**
     * 本赛季已到达的最高一级。
     */
    fun currentPass(): WarPass? = seasonPasses().lastOrNull { it.expRealTotal <= exp() }

    /**
     * 当前等级之后已获得的经验。
     */
    fun currentExp(): Int = exp() - (currentPass()?.expRealTotal ?: 0)

    fun isClaimed(pass: WarPass): Boolean = KeyValueStore.getBoolean(claimKey + pass.id)

    /**
     * Only unlockType 2 needs the season flag, and a missing flag counts as locked.
     */
    private fun isUnlocked(pass: WarPass): Boolean = pass.unlockType != 2 || unlockStates()[pass.season]?.value == true

    fun hasUnclaimedReward(): Boolean {
        val level = currentPass()?.level ?: return false
        // True when some level up to the reached one is unclaimed and unlocked; with no level
        // reached it is false.
        return seasonPasses().any { it.level <= level && !isClaimed(it) && isUnlocked(it) }
    }

    suspend fun claim(pass: WarPass) {
        // Levels that are already claimed or still locked return without any effect.
        if (isClaimed(pass) || !isUnlocked(pass)) return
        // The flag is written before the grant, so a repeat call made during the grant returns
        // early.
        KeyValueStore.putBoolean(claimKey + pass.id, true)
        val award = pass.toAward()
        RewardManager.grantAward(award)
        BattleUiState.StoryStateHolder.awardState.value = award
    }
}

// 战令：经验 passLarge，lorvidor.txt
object WarPassManager : PassProgress(
    { ConfigHolder.defaultConfig.gameConfig.warPassPool },
    { RewardManager.passLarge.value },
    { RewardManager.firstSlotStates },
    "lvdg_",
)

// 战令二：经验 passExtra，lorvidor2.txt
object WarPass2Progress : PassProgress(
    { ConfigHolder.defaultConfig.gameConfig.warPass2Pool },
    { RewardManager.passExtra.value },
    { RewardManager.secondSlotStates },
    "lvd2g_",
) {
    fun isCompleted(): Boolean = hasUnclaimedReward()
}

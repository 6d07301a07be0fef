/*
 * Keeps the reputation title names and records which reputation level rewards have been claimed,
 * storing claimed keys in a persistent IntList. The claim check compares each type's current level
 * from RewardManager against the configured levels above zero. Claiming writes the key first and
 * then grants the award on the main thread. A separate lookup maps an experience total to a level
 * row.
 */
package game.reputation

import app.battle3.ConfigHolder
import app.game.screens.BattleUiState.StoryStateHolder
import app.info.PicResolver
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.level.ReputationLevel
import com.pelsalio.core.model.toAward
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import storage.IntList

object ReputationManager {
    /** The form some callers use to reach this object. */
    val instance: ReputationManager get() = this

    // store ids of the reputation rewards already claimed
    val store = IntList("mihx2")

    /**
     * Holds eight titles at indexes 0 to 7. hasClaimable treats each index as a reputation type.
     */
    val titles = mutableStateListOf(
        GameApp.instance.getWrapString(R.string.reputation1),
        GameApp.instance.getWrapString(R.string.reputation2),
        GameApp.instance.getWrapString(R.string.reputation3),
        GameApp.instance.getWrapString(R.string.reputation4),
        GameApp.instance.getWrapString(R.string.reputation5),
        GameApp.instance.getWrapString(R.string.reputation6),
        GameApp.instance.getWrapString(R.string.reputation7),
        GameApp.instance.getWrapString(R.string.reputation8)
    )

    /**
     * The name is built by plain concatenation, so index 3 gives "skill_49103", which is then
     * passed to PicResolver.
     */
    fun getSkillValue(index: Int): Int {
        val num = "4910"
        val name = "skill_${num}${index}"
        return PicResolver.resolve(name)
    }

    /** The title list in the getter form that the filter options call. */
    @JvmName("titleList")
    fun getTitles(): List<String> = titles

    /**
     * The id is 1-based, so id 1 reads titles[0]. Any id outside 1 to 8 is out of range for the
     * list.
     */
    fun getTitle(id: Int): String {
        val element = titles[id - 1]
        return GameApp.instance.getWrapString(R.string.reputation) + element
    }

    fun getLevelOf(exp: Int): Int {
        return findLevelForExp(exp).level
    }

    /**
     * Returns the last row in pool order whose expTotal does not exceed exp, and falls back to the
     * first row. For example, with thresholds 0, 100 and 300, an exp of 150 gives the 100 row.
     */
    fun findLevelForExp(exp: Int): ReputationLevel {
        return GameCore.instance.reputationLevelPool.reversed().find { it.expTotal <= exp }
            ?: GameCore.instance.reputationLevelPool.first()
    }

    fun refresh() {
    }

    /**
     * Stops at the first type with anything claimable.
     */
    fun hasClaimable(): Boolean {
        for (i in 0..<titles.size) {
            val canClaim = canClaimLevel(i)
            if (canClaim) return true
        }
        return false
    }

    /**
     * Only rows with level above zero count. For example, at current level 3 with levels 1 to 5,
     * where 1 and 2 are claimed, level 3 still qualifies, so the result is true.
     */
    fun canClaimLevel(type: Int): Boolean {
        val list = RewardManager.getReputationLevelList()
        val dd = ConfigHolder.defaultConfig.gameConfig.reputationLevelPool
        val reputationLevelPool = dd.filter { it.level > 0 }
        val currentLevel = list[type]
        if (reputationLevelPool.isEmpty()) return false
        return reputationLevelPool.any {
            val canClaim = (it.level) <= currentLevel.level
            val hasClaimed = isClaimed(it, type)
            canClaim && !hasClaimed
        }
    }

    fun isClaimed(reputation: ReputationLevel, type: Int): Boolean {
        return reputation.storeId(type) in store
    }

    /**
     * The key is stored before the coroutine launches, so a repeated call returns early even
     * before the award is granted. awardState is set before grantAward runs.
     */
    fun claimReward(reputation: ReputationLevel, type: Int) {
        if (isClaimed(reputation, type)) {
            return
        }
        store.add(reputation.storeId(type))

        GameApp.globalScope.launch(Dispatchers.Main) {
            val award = reputation.toAward(type)
            StoryStateHolder.awardState.value = award
            RewardManager.grantAward(award)
        }
    }
}

/**
 * Key of one claimed reward in the store: the level row id and the reputation type (0-based index
 * below 100) in one number, e.g. row 3 of type 5 is 305.
 */
private fun ReputationLevel.storeId(type: Int): Int = id * 100 + type

package app.talent

import app.analytics.StatsRecorder
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Talent2
import com.pelsalio.core.music.SoundEffect
import app.battle3.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import app.prefs.KeyValueStore
import reward.RewardManager

/**
 * Talent levels keyed by talent main id, persisted under "bb2".
 */
object TalentManager {
    /** The form some callers use to reach this object. */
    val instance: TalentManager get() = this

    val talentLevels: SnapshotStateMap<Int, Int> = mutableStateMapOf()

    val activeLevels: Map<Int, Int>
        get() = talentLevels.filter { it.value > 0 }

    fun restoreLevels() {
        talentLevels.clear()
        talentLevels.putAll(KeyValueStore.loadMap("bb2", Int.serializer(), Int.serializer()))
        // Clamp stored levels to each talent's level limit
        talentLevels.forEach { (id, level) ->
            val maxLevel = ConfigHolder.defaultConfig.gameConfig.talent2Pool
                .first { it.mainId == id }
                .levelLimit
            // Example: a stored 7 with levelLimit 5 is rewritten as 5.
            if (level > maxLevel) {
                talentLevels[id] = maxLevel
            }
        }
    }

    fun saveLevels() {
        KeyValueStore.saveMap("bb2", talentLevels, Int.serializer(), Int.serializer())
    }

    /**
     * Raises the talent by one level, paying [cost], and returns the talent entry of the new level.
     * A talent already at its level limit is returned unchanged.
     */
    suspend fun upgradeTalent(oldTalent: Talent2, cost: Int): Talent2 {
        // A talent at its limit costs no diamonds and plays no sound.
        if (oldTalent.level >= oldTalent.levelLimit) return oldTalent
        // A talent with no stored entry counts as level 0, so its first upgrade stores 1.
        val oldLevel = talentLevels[oldTalent.mainId] ?: 0
        GameCore.instance.onBattleEffect(SoundEffect.UpgradeTalent)
        RewardManager.addDiamond(-cost)
        talentLevels[oldTalent.mainId] = oldLevel + 1
        // Saved on every upgrade, right after the diamonds are taken.
        saveLevels()
        GameApp.globalScope.launch(Dispatchers.Main) {
            StatsRecorder.recordTalentUp(oldLevel + 1)
        }
        // Returns the pool entry for the new level, not the entry passed in.
        return ConfigHolder.defaultConfig.gameConfig.talent2Pool
            .first { it.mainId == oldTalent.mainId && it.level == oldLevel + 1 }
    }

    /**
     * Condition type 0 has no condition; type 100 compares the level of the talent one position
     * before (same type and same second position) with conditionNum.
     */
    fun checkCondition(talent: Talent2): Pair<Boolean, String> {
        when (talent.conditionType) {
            // Type 0 never blocks and has no text to show.
            0 -> return Pair(false, "")

            100 -> {
                val targetLevel = talent.conditionNum
                val match = ConfigHolder.defaultConfig.gameConfig.talent2Pool
                    .first { it.type == talent.type && it.position.first() == talent.position.first() - 1 && it.position[1] == talent.position[1] }
                // First is true while the preceding talent's level is still below conditionNum,
                // e.g. level 2 against 3 blocks.
                return Pair(
                    (talentLevels[match.mainId] ?: 0) < targetLevel,
                    GameApp.instance.getFormattedString(R.string.talent_condition1, targetLevel)
                )
            }

            else -> {
                val numString = talent.conditionNum
                return Pair(
                    false,
                    GameApp.instance.getFormattedString(R.string.talent_condition3, numString)
                )
            }
        }
    }

}

/*
 * Tracks talent levels in an observable map keyed by talent mainId, persists that map through a
 * key-value store, and answers unlock and upgrade questions against the talent pool in the default
 * game config. Pages are talent types numbered from 1, and a page's progress is the sum of its
 * talents' levels. That sum both gates the next page and serves as one kind of upgrade condition.
 * hasUpgradableTalent chains findMaxUnlockablePage, checkCondition and a cost lookup, while
 * upgradeTalent writes the new level and saves at once. Every query reads a missing entry as level
 * 0, so loadTalentLevels should run before them.
 */
package talent

import androidx.compose.runtime.mutableStateMapOf
import app.ally.AllyService
import app.analytics.StatsRecorder
import app.battle3.ConfigHolder
import app.battle5.ReservedIds
import app.prefs.KeyValueStore
import game.reputation.ReputationManager
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Talent
import com.pelsalio.core.model.toAward
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import reward.RewardManager

object TalentManager {

    // 当前天赋等级
    val talentLevels = mutableStateMapOf<Int, Int>()

    /**
     * 返回 Pair(条件未满足?, 条件文本)
     */
    fun checkCondition(scroll: Talent): Pair<Boolean, String> {
        return when (scroll.conditionType) {
            // Type 100 needs the talent one row earlier in the same column of the same page: a
            // scroll at position (3, 2) looks up (2, 2), and first throws if no such entry exists.
            100 -> {
                val lastScroll = ConfigHolder.getDefaultConfig().gameConfig.talentPool
                    .first { it.type == scroll.type && it.position.first() == scroll.position.first() - 1 && it.position[1] == scroll.position[1] }
                val lastLevel = talentLevels[lastScroll.mainId] ?: 0
                val talentConditionText1 = GameApp.instance.getFormattedString(
                    AppResources.string.talent_condition1,
                    scroll.conditionNum,
                )
                (lastLevel < scroll.conditionNum) to talentConditionText1
            }

            // Type 200 needs the previous page's total. For a scroll on page 3 with conditionNum
            // 20, a page-2 sum of 15 is still unmet.
            200 -> {
                val pageLevel = sumLevelsOfType(scroll.type - 1)
                val talentConditionText2 = GameApp.instance.getFormattedString(
                    AppResources.string.talent_condition2,
                    scroll.conditionNum,
                )
                (pageLevel < scroll.conditionNum) to talentConditionText2
            }

            0 -> false to ""
            else -> {
                // Any other type indexes the reputation list at conditionType - 1, so type 3 reads
                // entry 2 and uses that same type for the title text.
                val have =
                    RewardManager.getReputationIds()[scroll.conditionType - 1].toInt()
                val conditionText = ReputationManager.getTitle(scroll.conditionType)
                val talentConditionText3 =
                    conditionText + GameApp.instance.getFormattedString(
                        AppResources.string.talent_condition3,
                        scroll.conditionNum,
                    )
                (have < scroll.conditionNum) to talentConditionText3
            }
        }
    }

    /**
     * 返回所有 ≥1 级的天赋
     */
    fun getAvailableTalentLevels(): Map<Int, Int> {
        // Keeps only talents with a positive level whose id is in the reserved id set.
        val talent = talentLevels
            .filter { it.value > 0 }
            .filter { ReservedIds.getReservedIds().contains(it.key) }
        return talent
    }

    /**
     * 指定页下所有道标等级之和
     */
    fun sumLevelsOfType(type: Int): Int {
        // Only level-1 rows are summed, so a talent with several level rows adds its stored level
        // once rather than once per row.
        val talents = ConfigHolder.getDefaultConfig().gameConfig.talentPool
            .filter { it.type == type && it.level == 1 }
            .sumOf { scroll -> talentLevels[scroll.mainId] ?: 0 }
        return talents
    }

    /**
     * 找到第一个等级之和未达到解锁要求的页，都达到时返回最大页
     */
    fun findMaxUnlockablePage(): Int {
        // With threshold 30, page 1 at 35 and page 2 at 10, this returns 2, the page still being
        // filled. maxOf throws on an empty pool.
        val maxPageCount = ConfigHolder.getDefaultConfig().gameConfig.talentPool.maxOf { it.type }
        (1..maxPageCount).forEach { page ->
            if (sumLevelsOfType(page) < ConfigHolder.getDefaultConfig().gameConfig.unlockTalentPageLevel) {
                return page
            }
        }
        return ConfigHolder.getDefaultConfig().gameConfig.talentPool.maxOf { it.type }
    }

    /**
     * 是否还有可升级的天赋
     * 规则：遍历可见页下的所有天赋，只要
     *   1. 存在下一级
     *   2. 还没到 levelLimit
     *   3. 条件满足（按 checkCondition）
     *   4. 资源足够
     * 即可返回 true
     */
    fun hasUpgradableTalent(): Boolean {
        val maxPage = findMaxUnlockablePage()          // 1. 确定当前最高可解锁页
        val visibleScrolls =
            ConfigHolder.getDefaultConfig().gameConfig.talentPool.filter { it.type <= maxPage }  // 2. 只看这些页的天赋
        // 3. 没有任何可见天赋，直接 false
        if (visibleScrolls.isEmpty()) return false
        // 4. 逐一检查
        return visibleScrolls.any { visibleScroll -> // 可见页下的天赋
            val currentLevel = talentLevels[visibleScroll.mainId] ?: 0  // 当前等级
            val nextLevel = currentLevel + 1 // 下一级等级
            val nextScroll =
                ConfigHolder.getDefaultConfig().gameConfig.talentPool
                    .firstOrNull { it.mainId == visibleScroll.mainId && it.level == nextLevel }
                    ?: return@any false // 5. 越界，直接 false
            if (visibleScroll.level >= visibleScroll.levelLimit) return@any false // 6. 已达上限，直接 false
            // costPool 0 means no item cost. The diamond price from the next level's row is then
            // added, so a cost of 50 adds Award(diamond = 50).
            var cost =
                if (nextScroll.costPool == 0) Award() else ConfigHolder.getDefaultConfig().gameConfig
                    .getPoolById(nextScroll.costPool).toAward()   // 7. 消耗
            cost += Award(diamond = nextScroll.cost)
            if (checkCondition(visibleScroll).first) return@any false // 8. 条件未满足，直接 false
            // The talent counts as upgradable only if this call returns true for the combined
            // cost.
            RewardManager.tryClaim(cost) // 9. 资源不足则 false
        }
    }

    /**
     * 从存储读取天赋等级，更新到 talentLevels
     */
    fun loadTalentLevels() {
        // Clearing first makes the stored map fully replace the in-memory levels instead of
        // merging into them.
        talentLevels.clear()
        talentLevels.putAll(KeyValueStore.loadMap("bb", Int.serializer(), Int.serializer()))
    }

    /**
     * 把当前 talentLevels 写入存储
     */
    fun saveTalentLevels() {
        // This must use the same key and serializers as loadTalentLevels, or saved levels will not
        // be read back.
        KeyValueStore.saveMap("bb", talentLevels, Int.serializer(), Int.serializer())
    }

    /**
     * 增加指定天赋等级并保存，返回该天赋刚增加一级后的天赋详细数据
     */
    suspend fun upgradeTalent(talent: Talent): Talent {
        AllyService.onTalentUpgrade(talent)
        val currentLevel = talentLevels[talent.mainId] ?: 0
        GameCore.getInstance().onBattleEffect(SoundEffect.UpgradeTalent)
        val nextLevel = currentLevel + 1
        // For a talent at level 2, this stores 3, and the level-3 row is returned below. first
        // throws if the pool has no row for the new level.
        talentLevels[talent.mainId] = nextLevel // 直接写
        saveTalentLevels()
        // Stats are recorded on the main dispatcher without waiting, after the level is already
        // saved.
        GameApp.globalScope.launch(Dispatchers.Main) {
            StatsRecorder.recordTalentUp(currentLevel + 1)
        }
        return ConfigHolder.getDefaultConfig().gameConfig.talentPool
            .first { it.mainId == talent.mainId && it.level == nextLevel }
    }
}

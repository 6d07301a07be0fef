/*
 * Matches the secondaryKeys total against vipPool tiers and lets the player claim reached tiers.
 * Claiming stores a persistent flag and grants the tier's award. Each bonus query sums effectNum
 * over the claimed tiers of one effect type, so a perk counts only once its tier is claimed, not
 * merely reached.
 */
package ids

import app.battle3.ConfigHolder
import app.prefs.KeyValueStore
import com.pelsalio.core.model.Vip
import com.pelsalio.core.model.toAward
import reward.RewardManager

/**
 * VIP 特权：累计的电力（RewardManager.secondaryKeys）达到 vip.txt 的档位后可领取该档特权，
 * 领取记录存于 "vipc_<id>"。奖励档领取时发放奖励；特权档领取后 effectType 决定特权，effectNum 为数值。
 */
object AdManager {
    // effectType 1 是奖励档（Vip.toAward），其余是特权
    const val EFFECT_DAILY_QUEST = 2
    const val EFFECT_PVP_LIMIT = 3
    const val EFFECT_SHOP_REFRESH = 4
    const val EFFECT_DOUBLE_ENDING_AWARD = 5
    const val EFFECT_DOUBLE_DIAMOND_LIMIT = 6
    const val EFFECT_DOUBLE_QUEST_AWARD = 7
    const val EFFECT_SKIP_AD = 8

    /**
     * Takes the last tier whose num the total reaches, which relies on vipPool being ordered by
     * rising num. With thresholds 10, 50 and 100 and a total of 60, the 50 tier is chosen; if none
     * is reached, a default Vip is returned.
     */
    fun currentVip(): Vip = ConfigHolder.defaultConfig.gameConfig.vipPool
        .lastOrNull { RewardManager.secondaryKeys.value >= it.num } ?: Vip()

    fun currentLevel(): Int = currentVip().level

    fun isChosen(vip: Vip): Boolean = KeyValueStore.getBoolean("vipc_${vip.id}")

    /**
     * 领取已达到的档位：记下领取并发放该档奖励。未达到或已领取时不做任何事。
     */
    suspend fun chooseVip(vip: Vip) {
        // Any tier at or below the current level stays claimable, so skipped lower tiers can still
        // be claimed later.
        if (currentLevel() < vip.level || isChosen(vip)) return
        // The claimed flag is written before the award is granted.
        KeyValueStore.putBoolean("vipc_${vip.id}", true)
        RewardManager.grantAward(vip.toAward())
    }

    private fun effect(type: Int): Int = ConfigHolder.defaultConfig.gameConfig.vipPool
        .filter { it.effectType == type && isChosen(it) }
        .sumOf { it.effectNum }

    fun bonusQuestCount(): Int = effect(EFFECT_DAILY_QUEST)

    fun getPvpLimit(): Int = effect(EFFECT_PVP_LIMIT)

    fun getMaxRefresh(): Int = ConfigHolder.defaultConfig.gameConfig.dailyShopRefreshCount + effect(EFFECT_SHOP_REFRESH)

    fun getRefreshCost(): Int = ConfigHolder.defaultConfig.gameConfig.refreshShopCost

    /**
     * The yes/no perks only test whether the claimed sum for their type is positive; the amount
     * itself is not used.
     */
    fun hasDoubleAward(): Boolean = effect(EFFECT_DOUBLE_ENDING_AWARD) > 0

    fun hasDoubleDiamondLimit(): Boolean = effect(EFFECT_DOUBLE_DIAMOND_LIMIT) > 0

    fun isDoubleRewardActive(): Boolean = effect(EFFECT_DOUBLE_QUEST_AWARD) > 0

    fun canSkipAd(): Boolean = effect(EFFECT_SKIP_AD) > 0

    /**
     * 有 VIP 特权（登录时服务器要求防作弊检查的对象）。
     */
    fun isReady(): Boolean = currentLevel() > 0
}

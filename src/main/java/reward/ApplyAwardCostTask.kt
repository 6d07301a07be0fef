/*
 * Deducts a cost by passing each amount, negated, to the same add methods that grant rewards.
 */
package reward

import app.resource.SquadManager
import com.pelsalio.core.model.Award

/**
 * 按 [cost] 扣除金币、钻石、钥匙、竞技场钻石、资源以及各徽章数量。
 */
suspend fun applyAwardCost(cost: Award) {
    SquadManager.addGold(-cost.gold)
    RewardManager.addDiamond(-cost.diamond)
    RewardManager.addKeys(-cost.key)
    RewardManager.addPvpDiamond(-cost.pvpDiamond)
    SquadManager.addResource(-cost.resource)
    // Badge entries of zero are skipped, and every other entry lowers the level at its index.
    cost.badges.forEachIndexed { i, v ->
        if (v != 0) RewardManager.badgeLevels[i] -= v
    }
}

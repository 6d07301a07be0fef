package com.pelsalio.core.model.level

import com.pelsalio.core.model.ConfigData

/**
 * 声望等级 (prestige.txt): reached at expTotal; rewards[i] is the pool of reputation i (0 none)
 */
data class ReputationLevel(
    override val id: Int = 0,
    val level: Int = 0,
    val name: String = "",
    val expTotal: Int = 0,
    val rewards: List<Int> = emptyList(),
) : ConfigData {
    fun awardId(num: Int): Int = rewards.getOrElse(num) { 0 }
}

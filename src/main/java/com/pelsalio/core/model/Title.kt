/*
 * Defines a title config record that serializes only its id; every other field is transient and
 * takes its default when decoded. The companion maps an experience total to a reputation level and
 * to a capped title level, and it reads pools on the GameCore singleton that must be filled before
 * any call.
 */
package com.pelsalio.core.model

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.level.ReputationLevel
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.math.min

@Serializable
data class Title(
    override val id: Int = 0,
    @Transient
    val name: String = "",
    @Transient
    val level: Int = 0,
    @Transient
    val conditionType: List<Int> = listOf(),
    @Transient
    val conditionNum: List<Int> = listOf(),
    @Transient
    val reward: Int = 0,
    @Transient
    val desc: String = "",
) : ConfigData {
    companion object {
        fun getTitleData(exp: Int): ReputationLevel {
            // Scans the pool from its end and returns the last entry whose expTotal is at most
            // exp. If none qualifies, it falls back to the pool's last entry.
            return GameCore.instance.reputationLevelPool.reversed().firstOrNull { it.expTotal <= exp } ?: GameCore.instance.reputationLevelPool.last()
        }

        fun getTitleLevel(exp: Int): Int {
            // For example, with eachLevelExp 100 and last title level 10, exp 350 gives 3 and exp
            // 5000 gives 10.
            return min(
                GameCore.instance.titlePool.last().level,
                exp / eachLevelExp
            )
        }

        val eachLevelExp: Int
            get() = GameCore.instance.titlePool.first().conditionNum.first() // 每升一级所需经验，取第一个称号的条件数值
    }
}

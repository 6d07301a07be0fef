/*
 * Rebuilds the set from the talent pool on each call, so every `id in ReservedIds` check rescans
 * the pool.
 */
package app.battle5

import app.battle3.ConfigHolder

/**
 * 天赋里会加成角色属性的那些天赋 id：talent.txt 中带天赋技能（talentSkill）的天赋。
 */
object ReservedIds {
    fun getReservedIds(): Set<Int> =
        ConfigHolder.defaultConfig.gameConfig.talentPool.filter { it.talentSkill != 0 }.map { it.mainId }.toSet()

    operator fun contains(id: Int): Boolean = id in getReservedIds()
}

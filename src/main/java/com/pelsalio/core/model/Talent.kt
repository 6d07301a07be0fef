package com.pelsalio.core.model

/**
 * 天赋 (talent.txt): one level of a talent; position is [page, slot], conditionType 0 none, 100 the
 * talent before it, else a reputation index; cost talent points, costPool a pool id (0 none)
 */
data class Talent(
    override val id: Int = 0,
    val mainId: Int = 0,
    val level: Int = 0,
    val name: String = "",
    val type: Int = 0,
    val levelLimit: Int = 0,
    val position: List<Int> = emptyList(),
    val conditionType: Int = 0,
    val conditionNum: Int = 0,
    val costPool: Int = 0,
    val cost: Int = 0,
    val icon: String = "",
    val talentSkill: Int = 0,
    val desc: String = "",
) : ConfigData

package com.pelsalio.core.model

/**
 * 天赋2 (talent2.txt), laid out like Talent without icon and pool cost
 */
data class Talent2(
    override val id: Int = 0,
    val mainId: Int = 0,
    val level: Int = 0,
    val name: String = "",
    val type: Int = 0,
    val levelLimit: Int = 0,
    val position: List<Int> = emptyList(),
    val conditionType: Int = 0,
    val conditionNum: Int = 0,
    val talentSkill: Int = 0,
    val cost: Int = 0,
    val desc: String = "",
) : ConfigData

package com.pelsalio.core.model

/**
 * 抽卡类型
 */
data class DrawType(
    override val id: Int = 0,
    val type: Int = 0,
    // 金额
    val cost: Int = 0,
    // 抽卡数量
    val drawNum: Int = 0,
    val drawReward: Int = 0,
) : ConfigData

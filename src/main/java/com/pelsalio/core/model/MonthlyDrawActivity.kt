package com.pelsalio.core.model

import kotlinx.serialization.Serializable

/**
 * 限时活动, sent by the server with the login data; times are "yyyy-MM-dd HH:mm:ss" text
 */
@Serializable
data class MonthlyDrawActivity(
    val id: Int = 0,
    val season: Int = 0,
    val enabled: Int = 0,
    val startTime: String = "",
    val endTime: String = "",
    val taskType: Int = 0,
    val unlockId: Int = 0,
    val rankRewardStartId: Int = 0,
    val rankRewardEndId: Int = 0,
    val showItem: List<Int> = emptyList(),
    val giftSellIds: List<Int> = emptyList(),
    val drawType: Int = 0,
    val miniLorviDorSeason: Int = 0,
)

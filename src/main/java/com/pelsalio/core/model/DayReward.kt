package com.pelsalio.core.model

/**
 * 七日任务 (dayreward.txt): quest value shows from day unlock until day disappear
 */
data class DayReward(override val id: Int = 0, val value: Int = 0, val unlock: Int = 0, val disappear: Int = 0) : ConfigData

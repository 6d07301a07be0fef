package com.pelsalio.core.model

/**
 * 签到 (sign.txt): the reward pool of a day
 */
data class Sign(override val id: Int = 0, val day: Int = 0, val reward: Int = 0) : ConfigData

package com.pelsalio.core.model

/**
 * 战斗速度: delay of one battle step in milliseconds
 */
data class GameSpeed(val stepDelay: Long = 500)

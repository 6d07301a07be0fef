/*
 * Passed to clearGrave to choose when the grave is emptied.
 */
package com.pelsalio.core.model

/**
 * 墓地清理时机
 */
enum class Timing {
    TurnBegin, BattleEnd,
}

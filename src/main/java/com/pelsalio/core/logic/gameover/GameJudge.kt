package com.pelsalio.core.logic.gameover

import com.pelsalio.core.logic.identifier.RoleIdentifier

/**
 * 胜负判定
 */
interface GameJudge {
    /**
     * A skill that wins the battle at once marks its owner's side
     */
    fun addWinFlag(roleIdentifier: RoleIdentifier)

    suspend fun checkDeathProcess()

    fun gameFinished(): Boolean

    fun isPlayerWin(): Boolean
}

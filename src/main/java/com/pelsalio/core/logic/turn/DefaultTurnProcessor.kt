/*
 * Holds one game's turn state in mutable fields: the turn number (starts at 1), whose turn it is,
 * and flags for passive turns and death checks. Callers set the player with setOnesTurn and
 * advance with nextTurn.
 */
package com.pelsalio.core.logic.turn

import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier

class DefaultTurnProcessor: GameTurnHolder {

    private var checkDeath = false
    private var turn = 1
    /**
     * Stays noneRoleIdentifier until setOnesTurn runs, so getAttacker and whosTurn return it
     * before then.
     */
    private var whosTurn: RoleIdentifier = noneRoleIdentifier
    private var isPassiveTurn = true

    override fun getAttacker(): RoleIdentifier {
        return whosTurn
    }

    override fun getTurn(): Int {
        return turn
    }

    override fun isCheckingDeath(): Boolean {
        return checkDeath
    }

    override fun isOnesTurn(roleIdentifier: RoleIdentifier): Boolean {
        // Compares only playerId, so identifiers sharing a player id count as the same turn
        // holder.
        return roleIdentifier.playerId() == whosTurn.playerId()
    }

    override fun isPassiveTurn(): Boolean {
        return isPassiveTurn
    }

    override fun nextTurn() {
        // Routes through setTurn, so turn 1 becomes 2; the player and flags stay unchanged.
        setTurn(getTurn() + 1)
    }

    override fun setCheckingDeath(checkDeath: Boolean) {
        this.checkDeath = checkDeath
    }

    override fun setOnesTurn(roleIdentifier: RoleIdentifier) {
        this.whosTurn = roleIdentifier
    }

    override fun setPassiveTurn(isPassiveTurn: Boolean) {
        this.isPassiveTurn = isPassiveTurn
    }

    override fun setTurn(turn: Int) {
        this.turn = turn
    }

    override fun whosTurn(): RoleIdentifier {
        return this.whosTurn
    }


}

/*
 * Declares a battle's turn state: an int turn counter, whose turn it is as a RoleIdentifier, and
 * flags for death checking and passive turns. Each has a setter, and nextTurn advances the turn.
 */
package com.pelsalio.core.logic.turn;

import com.pelsalio.core.logic.identifier.RoleIdentifier;

import org.jetbrains.annotations.NotNull;

public interface GameTurnHolder {
    public @NotNull RoleIdentifier getAttacker();

    public boolean isCheckingDeath();

    public boolean isPassiveTurn();

    public int getTurn();

    public @NotNull RoleIdentifier whosTurn();

    public boolean isOnesTurn(@NotNull RoleIdentifier roleIdentifier);

    public void setCheckingDeath(boolean checkingDeath);

    public void setPassiveTurn(boolean passiveTurn);

    public void setTurn(int turn);

    public void setOnesTurn(@NotNull RoleIdentifier roleIdentifier);

    public void nextTurn();
}

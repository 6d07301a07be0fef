/*
 * Joins the turn, role, game-over and recorder interfaces into one battle object holding a
 * BattleField; startBattle and nextStep are Kotlin suspend functions, hence the Continuation
 * parameter and Object return.
 */
package com.pelsalio.core.logic.battle;

import com.pelsalio.core.logic.gameover.GameJudge;
import com.pelsalio.core.logic.recorder.GameDataRecorder;
import com.pelsalio.core.logic.role.GameRoleHolder;
import com.pelsalio.core.logic.turn.GameTurnHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BattleHolder extends GameTurnHolder, GameRoleHolder, GameJudge, GameDataRecorder {

    @NotNull
    BattleField getBattleField();

    @Nullable
    Object startBattle(@NotNull Continuation<? super Unit> $completion);

    @Nullable
    Object nextStep(@NotNull Continuation<? super Unit> $completion);
}

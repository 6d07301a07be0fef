/*
 * Creates a BattleHolder from Role objects keyed by Integer; the humanList parameter is a Map.
 */
package com.pelsalio.core.logic.battle;

import com.pelsalio.core.model.role.Role;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface BattleFactory {

    @NotNull
    BattleHolder createBattleField(@NotNull Map<Integer, Role> humanList);

}

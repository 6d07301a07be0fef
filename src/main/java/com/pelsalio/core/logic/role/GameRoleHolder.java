/*
 * Declares lookups over the roles in one battle: by identifier, by side, by row, by column and by
 * master/minion links, plus a map of all roles keyed by integer. Single-role lookups that may find
 * nothing return nullable roles, while every list getter is declared non-null, so an empty side or
 * row comes back as a list rather than null. addMinion is the only mutator declared here.
 */
package com.pelsalio.core.logic.role;

import com.pelsalio.core.logic.identifier.RoleIdentifier;
import com.pelsalio.core.model.role.Role;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GameRoleHolder {

    /**
     * Returns null when the identifier matches no role, so callers must check before use.
     */
    public @Nullable Role getRole(@NotNull RoleIdentifier roleIdentifier);

    public @NotNull List<Role> getEnemies();

    public @NotNull List<Role> getEnemiesRow1();
    public @NotNull List<Role> getEnemiesRow2();

    public @NotNull List<Role> getPlayers();
    public @NotNull List<Role> getPlayersRow1();
    public @NotNull List<Role> getPlayersRow2();

    public @NotNull List<Role> getMyTeamRoles(@NotNull RoleIdentifier roleIdentifier);

    public @NotNull List<Role> getPeerTeamRoles(@NotNull RoleIdentifier roleIdentifier);

    public @NotNull List<Role> getAllEnemies();
    public @NotNull List<Role> getAllPlayers();
    public @NotNull List<Role> getAllRoles();
    public @NotNull Role randomRole();

    public @NotNull List<Role> getMyColumnRoles(@NotNull Role role);
    public @NotNull List<Role> getPeerColumnRoles(@NotNull Role role);

    public @NotNull List<Role> getMyRowRoles(@NotNull Role role);
    public @NotNull List<Role> getRow1ByRole(@NotNull Role role);
    public @NotNull List<Role> getRow2ByRole(@NotNull Role role);
    public @NotNull List<Role> getPeerRow1ByRole(@NotNull Role role);
    public @NotNull List<Role> getPeerRow2ByRole(@NotNull Role role);

    public @Nullable Role getDirectPeer(@NotNull Role role);
    public @Nullable Role getMyMinion(@NotNull Role role);
    public @Nullable Role getMyMaster(@NotNull Role role);

    public @Nullable Role getMinion(@NotNull Role role);
    public void addMinion(@NotNull Role role);
    public @NotNull Map<Integer, Role> getRoleMap();
}

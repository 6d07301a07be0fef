/*
 * Defines twelve battle slot codes and fixed lists of them: ally slots 0–5 and enemy slots 10–15,
 * each side split into two rows of three. Every getter call returns the same list instance, so all
 * callers share one object.
 */
package com.pelsalio.core.logic.role;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class OneVsOneRoleHolderKt {
    public static final int ALLY_ROW1_FIRST = 0;
    public static final int ALLY_ROW1_SECOND = 1;
    public static final int ALLY_ROW1_THIRD = 2;
    public static final int ALLY_ROW2_FIRST = 3;
    public static final int ALLY_ROW2_SECOND = 4;
    public static final int ALLY_ROW2_THIRD = 5;
    /**
     * Each enemy slot is the matching ally slot plus ten, for example ALLY_ROW2_SECOND 4 pairs
     * with ENEMY_ROW2_SECOND 14.
     */
    public static final int ENEMY_ROW1_FIRST = 10;
    public static final int ENEMY_ROW1_SECOND = 11;
    public static final int ENEMY_ROW1_THIRD = 12;
    public static final int ENEMY_ROW2_FIRST = 13;
    public static final int ENEMY_ROW2_SECOND = 14;
    public static final int ENEMY_ROW2_THIRD = 15;
    private static final @NotNull List<Integer> positionList = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15});
    private static final @NotNull List<Integer> positionListAllies = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 4, 5});
    /**
     * Holds the same ally slots with 1 ahead of 0, so iteration visits the row-one second slot
     * before the first.
     */
    private static final @NotNull List<Integer> positionOrderedListAllies = CollectionsKt.listOf(new Integer[]{1, 0, 2, 3, 4, 5});
    private static final @NotNull List<Integer> positionListEnemy = CollectionsKt.listOf(new Integer[]{10, 11, 12, 13, 14, 15});

    public static final @NotNull List<Integer> getPositionList() {
        return positionList;
    }

    public static final @NotNull List<Integer> getPositionListAllies() {
        return positionListAllies;
    }

    public static final @NotNull List<Integer> getPositionListEnemy() {
        return positionListEnemy;
    }

    public static final @NotNull List<Integer> getPositionOrderedListAllies() {
        return positionOrderedListAllies;
    }
}

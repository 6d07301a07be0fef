/*
 * Holds zero-filled lists used as empty award values: eight zeros for reputation and one zero per
 * badge for badges.
 */
package com.pelsalio.core.model;

import com.pelsalio.core.GameCore;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AwardKt {
    /**
     * 表示没有声望
     */
    private static final @NotNull List<Integer> EMPTY_REPUTATION = CollectionsKt.listOf(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0});
    private static final @NotNull List<Integer> EMPTY_BADGE;
    static {
        // one zero per badge in the pool
        int size = GameCore.Companion.getInstance().getBadgePool().size();
        ArrayList<Integer> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(0);
        }
        EMPTY_BADGE = list;
    }

    /**
     * Hands out this same ArrayList on every call.
     */
    public static final @NotNull List<Integer> getEMPTY_BADGE() {
        return EMPTY_BADGE;
    }

    public static final @NotNull List<Integer> getEMPTY_REPUTATION() {
        return EMPTY_REPUTATION;
    }
}

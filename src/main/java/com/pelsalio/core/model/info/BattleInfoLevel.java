/*
 * Ranks three levels by int weight: IMPORTANT 1000, NORMAL 100 and DEBUG 10. Declaration order
 * runs from highest to lowest value, so ordinal order is the reverse of value order.
 */
package com.pelsalio.core.model.info;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BattleInfoLevel {
    IMPORTANT(1000),
    NORMAL(100),
    DEBUG(10),
    ;

    private static final EnumEntries<BattleInfoLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    BattleInfoLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static @NotNull EnumEntries<BattleInfoLevel> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Enumerates four skill trigger kinds with fixed int codes 1–4. canDoubleSkill compares raw ints
 * against getValue, so these codes must stay stable.
 */
package com.pelsalio.core.logic.skill;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TriggerType {
    PASSIVE(1),
    TRIGGER(2),
    ACTIVE(3),
    NORMAL_ATTACK(4),
    ;

    /**
     * Built once from values(), so getEntries returns one shared list.
     */
    private static final EnumEntries<TriggerType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    TriggerType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static @NotNull EnumEntries<TriggerType> getEntries() {
        return $ENTRIES;
    }
}

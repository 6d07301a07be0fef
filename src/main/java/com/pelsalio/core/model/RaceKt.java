/*
 * Turns an int race code into display text looked up through AppWrapper string resources, and
 * wraps that text as a bracketed skill-tree label.
 */
package com.pelsalio.core.model;

import com.pelsalio.core.AppWrapper;
import com.pelsalio.core.ResourceIds;

import org.jetbrains.annotations.NotNull;

public final class RaceKt {
    /**
     * 种族数量
     */
    public static final int RACE_SIZE = 9;
    /**
     * 获得一个种族可以发展的技能树名称 [XX技能树]
     */
    public static final @NotNull String getRaceTreeTypeName(int raceType) {
        // Concatenates the race name and the skill_tree text inside brackets with no separator.
        // For example, raceType 2 gives "[" + race2 text + skill_tree text + "]".
        return "[" + getRaceTypeName(raceType) + AppWrapper.INSTANCE.getString(ResourceIds.string.skill_tree) + "]";
    }

    /**
     * Codes 1–8 map to race1–race8. Every other value, including 0, negative codes and 9, falls to
     * race9, which matches the RACE_SIZE of 9.
     */
    public static final @NotNull String getRaceTypeName(int raceType) {
        switch (raceType) {
            case 1:
                return AppWrapper.INSTANCE.getString(ResourceIds.string.race1);
            case 2:
                return AppWrapper.INSTANCE.getString(ResourceIds.string.race2);
            case 3:
                return AppWrapper.INSTANCE.getString(ResourceIds.string.race3);
            case 4:
                return AppWrapper.INSTANCE.getString(ResourceIds.string.race4);
            case 5:
                return AppWrapper.INSTANCE.getString(ResourceIds.string.race5);
            case 6:
                return AppWrapper.INSTANCE.getString(ResourceIds.string.race6);
            case 7:
                return AppWrapper.INSTANCE.getString(ResourceIds.string.race7);
            case 8:
                return AppWrapper.INSTANCE.getString(ResourceIds.string.race8);
            default:
                return AppWrapper.INSTANCE.getString(ResourceIds.string.race9);
        }
    }
}

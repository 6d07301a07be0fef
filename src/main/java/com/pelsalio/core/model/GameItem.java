/*
 * Declares an object found by a non-null uuid. It carries a boolean new flag and a setUnNew that
 * returns a non-null GameItem, while create may return null.
 */
package com.pelsalio.core.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 游戏对象, 继承自此， 将拥有uuid用以在需要时查找到对应对象
 */
public interface GameItem {
    public @NotNull String getUuid();

    /**
     * 是否是新的
     */
    public boolean getNew();

    public @NotNull GameItem setUnNew();

    public @Nullable GameItem create();
}

/*
 * Declares a replaceable, clearable Environment; getEnvironment stays non-null even after
 * clearEnvironment.
 */
package com.pelsalio.core.model.environment;

import org.jetbrains.annotations.NotNull;

public interface EnvironmentHolder {
    public @NotNull Environment getEnvironment();

    public void clearEnvironment();

    public void changeEnvironment(@NotNull Environment environment);
}

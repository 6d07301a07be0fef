/*
 * Exposes one shared BattleLog, created when the class loads, as a static default.
 */
package app.battle3;

import org.jetbrains.annotations.NotNull;

/**
 * ConfigHolder
 */
public final class ConfigHolder {
    @NotNull
    public static final BattleLog defaultConfig = new BattleLog();

    @NotNull
    public static final BattleLog getDefaultConfig() {
        return defaultConfig;
    }
}

/*
 * Keeps the game's debug and cheat switches as process-wide static booleans and exposes them
 * through DebugConfig, so code can read or toggle them either through the INSTANCE object or
 * through the public fields directly. Each getter returns its field and each setter assigns it,
 * with no checks or side effects, so both routes see the same value at once. Flags start false
 * when the class loads and last only for the life of the process, since nothing here saves or
 * restores them.
 */
package app.monthlydraw;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 调试开关的全局单例实现。
 */
@StabilityInferred(parameters = 0)
public final class DebugFlags implements DebugConfig {
    /**
     * Every flag is static and defaults to false. All DebugFlags objects, including INSTANCE, read
     * and write the same process-wide values; the instance accessors only wrap these fields.
     */
    public static boolean verbose;
    /**
     * logEnabled, unlockAll, infiniteEnergy and noAds also have getters and setters declared in
     * DebugConfig, so code that holds only the interface can read and change them.
     */
    public static boolean logEnabled;
    public static boolean unlockAll;
    public static boolean infiniteEnergy;
    public static boolean noAds;

    public static boolean autoWin;

    /**
     * INSTANCE is the object to pass where a DebugConfig is expected. A second instance would
     * still share the static flags.
     */
    @NotNull
    public static final DebugFlags INSTANCE = new DebugFlags();

    /**
     * The explicit false is the same as the default that every other flag gets.
     */
    public static boolean cheatMode = false;

    public static final int STABLE = 8;
    public static boolean debugMenu;
    public static boolean showFps;
    public static boolean fastMode;
    public static boolean fastSwitch;
    public static boolean godMode;
    public static boolean skipBattle;
    public static boolean freeShop;
    public static boolean attack100;
    public static boolean defense100;
    public static boolean dodge100;
    public static boolean easySkill;
    public static boolean fatal100;
    public static boolean hp100;
    public static boolean singleStep;
    public static boolean unbreakable;

    /**
     * debugMenu, cheatMode and verbose have only final accessors that are not in DebugConfig. Code
     * that holds only the interface cannot reach them.
     */
    public final boolean getDebugMenu() {
        return debugMenu;
    }

    public final boolean getCheatMode() {
        return cheatMode;
    }

    /**
     * Like every accessor below, this one ignores the instance and touches only the static field,
     * so calling it on any DebugFlags object gives the same result.
     */
    @Override
    public boolean getNoAds() {
        return noAds;
    }

    @Override
    public void setNoAds(boolean enabled) {
        noAds = enabled;
    }

    @Override
    public boolean getLogEnabled() {
        return logEnabled;
    }

    /**
     * verbose and logEnabled are separate fields with separate setters, so turning one on leaves
     * the other as it was.
     */
    public final boolean getVerbose() {
        return verbose;
    }

    @Override
    public boolean getInfiniteEnergy() {
        return infiniteEnergy;
    }

    @Override
    public boolean getUnlockAll() {
        return unlockAll;
    }

    @Override
    public boolean getAutoWin() {
        return autoWin;
    }

    @Override
    public boolean getGodMode() {
        return godMode;
    }

    @Override
    public boolean getFastMode() {
        return fastMode;
    }

    @Override
    public boolean getShowFps() {
        return showFps;
    }

    @Override
    public boolean getSkipBattle() {
        return skipBattle;
    }

    @Override
    public boolean getFreeShop() {
        return freeShop;
    }

    @Override
    public boolean getAttack100() {
        return attack100;
    }

    @Override
    public boolean getDefense100() {
        return defense100;
    }

    @Override
    public boolean getDodge100() {
        return dodge100;
    }

    @Override
    public boolean getEasySkill() {
        return easySkill;
    }

    @Override
    public boolean getFatal100() {
        return fatal100;
    }

    @Override
    public boolean getHp100() {
        return hp100;
    }

    @Override
    public boolean getSingleStep() {
        return singleStep;
    }

    @Override
    public boolean getUnbreakable() {
        return unbreakable;
    }

    /**
     * Setters only assign the field. Nothing is notified, so a change is seen at the next read.
     */
    public final void setDebugMenu(boolean enabled) {
        debugMenu = enabled;
    }

    public final void setCheatMode(boolean enabled) {
        // cheatMode changes nothing else; godMode, autoWin and the other cheat-like flags keep
        // their own values, because each setter writes only its own field.
        cheatMode = enabled;
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public final void setVerbose(boolean enabled) {
        verbose = enabled;
    }

    @Override
    public void setInfiniteEnergy(boolean enabled) {
        infiniteEnergy = enabled;
    }

    @Override
    public void setUnlockAll(boolean enabled) {
        unlockAll = enabled;
    }

    @Override
    public void setAutoWin(boolean enabled) {
        autoWin = enabled;
    }

    @Override
    public void setGodMode(boolean enabled) {
        godMode = enabled;
    }

    @Override  public void setFastMode(boolean enabled) {
        fastMode = enabled;
    }

    @Override
    public void setShowFps(boolean enabled) {
        showFps = enabled;
    }

    @Override
    public void setSkipBattle(boolean enabled) {
        skipBattle = enabled;
    }

    @Override
    public void setFreeShop(boolean enabled) {
        freeShop = enabled;
    }

    /**
     * Setters from here on override CoreDebugConfig declarations; a write through INSTANCE changes
     * the value that code reading the public static field sees, and the reverse holds too.
     */
    @Override
    public void setAttack100(boolean enabled) {
        attack100 = enabled;
    }

    @Override
    public void setDefense100(boolean enabled) {
        defense100 = enabled;
    }

    @Override
    public void setDodge100(boolean enabled) {
        dodge100 = enabled;
    }

    @Override
    public void setEasySkill(boolean enabled) {
        easySkill = enabled;
    }

    @Override
    public void setFatal100(boolean enabled) {
        fatal100 = enabled;
    }

    @Override
    public void setHp100(boolean enabled) {
        hp100 = enabled;
    }

    @Override
    public void setSingleStep(boolean enabled) {
        singleStep = enabled;
    }

    @Override
    public void setUnbreakable(boolean enabled) {
        // No setter validates or combines flags, so any mix of switches can be on at once, for
        // example godMode and skipBattle together, and any interplay between them is up to the
        // code that reads them.
        unbreakable = enabled;
    }
}

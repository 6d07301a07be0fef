/*
 * Declares ten read/write boolean debug switches, each a getter and setter pair, on top of the
 * inherited core debug settings.
 */
package app.monthlydraw;

import com.pelsalio.core.debug.CoreDebugConfig;

/**
 * 调试开关接口。
 */
public interface DebugConfig extends CoreDebugConfig {
    boolean getAutoWin();

    boolean getFastMode();

    boolean getFreeShop();

    boolean getGodMode();

    boolean getInfiniteEnergy();

    boolean getLogEnabled();

    boolean getNoAds();

    boolean getShowFps();

    boolean getSkipBattle();

    boolean getUnlockAll();

    /**
     * Setters mirror the getters one for one; the interface fixes no storage or threading rule for
     * them.
     */
    void setAutoWin(boolean enabled);

    void setFastMode(boolean enabled);

    void setFreeShop(boolean enabled);

    void setGodMode(boolean enabled);

    void setInfiniteEnergy(boolean enabled);

    void setLogEnabled(boolean enabled);

    void setNoAds(boolean enabled);

    void setShowFps(boolean enabled);

    void setSkipBattle(boolean enabled);

    void setUnlockAll(boolean enabled);
}

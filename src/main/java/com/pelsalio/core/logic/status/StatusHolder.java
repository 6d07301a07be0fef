/*
 * Declares three boolean flags, each with a getter and a setter, that an implementation stores as
 * a role's turn state.
 */
package com.pelsalio.core.logic.status;

public interface StatusHolder {
    /**
     * 行动完毕
     */
    public boolean isActioned();
    /**
     * 死亡检测
     */
    public boolean isDeathChecked();
    /**
     * 战斗设置为了结束
     */
    public boolean isOver();

    public void setActioned(boolean actioned);

    public void setDeathChecked(boolean deathChecked);

    public void setOver(boolean over);
}

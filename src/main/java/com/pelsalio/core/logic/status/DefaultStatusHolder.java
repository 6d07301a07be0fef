/*
 * Keeps three independent boolean flags behind the StatusHolder accessors. All start false, and
 * each setter overwrites one flag without checking the others, so no order of calls is enforced.
 */
package com.pelsalio.core.logic.status;

/**
 * 记录一个Role的行动、死亡检测与结束状态
 */
public final class DefaultStatusHolder implements StatusHolder {
    private boolean _actioned;
    private boolean _deathChecked;
    private boolean _over;

    @Override
    public boolean isActioned() {
        return _actioned;
    }

    public boolean isDeathChecked() {
        return _deathChecked;
    }

    public boolean isOver() {
        return _over;
    }

    public void setActioned(boolean actioned) {
        this._actioned = actioned;
    }

    public void setDeathChecked(boolean deathChecked) {
        this._deathChecked = deathChecked;
    }

    public void setOver(boolean over) {
        this._over = over;
    }
}

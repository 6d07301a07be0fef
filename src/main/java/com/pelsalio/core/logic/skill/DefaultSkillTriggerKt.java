/*
 * Returns true only for ACTIVE (3) and NORMAL_ATTACK (4); any other int gives false.
 */
package com.pelsalio.core.logic.skill;

public final class DefaultSkillTriggerKt {
    /**
     * 只有主动技、普攻技能可以触发多段攻击
     */
    public static final boolean canDoubleSkill(int type) {
        return type == TriggerType.ACTIVE.getValue() || type == TriggerType.NORMAL_ATTACK.getValue();
    }
}

/*
 * Records what a battle participant is doing or undergoing as a list of ActionState entries, which
 * can be read whole or looked up by ActionStateType. Each set method records one kind of event,
 * and every one except setDeathState takes the Skill involved and an originId, as doSkillState
 * does. clearAnimationState empties the record.
 */
package com.pelsalio.core.logic.action;

import com.pelsalio.core.model.Buff;
import com.pelsalio.core.model.action.ActionState;
import com.pelsalio.core.model.action.ActionStateType;
import com.pelsalio.core.model.damage.DamageResult;
import com.pelsalio.core.model.heal.HealResult;
import com.pelsalio.core.model.skill.Skill;
import com.pelsalio.core.model.skill.SkillEffectType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActionHolder {

    /**
     * 获取当前状态列表
     */
    @NotNull List<ActionState> getStateList();

    /**
     * 判断当前是否为某个状态
     */
    boolean hasState(@NotNull ActionStateType type);

    /**
     * 获取指定状态
     */
    @Nullable ActionState getState(@NotNull ActionStateType type);

    /**
     * 设置指定状态
     */
    void setDoAttackState(@NotNull Skill skill, @NotNull List<String> formulaList, int originId);

    /**
     * Takes a finished DamageResult, so damage is worked out before this state is recorded;
     * setBeingHeal does the same with a HealResult.
     */
    void setBeingAttackState(@NotNull Skill skill, @NotNull DamageResult damageResult, int originId);

    void setDeathState();

    void setEnvironmentState(@NotNull Skill skill, int originId);

    void setBeingBuffState(@NotNull Buff buff, @NotNull Skill skill, int originId);

    void setSummonState(@NotNull Skill skill, int originId);

    void setBeingHeal(@NotNull Skill skill, @NotNull HealResult healResult, int originId);

    void setDispelState(@NotNull Skill skill, int originId);

    void doSkillState(@NotNull Skill skill, @NotNull SkillEffectType type, int originId);

    /**
     * 清空数据
     */
    void clearAnimationState();

}

/*
 * Declares the per-skill queries a role answers in combat. Boolean checks cover immunities, dodge
 * and dispel resistance. Double rates cover hit chance, healing, pierce, damage bonuses and
 * lifesteal. Int values cover cooldown, repeat count and buff duration. Every skill query takes a
 * non-null Skill, so callers must resolve the skill before asking.
 */
package com.pelsalio.core.logic.role;

import com.pelsalio.core.model.Buff;
import com.pelsalio.core.model.Race;
import com.pelsalio.core.model.damage.DamageType;
import com.pelsalio.core.model.skill.Skill;

import org.jetbrains.annotations.NotNull;

public interface BattlePower {
    public boolean isTauntImmune(@NotNull Skill skill);
    public boolean isFatal(@NotNull Skill skill);
    public boolean isShieldIgnore(@NotNull Skill skill);
    /**
     * 闪避免疫
     */
    public boolean isDodgeImmune(@NotNull Skill skill);
    /**
     * 是否闪避
     */
    public boolean isDodge();
    public boolean isImmuneAvoid(@NotNull Skill skill);
    public boolean cantBeDispelBuff(@NotNull Skill skill);
    public boolean cantBeDispelDebuff(@NotNull Skill skill);

    /**
     * 获取该技能的命中率
     */
    public double getChance(@NotNull Skill skill, int targetFlag, double baseChance);

    public double getHealRate();
    public double getPierceByType(@NotNull Skill skill, @NotNull DamageType type);
    public double skillDamageInc(@NotNull Skill skill, @NotNull DamageType type);
    public double raceDamageInc(@NotNull Skill skill, @NotNull Race race);
    public double suckBloodRate(@NotNull Skill skill);
    public boolean isDivideAttack(@NotNull Skill skill);

    public int getRealCoolDown(@NotNull Skill skill);
    public int skillTimes(@NotNull Skill skill);
    public int getBuffContinueIncrease(@NotNull Buff buff);
}

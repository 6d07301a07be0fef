/*
 * Computes the raw damage of one hit. The factory always builds a NormalDamageProcessor, which
 * checks in order for no damage, a holy shield, the unbreakable switch and a dodge. The first that
 * applies returns with its flag set and rawDamage left unset. Otherwise the increase, defense and
 * fatal factors and the debug multipliers are applied.
 */
package com.pelsalio.core.logic.damage.processor

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.skill.isDot
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageStatus
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import kotlin.math.roundToInt

/**
 * Computes the damage of one hit before shields
 */
interface DamageProcessor {
    fun process(): DamageResult
}

/**
 * 技能效果的伤害子类型即伤害类型
 */
fun Int.subTypeToDamageType(): DamageType = DamageType.fromValue(this)

object DamageProcessorFactory {
    fun getDamageProcessor(
        damageType: DamageType, attacker: Role, victim: Role, skill: Skill, damage: Int, damageStatus: DamageStatus,
    ): DamageProcessor = NormalDamageProcessor(damageType, attacker, victim, skill, damage, damageStatus)
}

/**
 * 伤害公式: a holy shield or a dodge stops the hit; otherwise damage × (1 + attacker's increases −
 * victim's reductions) × (1 − defense / (defense + 100)), where the attacker's pierce lowers the
 * defense (real damage ignores it), × (1.5 + fatal damage) on a fatal hit; at least 1.
 */
class NormalDamageProcessor(
    private val damageType: DamageType,
    private val attacker: Role,
    private val victim: Role,
    private val skill: Skill,
    private val damage: Int,
    private val damageStatus: DamageStatus,
) : DamageProcessor {
    override fun process(): DamageResult {
        val debug = GameCore.instance.getDebugConfig()
        val result = DamageResult(
            type = damageType, damageSkill = skill, attacker = attacker.roleIdentifier, victim = victim.roleIdentifier,
        )
        // Zero or negative input returns the given status unchanged.
        if (damage <= 0) return result.copy(damageStatus = damageStatus)
        if (victim.isHolyShield() && !attacker.isShieldIgnore(skill)) {
            return result.copy(damageStatus = damageStatus.copy(isHolyShield = true))
        }
        // Applies only to player-side victims.
        if (victim.isPlayerSide() && debug.unbreakable) {
            return result.copy(damageStatus = damageStatus.copy(isImmune = true))
        }
        // Damage over time is never dodged and is never fatal.
        if (!skill.isDot() && !attacker.isDodgeImmune(skill) && victim.isDodge()) {
            return result.copy(damageStatus = damageStatus.copy(isDodge = true))
        }
        val fatal = !skill.isDot() && attacker.isFatal(skill)
        val property = victim.currentProperty
        val defenseRate = if (damageType == DamageType.DamageType5) 0.0 else {
            // Pierce is a fraction that lowers defense, clamped at 0. With defense 100 and pierce
            // 0.5, defense becomes 50 and the rate is 50/150 ≈ 0.333.
            val defense = property.getDefenseByType(damageType) * (1 - attacker.getPierceByType(skill, damageType)).coerceAtLeast(0.0)
            defense / (defense + 100)
        }
        // The victim's per-type and per-race reductions are percentages indexed by value − 1; an
        // index out of range counts as 0.
        val increase = 1 + attacker.skillDamageInc(skill, damageType) + attacker.raceDamageInc(skill, victim.race) -
                property.reduceDamageIncs.getOrElse(damageType.value - 1) { 0.0 } / 100 - property.allReduceDamageRate -
                property.raceReduceDamageInc.getOrElse(attacker.race.raceType - 1) { 0.0 } / 100
        // Example: 1000 × 1.2 × (1 − 0.333) × (1.5 + 0.5 fatal) ≈ 1600. The increase is clamped at
        // 0, and the rounded result is raised to at least 1.
        var value = damage * increase.coerceAtLeast(0.0) * (1 - defenseRate) *
                (if (fatal) 1.5 + attacker.currentProperty.realFatalDamage else 1.0)
        if (attacker.isPlayerSide() && debug.attack100) value *= 100
        if (victim.isPlayerSide() && debug.defense100) value /= 100
        return result.copy(
            damageStatus = damageStatus.copy(isFatal = fatal),
            rawDamage = value.roundToInt().coerceAtLeast(1),
        )
    }
}

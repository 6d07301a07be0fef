/*
 * Shared steps for the damage consumers. Damage goes first through a typed shield, then through
 * the all-shield. It is then written to the target with HP and death-avoid rules, and the hit is
 * recorded on the battle field and in the damage info.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.info.addDamageInfo
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

/**
 * If the doer ignores shields for this skill, the damage passes through unchanged and the shield
 * is left alone.
 */
fun consumeDamageWithAllShield(damage: Int, target: Role, skill: Skill, doer: Role): Int {
    return if (doer.isShieldIgnore(skill)) {
        damage
    } else {
        val shield = target.allShield()
        val leftDamage = (damage - shield).coerceAtLeast(0)
        // Example: damage 80 against shield 50 leaves 30 and clears the shield. Damage 40 against
        // shield 50 leaves 0 and lowers the shield to 10. Equal amounts leave a shield of 0 rather
        // than removing it.
        if (leftDamage > 0) {
            target.removeAllShield()
        } else {
            target.updateAllShield(shield - damage)
        }
        leftDamage
    }
}

fun consumeDamageWithShield(damage: Int, target: Role, damageType: DamageType, skill: Skill, doer: Role): Int {
    return if (doer.isShieldIgnore(skill)) {
        damage
    } else {
        val shield = target.shield(damageType)
        val leftDamage = (damage - shield).coerceAtLeast(0)
        if (leftDamage > 0) {
            target.removeShield(damageType)
        } else {
            target.updateShield(shield - damage, damageType)
        }
        leftDamage
    }
}

/**
 * damage is read only for its damageSkill. The values written come from damageResult.
 */
fun saveDamageToRole(battleField: BattleField, doer: Role, target: Role, damage: DamageResult, damageResult: DamageResult, attackState: Int): DamageResult {
    // The fatal flag is taken against HP before this hit is subtracted, and a zero-damage hit is
    // never fatal.
    val result = damageResult.copy(
        isFatalDamage = damageResult.damageValue.finalDamage > 0 &&
                damageResult.damageValue.finalDamage >= target.currentProperty.hp
    )
    // The wounded and damage records receive the result before HP changes.
    battleField.saveWoundedResult(target, result)
    battleField.saveDamageResult(doer, result)
    // Death avoidance floors HP at 1 instead of 0, unless the doer's skill overrides the
    // avoidance.
    if (target.isDeathAvoid() && !doer.isImmuneAvoid(damage.damageSkill)) {
        target.currentHp = (target.currentProperty.hp - result.damageValue.finalDamage).coerceAtLeast(1)
    } else {
        target.currentHp = (target.currentProperty.hp - result.damageValue.finalDamage).coerceAtLeast(0)
    }
    target.setBeingAttackState(damage.damageSkill, result, attackState)

    // A holy shield is reduced once per hit, whatever the amount of damage.
    target.reduceHolyShield()
    addDamageInfo(GameCore.instance,result,doer,target)
    return result
}

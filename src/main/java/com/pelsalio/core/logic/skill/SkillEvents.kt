package com.pelsalio.core.logic.skill

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

/**
 * 技能链事件: each battle event is sent through skillChainHandler as a copy of one of these
 * marker skills, carrying its owner and the damage, heal or buff it is about.
 */
val castSkill = Skill(id = -1)
val castDamage = Skill(id = -2)
val wounded = Skill(id = -3)
val dodge = Skill(id = -4)
val healing = Skill(id = -5)
val reAlive = Skill(id = -6)
val summon = Skill(id = -7)
val getBuff = Skill(id = -8)
val getDebuff = Skill(id = -9)
val selfHarm = Skill(id = -10)
val dispelMyself = Skill(id = -11)
val dispelEnemy = Skill(id = -12)
val turnBegin = Skill(id = -13)
val turnEnd = Skill(id = -14)
val death = Skill(id = -15)
val suckBlood = Skill(id = -16)

fun isCastSkill(skill: Skill) = skill.id == castSkill.id
fun isCastDamage(skill: Skill) = skill.id == castDamage.id
fun isWounded(skill: Skill) = skill.id == wounded.id
fun isDodge(skill: Skill) = skill.id == dodge.id
fun isHealing(skill: Skill) = skill.id == healing.id
fun isReAlive(skill: Skill) = skill.id == reAlive.id
fun isSummonMinion(skill: Skill) = skill.id == summon.id
fun isGettingBuff(skill: Skill) = skill.id == getBuff.id
fun isGettingDebuff(skill: Skill) = skill.id == getDebuff.id
fun isSelfHarm(skill: Skill) = skill.id == selfHarm.id
fun isDispelMyself(skill: Skill) = skill.id == dispelMyself.id
fun isDispelEnemy(skill: Skill) = skill.id == dispelEnemy.id
fun isTurnBegin(skill: Skill) = skill.id == turnBegin.id
fun isTurnEnd(skill: Skill) = skill.id == turnEnd.id
fun isDeath(skill: Skill) = skill.id == death.id
fun isSuckBlood(skill: Skill) = skill.id == suckBlood.id

val Skill.isCastSkill @JvmName("isCastSkillEvent") get() = isCastSkill(this)
val Skill.isWounded @JvmName("isWoundedEvent") get() = isWounded(this)
val Skill.isGettingDebuff @JvmName("isGettingDebuffEvent") get() = isGettingDebuff(this)
val Skill.isTurnBegin @JvmName("isTurnBeginEvent") get() = isTurnBegin(this)
val Skill.isTurnEnd @JvmName("isTurnEndEvent") get() = isTurnEnd(this)
val Skill.isDeath @JvmName("isDeathEvent") get() = isDeath(this)

/**
 * 持续伤害: the effect of a buff that deals damage each turn, its buffInfo holds the source skill
 */
fun Skill.isDot() = buffInfo?.skill != null

/**
 * 吸血产生的治疗
 */
fun Skill.isSuckBlock() = isSuckBlood(this)

/**
 * 技能品质
 */
fun Skill.quality(): Int = level

@JvmName("qualityOf")
fun quality(skill: Skill): Int = skill.quality()

/**
 * Description with {0}, {1}... replaced by the effect numbers of those slots.
 */
fun Skill.getRealDesc(): String = effectNum.foldIndexed(desc) { index, text, num ->
    text.replace("{$index}", if (num % 1.0 == 0.0) num.toInt().toString() else num.toString())
}

/**
 * 效果参考值: blank or 0 gives 100 so effectNum is the value itself; 1..10 a stat of the owner,
 * 101..110 of the value role (the first target), 201..210 the owner's max stat, 301 the damage and
 * 302 the heal of the triggering skill.
 */
fun getReference(reference: String, field: BattleField, owner: Role, valueRole: Role?, skill: Skill?): Double {
    val code = reference.trim().toIntOrNull() ?: 0
    return when (code) {
        0 -> 100.0
        in 1..10 -> owner.currentProperty.getPropertyByTarget(code)
        in 101..110 -> (valueRole ?: owner).currentProperty.getPropertyByTarget(code - 100)
        in 201..210 -> owner.defaultProperty.getPropertyByTarget(code - 200)
        301 -> (skill?.damageResult?.damageValue?.finalDamage ?: 0).toDouble()
        302 -> (skill?.healResult?.healValue ?: 0).toDouble()
        else -> 100.0
    }
}

/**
 * Kotlin form of DefaultSkillTriggerKt.canDoubleSkill
 */
fun Int.canDoubleSkill(): Boolean = DefaultSkillTriggerKt.canDoubleSkill(this)

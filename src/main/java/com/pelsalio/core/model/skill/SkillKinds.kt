/*
 * Names the numeric codes from the skill table for effect types and enhancement types, turns low
 * enhancement ids into damage types, and classifies skills by their skillType number. Every
 * classifier either reads skillType directly or delegates to a top-level predicate, so the
 * extension functions and properties agree with the top-level checks for the same number.
 */
package com.pelsalio.core.model.skill

import com.pelsalio.core.model.damage.DamageType

/**
 * 技能效果类型 (skill.txt hitEffectType column)
 */
@JvmInline
value class SkillEffectType(val type: Int)

val directDamage = SkillEffectType(1)
val directHeal = SkillEffectType(2)
val normalBuff = SkillEffectType(3)
val permanentBuff = SkillEffectType(4)
val specialEffect = SkillEffectType(5)
val genEffect = SkillEffectType(6)
val enhancementSkill = SkillEffectType(7)

/**
 * 技能强化类型: 1..4 turn the skill's damage into that damage type; 16..19 move its use limits.
 */
@JvmInline
value class SkillEnhancementType(val value: Int)

val enhancement16SkillTurnLimitInc = SkillEnhancementType(16)
val enhancement17SkillTurnLimitDec = SkillEnhancementType(17)
val enhancement18SkillAllLimitInc = SkillEnhancementType(18)
val enhancement19SkillAllLimitDec = SkillEnhancementType(19)

/**
 * 一局中获得的技能强化
 */
data class SkillEnhancement(val enhancementId: SkillEnhancementType, val enhancementValue: Double) {
    /**
     * True for ids 1 through the number of DamageType entries, so the range grows with the enum;
     * with four entries, id 3 passes and id 16 does not.
     */
    fun isDamageTypeChange() = enhancementId.value in 1..DamageType.entries.size

    /**
     * Id 1 maps to the first DamageType entry and id 3 to the third; call this only after
     * isDamageTypeChange, since any other id indexes outside the entries.
     */
    fun damageType(): DamageType = DamageType.entries[enhancementId.value - 1]
}

/**
 * 技能分类, by skillType: 1 ally special, 2 troop, 3 battle tree, 4 jin nang, 5 bin fu tree,
 * 6 zhen ling, 7 adventure, 8 halo, 9 zhen fa, 10 zhen ying, 11 talent, 12 enchant
 */
fun isBattleTree(skill: Skill) = skill.skillType == 3
fun isJinNang(skill: Skill) = skill.skillType == 4
fun isBinFuTree(skill: Skill) = skill.skillType == 5
fun isZhenLing(skill: Skill) = skill.skillType == 6
fun isAdventure(skill: Skill) = skill.skillType == 7
fun isHalo(skill: Skill) = skill.skillType == 8
fun isZhenFa(skill: Skill) = skill.skillType == 9
fun isZhenYing(skill: Skill) = skill.skillType == 10

/**
 * The JvmName is needed because an extension on Skill and a top-level function taking a Skill
 * compile to the same static JVM signature; the getters below clash the same way.
 */
@JvmName("isBattleTreeSkill") fun Skill.isBattleTree() = isBattleTree(this)
@JvmName("isJinNangSkill") fun Skill.isJinNang() = isJinNang(this)
@JvmName("isBinFuTreeSkill") fun Skill.isBinFuTree() = isBinFuTree(this)
@JvmName("isZhenLingSkill") fun Skill.isZhenLing() = isZhenLing(this)
@JvmName("isAdventureSkill") fun Skill.isAdventure() = isAdventure(this)
@JvmName("isZhenFaSkill") fun Skill.isZhenFa() = isZhenFa(this)
fun Skill.isTalent() = skillType == 11
fun isEnchant(skill: Skill) = skill.skillType == 12
@JvmName("isEnchantSkill") fun Skill.isEnchant() = isEnchant(this)

val Skill.isBattleTree @JvmName("isBattleTreeValue") get() = isBattleTree(this)
val Skill.isAdventure @JvmName("isAdventureValue") get() = isAdventure(this)
val Skill.isHalo @JvmName("isHaloValue") get() = isHalo(this)
val Skill.isTroopSkill get() = skillType == 2
val Skill.isAllySpecial get() = skillType == 1

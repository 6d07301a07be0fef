/*
 * Holds one unit's combat stats as an immutable, serializable value, and builds and combines
 * partial stat changes. The lists for defenses, pierces and damage modifiers hold one slot per
 * damage type or race, read at index value minus one. Buff ids become sparse Property deltas
 * through getDiffPropertyByBuffId and the companion's single-slot helpers. Those deltas are then
 * combined with plus, minus and times. Percentage-style fields store whole numbers such as 20 for
 * 20%, which the rate getters divide by 100, and nonZeroString renders the basic stats for display
 * through AppWrapper string lookups.
 */
package com.pelsalio.core.model.property

import com.pelsalio.core.ResourceIds as AppResources
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.util.perMinusD
import com.pelsalio.core.util.perMinusI
import com.pelsalio.core.util.perMultiD
import com.pelsalio.core.util.perPlusD
import com.pelsalio.core.util.perPlusI
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlinx.serialization.Serializable

/**
 * As a data class, equality compares every field and each list element, which isEmpty and
 * isNotEmpty depend on.
 */
@Serializable
data class Property(
    val speed: Int = 0,
    val hp: Int = 0,
    val attack: Int = 0,
    val fatalRate: Double = 0.0,
    val fatalDamage: Double = 0.0,
    val dodgeRate: Double = 0.0,
    val suckBloodRate: Double = 0.0,
    val activeSkillTimes: Int = 0,
    val activeSkillRate: Double = 0.0,
    val triggerSkillRate: Double = 0.0,
    val normalAttackTimes: Int = 0,
    val normalAttackDamage: Double = 0.0,
    val normalAttackPierce: Double = 0.0,
    val defenses: List<Int> = emptyIntList,
    val pierces: List<Double> = emptyDoubleList,
    val damageIncs: List<Double> = emptyDoubleList,
    val allDamage: Double = 0.0,
    val reduceDamageIncs: List<Double> = emptyDoubleList,
    val allReduceDamage: Double = 0.0,
    val raceDamageIncs: List<Double> = emptyDoubleList,
    val raceReduceDamageInc: List<Double> = emptyDoubleList,
    val controlEffects: List<Int> = emptyControlList,
    val buffEffect: Int = 0,
    val debuffEffect: Int = 0,
    val coolDownEffect: Int = 0,
    val healEffect: Double = 0.0,
    val shieldEffect: Double = 0.0
) {
    // Only the basic stats and defenses are kept; all other fields fall back to their defaults.
    fun ensureNotNegative(): Property {
        // Each kept value is clamped with coerceAtLeast, so an hp of -30 becomes 0 while an attack
        // of 50 is unchanged. The defenses list keeps its length and only negative entries are
        // raised to 0.
        return Property(
            speed = speed.coerceAtLeast(0),
            hp = hp.coerceAtLeast(0),
            attack = attack.coerceAtLeast(0),
            fatalRate = fatalRate.coerceAtLeast(0.0),
            fatalDamage = fatalDamage.coerceAtLeast(0.0),
            dodgeRate = dodgeRate.coerceAtLeast(0.0),
            suckBloodRate = suckBloodRate.coerceAtLeast(0.0),
            defenses = defenses.map { it.coerceAtLeast(0) }
        )
    }
    /**
     * The damage type's value is 1-based, so a type with value 2 reads slot 1. A stored 20 returns
     * 0.2. Unlike getDefenseByType there is no range check, so a value outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getDamageIncreaseByType(damageType: DamageType): Double {
        return damageIncs[damageType.value - 1] / 100
    }

    /**
     * Race numbers are 1-based like damage type values, and the stored percentage is converted to
     * a fraction. An out-of-range race throws.
     */
    fun getDamageIncreaseByRaceType(race: Int): Double {
        return raceDamageIncs[race - 1] / 100
    }

    /**
     * Reads the per-type damage reduction percentage as a fraction, for example 15 becomes 0.15.
     * The index is unchecked.
     */
    fun getReduceDamageIncreaseByType(damageType: DamageType): Double {
        return reduceDamageIncs[damageType.value - 1] / 100
    }

    /**
     * Same 1-based race lookup as getDamageIncreaseByRaceType, reading raceReduceDamageInc
     * instead.
     */
    fun getReduceDamageIncreaseByRaceType(race: Int): Double {
        return raceReduceDamageInc[race - 1] / 100
    }

    /**
     * This is the only per-type getter that checks bounds: a type whose slot lies beyond the
     * defenses list yields 0 instead of throwing.
     */
    fun getDefenseByType(damageType: DamageType): Int {
        val i = damageType.value - 1
        if (i in defenses.indices) {
            return defenses[i]
        }
        return 0
    }

    /**
     * Unlike the other per-type getters, the pierce value is returned as stored, not divided by
     * 100.
     */
    fun getPierceByType(damageType: DamageType): Double {
        return pierces[damageType.value - 1]
    }

    /**
     * Fractional form of allDamage: a stored 15 gives 0.15.
     */
    val allDamageRate: Double
        get() = allDamage / 100

    val allReduceDamageRate: Double
        get() = allReduceDamage / 100

    val normalAttackRate: Double
        get() = normalAttackDamage / 100

    val realDodgeRate: Double
        get() = dodgeRate / 100

    val realFatalDamage: Double
        get() = fatalDamage / 100

    val realFatalRate: Double
        get() = fatalRate / 100

    val realSuckBloodRate: Double
        get() = suckBloodRate / 100

    /**
     * Relies on data-class equality, so a value equals EMPTY_PROPERTY only if every scalar and
     * every list element matches it.
     */
    val isEmpty: Boolean
        get() = this == EMPTY_PROPERTY

    val isNotEmpty: Boolean
        get() = this != EMPTY_PROPERTY

    /**
     * Subtracts field by field, with list fields going through perMinusI and perMinusD. The result
     * is not clamped, so it can go negative. Each field is named explicitly, so a new constructor
     * field must be added here and in plus; otherwise copy silently keeps this side's value.
     */
    operator fun minus(diffProperty: Property): Property {
        return copy(
            speed = this.speed - diffProperty.speed,
            hp = this.hp - diffProperty.hp,
            attack = this.attack - diffProperty.attack,
            fatalRate = this.fatalRate - diffProperty.fatalRate,
            fatalDamage = this.fatalDamage - diffProperty.fatalDamage,
            dodgeRate = this.dodgeRate - diffProperty.dodgeRate,
            suckBloodRate = this.suckBloodRate - diffProperty.suckBloodRate,
            activeSkillTimes = this.activeSkillTimes - diffProperty.activeSkillTimes,
            activeSkillRate = this.activeSkillRate - diffProperty.activeSkillRate,
            triggerSkillRate = this.triggerSkillRate - diffProperty.triggerSkillRate,
            normalAttackTimes = this.normalAttackTimes - diffProperty.normalAttackTimes,
            normalAttackDamage = this.normalAttackDamage - diffProperty.normalAttackDamage,
            normalAttackPierce = this.normalAttackPierce - diffProperty.normalAttackPierce,
            defenses = perMinusI(defenses, diffProperty.defenses),
            pierces = perMinusD(pierces, diffProperty.pierces),
            damageIncs = perMinusD(damageIncs, diffProperty.damageIncs),
            allDamage = this.allDamage - diffProperty.allDamage,
            reduceDamageIncs = perMinusD(reduceDamageIncs, diffProperty.reduceDamageIncs),
            allReduceDamage = this.allReduceDamage - diffProperty.allReduceDamage,
            raceDamageIncs = perMinusD(raceDamageIncs, diffProperty.raceDamageIncs),
            raceReduceDamageInc = perMinusD(raceReduceDamageInc, diffProperty.raceReduceDamageInc),
            controlEffects = perMinusI(controlEffects, diffProperty.controlEffects),
            healEffect = this.healEffect - diffProperty.healEffect,
            shieldEffect = this.shieldEffect - diffProperty.shieldEffect,
            buffEffect = this.buffEffect - diffProperty.buffEffect,
            debuffEffect = this.debuffEffect - diffProperty.debuffEffect,
            coolDownEffect = this.coolDownEffect - diffProperty.coolDownEffect,
        )
    }

    /**
     * Adds field by field and is used to stack deltas, such as those from getDiffPropertyByBuffId,
     * onto a base. The same explicit field list applies as in minus.
     */
    operator fun plus(diffProperty: Property): Property {
        return copy(
            speed = this.speed + diffProperty.speed,
            hp = this.hp + diffProperty.hp,
            attack = this.attack + diffProperty.attack,
            fatalRate = this.fatalRate + diffProperty.fatalRate,
            fatalDamage = this.fatalDamage + diffProperty.fatalDamage,
            dodgeRate = this.dodgeRate + diffProperty.dodgeRate,
            suckBloodRate = this.suckBloodRate + diffProperty.suckBloodRate,
            activeSkillTimes = this.activeSkillTimes + diffProperty.activeSkillTimes,
            activeSkillRate = this.activeSkillRate + diffProperty.activeSkillRate,
            triggerSkillRate = this.triggerSkillRate + diffProperty.triggerSkillRate,
            normalAttackTimes = this.normalAttackTimes + diffProperty.normalAttackTimes,
            normalAttackDamage = this.normalAttackDamage + diffProperty.normalAttackDamage,
            normalAttackPierce = this.normalAttackPierce + diffProperty.normalAttackPierce,
            defenses = perPlusI(defenses, diffProperty.defenses),
            pierces = perPlusD(pierces, diffProperty.pierces),
            damageIncs = perPlusD(damageIncs, diffProperty.damageIncs),
            allDamage = this.allDamage + diffProperty.allDamage,
            reduceDamageIncs = perPlusD(reduceDamageIncs, diffProperty.reduceDamageIncs),
            allReduceDamage = this.allReduceDamage + diffProperty.allReduceDamage,
            raceDamageIncs = perPlusD(raceDamageIncs, diffProperty.raceDamageIncs),
            raceReduceDamageInc = perPlusD(raceReduceDamageInc, diffProperty.raceReduceDamageInc),
            controlEffects = perPlusI(controlEffects, diffProperty.controlEffects),
            healEffect = this.healEffect + diffProperty.healEffect,
            shieldEffect = this.shieldEffect + diffProperty.shieldEffect,
            buffEffect = this.buffEffect + diffProperty.buffEffect,
            debuffEffect = this.debuffEffect + diffProperty.debuffEffect,
            coolDownEffect = this.coolDownEffect + diffProperty.coolDownEffect,
        )
    }

    /**
     * Only the basic stats and defenses are scaled; copy leaves every other field at this object's
     * value. Integer stats round with roundToInt, so a factor of 0.5 on hp 45 gives 22.5, which
     * rounds to 23. Defenses go through perMultiD with the same factor.
     */
    operator fun times(times: Double): Property {
        return copy(
            speed = (times * speed).roundToInt(),
            hp = (times * hp).roundToInt(),
            attack = (times * attack).roundToInt(),
            fatalRate = times * fatalRate,
            fatalDamage = times * fatalDamage,
            dodgeRate = times * dodgeRate,
            suckBloodRate = times * suckBloodRate,
            defenses = perMultiD(defenses, times),
        )
    }

    // Target codes: 1 attack, 2..5 defenses, 6 hp, 7 fatal rate, 8 fatal damage, 9 dodge, 10 speed.
    fun getPropertyByTarget(target: Int): Double {
        // For codes 2 to 5, defenses is read at target - 2 without a range check, so code 3 reads
        // slot 1. Any code not listed throws IllegalStateException.
        return when (target) {
            1 -> attack.toDouble()
            in 2..5 -> defenses[target - 2].toDouble()
            6 -> hp.toDouble()
            7 -> fatalRate
            8 -> fatalDamage
            9 -> dodgeRate
            10 -> speed.toDouble()
            else -> {
                throw IllegalStateException("无效effectReference")
            }
        }
    }

    companion object {
        /**
         * Uses the same codes as getPropertyByTarget and returns a Property with just one field
         * set. For codes 2 to 5 it copies emptyIntList into a mutable list and fills slot
         * effectValue - 2, so that list needs at least four slots. Unknown codes return Property()
         * with all defaults.
         */
        fun propByIndex(effectValue: Int, value: Double): Property {
            return when (effectValue) {
                1 -> Property(attack = value.roundToInt())
                in 2..5 -> {
                    val array = emptyIntList.toMutableList()
                    array[effectValue - 2] = value.roundToInt()
                    Property(defenses = array)
                }
                6 -> Property(hp = value.roundToInt())
                7 -> Property(fatalRate = value)
                8 -> Property(fatalDamage = value)
                9 -> Property(dodgeRate = value)
                10 -> Property(speed = value.roundToInt())
                else -> Property()
            }
        }

        /**
         * Matches propByIndex except for the fallback: code 10 and every code not listed above
         * produce a speed change rather than an empty Property.
         */
        fun getPropertyByEnum(type: Int, value: Double): Property {
            return when (type) {
                1 -> Property(attack = value.roundToInt())
                in 2..5 -> {
                    val array = emptyIntList.toMutableList()
                    array[type - 2] = value.roundToInt()
                    Property(defenses = array)
                }
                6 -> Property(hp = value.roundToInt())
                7 -> Property(fatalRate = value)
                8 -> Property(fatalDamage = value)
                9 -> Property(dodgeRate = value)
                else -> Property(speed = value.roundToInt())
            }
        }

        /**
         * Maps a buff id to a delta Property. Paired ranges share one target, with the second
         * range negating the value: for example, 2103 with value 20 calls propByIndex(3, -20),
         * which sets defenses slot 1 to -20. intValue is rounded once for the integer fields, so
         * 2.6 becomes 3. Unrecognised ids return EMPTY_PROPERTY.
         */
        fun getDiffPropertyByBuffId(buffId: Int, value: Double): Property {
            val intValue = value.roundToInt()
            return when (buffId) {
                in 2001..2015 -> {
                    // Ids 2001 to 2015 give codes 1 to 15. propByIndex only handles 1 to 10, so
                    // codes 11 to 15 produce Property() with no change.
                    propByIndex(buffId - 2000, value)
                }
                in 2101..2115 -> {
                    propByIndex(buffId - 2100, -value)
                }
                3000 -> Property(allDamage = value)
                in 3001..3010 -> {
                    typeDamageByIndex(buffId - 3001, value)
                }
                3100 -> Property(allDamage = -value)
                in 3101..3110 -> {
                    typeDamageByIndex(buffId - 3101, -value)
                }
                3200 -> Property(allReduceDamage = value)
                in 3201..3210 -> {
                    typeReduceDamageByIndex(buffId - 3201, value)
                }
                3300 -> Property(allReduceDamage = -value)
                in 3301..3310 -> {
                    typeReduceDamageByIndex(buffId - 3301, -value)
                }
                in 3401..3410 -> {
                    // The race ranges follow the same pattern: 3401 to 3410 raise raceDamageIncs
                    // and 3501 to 3510 lower it, at slots 0 to 9.
                    raceDamageByIndex(buffId - 3401, value)
                }
                in 3501..3510 -> {
                    raceDamageByIndex(buffId - 3501, -value)
                }
                in 3601..3610 -> {
                    raceReduceDamageByIndex(buffId - 3601, value)
                }
                in 3701..3710 -> {
                    raceReduceDamageByIndex(buffId - 3701, -value)
                }
                in 4301..4305 -> {
                    // Control effects take a rounded integer, with ids 4301 to 4305 filling slots
                    // 0 to 4 of emptyControlList.
                    controlEffectByIndex(buffId - 4301, intValue)
                }
                in 4311..4315 -> {
                    controlEffectByIndex(buffId - 4311, -intValue)
                }
                in 5301..5311 -> {
                    // Ids 5301 to 5311 fill pierces slots 0 to 10, so emptyDoubleList needs eleven
                    // entries for the last one. No id in this method lowers pierces.
                    damagePierce(buffId - 5301, value)
                }
                5401 -> Property(healEffect = value)
                5402 -> Property(healEffect = -value)
                5403 -> Property(shieldEffect = value)
                5404 -> Property(shieldEffect = -value)
                5405 -> Property(activeSkillRate = value)
                5406 -> Property(activeSkillRate = -value)
                5407 -> Property(triggerSkillRate = value)
                5408 -> Property(triggerSkillRate = -value)
                5409 -> Property(buffEffect = intValue)
                5410 -> Property(buffEffect = -intValue)
                5411 -> Property(debuffEffect = intValue)
                5412 -> Property(debuffEffect = -intValue)
                5413 -> Property(coolDownEffect = intValue)
                5414 -> Property(coolDownEffect = -intValue)
                // activeSkillTimes and normalAttackPierce (5606) are only ever increased by buff
                // ids in this method; neither has a negating id.
                5008 -> Property(activeSkillTimes = intValue)
                5601 -> Property(normalAttackTimes = intValue)
                5602 -> Property(normalAttackTimes = -intValue)
                5603 -> Property(normalAttackDamage = value)
                5604 -> Property(normalAttackDamage = -value)
                5606 -> Property(normalAttackPierce = value)
                else -> EMPTY_PROPERTY
            }
        }

        /**
         * Each of these helpers copies a default list, so every other slot stays at its default,
         * and sets the one slot. The index is 0-based here, unlike the getters above.
         */
        fun typeDamageByIndex(index: Int, value: Double): Property {
            val array = emptyDoubleList.toMutableList()
            array[index] = value
            return Property(damageIncs = array.toList())
        }

        /**
         * Same single-slot pattern as typeDamageByIndex, writing into reduceDamageIncs.
         */
        fun typeReduceDamageByIndex(index: Int, value: Double): Property {
            val array = emptyDoubleList.toMutableList()
            array[index] = value
            return Property(reduceDamageIncs = array.toList())
        }

        /**
         * Same single-slot pattern, writing into raceDamageIncs.
         */
        fun raceDamageByIndex(index: Int, value: Double): Property {
            val array = emptyDoubleList.toMutableList()
            array[index] = value
            return Property(raceDamageIncs = array.toList())
        }

        /**
         * Same single-slot pattern, writing into raceReduceDamageInc.
         */
        fun raceReduceDamageByIndex(index: Int, value: Double): Property {
            val array = emptyDoubleList.toMutableList()
            array[index] = value
            return Property(raceReduceDamageInc = array.toList())
        }

        /**
         * Starts from emptyControlList rather than emptyDoubleList, since control effects are
         * integers.
         */
        private fun controlEffectByIndex(index: Int, value: Int): Property {
            val array = emptyControlList.toMutableList()
            array[index] = value
            return Property(controlEffects = array.toList())
        }

        /**
         * Same single-slot pattern; the index comes from getDiffPropertyByBuffId as buffId - 5301.
         */
        fun damagePierce(index: Int, value: Double): Property {
            val array = emptyDoubleList.toMutableList()
            array[index] = value
            return Property(pierces = array.toList())
        }
    }

    /**
     * Builds a comma-separated label list in a fixed order: attack, hp, speed, the three rates,
     * then defenses. A separator is added only when text already precedes an entry. Zero fields
     * are skipped, but negative ones are shown.
     */
    val nonZeroString: String get() {
        val propText = StringBuilder()
        if (attack != 0) {
            propText.append(AppWrapper.getString(AppResources.string.attack) + attack)
        }
        if (hp != 0) {
            if (propText.isNotEmpty()) propText.append(", ")
            propText.append(AppWrapper.getString(AppResources.string.hp) + hp)
        }
        if (speed != 0) {
            if (propText.isNotEmpty()) propText.append(", ")
            propText.append(AppWrapper.getString(AppResources.string.speed) + speed)
        }
        if (fatalRate != 0.0) {
            if (propText.isNotEmpty()) propText.append(", ")
            // toInt truncates toward zero, so a fatalRate of 12.7 shows as 12%.
            propText.append(AppWrapper.getString(AppResources.string.fatal_rate) + fatalRate.toInt() + "%")
        }
        if (fatalDamage != 0.0) {
            if (propText.isNotEmpty()) propText.append(", ")
            propText.append(AppWrapper.getString(AppResources.string.fatal_damage) + fatalDamage.toInt() + "%")
        }
        if (dodgeRate != 0.0) {
            if (propText.isNotEmpty()) propText.append(", ")
            propText.append(AppWrapper.getString(AppResources.string.dodge) + dodgeRate.toInt() + "%")
        }
        // Defense slots 0 to 3 take their labels from DamageType1 to DamageType4. Any further
        // nonzero slot gets an empty label, so only its number appears.
        defenses.forEachIndexed { index, i ->
            if (i != 0) {
                if (propText.isNotEmpty()) propText.append(", ")
                propText.append(
                    when (index) {
                        0 -> {
                            DamageType.DamageType1.defenseName
                        }
                        1 -> {
                            DamageType.DamageType2.defenseName
                        }
                        2 -> {
                            DamageType.DamageType3.defenseName
                        }
                        3 -> {
                            DamageType.DamageType4.defenseName
                        }
                        else -> ""
                    } + i.toString()
                )
            }
        }
        // Returns an empty string when no field was nonzero, otherwise the joined text.
        return if (propText.isEmpty()) "" else propText.toString()
    }
}

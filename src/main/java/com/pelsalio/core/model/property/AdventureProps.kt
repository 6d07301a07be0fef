/*
 * Holds the default stat lists and AdventureProps, the counts gained during a run. AdventureProps
 * is immutable: plus, minus and times each build a new value field by field, and compareTo orders
 * values by perBiggerI. getPropertyByTarget reads targets 1..5 and getRoleProperty builds a value
 * on one of them. EMPTY_ADV_PROPS, an all-default instance, is what isNotEmpty compares against.
 */
package com.pelsalio.core.model.property

import kotlinx.serialization.Serializable

/**
 * Default lists of Property: 4 defense slots, 11 damage slots (types, races, pierces), 5 control
 * slots
 */
val emptyIntList: List<Int> = List(4) { 0 }
val emptyDoubleList: List<Double> = List(11) { 0.0 }
val emptyControlList: List<Int> = List(5) { 0 }

/**
 * A Property with every field left at its default.
 */
val EMPTY_PROPERTY = Property()

/**
 * 冒险属性: science, politics, military, religion and commerce are targets 1..5; the rest are
 * the run's other gains
 */
@Serializable
data class AdventureProps(
    val science: Int = 0,
    val politics: Int = 0,
    val military: Int = 0,
    val religion: Int = 0,
    val commerce: Int = 0,
    val age: Int = 0,
    val attack: Int = 0,
    val defence: Int = 0,
    val intelligence: Int = 0,
    val speedPercentage: Int = 0,
    val luck: Int = 0,
    val discount: Int = 0,
    val gold: Int = 0,
    val winEventPlayIds: List<Int> = emptyList(),
    val failEventPlayIds: List<Int> = emptyList(),
) {
    // Any other target, such as 0 or 6, reads 0.
    fun getPropertyByTarget(target: Int): Int = when (target) {
        1 -> science
        2 -> politics
        3 -> military
        4 -> religion
        5 -> commerce
        else -> 0
    }

    // Uses data class equality, so any differing field counts, including the event lists.
    // createNew, with age 1, is therefore not empty.
    val isNotEmpty: Boolean
        get() = this != EMPTY_ADV_PROPS

    /**
     * The non-zero gains, joined by ", "; empty when there are none
     */
    val nonZeroString: String
        get() = listOf(
            "科技" to science, "政治" to politics, "军事" to military, "宗教" to religion, "商业" to commerce,
            "攻击" to attack, "防御" to defence, "智力" to intelligence, "速度%" to speedPercentage, "幸运" to luck,
            "折扣" to discount, "金币" to gold,
        ).filter { it.second != 0 }.joinToString(", ") { it.first + it.second }

    /**
     * Every count reaches the other's (the event lists are not compared)
     */
    infix fun perBiggerI(other: AdventureProps): Boolean = listOf(
        science to other.science, politics to other.politics, military to other.military, religion to other.religion,
        commerce to other.commerce, age to other.age, attack to other.attack, defence to other.defence,
        intelligence to other.intelligence, speedPercentage to other.speedPercentage, luck to other.luck,
        discount to other.discount, gold to other.gold,
    ).all { it.first >= it.second }

    /**
     * a >= b when every count of a reaches b's (perBiggerI); else a < b
     */
    operator fun compareTo(other: AdventureProps): Int = if (this == other) 0 else if (this perBiggerI other) 1 else -1

    // Counts add up. The event lists are joined and keep duplicates, so an id in both lists
    // appears twice.
    operator fun plus(other: AdventureProps) = AdventureProps(
        science + other.science, politics + other.politics, military + other.military, religion + other.religion,
        commerce + other.commerce, age + other.age, attack + other.attack, defence + other.defence,
        intelligence + other.intelligence, speedPercentage + other.speedPercentage, luck + other.luck,
        discount + other.discount, gold + other.gold, winEventPlayIds + other.winEventPlayIds, failEventPlayIds + other.failEventPlayIds,
    )

    // Counts can go negative: gold 5 minus 8 gives -3. Every occurrence of an id in the other list
    // is removed from the event lists.
    operator fun minus(other: AdventureProps) = AdventureProps(
        science - other.science, politics - other.politics, military - other.military, religion - other.religion,
        commerce - other.commerce, age - other.age, attack - other.attack, defence - other.defence,
        intelligence - other.intelligence, speedPercentage - other.speedPercentage, luck - other.luck,
        discount - other.discount, gold - other.gold, winEventPlayIds - other.winEventPlayIds.toSet(),
        failEventPlayIds - other.failEventPlayIds.toSet(),
    )

    // Age is scaled along with the other counts, and the event lists stay unchanged. For example,
    // gold 3 times 4 gives 12.
    operator fun times(t: Int) = AdventureProps(
        science * t, politics * t, military * t, religion * t, commerce * t, age * t, attack * t, defence * t,
        intelligence * t, speedPercentage * t, luck * t, discount * t, gold * t, winEventPlayIds, failEventPlayIds,
    )

    companion object {
        /**
         * A new run starts at age 1
         */
        fun createNew() = AdventureProps(age = 1)

        /**
         * value on one of the targets 1..5 (see getPropertyByTarget)
         */
        fun getRoleProperty(target: Int, value: Int) = when (target) {
            1 -> AdventureProps(science = value)
            2 -> AdventureProps(politics = value)
            3 -> AdventureProps(military = value)
            4 -> AdventureProps(religion = value)
            5 -> AdventureProps(commerce = value)
            else -> AdventureProps()
        }
    }
}

/**
 * Declared after the class; isNotEmpty reads it on each call.
 */
val EMPTY_ADV_PROPS = AdventureProps()

/*
 * Holds one tower layer's config row as a plain data class, so equality and copy cover all sixteen
 * fields. Unlike Title, it carries no serialization annotations. diffProperty is a getter, so each
 * read builds a new Property from the event attributes and reflects any copy's changed values.
 */
package com.pelsalio.core.model

import com.pelsalio.core.model.property.Property

data class Tower(
    val id: Int,
    val layer: Int,
    val type: List<Int>,
    val playPara1: List<Int>,
    val playPara2: Int,
    val eventAttribute1: Int,
    val eventAttribute2: Int,
    val eventAttribute3: Int,
    val eventAttribute4: Int,
    val eventAttribute5: Int,
    val eventAttribute6: Int,
    val eventAttribute7: Double,
    val eventAttribute8: Double,
    val eventAttribute9: Double,
    val eventAttribute10: Int,
    val reward: Int,
) {
    /**
     * Maps event attributes to stats: 1 attack, 2-5 defenses in order, 6 max HP, 7-9 fatal rate,
     * fatal damage and dodge, 10 speed.
     */
    val diffProperty: Property
        get() = Property(
            speed = eventAttribute10,
            hp = eventAttribute6,
            attack = eventAttribute1,
            fatalRate = eventAttribute7,
            fatalDamage = eventAttribute8,
            dodgeRate = eventAttribute9,
            defenses = listOf(eventAttribute2, eventAttribute3, eventAttribute4, eventAttribute5)
        )
}

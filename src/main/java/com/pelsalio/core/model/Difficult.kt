package com.pelsalio.core.model

import com.pelsalio.core.model.property.Property

/**
 * @param attribute1 属性1
 * @param attribute2 属性2
 * @param attribute3 属性3
 * @param attribute4 属性4
 * @param attribute5 属性5
 * @param attribute10 属性10
 */
data class Difficult(
    override val id: Int = 0,
    val name: String = "",
    val attribute1: Int = 0,
    val attribute2: Int = 0,
    val attribute3: Int = 0,
    val attribute4: Int = 0,
    val attribute5: Int = 0,
    val attribute6: Int = 0,
    val attribute7: Double = 0.0,
    val attribute8: Double = 0.0,
    val attribute9: Double = 0.0,
    val attribute10: Int = 0,
    val badgeType: Int = 0,
    val adv1: Int = 0,
    val adv2: Int = 0,
    val adv3: Int = 0,
    val adv4: Int = 0,
    val adv5: Int = 0,
    val resource1: Int = 0,
    val resource2: Int = 0,
) : ConfigData {

    /**
     * Maps this difficulty row onto a Property: attribute10 becomes speed, attribute6 hp,
     * attribute1 attack, and attributes 7 to 9 fatal rate, fatal damage and dodge.
     */
    fun toProperty(): Property {
        // Defense slots follow this order, attribute2 first; reordering shifts which value each slot
        // receives.
        val attrList: List<Int> = listOf(attribute2, attribute3, attribute4, attribute5)
        return Property(
            speed = attribute10,
            hp = attribute6,
            attack = attribute1,
            fatalRate = attribute7,
            fatalDamage = attribute8,
            dodgeRate = attribute9,
            defenses = attrList
        )
    }
}

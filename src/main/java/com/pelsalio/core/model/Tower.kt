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
     * Maps event attributes to stats: 1 physical attack, 2-5 element attacks in order, 6 max HP,
     * 7-9 critical, hurt increase and ignore defense, 10 defense.
     */
    fun getDiffProperty(): Property {
        return Property(
            defense = eventAttribute10,
            maxHp = eventAttribute6,
            physicalAttack = eventAttribute1,
            critical = eventAttribute7,
            hurtIncrease = eventAttribute8,
            ignoreDefense = eventAttribute9,
            elementAttack = listOf(eventAttribute2, eventAttribute3, eventAttribute4, eventAttribute5)
        )
    }
}

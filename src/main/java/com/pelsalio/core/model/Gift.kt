/*
 * Holds a gift whose serialized form keeps only id, displayTime and dialogShowed; each @Transient
 * field is skipped and decodes to its default. Its methods classify the gift by id or triggerType.
 */
package com.pelsalio.core.model

import com.pelsalio.core.GameCore
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Gift(
    val id: Int = 0,
    @Transient
    val name: String = "",
    @Transient
    val icon: String = "",
    @Transient
    val content: String = "",
    @Transient
    val pic: String = "",
    @Transient
    val label_pic: String = "",
    @Transient
    val poolId: Int = 0,
    @Transient
    val price: Int = 0,
    @Transient
    val priceDollar: Double = 0.0,
    @Transient
    val unlockId: Int = 0,
    @Transient
    val limitTime: Int = 0,
    @Transient
    val triggerType: Int = 0,
    @Transient
    val limitBuy: Int = 0,
    @Transient
    val priority: Int = 0,
    val displayTime: Long = 0,
    val dialogShowed: Boolean = false,
){

    fun isFirstCharge(): Boolean {
        // Depends on the order of GameCore's shared giftPool: only the id of its first entry
        // counts.
        return id == GameCore.instance.giftPool.first().id
    }

    fun isStory(): Boolean {
        return id == 40004 || id == 40005
    }

    fun isTriggerEveryDay(): Boolean {
        return triggerType == 2
    }

    val isTriggerEveryDay: Boolean
        /**
         * Renamed on the JVM because the getter would otherwise share the signature of
         * isTriggerEveryDay().
         */
        @JvmName("isTriggerEveryDayValue") get() = isTriggerEveryDay()

}

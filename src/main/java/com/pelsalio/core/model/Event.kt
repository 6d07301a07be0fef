/*
 * Describes a game event whose serialized form holds only the id, uuid and selectAge, while all
 * other data comes from the shared event pool in GameCore. A decoded instance is a stub until
 * create() or createOrNull() copies the matching pool template and carries over the per-instance
 * uuid and selectAge. createUUID tags an event with a fresh identity, and diffProperty turns the
 * combat attributes into a Property.
 */
package com.pelsalio.core.model

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.property.Property
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Event(
    @SerialName("z") val id: Int,
    @Transient val name: String = "",
    @Transient val age: List<Int> = emptyList(),
    @Transient val appear: Int = 0,
    @Transient val same: Int = 0,
    @Transient val front: List<Int> = emptyList(),
    @Transient val disappear: List<Int> = emptyList(),
    @Transient val weight: Int = 0,
    @Transient val condition: Int = 0,
    @Transient val play: Int = 0,
    @Transient val playPara1: List<Int> = emptyList(),
    @Transient val playPara2: List<Double> = emptyList(),
    @Transient val winReward: List<Int> = emptyList(),
    @Transient val loseReward: List<Int> = emptyList(),
    @Transient val dialogId: Int = 0,
    @Transient val dialogType: Int = 0,
    @Transient val showText: String = "",
    @Transient val startText: String = "",
    @Transient val winText: String = "",
    @Transient val loseText: String = "",
    @Transient val isEnd: Boolean = true,
    @Transient val endType: Int = 0,
    @Transient val storyDesc1: String = "",
    @Transient val storyDesc2: String = "",
    @Transient val storyBag: Int = 0,
    @Transient val eventAttribute1: Int = 0,
    @Transient val eventAttribute2: Int = 0,
    @Transient val eventAttribute3: Int = 0,
    @Transient val eventAttribute4: Int = 0,
    @Transient val eventAttribute5: Int = 0,
    @Transient val eventAttribute6: Int = 0,
    @Transient val eventAttribute7: Double = 0.0,
    @Transient val eventAttribute8: Double = 0.0,
    @Transient val eventAttribute9: Double = 0.0,
    @Transient val eventAttribute10: Int = 0,
    @Transient val pic: String = "",
    @Transient val regularDialog: String = "",
    @Transient val regularNPCName: String = "",
    @Transient val regularNPCPic: String = "",
    @Transient val endTitle: String = "",
    @Transient val bgPic: String = "",
    @Transient val tag: String = "",
    @Transient val storyBagLimit: Int = 0,
    @Transient val isMainLine: Int = 0,
    @Transient val isHard: Int = 0,
    @Transient val isRepeat: Int = 0,
    val uuid: String = "",
    val selectAge: Int = 0
) {
    // Rebuilds the full event from the pool template, keeping this instance's uuid and selectAge
    fun create(): Event = GameCore.instance.eventPool.first { it.id == id }.copy(uuid = uuid, selectAge = selectAge)

    // Looks up the pool by id like create(), but returns null when no pool entry has that id,
    // where create() throws NoSuchElementException.
    fun createOrNull(): Event? =
        GameCore.instance.eventPool.firstOrNull { it.id == id }?.copy(uuid = uuid, selectAge = selectAge)

    // Keeps every other field and makes a new random uuid on each call. Pool lookups match on id,
    // not uuid, so a later create() keeps this uuid.
    fun createUUID(): Event = copy(uuid = UUID.randomUUID().toString())

    // Built again on each access from the current fields. On an undecoded stub every value is
    // zero, and defenses is [0, 0, 0, 0].
    val diffProperty: Property
        get() {
            // The order here is the order of defenses: eventAttribute2 through eventAttribute5.
            val str = listOf(eventAttribute2, eventAttribute3, eventAttribute4, eventAttribute5)
            // The attribute numbers do not follow the field order. For example, eventAttribute10
            // feeds speed and eventAttribute1 feeds attack.
            return Property(
                speed = eventAttribute10,
                hp = eventAttribute6,
                attack = eventAttribute1,
                fatalRate = eventAttribute7,
                fatalDamage = eventAttribute8,
                dodgeRate = eventAttribute9,
                defenses = str,
            )
        }
}

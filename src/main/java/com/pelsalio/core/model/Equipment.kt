/*
 * Models a piece of equipment whose saved form keeps only id, life (as "x"), the new flag and uuid
 * (as "w"), since every other field is transient. create() rebuilds the full item by looking up id
 * in GameCore.instance.equipPool and carrying those saved values over. Every change returns a copy
 * rather than mutating: nextYear() ages the item, starUp() swaps in the pool entry one star
 * higher, and setUnNew() clears the new flag. The property and skill getters derive combat stats
 * from the attributes and look up the skill named by skillEffect.
 */
package com.pelsalio.core.model

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.skill.Skill
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID

/**
 * 功法类
 */
@Serializable
data class Equipment(
    override val id: Int = 0,
    /**
     * 功法主编号
     */
    @Transient
    val mainId: Int = 0,
    /**
     * 名字
     */
    @Transient
    val name: String = "",
    /**
     * 资源编号
     */
    @Transient
    val requestId: Int = 0,
    @Transient
    val requestNum: Int = 0,
    /**
     * 功法类型
     */
    @Transient
    val type: Int = 0,
    /**
     * 攻
     */
    @Transient
    val attribute1: Int = 0,
    /**
     * 左右左右
     */
    @Transient
    val attribute2: Int = 0,
    @Transient
    val attribute3: Int = 0,
    @Transient
    val attribute4: Int = 0,
    @Transient
    val attribute5: Int = 0,
    /**
     * 血
     */
    @Transient
    val attribute6: Int = 0,
    /**
     * 上左右下后闪避
     */
    @Transient
    val attribute7: Double = 0.0,
    @Transient
    val attribute8: Double = 0.0,
    @Transient
    val attribute9: Double = 0.0,
    /**
     * 功法栏
     */
    @Transient
    val attribute10: Int = 0,
    @Transient
    val star: Int = 0,
    @Transient
    val starLimit: Int = 0,
    @Transient
    val quality: Int = 0,
    @Transient
    val skillEffect: Int = 0,
    @Transient
    val starUpNum: Int = 0,
    @Transient
    val starUpResourceNum: Int = 0,
    @Transient
    val dropLimit: Int = 0,
    @Transient
    val story: String = "",
    /**
     * 装备者
     */
    @Transient
    val belong: Int = 0,
    @Transient
    val pic: String = "",
    /**
     * 窥
     */
    @Transient
    val peek: Boolean = false,

    // 玩家数据
    /**
     * 寿命
     */
    @SerialName("x")
    val life: Int = 0,

    @get:JvmName("isNewItem")
    val new: Boolean = true,

    @SerialName("w")
    @get:JvmName("uuidValue")
    val uuid: String = ""
): GameItem, ConfigData{

    override fun getNew(): Boolean = new

    override fun getUuid(): String = uuid

    fun nextYear(): Equipment {
        // 按年
        val pcLife = life + 1
        // Returns a new instance and leaves the receiver unchanged, so life 3 becomes 4 only in
        // the copy.
        return copy(
            life = pcLife,
        )
    }

    fun starUp(): Equipment {
        // With star 2, this looks for the pool entry with the same mainId and star 3. If there is
        // none, it returns the receiver unchanged; otherwise only life and uuid are copied over.
        val equipment = GameCore.instance.equipPool.firstOrNull { it.mainId == mainId && it.star == star + 1 } ?: return this
        return equipment.copy(
            life = life,
            uuid = uuid
        )
    }

    fun getNextLevelEquip(): Equipment {
        // Unlike starUp(), this returns the pool entry as it is, without this item's life or uuid.
        return GameCore.instance.equipPool.firstOrNull { it.mainId == mainId && it.star == star + 1 } ?: return this
    }

    override fun create(): Equipment {
        // first() throws NoSuchElementException if no pool entry has this id.
        val equipment: Equipment = GameCore.instance.equipPool.first { it.id == id }
        return equipment.copy(
                life = life,
                new = new,
                uuid = uuid.ifEmpty { UUID.generateUUID().toString() }
            )
    }

    override fun setUnNew(): Equipment {
        return copy(
            new = false
        )
    }

    /**
     * Rebuilt on every access from the current attribute values.
     */
    val property: Property
        get() {
            // attribute2 to attribute5 go into defenses in that order.
            return Property(
                defenses = listOf(attribute2,attribute3,attribute4,attribute5),
                speed = attribute10,
                attack = attribute1,
                hp = attribute6,
                fatalRate = attribute7,
                fatalDamage = attribute8,
                dodgeRate = attribute9,
            )
        }

    val skill: Skill?
        get() {
           // Returns null when no skill in skillPool has an id equal to skillEffect.
           return GameCore.instance.skillPool.firstOrNull { it.id == skillEffect }
        }

}

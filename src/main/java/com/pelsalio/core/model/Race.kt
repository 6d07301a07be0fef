/*
 * Describes one race configuration and derives game values from it. Only identity, level, skill
 * and display fields are serialized; the attribute fields are transient, so a decoded Race keeps
 * their zero defaults. The property getter builds a new Property from those attributes on each
 * read, and ally fetches the matching Ally from the GameCore singleton by id.
 */
package com.pelsalio.core.model

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.property.Property
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Race(
    override val id: Int = 1,
    val roleId: Int = 0,
    val name: String = "",
    val raceType: Int = 0,
    val level: Int = 0,
    val star: Int = 0,
    val quality: Int = 0,
    @Transient val attribute1: Int = 0, //伤害加成
    @Transient val attribute2: Int = 0, //力量
    @Transient val attribute3: Int = 0, //智力
    @Transient val attribute4: Int = 0, //敏捷
    @Transient val attribute5: Int = 0, //体魄
    @Transient val attribute6: Int = 0, //伤害转化
    @Transient val attribute7: Double = 0.0, //突破率
    @Transient val attribute8: Double = 0.0, //暴击伤害
    @Transient val attribute9: Double = 0.0, //吸血

    @Transient val attribute10: Int = 0,
    val skillId: List<Int> = listOf(),
    val randomSkillId: List<Int> = listOf(),
    val randomSkillNum: List<Int> = listOf(),
    val isKing: Int = 0,
    val special: Int = 0,
    val pic:String ="",
    val story:String=""
):ConfigData
{
    // Not stored; each read asks the GameCore instance again, using this race's id.
    val ally: Ally get() = GameCore.getInstance().getAllyById(id)

    val headIcon: String
        get() = pic

    // The defenses list keeps the order attribute2, attribute3, attribute4, attribute5.
    val property: Property
        get() = Property(
            speed = attribute10,
            hp = attribute6,
            attack = attribute1,
            fatalRate = attribute7,
            fatalDamage = attribute8,
            dodgeRate = attribute9,
            defenses = listOf(attribute2,attribute3,attribute4,attribute5)
        )

    // Offset from the last skill id, so a last entry of 49103 gives 3; an empty skillId list makes
    // last() throw NoSuchElementException.
    val raceCountryIndex: Int get() {
        return skillId.last() - 49100

    }

}

/*
 * A collected follower in which only the player's fields are serialized, under one-letter names.
 * The config fields are @Transient and come back when create copies the player's fields onto the
 * pool entry with the same id. Every change returns a new copy and leaves the receiver as it was.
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
 * 随从 (ally.txt); only the player's fields are saved, the rest comes back from the pool in create
 */
@Serializable
data class Ally(
    @SerialName("i") override val id: Int = 0,
    @Transient val mainId: Int = 0,
    @Transient val name: String = "",
    @Transient val raceType: Int = 0,
    @Transient val quality: Int = 0,
    @Transient val star: Int = 0,
    @Transient val starLimit: Int = 0,
    @Transient val starUpNum: Int = 0,
    @Transient val pic: String = "",
    @Transient val starUpRes: Int = 0,
    @Transient val dropLimit: Int = 0,
    @Transient val level: Int = 0,
    @Transient val type: Int = 0,
    @Transient val selected: Boolean = false,
    @Transient val peek: Boolean = false,
    // 玩家数据
    @SerialName("n") val num: Int = 1,
    @SerialName("p") val battlePosition: Int = -1,
    @SerialName("h") val gameHp: Int = 100,
    @SerialName("t") val temp: Boolean = false,
    @SerialName("g") val inGame: Boolean = false,
    @SerialName("e") val exerciseProperty: Property? = null,
    @SerialName("s") val equipSkills: List<Skill> = emptyList(),
    @get:JvmName("isNewItem") val new: Boolean = true,
    @SerialName("w") @get:JvmName("uuidValue") val uuid: String = "",
) : GameItem, ConfigData {
    /**
     * The property new would give a JVM getter named getNew that clashes with this override, which
     * is why it is renamed to isNewItem (and uuid to uuidValue).
     */
    override fun getNew(): Boolean = new

    override fun getUuid(): String = uuid

    val race: Race
        get() = GameCore.instance.getRaceById(id)

    val headIcon: String
        get() = race.headIcon

    fun isDead(): Boolean = gameHp <= 0

    /**
     * Renamed to isDeadValue because its getter would clash with the JVM name of isDead().
     */
    val isDead: Boolean
        @JvmName("isDeadValue") get() = isDead()

    /**
     * 橙色品质
     */
    val isOrange: Boolean
        get() = quality == 3

    fun switchSelectToBattle(position: Int): Ally = copy(battlePosition = position)

    /**
     * Alive and below full: gameHp 40 is hurt, while gameHp 0 counts as dead and not hurt.
     */
    fun isHurt(): Boolean = !isDead() && gameHp < 100

    val isHurt: Boolean
        @JvmName("isHurtValue") get() = isHurt()

    /**
     * A copy for one run, with its own uuid
     */
    fun copyToGame(): Ally = copy(uuid = UUID.generateUUID().toString(), inGame = true)

    /**
     * gameHp is a percent: a heal adds to it up to 100, a hurt takes from it down to 0
     */
    fun heal(percent: Int): Ally = if (isDead()) this else copy(gameHp = (gameHp + percent).coerceIn(0, 100))

    /**
     * Unlike heal, this also changes dead allies. gameHp 30 with damage 50 gives 0, and a negative
     * damage raises gameHp, up to 100.
     */
    fun hurt(damage: Int): Ally = copy(gameHp = (gameHp - damage).coerceIn(0, 100))

    fun relive(): Ally = copy(gameHp = 100)

    fun nextYear(): Ally = this

    override fun setUnNew(): Ally = copy(new = false)

    /**
     * Returns null when no pool entry has this id.
     */
    override fun create(): Ally? = GameCore.instance.allyPool.firstOrNull { it.id == id }?.copy(
        num = num, battlePosition = battlePosition, gameHp = gameHp, temp = temp, inGame = inGame,
        exerciseProperty = exerciseProperty, equipSkills = equipSkills, new = new, uuid = uuid,
    )
}

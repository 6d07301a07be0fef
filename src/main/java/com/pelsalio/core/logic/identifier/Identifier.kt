package com.pelsalio.core.logic.identifier

import java.util.UUID

/**
 * 战斗中角色的身份: side, unique playerId and, for a minion, its master's playerId
 */
interface RoleIdentifier {
    val name: String

    fun playerId(): String

    fun masterId(): String

    fun isPlayer(): Boolean

    fun isPlayerSide(): Boolean = isPlayer()

    fun isMinion(): Boolean = masterId().isNotEmpty()
}

data class Identifier(
    override val name: String = "",
    val player: Boolean = true,
    val id: String = UUID.randomUUID().toString(),
    val master: String = "",
) : RoleIdentifier {
    override fun playerId() = id

    override fun masterId() = master

    override fun isPlayer() = player

    companion object {
        /**
         * masterId is set for a minion: the playerId of the role that summoned it
         */
        fun player(playerName: String = "", masterId: String = "") = Identifier(playerName, true, master = masterId)

        fun enemy(playerName: String = "", masterId: String = "") = Identifier(playerName, false, master = masterId)
    }
}

val RoleIdentifier.isPlayerSide: Boolean
    @JvmName("isPlayerSideOf") get() = isPlayerSide()

val RoleIdentifier.isMinion: Boolean
    @JvmName("isMinionOf") get() = isMinion()

val noneRoleIdentifier: RoleIdentifier = Identifier(player = false, id = "")

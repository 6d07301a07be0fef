package model

import kotlinx.serialization.Serializable

/**
 * 排行榜的一条记录：结局、爬塔、PvP 和月度抽奖榜共用，各榜只填自己用到的字段。
 */
@Serializable
data class RankEntry(
    val time: Long,
    val versionCode: Int = 0,
    val nickname: String = "",
    /** 玩家 id */
    val accountId: String = "",
    val avatar: String = "",
    val channel: String = "",
    val server: String = "",
    val level: Int = 0,
    val powerDeckCount: Int = 0,
    val talentCount: Int = 0,
    val cardCount: Int = 0,
    val skinCount: Int = 0,
    val otherRank: Int = 0,
    val towerLevel: Int = 0,
    val keyCount2: Int = 0,
    val drawNum: Int = 0,
    val melmeZoSeason: Int = 0,
    val score: Int = 0,
    val likeCount: Int = 0,
    val rankId: String = "",
    val playerName: String = "",
    val progressData: ProgressData = ProgressData(),
)

/**
 * 玩家阵容：上阵随从、天赋等级，以及 PvP 的累计胜负场。
 */
@Serializable
data class ProgressData(
    val staminaLimit: Int = 0,
    val tickRate: Int = 0,
    val allyIds: List<Int> = emptyList(),
    val talents: Map<Int, Int> = emptyMap(),
)

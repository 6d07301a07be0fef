package com.pelsalio.core.model.tcg

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ConfigData
import kotlinx.serialization.Serializable

/**
 * 卡牌 (tcgname.txt); count is how many the player holds
 */
@Serializable
data class TcgCard(
    override val id: Int = 0,
    val type: Int = 0,
    val name: String = "",
    val quality: Int = 0,
    val pic: String = "",
    val count: Int = 0,
) : ConfigData

/**
 * 卡牌类型 (tcg.txt)
 */
data class TcgCardType(override val id: Int = 0, val name: String = "") : ConfigData

/**
 * 集卡奖励 (tcgreward.txt): holding num cards of type gives pool reward
 */
data class TcgAward(
    override val id: Int = 0,
    val num: Int = 0,
    val type: Int = 0,
    val reward: Int = 0,
) : ConfigData

/**
 * Saved cards: ids and counts by index
 */
@Serializable
data class TcgCardsObject(val cardIds: List<Int> = emptyList(), val cardCounts: List<Int> = emptyList())

fun getTypeName(type: Int): String = GameCore.instance.tcgCardTypePool.firstOrNull { it.id == type }?.name ?: ""

fun getTypeTotal(type: Int): Int = GameCore.instance.tcgCardPool.count { it.type == type }

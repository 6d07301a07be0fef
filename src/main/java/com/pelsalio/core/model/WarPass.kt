package com.pelsalio.core.model

/**
 * 战令 (lorvidor.txt, lorvidor2.txt, minibattlepass.txt): one level of a season's pass; unlockType
 * 1 free, 2 paid; reward and themeReward are pool ids
 */
data class WarPass(
    override val id: Int = 0,
    val level: Int = 0,
    val seasonName: String = "",
    val exp: Int = 0,
    val expTotal: Int = 0,
    val expRealTotal: Int = 0,
    val reward: Int = 0,
    val themeReward: Int = 0,
    val unlockType: Int = 0,
    val season: Int = 0,
    val isFree: Int = 0,
    val unlockId: Int = 0,
    val cash: Int = 0,
) : ConfigData

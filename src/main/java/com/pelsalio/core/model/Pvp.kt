/*
 * PvP configuration record keyed by id; every field defaults to zero.
 */
package com.pelsalio.core.model

data class Pvp(
    override val id: Int = 0,
    val rank: Int = 0,
    val winPoint: Int = 0,
    val losePoint: Int = 0,
    val winToken: Int = 0,
    val loseToken: Int = 0
): ConfigData

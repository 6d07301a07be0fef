/*
 * Mission configuration record keyed by id; every field defaults to zero or an empty string.
 */
package com.pelsalio.core.model

data class Mission(
    override val id: Int = 0,
    val level: Int = 0,
    val levelLimit: Int = 0,
    val exp: Int = 0,
    val expTotal: Int = 0,
    val expRealTotal: Int = 0,
    val reward: Int = 0,
    val chestPic: String = ""
): ConfigData

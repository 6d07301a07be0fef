/*
 * Immutable config row for a draw entry; every field defaults to zero.
 */
package com.pelsalio.core.model

data class DrawItem(
    override val id: Int = 0,
    val type: Int = 0,
    val quality: Int = 0,
    val cardType: Int = 0,
    val rate: Double = 0.0,
    val pool: Int = 0,
) : ConfigData

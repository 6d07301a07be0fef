/*
 * Serializable badge record; every field except id has a default, so encoded input may omit them.
 */
package com.pelsalio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Badge(
    val id: Int,
    val name: String = "",
    val mainId: Int = 0,
    val level: Int = 0,
    val pic: String = "",
    val desc: String = ""
)

/*
 * A hero skin row in which only id and the new flag are serialized, as i and n.
 */
package com.pelsalio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * 皮肤 (skin.txt): type is the hero it dresses, effectType/effectNum the stats it adds
 */
@Serializable
data class Skin(
    @SerialName("i") override val id: Int = 0,
    @Transient val pic: String = "",
    @Transient val type: Int = 0,
    @Transient val quality: Int = 0,
    @Transient val effectType: List<Int> = emptyList(),
    @Transient val effectNum: List<Double> = emptyList(),
    @Transient val name: String = "",
    @Transient val tips: String = "",
    @SerialName("n") val new: Boolean = true,
) : ConfigData {
    /**
     * There is no separate small image, so this returns pic.
     */
    val smallIcon: String
        get() = pic
}

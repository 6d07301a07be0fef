package com.pelsalio.core.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * 剧本 (story.txt): unlockId is its unlock.txt row and the storyBag of its events
 */
@Serializable
data class Story(
    override val id: Int = 0,
    @Transient val name: String = "",
    @Transient val unlockId: Int = 0,
    @Transient val pic: String = "",
    @Transient val desc: String = "",
    @Transient val missions: List<Int> = emptyList(),
    val selected: Boolean = false,
    @Transient val peek: Boolean = false,
) : ConfigData

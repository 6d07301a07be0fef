package com.pelsalio.core.model

/**
 * 解锁条件 (unlock.txt): conditionType[i] reaches conditionNum[i]; url is the id of a sell that
 * unlocks it too ("0" none)
 */
data class Unlock(
    override val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val conditionType: List<Int> = emptyList(),
    val conditionNum: List<Int> = emptyList(),
    val url: String = "0",
    val desc: String = "",
) : ConfigData {
    fun isStory(): Boolean = url != "0" && url.isNotBlank()
}

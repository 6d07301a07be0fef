package com.pelsalio.core.model

/**
 * 转盘 (turntable.txt): type 1 the cheap table, 2 the expensive one; price is the slot's weight,
 * reward1..4 its pool per draw round
 */
data class TurnTable(
    override val id: Int = 0,
    val type: Int = 0,
    val price: Int = 0,
    val reward1: Int = 0,
    val reward2: Int = 0,
    val reward3: Int = 0,
    val reward4: Int = 0,
) : ConfigData {
    val isCheap: Boolean
        get() = type == 1

    val isExpensive: Boolean
        get() = type == 2
}

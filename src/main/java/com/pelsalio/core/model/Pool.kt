/*
 * Pool configuration record whose lists run in parallel, one position per entry.
 */
package com.pelsalio.core.model

data class Pool(
    override val id: Int = 0,
    val type: List<Int>,
    val pool: List<Int>,
    val num: List<Int>,
    val rate: List<Int>,
    val quality: List<Int>,
    val extraNum: List<Int>,
    val totalNum: Int
): ConfigData {

    /**
     * One single-entry Pool per pool index, with the same id and totalNum; an absent rate or
     * quality becomes 0, so rate [10] over two entries gives [10] and [0].
     */
    fun split(): List<Pool> {
        return pool.indices.map {
            Pool(
                id,
                listOf(type[it]),
                listOf(pool[it]),
                listOf(num[it]),
                listOf(rate.getOrElse(it) { 0 }),
                listOf(quality.getOrElse(it) { 0 }),
                listOf(extraNum[it]),
                totalNum,
            )
        }
    }
}

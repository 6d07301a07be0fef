/*
 * Rank is one plus the records strictly above progress, so ties share a rank.
 */
package model

/**
 * 结局排名：[progress]（关卡与年龄合成的进度）在服务器给的前列进度里排第几，1 为最高。
 */
object ScoreCalculator {
    fun calculate(progress: Int, topRecords: List<Int>): Int = topRecords.count { it > progress } + 1
}

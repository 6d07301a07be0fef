package app.monthlydraw

/**
 * 调试抽卡报告的一行：同一 id 的抽卡结果合计（count 为数量之和）。
 */
data class DrawEntry(
    val id: Int,
    val name: String,
    val quality: Int,
    val count: Int,
)

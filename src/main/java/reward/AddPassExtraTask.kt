package reward

/**
 * 把 [value] 累加到 [RewardManager.getPassExtra] 的数值上。
 */
suspend fun addPassExtra(value: Int) {
    val info = RewardManager.passExtra
    // There is no bound, so a negative value lowers the count, even below zero.
    info.value = info.value + value
}

package reward

/**
 * 把 [value] 累加到 [RewardManager.getPassLarge] 的数值上。
 */
suspend fun addPassLarge(value: Int) {
    val info = RewardManager.passLarge
    // There is no bound, so a negative value lowers the count, even below zero.
    info.value = info.value + value
}

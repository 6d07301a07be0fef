package reward

/**
 * 把 [value] 累加到 [RewardManager.getPassMini] 的数值上。
 */
suspend fun addPassMini(value: Int) {
    val info = RewardManager.passMini
    // There is no bound, so a negative value lowers the count, even below zero.
    info.value = info.value + value
}

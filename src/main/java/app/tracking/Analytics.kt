/*
 * Formats each game event as one info line logged through Timber under the tag Analytics; what
 * happens to the line depends on the Timber trees that are planted.
 */
package app.tracking

import timber.log.Timber

/**
 * 游戏事件记录：没有接入统计服务，事件写进日志。
 */
object Analytics {
    /**
     * The three %d placeholders take id, price and priceType in that order.
     */
    fun recordPurchase(id: Int, price: Int, priceType: Int) =
        Timber.tag("Analytics").i("purchase id=%d price=%d priceType=%d", id, price, priceType)

    fun reportBattleResult(win: Int, mode: Int, age: Int) =
        Timber.tag("Analytics").i("battle win=%d mode=%d age=%d", win, mode, age)

    fun logPvpResult(win: Int, score: Int) = Timber.tag("Analytics").i("pvp win=%d score=%d", win, score)

    fun trackAge(age: Int) = Timber.tag("Analytics").i("age %d", age)

    fun onUserInfoUpdated() = Timber.tag("Analytics").i("user info updated")
}

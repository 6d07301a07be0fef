/*
 * Holds the cheap lottery page's content as a composable lambda run in a BoxScope.
 */
package feature.lottery

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import lottery.LotteryPage

/**
 * 低价转盘页（CheapLotteryScreen，路由 lottery_screen1）的内容。
 */
object TitleFactory {
    val style: @Composable BoxScope.() -> Unit = { LotteryPage(cheap = true) }
}

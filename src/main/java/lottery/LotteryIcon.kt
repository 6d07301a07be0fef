/*
 * Draws the login-page lottery entry. It chooses the cheap or the expensive wheel from
 * LotteryManager.isWithinNoviceWindow, and both the title and the navigation route follow that
 * same choice.
 */
package lottery

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.info.TimeUtil
import app.limits.LotteryManager
import app.nav.NavRoutes
import com.pelsalio.chuanqirensheng.R
import ui.common.ButtonSize
import ui.common.TextLabel

/**
 * 登录页的转盘入口：新手期（开服 5 天内）进低价转盘，之后进高价转盘。没有服务器时间时不显示。
 */
@Composable
fun LotteryIcon(modifier: Modifier = Modifier) {
    if (!TimeUtil.isAvailable()) return
    val cheap = LotteryManager.isWithinNoviceWindow()
    // Shifts the label left by the Large button width divided by 2.2, converted to pixels inside
    // the graphics layer. This moves only the drawing, not the layout bounds.
    Box(modifier.graphicsLayer { translationX = -ButtonSize.Large.width.toPx() / 2.2f }, contentAlignment = Alignment.Center) {
        TextLabel(
            modifier = Modifier.scale(1.1f),
            size = ButtonSize.Large,
            text = stringResource(if (cheap) R.string.lottery_title1 else R.string.lottery_title2),
            iconRes = R.drawable.lottery_money,
            onClick = { NavRoutes.navigateTo(if (cheap) "lottery_screen1" else "lottery_screen2") }
        )
    }
}

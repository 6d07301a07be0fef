/*
 * Tower entry button. It appears only when unlock 22 is met, and a tap navigates to the
 * tower_screen route.
 */
package tower

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.battle3.ConfigHolder
import app.nav.NavRoutes
import com.pelsalio.chuanqirensheng.R
import ui.common.ButtonSize
import ui.common.TextLabel
import unlock.UnlockChecker

/**
 * 登录页左侧的爬塔入口：解锁 22 达成后显示，点击进入爬塔页面。
 */
@Composable
fun SkillCard(modifier: Modifier = Modifier) {
    val unlock = ConfigHolder.defaultConfig.gameConfig.getUnlockById(22)
    // Returning early emits nothing, so a locked entry takes no space in its parent.
    if (!UnlockChecker.isUnlocked(unlock)) return
    // 左侧一列的图标向左移出按钮宽度的 1/2.2，与 PvpIcon 一致
    Box(
        modifier = modifier.graphicsLayer { translationX = -ButtonSize.Large.width.toPx() / 2.2f },
        contentAlignment = Alignment.Center
    ) {
        // scale is applied at draw time, so the label looks larger without changing its measured
        // size.
        TextLabel(
            Modifier.scale(1.1f), ButtonSize.Large, stringResource(R.string.tower_mode),
            iconRes = R.drawable.icon_order, onClick = { NavRoutes.navigateTo("tower_screen") }
        )
    }
}

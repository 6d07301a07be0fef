/*
 * Pieces of the login page: a logo with icon and app name, a top-left box filled by a lambda from
 * TopItemsLeftSingletons, and two right-column icons that go to the "story" and "vip" routes. Both
 * icons share RightColumnIcon, which shifts and scales them the same way. A Density extension at
 * the end converts a Dp to pixels.
 */
package screen.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.nav.NavRoutes
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import ui.common.ButtonSize
import ui.common.TextLabel

/**
 * 登录页顶部的游戏名
 */
@Composable
fun LoginLogo(modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.icon_launcher), null, Modifier.size(Dimens.dp60_23))
        Text(
            stringResource(R.string.app_name),
            style = MaterialTheme.typography.h1.copy(fontSize = 32.sp)
        )
    }
}

/**
 * 登录页左上角：玩家昵称与账号
 */
@Composable
fun TopItemsLeft(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.CenterStart) {
        // The lambda is called with this Box's scope as its receiver, so its content can use Box
        // alignment.
        TopItemsLeftSingletons.`lambda-1`(this)
    }
}

/**
 * 登录页右侧图标：剧本（故事）列表
 */
@Composable
fun MissionIcon(modifier: Modifier = Modifier) {
    RightColumnIcon(modifier, stringResource(R.string.story_title), R.drawable.icon_story) {
        NavRoutes.navigateTo("story")
    }
}

/**
 * 登录页右侧图标：VIP 特权
 */
@Composable
fun ActivityIcon(modifier: Modifier = Modifier) {
    RightColumnIcon(modifier, stringResource(R.string.vip_title), R.drawable.icon_vip) {
        NavRoutes.navigateTo("vip")
    }
}

/**
 * 右侧一列的图标都向右移出按钮宽度的 1/2.2，与 NewTaskIcon、MoreIcon 一致
 */
@Composable
private fun RightColumnIcon(modifier: Modifier, text: String, icon: Int, onClick: () -> Unit) {
    Box(
        modifier = modifier.graphicsLayer { translationX = ButtonSize.Large.width.toPx() / 2.2f },
        contentAlignment = Alignment.Center
    ) {
        // The 1.1 scale is a draw-time transform too, so the label takes the same layout size as
        // an unscaled one.
        TextLabel(Modifier.scale(1.1f), ButtonSize.Large, text, iconRes = icon, onClick = onClick)
    }
}

// MoreIcon 在图层里把 Dp 换成像素的写法
fun Density.toPx(dp: Dp): Float = dp.toPx()

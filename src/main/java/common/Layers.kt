/*
 * Provides the shared full-screen layers and a small user label: a cropped background image at the
 * bottom, the global alert dialog on top, and a nickname and token column.
 */
package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.dialog.CommonAlertDialog
import app.game.screens.BattleUiState
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R

/**
 * 最底层：整屏的游戏背景
 */
@Composable
fun BackgroundLayer() {
    // Crop fills the whole screen by cutting the image's edges instead of leaving empty bands.
    Image(
        painterResource(R.drawable.bg_1), null,
        Modifier.fillMaxSize().background(ThemeColors.backgroundColor),
        contentScale = ContentScale.Crop
    )
}

/**
 * 最上层：全局提示框（StoryStateHolder.dialogState 不为空时显示）
 */
@Composable
fun ForegroundLayer() {
    CommonAlertDialog(BattleUiState.StoryStateHolder.dialogState)
}

/**
 * 玩家昵称与账号
 */
@Composable
fun UserInfoText(modifier: Modifier = Modifier, nickname: String?, token: String) {
    Column(modifier) {
        // A null nickname shows as empty text, and the token is kept to one line.
        Text(nickname ?: "", style = MaterialTheme.typography.h3)
        Text(token, style = MaterialTheme.typography.h6, maxLines = 1)
    }
}

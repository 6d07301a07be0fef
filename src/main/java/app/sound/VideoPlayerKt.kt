/*
 * Shows BackgroundPlayer's shared player in a PlayerView with no controls, cropped to fill the
 * given space, and only after startPlayback has stored a player.
 */
package app.sound

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun VideoPlayer(modifier: Modifier) {
    // 如果 playerState 不为空，就显示 PlayerView
    if (BackgroundPlayer.playerState.value != null) {
        AndroidView(
            factory = { context ->
                createPlayerView(context)
            },
            modifier = modifier
        )
    }
}

// 创建 PlayerView，并用 try-catch 包围以防止崩溃
fun createPlayerView(context: Context): PlayerView {
    val playerView = PlayerView(context).apply {
        try {
            // 隐藏控制条
            useController = false
            // 绑定已经初始化的 ExoPlayer 实例
            player = BackgroundPlayer.playerState.value
            player = player
            // 视频缩放模式：填充裁剪
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } catch (e: Exception) {
            // 捕获并打印任何初始化渲染错误，防止崩溃
            e.printStackTrace()
        }
    }
    return playerView
}

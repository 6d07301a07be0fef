/*
 * Keeps one looping ExoPlayer for the bundled game_bg raw resource in Compose state, so
 * composables such as VideoPlayer recompose once it exists. startPlayback builds, prepares and
 * starts it, and later calls do nothing once a player is stored.
 */
package app.sound

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

object BackgroundPlayer {
    val playerState = mutableStateOf<ExoPlayer?>(null)

    fun startPlayback() {
        try {
            // The player is stored before its media is set up, so if a later step throws, it stays
            // stored and later calls still return here.
            if (playerState.value != null) return
            val app = GameApp.instance
            playerState.value = ExoPlayer.Builder(app).build()

            val uri: Uri = RawResourceDataSource.buildRawResourceUri(R.raw.game_bg)
            val factory = DefaultDataSource.Factory(app)
            val source = ProgressiveMediaSource.Factory(factory)
                .createMediaSource(MediaItem.fromUri(uri))

            playerState.value?.setMediaSource(source)
            playerState.value?.prepare()
            playerState.value?.repeatMode = Player.REPEAT_MODE_ONE
            playerState.value?.playWhenReady = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

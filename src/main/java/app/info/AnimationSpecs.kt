/*
 * Builds the Compose ContentTransform used when a displayed value changes.
 */
package app.info

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/**
 * The offsets are a full content height: { it } starts the new value one height below, and { -it }
 * moves the old value one height up. The fades use the same duration.
 */
object AnimationSpecs {
    /** 数值变化：新值从下方滑入，旧值向上滑出，时长 [durationMillis] */
    fun contentTransform(durationMillis: Int): ContentTransform =
        (slideInVertically(tween(durationMillis)) { it } + fadeIn(tween(durationMillis))) togetherWith
            (slideOutVertically(tween(durationMillis)) { -it } + fadeOut(tween(durationMillis)))
}

// Stand-in for the library com.wajahatkarim:flippable (a Compose card that flips between two sides), which no
// registry serves at a usable version: only the members that screen.event.EventCard calls, with a real
// rotation animation in Compose.
package com.wajahatkarim.flippable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.delay

/**
 * Which way the card turns: HORIZONTAL_CLOCKWISE turns it about its vertical axis.
 */
enum class FlipAnimationType {
    HORIZONTAL_CLOCKWISE,
}

/**
 * Drives a [Flippable] from outside: which side faces the viewer.
 */
class FlippableController {
    internal val backShown = mutableStateOf(false)

    fun flipToFront() {
        backShown.value = false
    }

    fun flipToBack() {
        backShown.value = true
    }

    internal fun flip() {
        backShown.value = !backShown.value
    }
}

/**
 * Shows [frontSide] or [backSide] and turns the card by 180 degrees over [flipDurationMs] whenever the
 * controller changes side. The back half is mirrored once more so that it reads normally.
 * [flipOnTouch] lets a tap turn it (when [flipEnabled]); [autoFlip] turns the back to the front again after
 * [flipDurationMs]; [onFlippedListener] gets true when the back has come to face the viewer.
 */
@Composable
fun Flippable(
    frontSide: @Composable () -> Unit,
    backSide: @Composable () -> Unit,
    flipController: FlippableController,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopCenter,
    flipDurationMs: Int = 400,
    flipOnTouch: Boolean = true,
    flipEnabled: Boolean = true,
    autoFlip: Boolean = false,
    flipAnimationType: FlipAnimationType = FlipAnimationType.HORIZONTAL_CLOCKWISE,
    onFlippedListener: (backShown: Boolean) -> Unit = {},
) {
    val backShown = flipController.backShown.value
    val rotation by animateFloatAsState(
        targetValue = if (backShown) 180f else 0f,
        animationSpec = tween(flipDurationMs),
        label = "flip",
        finishedListener = { onFlippedListener(it >= 180f) },
    )
    if (autoFlip && backShown) {
        LaunchedEffect(flipController) {
            delay(flipDurationMs.toLong())
            flipController.flipToFront()
        }
    }
    val touch = if (flipOnTouch && flipEnabled) Modifier.clickable { flipController.flip() } else Modifier
    Box(
        modifier = modifier
            .then(touch)
            .graphicsLayer {
                rotationY = when (flipAnimationType) {
                    FlipAnimationType.HORIZONTAL_CLOCKWISE -> rotation
                }
                cameraDistance = 12f * density
            },
        contentAlignment = contentAlignment,
    ) {
        if (rotation <= 90f) {
            frontSide()
        } else {
            Box(Modifier.graphicsLayer { rotationY = 180f }, contentAlignment = contentAlignment) {
                backSide()
            }
        }
    }
}

/*
 * Draws a framed panel sized by a ButtonStyle: its background image is stretched to fill the
 * frame, an optional close button sits at the top-right corner, and the caller's content is inset
 * from the edges. Inside the panel's box, children stack in call order, so the background is drawn
 * first and the content last. CloseButton is also used on its own, with a localized accessibility
 * label and a fixed size.
 */
package ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme.Dimens
import ui.button.EffectButton
import ui.content.closeButtonContent
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * 关闭按钮
 */
@Composable
fun CloseButton(modifier: Modifier, onClick: () -> Unit) {
    // The size is appended after the caller's modifier, so callers pass only position or
    // alignment. The semantics label lets screen readers announce the icon-only button.
    EffectButton(
        modifier
            .semantics { contentDescription = GameApp.instance.getWrapString(R.string.close) }
            .size(Dimens.dp44_11),
        onClick = { onClick() },
        content = closeButtonContent()
    )
}

@Composable
fun PanelLayout(
    modifier: Modifier = Modifier,
    style: ButtonStyle,
    showClose: Boolean = false,
    onClose: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // This EffectButton takes no click handler; onClose reaches only the close button, never the
    // panel itself.
    EffectButton(
        modifier = modifier.size(style.width, style.height),
    ) {
        // FillBounds stretches the background to the exact style size, ignoring its aspect ratio,
        // so one image can serve panels of different shapes.
        Image(
            painter = painterResource(style.backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        if (showClose) {
            // Shift the close button half outside the panel's top-right corner
            val closeModifier = Modifier
                .align(Alignment.TopEnd)
                .graphicsLayer {
                    // Positive translationX moves right and negative translationY moves up. It is
                    // converted to pixels inside the layer block, where the density is known.
                    translationX = Dimens.dp8_37.toPx()
                    translationY = -Dimens.dp8_37.toPx()
                }

            // When showClose is true but onClose is null, the button still shows, but clicking it
            // does nothing.
            CloseButton(closeModifier, { onClose?.invoke() })
        }

        // The inset scales with the panel, so a 120 by 60 dp style gives 10 dp side padding and 5
        // dp top and bottom padding.
        Box(
            modifier = Modifier.padding(
                horizontal = style.width / 12f,
                vertical = style.height / 12f
            )
        ) {
            // The content is drawn after the close button, so any content that reaches the
            // top-right corner draws on top of it.
            content()
        }
    }
}

/*
 * Holds one content lambda, so every read of content returns the same instance, which calls
 * SkinsScreenBackground.Content.
 */
package app.skin.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** 皮肤界面在 GameBackground 中显示的内容。 */
object SkinsScreenSingletons {
    private val contentLambda: @Composable BoxScope.() -> Unit = { SkinsScreenBackground.Content() }
    val content: @Composable BoxScope.() -> Unit get() = contentLambda
}

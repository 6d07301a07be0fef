/*
 * Keeps one stored composable lambda that renders BadgeDialogContent's body inside the caller's
 * BoxScope.
 */
package app.award.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object BadgeDialogSingletons {
    val contentLambda: @Composable (BoxScope.() -> Unit) = {
        BadgeDialogContent.apply { content() }
    }
}

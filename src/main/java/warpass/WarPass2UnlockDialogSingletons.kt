/*
 * Holds one shared dialog content lambda that hands its BoxScope receiver to
 * WarPass2UnlockDialogLambda.renderDialog.
 */
package warpass

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object WarPass2UnlockDialogSingletons {
    val dialogLambda: @Composable (BoxScope.() -> Unit) =
        { WarPass2UnlockDialogLambda.renderDialog(this) }
}

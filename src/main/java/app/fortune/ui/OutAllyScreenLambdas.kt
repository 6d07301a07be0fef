/*
 * Exposes the ally roster content as a BoxScope composable lambda that callers can pass.
 */
package app.fortune.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object OutAllyScreenLambdas {

    val backgroundLambda: @Composable BoxScope.() -> Unit = { with(OutAllyScreenContent) { Content() } }
}

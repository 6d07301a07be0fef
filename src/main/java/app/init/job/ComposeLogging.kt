package app.init.job

import androidx.compose.runtime.Composable

// Does nothing
@Composable
internal fun LogCompositions(tag: String, msg: String) {
}

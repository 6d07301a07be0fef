/*
 * Maps each AllySize to a heading style from the current MaterialTheme. The when has no else
 * branch, so any new size needs its own branch here.
 */
package ui.common

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun AllySize.getTextStyle(): TextStyle = when (this) {
    AllySize.Small -> MaterialTheme.typography.h4
    AllySize.Medium -> MaterialTheme.typography.h3
    AllySize.Large -> MaterialTheme.typography.h2
}

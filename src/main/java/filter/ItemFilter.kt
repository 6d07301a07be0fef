/*
 * Describes one selectable filter: label, text color, conflict groups, and predicate.
 */
package filter

import androidx.compose.ui.graphics.Color

data class ItemFilter<T>(
    val name: String,
    val color: Color,
    val excludeTypes: List<Int>,
    val filterFunction: (T) -> Boolean,
)

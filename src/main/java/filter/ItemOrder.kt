package filter

import androidx.compose.ui.graphics.Color

/**
 * order defaults to null, so an ItemOrder may carry no key.
 */
data class ItemOrder<T : Any, R : Comparable<R>>(
    val name: String,
    val color: Color,
    val excludeTypes: List<Int>,
    val order: ((T) -> R?)? = null,
)

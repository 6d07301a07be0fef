package filter

import androidx.compose.ui.graphics.Color

/**
 * orderValue defaults to null, so an ItemOrder may carry no key.
 */
data class ItemOrder<T : Any, R : Comparable<R>>(
    val name: String,
    val color: Color,
    val excludeTypes: List<Int>,
    val orderValue: ((T) -> R?)? = null,
)

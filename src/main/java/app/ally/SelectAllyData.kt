/*
 * Holds ally-selection settings: capacity defaults to six, both flags to false, and the filter
 * accepts every ally.
 */
package app.ally

import com.pelsalio.core.model.Ally

/**
 * Only start has no default, so every construction must supply it.
 */
data class SelectAllyData(
    val capacity: Int = 6,
    val needMaster: Boolean = false,
    val needGod: Boolean = false,
    val filter: (Ally) -> Boolean = { true },
    val start: () -> Boolean,
)

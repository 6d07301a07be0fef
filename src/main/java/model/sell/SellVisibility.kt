package model.sell

import app.prefs.KeyValueStore
import com.pelsalio.core.model.Sell

const val MODE_A = 3
const val MODE_B = 6
const val CONDITION_PREFIX = "s_)"

/**
 * A showCondition of 0 always shows the item. Any other value looks up a stored flag keyed by the
 * prefix plus the number, so 7 reads the prefix followed by "7".
 */
val Sell.isVisible: Boolean get() =
    showCondition == 0 || KeyValueStore.getBoolean(CONDITION_PREFIX + showCondition)

/**
 * The object form the shop callers use for the same rule.
 */
object SellVisibility {
    fun isVisible(sell: Sell): Boolean = sell.isVisible
}

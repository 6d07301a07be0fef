/*
 * Holds the shared busy flag that rejects overlapping ad reports.
 */
package ad.block

import androidx.compose.runtime.mutableStateOf

object AdDialogState {
    val buyAdState = mutableStateOf<Boolean>(false)
    const val BUY_AD_KEY = "KEY_BUY_AD_ITEM"
}

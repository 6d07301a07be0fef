/*
 * Flags for how a hit resolved, reduced by getDesc to one localized label from AppWrapper strings.
 */
package com.pelsalio.core.model.damage

import com.pelsalio.core.ResourceIds as AppResources
import com.pelsalio.core.AppWrapper

data class DamageStatus(
    val isFatal: Boolean = false,
    val isRage: Boolean = false,
    val isDodge: Boolean = false,
    val isImmune: Boolean = false,
    val isHolyShield: Boolean = false,
    val isSelfHarm: Boolean = false,
) {
    fun getDesc(): String {
        // Order picks one label: rage, immune, holy shield, dodge, then fatal; isDodge with
        // isFatal gives the dodge text, isSelfHarm is ignored, and no matching flag gives an empty
        // string.
        return when {
            isRage -> AppWrapper.getString(AppResources.string.rage)
            isImmune -> AppWrapper.getString(AppResources.string.unbreakable)
            isHolyShield -> AppWrapper.getString(AppResources.string.holy_shield)
            isDodge -> AppWrapper.getString(AppResources.string.dodge)
            isFatal -> AppWrapper.getString(AppResources.string.fatal)
            else -> ""
        }
    }
}

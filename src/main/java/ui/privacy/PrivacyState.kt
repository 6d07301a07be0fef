/*
 * Holds three privacy and anti-addiction flags as Compose state, so readers recompose when a flag
 * changes. initFlags loads them from KeyValueStore, falling back to resource defaults, and copies
 * the results into BattleUiState's privacy and skip-startup flags.
 */
package ui.privacy

import androidx.compose.runtime.mutableStateOf
import app.game.screens.BattleUiState
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

object PrivacyState {
    private val privacyCheckNeeded = mutableStateOf(false)
    private val privacyAccepted = mutableStateOf(false)
    private val telreRoNeeded = mutableStateOf(false)

    fun isTelreRoNeeded(): Boolean {
        return telreRoNeeded.value
    }

    fun isPrivacyAccepted(): Boolean {
        return privacyAccepted.value
    }

    fun isPrivacyCheckNeeded(): Boolean {
        return privacyCheckNeeded.value
    }

    fun initFlags() {
        // The default is the inverse of the need_anti_addict_check resource.
        setTelreRoNeeded(
            KeyValueStore.getBoolean(
                "ab",
                !GameApp.instance.resources.getBoolean(R.bool.need_anti_addict_check)
            )
        )
        setPrivacyCheckNeeded(
            KeyValueStore.getBoolean(
                "af",
                GameApp.instance.resources.getBoolean(R.bool.need_privacy_check)
            )
        )
        // BattleUiState's flag mirrors whether a privacy check is needed, not whether one was
        // accepted.
        BattleUiState.privacyAcceptedState.value = isPrivacyCheckNeeded()
        setPrivacyAccepted(KeyValueStore.getBoolean("ag", true))
        // Skip-startup is only ever set to true here. Acceptance defaults to true, so on first run
        // it depends on the need_privacy_check resource being false.
        if (!isPrivacyCheckNeeded() && isPrivacyAccepted()) {
            BattleUiState.skipStartupState.value = true
        }
    }
    
    fun setTelreRoNeeded(value: Boolean) {
        telreRoNeeded.value = value
    }
    
    fun setPrivacyAccepted(value: Boolean) {
        privacyAccepted.value = value
    }
    
    fun setPrivacyCheckNeeded(value: Boolean) {
        privacyCheckNeeded.value = value
    }
}

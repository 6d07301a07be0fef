package app.dalritro

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.battle3.ConfigHolder
import app.game.GameContext
import app.game.screens.ToastUtil
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

object DalriTroConfig {
    val autoSkillEnabled: MutableState<Boolean> = mutableStateOf(false)
    val dalriTroEnabled: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Recomputed on every read, so a level-up unlocks auto battle without reloading settings.
     */
    fun isUnlockLevelReached(): Boolean = GameContext.run { playerLevel.value >= unlockLevel.id }
    // 自动选择的键：解锁状态变化时重新开始计时
    val activeLevelCycle: Boolean get() = isUnlockLevelReached()
    fun loadSettings() {
        // These keys must match the ones written in setDalriTro and toggleAutoSkill.
        autoSkillEnabled.value = KeyValueStore.getBoolean("xadx")
        dalriTroEnabled.value = KeyValueStore.getBoolean("mo97")
    }

    fun isDalriTroActive(): Boolean {
        return dalriTroEnabled.value && isUnlockLevelReached()
    }


    fun isAutoCastReady(): Boolean {
        // Auto cast also needs test mode on and an idle game mode.
        return isDalriTroActive()
                && ConfigHolder.defaultConfig.testMode.value
                && ConfigHolder.defaultConfig.gameMode.value.isIdle()
    }

    fun setDalriTro(enabled: Boolean) {
        // Enabling below the unlock level stores false and shows the locked tip. Disabling is
        // always accepted.
        if (enabled && !isUnlockLevelReached()) {
            dalriTroEnabled.value = false
            KeyValueStore.putBoolean("mo97", false)
            ToastUtil.show(GameApp.instance.getWrapString(R.string.hero_auto_locked_tips))
            return
        }
        dalriTroEnabled.value = enabled
        KeyValueStore.putBoolean("mo97", enabled)
    }

    fun toggleAutoSkill() {
        autoSkillEnabled.value = !autoSkillEnabled.value
        KeyValueStore.putBoolean("xadx", autoSkillEnabled.value)
    }
}

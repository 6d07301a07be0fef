/*
 * Holds two observable switches, one for automatic skill use and one for automatic battle, and
 * saves each change to the key-value store. loadSettings reads both back from the store; until it
 * runs, both keep their default false. Automatic battle is active only when its switch is on and
 * the player's level has reached the unlock level. isAutoCastReady also requires test mode and an
 * idle game mode.
 */
package app.autobattle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.battle3.ConfigHolder
import app.game.GameContext
import app.game.screens.ToastUtil
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

object AutoBattleConfig {
    val autoSkillEnabled: MutableState<Boolean> = mutableStateOf(false)
    val autoBattleEnabled: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Compares the player's level with the unlock level's id: level 9 against id 10 gives false,
     * and level 10 gives true.
     */
    fun isUnlockLevelReached(): Boolean = GameContext.run { playerLevel.value >= unlockLevel.id }
    // 自动选择的键：解锁状态变化时重新开始计时
    val activeLevelCycle: Boolean get() = isUnlockLevelReached()
    fun loadSettings() {
        autoSkillEnabled.value = KeyValueStore.getBoolean("xadx")
        autoBattleEnabled.value = KeyValueStore.getBoolean("mo97")
    }

    fun isAutoBattleActive(): Boolean {
        return autoBattleEnabled.value && isUnlockLevelReached()
    }


    fun isAutoCastReady(): Boolean {
        return isAutoBattleActive()
                && ConfigHolder.defaultConfig.testMode.value
                && ConfigHolder.defaultConfig.gameMode.value.isIdle()
    }

    fun setAutoBattle(enabled: Boolean) {
        // A request to turn on below the unlock level forces both the in-memory value and the
        // stored value to false, so an earlier true is not kept, and shows the locked message.
        // Turning the switch off always goes through.
        if (enabled && !isUnlockLevelReached()) {
            autoBattleEnabled.value = false
            KeyValueStore.putBoolean("mo97", false)
            ToastUtil.show(GameApp.instance.getWrapString(R.string.hero_auto_locked_tips))
            return
        }
        autoBattleEnabled.value = enabled
        KeyValueStore.putBoolean("mo97", enabled)
    }

    fun toggleAutoSkill() {
        autoSkillEnabled.value = !autoSkillEnabled.value
        KeyValueStore.putBoolean("xadx", autoSkillEnabled.value)
    }
}

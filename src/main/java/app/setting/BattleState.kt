/*
 * Holds the current battle speed in memory and derives the step delay and animation length from
 * it. The settings bar cycles the speed and saves the new value under "ae".
 */
package app.setting

import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.GameSpeed

/**
 * 战斗速度设置：局内设置栏切换，存于 "ae"。
 */
object BattleState {

    enum class SpeedOption(val speed: Int) {
        NORMAL(1), FAST(2), FASTER(3);

        fun title(): String = GameApp.instance.getWrapString(R.string.speed) + " x$speed"

        fun icon(): String = "battle_menu_speed"
    }

    var settings: SpeedOption = SpeedOption.NORMAL
        private set

    // 每一步战斗的间隔，速度越快越短
    val gameSpeed: GameSpeed
        get() = GameSpeed(stepDelay = 500L / settings.speed)

    fun currentOption(): SpeedOption = settings

    fun setSpeed(speed: Int) {
        // Any speed not among the options, such as a bad saved value, falls back to NORMAL; this
        // call does not save.
        settings = SpeedOption.entries.firstOrNull { it.speed == speed } ?: SpeedOption.NORMAL
    }

    fun switchOption() {
        // Cycles 1 to 2 to 3 and back to 1; stepDelay is 500 divided by speed, so 500, 250 and
        // then 166 ms after integer division.
        setSpeed(SpeedOption.entries[(settings.ordinal + 1) % SpeedOption.entries.size].speed)
        KeyValueStore.putInt("ae", settings.speed)
    }

    // 角色动画时长（毫秒）
    fun animDuration(): Long = gameSpeed.stepDelay
}

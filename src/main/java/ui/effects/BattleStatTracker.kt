/*
 * Counts game events in one observable map keyed by "target:effect", and holds an observable id
 * for the last cast skill. Callers build keys from the name functions here and pass them to
 * trigger or one of its three aliases, which behave the same. Compose readers of stats() recompose
 * on each count change.
 */
package ui.effects

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * 战斗与养成的统计：每个时机（回合开始、战斗结束、天赋升级、升星……）与其效果（胜、负……）出现的次数，
 * 以及最近释放的技能。统计在启动时（VersionCheckJob）清零。
 */
object BattleStatTracker {
    private val statsState: MutableState<Map<String, Int>> = mutableStateOf(defaultStats())
    private val castSkill: MutableIntState = mutableIntStateOf(0)

    fun stats(): MutableState<Map<String, Int>> = statsState

    fun defaultStats(): Map<String, Int> = emptyMap()

    // 最近一次释放的技能 id
    fun castSkillId(): MutableIntState = castSkill

    // 时机
    fun battleEndTarget() = "battle_end"
    fun battleEffect() = "pvp_battle"
    fun turnBeginTarget() = "turn_begin"
    fun eventKey() = "talent_upgrade"
    fun starUpKey() = "skill_star_up"
    fun category() = "talent2_upgrade"

    // 效果
    fun winEffect() = "win"
    fun failedEffect() = "lose"
    /**
     * loseEffect and failedEffect return the same string, so both count under one key.
     */
    fun loseEffect() = failedEffect()
    fun turnBeginEffect() = "begin"
    fun eventValue() = "done"
    fun currentValue() = eventValue()
    fun event() = eventValue()

    /**
     * 记一次 [target] 时机的 [effect]
     */
    fun trigger(target: String, effect: String) {
        val key = "$target:$effect"
        // Builds a new map instead of mutating the old one, so the state receives a new value. The
        // first trigger of "battle_end" with "win" stores 1 under "battle_end:win", and the next
        // stores 2.
        statsState.value = statsState.value + (key to (statsState.value[key] ?: 0) + 1)
    }

    fun playEffect(target: String, effect: String) = trigger(target, effect)

    fun record(target: String, effect: String) = trigger(target, effect)

    fun track(target: String, effect: String) = trigger(target, effect)
}

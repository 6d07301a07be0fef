/*
 * Groups the play-id sets that classify events by their play field. It also holds helpers that
 * format age and difficulty-progress text, and it consumes win and fail tokens kept in
 * SquadManager.adventurePropsState. Each consume function reads the current props, removes one
 * matching entry and writes a new copy back to the state, so a call uses up at most one token.
 */
package app.battle

import app.battle3.ConfigHolder
import app.resource.SquadManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Event

// 事件 playId 集中管理
object EventPlayIds {

const val NONE = 0

const val MAX_PROGRESS = 3

/** 全部 playId：21～26 */
private val ALL_PLAY_IDS: List<Int> = listOf(21, 22, 23, 24, 25, 26)

/** 触发用 playId：21、22、23、26 */
private val TRIGGER_PLAY_IDS: List<Int> = listOf(21, 22, 23, 26)

/** 特殊规则 playId：24、26 */
private val SPECIAL_PLAY_IDS: List<Int> = listOf(24, 26)

/** 全部 playId */
fun getAllPlayIds(): List<Int> = ALL_PLAY_IDS

/** 触发用 playId */
fun getTriggerPlayIds(): List<Int> = TRIGGER_PLAY_IDS

/** 特殊规则用 playId */
fun getSpecialPlayIds(): List<Int> = SPECIAL_PLAY_IDS

/** 判断是否为 ALL_PLAY_IDS 中的 play */
fun isInAllPlayIds(event: Event) = ALL_PLAY_IDS.contains(event.play)

/** 判断是否为 play25 */
fun isPlayTwentyFive(event: Event) = event.play == 25

/** 判断是否为 TRIGGER_PLAY_IDS 中的 play */
fun isInTriggerPlayIds(event: Event) = TRIGGER_PLAY_IDS.contains(event.play)

fun isInSpecialPlayIds(event: Event) = SPECIAL_PLAY_IDS.contains(event.play)

/** 难度名 + 进度文本：千位以上为难度池序号，余数为进度 */
fun getDifficultProgressName(progress: Int): String {
    // Example: 2015 gives pool index 2 and progress 15. The index must exist in difficultPool or
    // the lookup throws.
    val poolId = progress / 1000
    val poolName = ConfigHolder.defaultConfig.gameConfig.difficultPool[poolId].name
    val progressValue = progress % 1000
    val progressText = GameApp.instance.getFormattedString(R.string.age_to_progress_text, progressValue)
    return "$poolName $progressText"
}

fun ageToProgressText(age: Int): String {
    return GameApp.instance.getFormattedString(R.string.age_to_progress_text, age)
}

/**
 * A token equal to the event's play is spent first. A 0 token is spent only when none matches, so
 * it acts as a token for any play. When neither is present, the function returns false and leaves
 * the state unchanged.
 */
fun consumeFailEvent(event: Event): Boolean = with(event) {
    val failEventPlayIds = SquadManager.adventurePropsState
    if (failEventPlayIds.value.failEventPlayIds.contains(play)) {
        val list = failEventPlayIds.value.failEventPlayIds.toMutableList()
        // remove deletes only the first occurrence, so duplicate tokens are spent one per call.
        list.remove(play)
        failEventPlayIds.value = failEventPlayIds.value.copy(
            failEventPlayIds = list
        )
        return true
    } else if (failEventPlayIds.value.failEventPlayIds.toMutableList().contains(0)) {
        val list = failEventPlayIds.value.failEventPlayIds.toMutableList()
        list.remove(0)
        failEventPlayIds.value = failEventPlayIds.value.copy(
            failEventPlayIds = list
        )
        return true
    }
    return false
}

/**
 * Mirrors consumeFailEvent on the winEventPlayIds list, with the same order: exact match first,
 * then 0.
 */
fun consumeWinEvent(event: Event): Boolean = with(event) {
    val winEventPlayIds = SquadManager.adventurePropsState
    if (winEventPlayIds.value.winEventPlayIds.contains(play)) {
        val list = winEventPlayIds.value.winEventPlayIds.toMutableList()
        list.remove(play)
        winEventPlayIds.value = winEventPlayIds.value.copy(
            winEventPlayIds = list
        )
        return true
    } else if (winEventPlayIds.value.winEventPlayIds.toMutableList().contains(0)) {
        val list = winEventPlayIds.value.winEventPlayIds.toMutableList()
        list.remove(0)
        winEventPlayIds.value = winEventPlayIds.value.copy(
            winEventPlayIds = list
        )
        return true
    }
    return false
}
}

/*
 * Base for event handlers that can finish an event automatically in a Compose UI and that keep an
 * extra award for the event. autoFinishEventIf waits two seconds while auto-cast is ready and the
 * UI asks for it, then marks running and passes the event and pendingAutoFinish to
 * EventController.onEventResult. finishEvent clears running, sets pendingAutoFinish from
 * isAutoFinishAllowed, empties the extra award and calls onFinish. running blocks a second
 * automatic call until finishEvent resets it.
 */
package app.battle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.autobattle.AutoBattleConfig
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import kotlinx.coroutines.delay
import reward.RewardUtils

abstract class AutoFinishHandler(){

    abstract val priority:Int
    abstract val isAutoFinishAllowed: Boolean
    /**
     * 当事件完成时
     * @param event Event
     */
    abstract fun onFinish(event: Event)

    /**
     * Set to true just before the automatic result is sent and back to false only in finishEvent.
     * It is also a LaunchedEffect key, so each change restarts the effect.
     */
    val running: MutableState<Boolean> = mutableStateOf(false)


    /**
     * 是否需要自动完成
     * @param event Event
     * @param isAutoNeeded 是否需要让UI完成
     */
    @Composable
    fun autoFinishEventIf(event: Event, isAutoNeeded:Boolean){
        // Compose cancels and restarts this block whenever a key changes, so a change during the
        // two-second wait drops the pending call.
        LaunchedEffect(
            AutoBattleConfig.autoBattleEnabled.value,
            AutoBattleConfig.isUnlockLevelReached(),
            isAutoNeeded,
            running.value
        ) {
            if (AutoBattleConfig.isAutoCastReady() && isAutoNeeded) {
                if (!running.value) {
                    delay(2000) // 等待 2 秒
                    // Checked again after the delay because readiness or the UI request can have
                    // changed while waiting.
                    if (AutoBattleConfig.isAutoCastReady() && isAutoNeeded) {
                        if (!running.value) {
                            running.value = true
                            EventController.onEventResult(
                                event, pendingAutoFinish.value
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    abstract fun renderEvent(event: Event)

    fun finishEvent(event: Event){
        running.value = false
        pendingAutoFinish.value = isAutoFinishAllowed
        _award.value = Award()
        onFinish(event)
    }

    /**
     * 如果背包默认奖励额过高
     * 需要将表面奖励设置为0
     * @return BaseAward
     */
    open fun baseAward(event: Event) = RewardUtils
        .getEventAward(event, false).copy(showQuestion = false)

    private val _award = mutableStateOf(Award())

    /**
     * 事件的奖励
     */
    fun awardFor(event: Event) = RewardUtils
        .getEventAward(event, true).copy(showQuestion = false) + _award.value

    fun setAward(award:Award) {
        _award.value = award
    }

    val pendingAutoFinish: MutableState<Boolean> = mutableStateOf(false)
}

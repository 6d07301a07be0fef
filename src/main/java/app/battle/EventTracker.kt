/*
 * Records which events were resolved during a run and builds list filters from that history.
 * addEvent stamps each new event with the current SquadManager.age2 and adds it to usedEvents and
 * to either the success list or the failed list. setEventLists restores all three lists from a
 * snapshot. The filters read only usedEvents, so a success and a failure count the same for
 * prerequisites and disappearance.
 */
package app.battle

import androidx.compose.runtime.mutableStateListOf
import app.resource.SquadManager
import com.pelsalio.core.model.Event

/**
 * 事件追踪器：负责当前一段战斗中事件的使用/成功/失败状态维护
 *
 * - 对外暴露一些筛选函数，供事件列表筛选使用
 */
class EventTracker {

    /** 成功事件列表 */
    val successEvents = mutableStateListOf<Event>()

    /** 失败事件列表 */
    val failedEvents = mutableStateListOf<Event>()

    /** 使用过的事件列表（包含成功和失败） */
    val usedEvents = mutableStateListOf<Event>()

    /**
     * 添加事件结果
     * @param event 事件
     * @param isSuccess 是否成功
     * @return true 如果事件已经使用过，或当前年龄已选过事件（不会重复添加）
     */
    fun addEvent(event: Event, isSuccess: Boolean): Boolean {
        // Duplicates are found by uuid here, while passesNotUsed below compares by id.
        if (usedEvents.any { it.uuid == event.uuid }) {
            return true
        }
        // At most one event is accepted per age2 value; a second event at the same age is
        // rejected.
        if (usedEvents.any { it.selectAge == SquadManager.age2 }) {
            return true
        }
        val event2 = event.copy(selectAge = SquadManager.age2)
        usedEvents.add(event2)
        if (isSuccess) successEvents.add(event2)
        else failedEvents.add(event2)
        return false
    }

    /** 清空所有追踪的事件列表 */
    fun clearAll() {
        successEvents.clear()
        failedEvents.clear()
        usedEvents.clear()
    }

    // 涉及事件重复/前置/消失条件的过滤函数

    /** 非重复可用：防止相同事件重复使用 */
    val notUsedFilter: (Event) -> Boolean = { passesNotUsed(it) }

    /** 前置条件过滤：需要指定事件已完成 */
    val frontFilter: (Event) -> Boolean = { passesFront(it) }

    /** 消失条件过滤：指定事件完成后，本事件不再出现 */
    val disappearFilter: (Event) -> Boolean = { passesDisappear(it) }

    // ----------------------------- 状态快照相关 -----------------------------

    /**
     * 设置事件列表
     * @param used 使用过的事件列表
     * @param success 成功事件列表
     * @param failed 失败事件列表
     */
    fun setEventLists(used: List<Event>, success: List<Event>, failed: List<Event>) {
        usedEvents.clear()
        usedEvents.addAll(used)
        successEvents.clear()
        successEvents.addAll(success)
        failedEvents.clear()
        failedEvents.addAll(failed)
    }

    // ----------------------------- 内部判定逻辑 -----------------------------

    /** 非重复可用性判断 */
    private fun passesNotUsed(event: Event): Boolean {

        if (event.isRepeat == 1) return true
        return event.id !in usedEvents.map { it.id }
    }

    /** 前置条件判断 */
    private fun passesFront(event: Event): Boolean {
        // front must be non-empty. A leading 0 means there is no prerequisite; otherwise, any one
        // listed id being in usedEvents is enough.
        if (event.front.first() == 0) return true
        return (event.front intersect usedEvents.map { it.id }.toSet()).isNotEmpty()
    }

    /** 消失条件判断 */
    private fun passesDisappear(event: Event): Boolean {
        // Same shape as front: a leading 0 turns the check off; otherwise, any used id in the list
        // hides the event.
        if (event.disappear.first() == 0) return true
        return (event.disappear intersect usedEvents.map { it.id }.toSet()).isEmpty()
    }
}

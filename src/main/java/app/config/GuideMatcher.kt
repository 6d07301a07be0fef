/*
 * Decides whether a guide applies, checking a chapter id against the guide's trigger-timing window
 * and a list of events against the guide's logic mode. The public match methods only forward to
 * matchesLogic and isInTimingRange, with their arguments in swapped order. The object keeps no
 * state. Its two comparators can be chained to sort guides by priority, with ties broken by id.
 */
package app.config

import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Guide

object GuideMatcher {
    const val debug = false

    // 判断数值是否处于指引的触发时机范围内
    fun matchesTiming(chapterId: Int, guide: Guide): Boolean {
        return isInTimingRange(guide, chapterId)
    }

    // 判断事件列表是否满足指引的逻辑条件
    fun matchesEvents(events: List<Event>?, guide: Guide): Boolean {
        return matchesLogic(guide, events)
    }

    // 逻辑校验入口
    fun matchesLogic(guide: Guide, events: List<Event>?): Boolean {
        val logic = guide.logic
        var result = false
        // Logic 1 always matches. Logic 3 needs an event with isMainLine == 1. Logic 2 needs an
        // event whose play is in logicNum. Any other value, or null or empty events for 2 and 3,
        // gives false.
        when (logic) {
            1 -> result = true
            3 -> {
                if (null == events || events.isEmpty()) return false
                for (event in events!!) {
                    if (event.isMainLine == 1) {
                        result = true
                        break
                    }
                }
            }
            2 -> if (0 != guide.logicNum.size && (null != events && events.isNotEmpty())) {
                for (event in events!!) {
                    // There is no break, but result only ever goes to true. With logicNum [4, 7]
                    // and plays 2 and 7, the result is true.
                    val flag = guide.logicNum.contains(event.play)
                    if (flag) result = true
                }
            }
        }
        return result
    }

    // 时间范围是否命中
    fun isInTimingRange(guide: Guide, chapterId: Int) =
        if (guide.triggerTiming == 1) {
            // The first param is the start and the second is the end; if the second is missing,
            // the start is used for both. [3] matches only chapter 3, and [3, 5] matches chapter
            // 4. An empty list gives false.
            val s = guide.timingParams.getOrNull(0)?.let {
                it to (guide.timingParams.getOrNull(1) ?: it)
            }
            if (null != s) {
                val startInclusive = s.first
                val endInclusive = s.second
                chapterId in startInclusive..endInclusive
            } else {
                false
            }
        } else {
            false
        }

    fun findGuide(events: List<Event>): Guide? {
        return null
    }

    /**
     * Ties from the wrapped comparator fall back to ascending id, so guides with equal priority
     * keep a fixed order.
     */
    class ThenByIdComparator(private val comparator: Comparator<Guide>) : Comparator<Guide> {
        override fun compare(a: Guide, b: Guide): Int {
            val result = comparator.compare(a, b)
            if (result != 0) return result
            return a.id.compareTo(b.id)
        }
    }

    class PriorityComparator : Comparator<Guide> {
        /**
         * Ascending, so a lower priority value sorts first.
         */
        override fun compare(a: Guide, b: Guide): Int = a.priority.compareTo(b.priority)
    }
}

/*
 * Sorts Quest objects by their order value, smallest first.
 */
package app.analytics

import com.pelsalio.core.model.Quest

/** 按 order 升序排序 */
class QuestOrderComparator : Comparator<Quest> {
    override fun compare(a: Quest, b: Quest): Int {
        return compareValues(a.order, b.order)
    }
}

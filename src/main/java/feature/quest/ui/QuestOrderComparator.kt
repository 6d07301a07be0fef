/*
 * Sorts quests ascending by their order value via compareValues.
 */
package feature.quest.ui

import com.pelsalio.core.model.Quest

class QuestOrderComparator : Comparator<Quest> {
    override fun compare(o1: Quest, o2: Quest): Int {
        return compareValues(o1.order, o2.order)
    }
}

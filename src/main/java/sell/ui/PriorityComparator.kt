/*
 * Orders Sell items by ascending priority value for the shop grid.
 */
package sell.ui

import com.pelsalio.core.model.Sell

class PriorityComparator<T>: Comparator<Sell> {
    override fun compare(o1: Sell, o2: Sell): Int {
        return  o1.priority.compareTo(o2.priority)
    }
}

/*
 * Sorts allies by descending quality, since o2's quality is compared before o1's.
 */
package app.award.ui

import com.pelsalio.core.model.Ally

class AllyQualityComparator : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int = compareValues(o2.quality, o1.quality)
}

/*
 * Sorts skins highest quality first by comparing s2's quality against s1's.
 */
package app.skin.ui

import com.pelsalio.core.model.Skin

class SkinQualityComparator : Comparator<Skin> {
    override fun compare(
        s1: Skin,
        s2: Skin
    ): Int = kotlin.comparisons.compareValues(
        s2.quality,
        s1.quality
    )
}

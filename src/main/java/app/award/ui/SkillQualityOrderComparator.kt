/*
 * Sorts skills highest quality first by comparing o2.quality() with o1.quality() through
 * compareValues.
 */
package app.award.ui

import com.pelsalio.core.logic.skill.quality
import com.pelsalio.core.model.skill.Skill

class SkillQualityOrderComparator : Comparator<Skill> {
    override fun compare(o1: Skill, o2: Skill): Int {
        return compareValues(o2.quality(), o1.quality())
    }
}

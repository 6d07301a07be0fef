/*
 * Orders skills by descending quality() value, because o2 is compared before o1.
 */
package app.award.ui

import com.pelsalio.core.logic.skill.quality
import com.pelsalio.core.model.skill.Skill

class SkillQualityComparator : Comparator<Skill> {
    override fun compare(o1: Skill, o2: Skill): Int {
        return compareValues(o2.quality(), o1.quality())
    }
}

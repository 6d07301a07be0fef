/*
 * Supplies the orderings the monthly draw code sorts by. Integers run descending. Draw items and
 * allies go by quality, then by rate or id. Skills and rank tasks go by id. Quests go by order,
 * then id. Rank entries go by draw count descending, with the earlier time first.
 */
package app.monthlydraw

import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.DrawItem
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.skill.Skill
import model.RankEntry

// 月度抽卡的排序：品质高的在前，同品质按 id；任务按 order；排行按抽数从多到少。

/** 品质从高到低 */
class QualityComparator : Comparator<Int> {
    /**
     * Swapping the operands reverses the natural order, so 4 sorts before 1.
     */
    override fun compare(a: Int, b: Int): Int = b.compareTo(a)
}

/** 品质从高到低，同品质概率低的在前 */
class DrawItemComparator : Comparator<DrawItem> {
    override fun compare(a: DrawItem, b: DrawItem): Int =
        compareByDescending<DrawItem> { it.quality }.thenBy { it.rate }.compare(a, b)
}

class AllyComparator : Comparator<Ally> {
    override fun compare(a: Ally, b: Ally): Int =
        compareByDescending<Ally> { it.quality }.thenBy { it.id }.compare(a, b)
}

class SkillComparator : Comparator<Skill> {
    override fun compare(a: Skill, b: Skill): Int = a.id.compareTo(b.id)
}

class OutHeroComparator : Comparator<Skill> {
    override fun compare(a: Skill, b: Skill): Int = a.id.compareTo(b.id)
}

/** 出现次数从多到少 */
class SubtypeComparator : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int = b.compareTo(a)
}

class TaskOrder : Comparator<Quest> {
    /**
     * Quests with equal order fall back to ascending id, so the sequence is fixed.
     */
    override fun compare(a: Quest, b: Quest): Int =
        compareBy<Quest> { it.order }.thenBy { it.id }.compare(a, b)
}

class RankTaskOrder : Comparator<Quest> {
    override fun compare(a: Quest, b: Quest): Int = a.id.compareTo(b.id)
}

/** 抽数从多到少，相同时先上传的在前 */
class RankEntryComparator : Comparator<RankEntry> {
    override fun compare(a: RankEntry, b: RankEntry): Int =
        compareByDescending<RankEntry> { it.drawNum }.thenBy { it.time }.compare(a, b)
}

class GlobalRankEntryComparator : Comparator<RankEntry> {
    /**
     * Delegates, so the global list is sorted exactly like the per-season list.
     */
    override fun compare(a: RankEntry, b: RankEntry): Int = RankEntryComparator().compare(a, b)
}

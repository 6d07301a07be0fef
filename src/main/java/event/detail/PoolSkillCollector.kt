/*
 * Gathers the skills an event offers from the pool named by the first playPara1 entry. pool.type,
 * pool.pool and pool.quality are read as parallel lists by index, and only entries of type 18
 * contribute. hasSkills only checks whether anything was found, while getSkillsForEvent removes
 * duplicates.
 */
package event.detail

import app.battle3.ConfigHolder
import com.pelsalio.core.logic.skill.quality
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isEnchant

const val MAX_SKILLS = 5

/**
 * 收集技能
 */
private fun collectSkills(event: Event): List<Skill> {
    val pool = ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first().toInt())
    val typeIndices: IntRange = pool.type.indices
    val result = mutableListOf<Skill>()

    typeIndices.forEach { index ->
        when (pool.type[index].toInt()) {
            18 -> { // Skill类型
                val skillOrElementType = pool.pool[index].toInt()
                // A missing quality falls back to the first quality and then to 0, which matches
                // any quality.
                val quality = pool.quality.getOrNull(index)
                    ?: pool.quality.firstOrNull()
                    ?: 0

                // Values below 100 are element types, with 0 meaning any element, and they select
                // enchant skills. Larger values are skill ids. For example, pool value 3 with
                // quality 2 adds every enchant skill of element 3 and quality 2.
                if (skillOrElementType < 100) {
                    // 元素类型技能
                    ConfigHolder.defaultConfig.gameConfig.skillPool
                        .filter { it.isEnchant() }
                        .filter { quality == 0 ||  it.quality() == quality }
                        .filter { it.elementType == skillOrElementType || skillOrElementType == 0 }
                        .let { result.addAll(it) }
                } else {
                    // 特定技能
                    val skill = ConfigHolder.defaultConfig.gameConfig.getSkillById(skillOrElementType)
                    result.add(skill)
                }
            }
        }
    }
    return result
}

/**
 * 判断事件是否有可显示的技能
 */
fun Event.hasSkills(): Boolean {
    return collectSkills(this).isNotEmpty()
}

/**
 * 事件技能池中的技能（不重复）
 */
fun getSkillsForEvent(event: Event): List<Skill> = collectSkills(event).distinct()

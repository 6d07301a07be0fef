/*
 * Defines the numeric trigger ids for adventure skills and the rule that matches a skill to a
 * trigger. Callers build a trigger Skill with one of these ids and pass it to
 * SkillRules.canTrigger together with each skill to test. For event triggers the trigger's play
 * value is also compared, and for reputation triggers its changedSkillId.
 */
package app.skill.preset

import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure

/**
 * 冒险（局外）技能的触发时机。每个时机用一个预设技能表示，预设技能的 id 就是冒险技能
 * activeCondition 第一项要等于的值；事件类时机带上事件的 play，资源类带上变化量。
 */
object SkillPresets {
    const val CHOOSE_EVENT = 9001
    const val EVENT_WIN = 9002
    const val EVENT_LOSE = 9003
    const val NEW_YEAR = 9004
    const val GAIN_TITLE = 9005
    const val REPUTATION = 9006
    const val GAIN_EXP = 9007
    const val GAIN_GOLD = 9008
    const val LOSE_GOLD = 9009
    const val GAIN_RESOURCE = 9010
    const val LOSE_RESOURCE = 9011

    // 获得称号
    val skill: Skill = Skill(id = GAIN_TITLE)

    fun chooseEventSkill(): Skill = Skill(id = CHOOSE_EVENT)

    fun eventWinSkill(): Skill = Skill(id = EVENT_WIN)

    fun eventLoseSkill(): Skill = Skill(id = EVENT_LOSE)

    // 每过一年
    fun battleSkill(): Skill = Skill(id = NEW_YEAR)

    // 声望变化，changedSkillId 为声望类型
    fun getTemplate(): Skill = Skill(id = REPUTATION)
}

/**
 * Triggers for experience, gold and resources match any adventure skill whose first
 * activeCondition equals the id; canTrigger ignores the parameter for them.
 */
fun gainExpSkill(): Skill = Skill(id = SkillPresets.GAIN_EXP)

fun gainGoldSkill(): Skill = Skill(id = SkillPresets.GAIN_GOLD)

fun loseGoldSkill(): Skill = Skill(id = SkillPresets.LOSE_GOLD)

fun gainResourceSkill(): Skill = Skill(id = SkillPresets.GAIN_RESOURCE)

fun loseResourceSkill(): Skill = Skill(id = SkillPresets.LOSE_RESOURCE)

/**
 * 冒险技能是否在这个时机触发：activeCondition 第一项等于时机；第一项参数（activeConditionNum）
 * 不为 0 时还要等于事件的 play（事件类时机）或声望类型（声望时机）。
 */
object SkillRules {
    fun canTrigger(skill: Skill, role: Role, trigger: Skill?): Boolean {
        // A null trigger or a non-adventure skill never fires.
        if (trigger == null || !skill.isAdventure()) return false
        if (skill.activeCondition.firstOrNull() != trigger.id) return false
        // A skill with no parameters counts as parameter 0, which matches any play or reputation
        // type.
        val param = skill.activeConditionNum.firstOrNull() ?: 0
        // Every trigger not named below, such as new year or gaining a title, matches on the id
        // alone.
        return when (trigger.id) {
            // Example: a skill with activeCondition [9002] and activeConditionNum [5] fires on a
            // win trigger only when that trigger's play is 5.
            SkillPresets.CHOOSE_EVENT, SkillPresets.EVENT_WIN, SkillPresets.EVENT_LOSE -> param == 0 || param == trigger.play
            SkillPresets.REPUTATION -> param == 0 || param == trigger.changedSkillId
            else -> true
        }
    }
}

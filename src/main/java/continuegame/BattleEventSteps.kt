/*
 * Keeps a record of the run's events as a Compose state holding an immutable Progress; each event
 * handler appends items tagged with a type code, and reset starts an empty record.
 */
package continuegame

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import kotlinx.serialization.Serializable

/**
 * 本局经历：击杀、收入的武将、学会或遗忘的技能、建设的选择，结局时统计，随存档保存。
 */
@Serializable
data class Progress(val items: List<RecordItem> = emptyList()) {
    /**
     * Both views filter on every read rather than caching, so they follow the current items.
     */
    val killedEnemies: List<RecordItem>
        get() = items.filter { it.type == BattleEventSteps.KILL }
    val gainedAllies: List<RecordItem>
        get() = items.filter { it.type == BattleEventSteps.ALLY_ADDED }
}

object BattleEventSteps {
    const val KILL = 1
    const val ALLY_ADDED = 2
    const val ALLY_REMOVED = 3
    const val SKILL_LEARNED = 4
    const val SKILL_FORGOTTEN = 5
    // 建设事件的选择，加上选项序号（从 1 开始）
    const val BUILDING = 10

    val record: MutableState<Progress> = mutableStateOf(Progress())

    fun reset() {
        record.value = Progress()
    }

    private fun add(type: Int, count: Int = 1) {
        // Replaces the state with a new copy so observers see the change; count 0 appends nothing,
        // and three killed roles append three KILL items.
        record.value = record.value.copy(items = record.value.items + List(count) { RecordItem.create(type) })
    }

    /**
     * 故事战斗结束，记下被击杀的敌人。
     */
    fun fireBattleEnd(killed: List<Role>) = add(KILL, killed.size)

    fun onAllyAdded(ally: Ally) = add(ALLY_ADDED)

    fun onAllyRemoved(ally: Ally) = add(ALLY_REMOVED)

    fun onSkillLearned(skill: Skill) = add(SKILL_LEARNED)

    fun onSkillForgotten(skill: Skill) = add(SKILL_FORGOTTEN)

    /**
     * Step 1 is stored as type 11, step 2 as 12.
     */
    fun proceed(step: Int) = add(BUILDING + step)
}

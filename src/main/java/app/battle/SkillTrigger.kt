/*
 * Fires the role's skills in ascending priority in response to a triggering skill, with all work
 * on the main dispatcher. A candidate must pass SkillRules, be absent from the role's grave list
 * by id and uuid, and be off cooldown. It is then passed through the role's skillMaster, recorded
 * in SquadManager.graveSkills and handed to ExtraSkillApplier.
 */
package app.battle

import app.resource.SquadManager
import app.skill.preset.ExtraSkillApplier
import app.skill.preset.SkillRules
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SkillTrigger {
/**
 * 技能触发：基础触发流程集中管理
 *
 * - 只关注“触发时机”和“状态更新”，具体的副作用（效果执行）交给 ExtraSkillApplier。
 *
 * 1. 按 [Skill.priority] 从小到大排序
 * 2. 选出符合触发规则、未在坟场中且冷却完成的技能
 * 3. 为每个技能更新冷却、坟场记录，并应用额外效果
 *
 * @param eventOrNull 触发此次检查的技能，可为 null
 */
suspend fun triggerSkills(eventOrNull: Skill?) {
    // 在主线程中执行所有状态更新。
    withContext(Dispatchers.Main) {
        // 按优先级从小到大排序，排在前面的先触发。
        val sortedSkills = SquadManager.roleState.value.skills
            .sortedBy { it.priority }
        for (skill in sortedSkills) {
            // 检查技能是否可以触发
            val role = SquadManager.roleState.value
            if (!SkillRules.canTrigger(skill, role, eventOrNull)) continue

            // 如果技能不在坟场列表中且冷却完成
            val graveList = role.graveSkills
            if (graveList.any { it.id == skill.id && it.uuid == skill.uuid }) continue
            if (skill.needCoolDown(role.getRealCoolDown(skill))) continue

            // 添加到坟场并更新冷却
            var updatedSkill = skill

            updatedSkill =
                role.skillMaster.checkIfAddGraveSkill(updatedSkill, role)

            updatedSkill = role.skillMaster.markReCoolDown(updatedSkill,
                role)


            // The sound plays only when age is above 0; the state updates happen either way.
            if (SquadManager.adventurePropsState.value.age > 0) {
                GameCore.getInstance().onBattleEffect(SoundEffect.TriggerSkill)
            }

            // 记录列表达到 30 条时只保留最后 5 条
            val graveList2 = SquadManager.graveSkills
            // Example: at 30 entries the list is cut to its last 5, and adding the new skill makes
            // 6.
            if (graveList2.size >= 30) {
                val list = graveList2.takeLast(5)
                graveList2.clear()
                graveList2.addAll(list)
            }
            graveList2.add(updatedSkill)

            // 面向扩展的效果层：应用该技能的额外效果
            ExtraSkillApplier.applyExtraEffects(updatedSkill)
        }
    }
}
}

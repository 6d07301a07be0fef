/*
 * Adjusts one reputation entry by index. A gain is logged as battle info, added to the entry, and
 * triggers skills from a template tagged with the type. A loss is subtracted and clamped at zero.
 */
package reward

import app.battle.SkillTrigger.triggerSkills
import app.battle3.ConfigHolder
import app.skill.preset.SkillPresets
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.info.BattleInfoType
import game.reputation.ReputationManager

/**
 * 声望调节：
 * - [value] > 0：记录获得声望的战斗信息，[type] 声望加 value，并触发以 [type] 派生的技能；
 * - [value] < 0：[type] 声望减 |value|（不小于 0）。
 */
suspend fun adjustReputation(value: Int, type: Int) {
    // A value of zero changes nothing.
    if (value > 0) {
        ConfigHolder.defaultConfig.addInfo(
            GameApp.instance.getWrapString(R.string.gain_reputation) +
                ReputationManager.titles[type] + value,
            BattleInfoType.ExtraSkill,
        )
        RewardManager.reputationLevels[type] =
            RewardManager.reputationLevels[type] + value
        val t = SkillPresets.getTemplate().copy(changedSkillId = type)
        triggerSkills(t)
    } else if (value < 0) {
        val levels = RewardManager.reputationLevels
        // For example, a level of 5 with a value of -8 gives -3, which is clamped to 0.
        levels[type] = (levels[type] + value).coerceAtLeast(0)
    }
}

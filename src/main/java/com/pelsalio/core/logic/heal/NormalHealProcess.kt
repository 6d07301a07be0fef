package com.pelsalio.core.logic.heal

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.info.addForbidHealInfo
import com.pelsalio.core.logic.skill.isSuckBlock
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.heal.HealStatus
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import kotlin.math.roundToInt

/**
 * Heal process
 */
class NormalHealProcess(override val attacker: Role, // healing skill executor
                        override val victim: Role, // that to be healed
                        override val skill: Skill, // what you use to heal
                        override val initHeal: Int, // HP healed before the victim's heal rate is applied
                        override val healStatus: HealStatus = HealStatus() // heal status
) : HealProcessor {

    override fun process(): HealResult {
        val heal: Int

        if (victim.isHealForbidden()) {
            // can't heal
            addForbidHealInfo(GameCore.instance, victim)
            // A forbidden heal still returns a result, with a heal of 0.
            heal = 0
        } else {
            // The heal rate scales the base heal, so 100 with a rate of 0.2 gives 120. A heal that
            // is not forbidden restores at least 1 HP, even when scaling rounds down to 0.
            heal = Math.max(1, (1 + victim.healRate).let { initHeal * it }.roundToInt())
        }

        val revisedStatus = if (skill.isSuckBlock()) {
            // Suck-block skills set isSuckBlood on a copy, so the status passed in is never modified.
            healStatus.copy(isSuckBlood = true)
        } else {
            healStatus
        }

        return HealResult(revisedStatus, initHeal, "", skill, heal, victim.roleIdentifier)
    }

}

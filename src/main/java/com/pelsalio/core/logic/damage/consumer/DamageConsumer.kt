package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.role.Role

/**
 * Applies a computed damage to the target: shields, hp, lifesteal, records
 */
interface DamageConsumer {
    suspend fun consumeDamage(field: BattleField, result: DamageResult, doer: Role, target: Role, attackState: Int): DamageResult
}

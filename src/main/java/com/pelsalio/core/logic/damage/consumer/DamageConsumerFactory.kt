/*
 * Chooses a DamageConsumer by the numeric value of the damage type.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.model.damage.DamageType

object DamageConsumerFactory {
    fun getDamageConsumer(damageType: DamageType): DamageConsumer {
        // Values 1 and 2 are physical, and 3 and 4 are elemental. Every other value, including 0
        // and negatives, falls through to the real damage consumer.
        return when (damageType.value) {
            1, 2 -> PhysicDamageConsumer(damageType)
            in 3 until 5 -> ElementDamageConsumer(damageType)
            else -> RealDamageConsumer(damageType)
        }
    }
}

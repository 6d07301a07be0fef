package com.pelsalio.core.model.damage

/**
 * 伤害结算: dealValue reaches hp, shieldValue went to the typed shield, rawValue to the other
 * shields (see the consumers)
 */
data class DamageValue(
    val dealValue: Int = 0,
    val shieldValue: Int = 0,
    val rawValue: Int = 0,
) {
    val finalDamage: Int
        get() = dealValue
}

/*
 * Five damage kinds, each with its number, display name and resistance name. fromValue falls back
 * to DamageType5 for an unknown number such as 9, while fromDisplayValue returns null.
 */
package com.pelsalio.core.model.damage

/**
 * 伤害类型: 1 and 2 physical, 3 and 4 elemental, 5 real
 */
enum class DamageType(val value: Int, val display: String, val defenseName: String) {
    DamageType1(1, "斩击", "斩击抗性"),
    DamageType2(2, "穿刺", "穿刺抗性"),
    DamageType3(3, "火焰", "火焰抗性"),
    DamageType4(4, "冰霜", "冰霜抗性"),
    DamageType5(5, "真实", "真实抗性");

    companion object {
        fun fromValue(value: Int): DamageType = entries.firstOrNull { it.value == value } ?: DamageType5

        fun fromDisplayValue(display: String): DamageType? = entries.firstOrNull { it.display == display }
    }
}

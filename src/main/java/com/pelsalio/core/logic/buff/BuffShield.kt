/*
 * Defines the shield buff ids, tests which buffs count as shields, and rewrites the values of one
 * shield id on a buff carrier. Typed shield ids are DAMAGE_TYPE_SHIELD_BASE plus the damage type's
 * value.
 */
package com.pelsalio.core.logic.buff

import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.damage.DamageType
import kotlin.math.roundToInt

// 全盾
const val ALL_SHIELD = 5111

// 圣盾
const val HOLY_SHIELD = 5112

/**
 * For example, a damage type with value 3 maps to id 5103.
 */
fun getShieldBuffIdByDamageType(damageType: DamageType): Int {
    return DAMAGE_TYPE_SHIELD_BASE + damageType.value
}

const val DAMAGE_TYPE_SHIELD_BASE = 5100

const val SHIELD_INC = 5403

const val SHIELD_DEC = 5404

fun DefaultBuffCarrier.updateShieldById(damage: Int, buffId: Int, isFixed: Boolean = true) {
    val buffList = this.buffList.toMutableList()
    var hasChange = false
    var damageLeft = damage
    // The loop walks matching buffs from the end of the list. A buff worth less than what remains
    // is kept, and its value is subtracted from the amount. The first buff that covers the rest is
    // set to exactly the rest, and every earlier match is removed. Example: amount 300 with
    // matches A=100 then B=250 keeps B, leaves 50, and sets A to 50.
    for (i in buffList.indices.reversed()) {
        val buff = buffList[i]
        if (buff.id == buffId) {
            if (hasChange) {
                buffList.remove(buff)
            } else {
                // When isFixed is false, amounts are divided by 1 plus the SHIELD_INC percentages
                // minus the SHIELD_DEC percentages.
                val buffIncShieldPercent = if (isFixed) 1.0 else (1 + getSumValuePercentById { it.id == SHIELD_INC } - getSumValuePercentById { it.id == SHIELD_DEC })
                if (buff.buffValue >= damageLeft / buffIncShieldPercent) {
                    hasChange = true
                    buffList[i] = buff.copy(buffValue = (damageLeft / buffIncShieldPercent).roundToInt().toDouble())
                } else {
                    damageLeft -= (buff.buffValue * buffIncShieldPercent).roundToInt()
                }
            }
        }
    }
    this.buffList = buffList
}

fun Buff.isShield(): Boolean {
    // Accepts ids 5101 through 5111, so ALL_SHIELD counts as a shield and HOLY_SHIELD does not.
    return DAMAGE_TYPE_SHIELD_BASE + 1 <= id && id < HOLY_SHIELD
}

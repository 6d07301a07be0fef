package com.pelsalio.core.logic.buff

import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property

// 特殊效果id
const val TAUNT = 5001
const val DEATH_AVOID = 5002
const val HEAL_FORBID = 5003
const val POISON_HEAL = 5004
const val SUCK_BLOOD_IMMUNE = 5005
const val DIVIDE_ATTACK = 5006
const val DEATH_AVOID_USED = 5007
const val SHIELD_IGNORE = 5009
const val IMMUNE_AVOID = 5010
const val DODGE_IMMUNE = 5011
const val CANT_DISPEL_BUFF = 5012
const val CANT_DISPEL_DEBUFF = 5013
const val TAUNT_IMMUNE = 5014
const val SURE_FATAL = 5015
const val SUCK_BLOOD = 5016

// 伤害类型转化: 5200 + damage type value
const val DAMAGE_TYPE_CHANGE_BASE = 5200

/**
 * The buffs a role carries in battle
 */
class DefaultBuffCarrier {
    var buffList: List<Buff> = emptyList()

    fun hasBuff(id: Int) = buffList.any { it.id == id }

    /**
     * Sum of value × layers of the matching buffs, as a fraction: 30 gives 0.3
     */
    fun getSumValuePercentById(predicate: (Buff) -> Boolean): Double =
        buffList.filter(predicate).sumOf { it.buffValue * it.buffLayer } / 100

    val damageTypeChange: DamageType?
        get() = buffList.lastOrNull { it.id - DAMAGE_TYPE_CHANGE_BASE in 1..DamageType.entries.size }
            ?.let { DamageType.fromValue(it.id - DAMAGE_TYPE_CHANGE_BASE) }

    /**
     * A buff already held (same id and skill) stacks up to maxLayer and takes the new value and
     * rounds; shields and others without a stack limit are added beside it.
     */
    fun add(buff: Buff) {
        val index = buffList.indexOfFirst { it.id == buff.id && it.skill?.id == buff.skill?.id }
        buffList = if (index >= 0 && buff.maxLayer > 1) {
            val old = buffList[index]
            buffList.toMutableList().apply {
                this[index] = buff.copy(buffLayer = (old.buffLayer + buff.buffLayer).coerceAtMost(buff.maxLayer))
            }
        } else if (index >= 0 && !buff.isShield()) {
            buffList.toMutableList().apply { this[index] = buff }
        } else buffList + buff
    }

    fun remove(buff: Buff): Boolean {
        val before = buffList.size
        buffList = buffList.filterNot { it === buff || it == buff }
        return buffList.size != before
    }

    /**
     * 回合结束: a buff with rounds left loses one and goes at 0; 0 rounds lasts the battle
     */
    fun nextTurn(): List<Buff> {
        val expired = buffList.filter { it.continuedRound == 1 }
        buffList = buffList.filter { it.continuedRound != 1 }.map {
            if (it.continuedRound > 1) it.copy(continuedRound = it.continuedRound - 1) else it
        }
        return expired
    }

    /**
     * The stat changes of all buffs
     */
    fun getDiffProperty(): Property = buffList.fold(EMPTY_PROPERTY) { acc, buff ->
        acc + Property.getDiffPropertyByBuffId(buff.id, buff.buffValue * buff.buffLayer)
    }
}

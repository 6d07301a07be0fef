/*
 * Chooses which of a skill's actions run, as a list of indices into effectType, based on its
 * special code. The first overload picks indices at random or in a fixed order. The second filters
 * them against battle conditions through matchSpecialCondition, and falls back to the first
 * overload for any other code.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.RANDOM

private fun checkCondition(skill: Skill, condition: Int, index: Int, field: BattleField, role: Role, otherSkill: Skill?): Boolean {
    return skill.matchSpecialCondition(condition, index, field, role, otherSkill)
}

/**
 * 无需战斗条件的特殊筛选
 */
fun Skill.special(): List<Int> = when(special) {
    // 从所有行动中任选一个
    3 -> {
        listOf(RANDOM.nextInt(effectType.size))
    }
    // 保留攻击，再从其余行动中任选一个
    4 -> {
        val result = mutableListOf(0)
        // Adds one index from 1 to size-1, so the second pick never repeats the kept index 0.
        result += RANDOM.nextInt(effectType.size - 1) + 1
        result
    }
    // 打乱所有行动的顺序行动
    5 -> {
        effectType.indices.toList().shuffled(RANDOM)
    }
    // 按顺序选择所有行动
    6 -> {
        effectType.indices.toList()
    }
    // 随机选择两次行动，可能重复
    7 -> {
        val first = RANDOM.nextInt(effectType.size)
        val second = RANDOM.nextInt(effectType.size)
        listOf(first, second)
    }
    // 随机两个
    8 -> {
        effectType.indices.toList().shuffled(RANDOM).take(2)
    }
    // 选中一种buff
    9 -> {
        val allBuff = combinedBuffId.toList().mapIndexed { index, i -> index to i }
        // Groups action indices by buff id and picks one group at random; with ids 1,1,2,2,3,4,
        // choosing id 2 returns [2,3].
        val first = allBuff.groupBy { it.second }.entries.shuffled(RANDOM).first().value
        first.map { it.first }
    }
    // 选中两种buff
    10 -> {
        // ids: 1,1,2,2,3,4
        val allBuff = combinedBuffId.toList().mapIndexed { index, i -> index to i }
        val allBuffGroup = allBuff.groupBy { it.second }
        // Takes up to two distinct buff groups and joins their indices in shuffled group order;
        // choosing id 3 then id 1 gives [4,0,1].
        allBuffGroup.entries.shuffled(RANDOM).take(2).map { it.value }.flatten().map { it.first }
    }
    // 全选
    else -> {
        effectType.indices.toList()
    }
}

/**
 * 需要战斗条件的特殊筛选
 */
fun Skill.special(
    battleField: BattleField,
    skillOwner: Role,
    otherSkill: Skill?
): List<Int> = when(special) {
    // 按顺序执行满足条件的行动
    11 -> {
        // Condition i decides whether action i is kept, and matching indices stay in their
        // original order.
        val result = activeCondition.withIndex().filter { checkCondition(this, it.value, it.index, battleField, skillOwner, otherSkill) }.map { it.index }
        result
    }
    // 未命中之前选择首次命中、复读到未命中
    // 命中之后选择首次未命中、解除到命中
    12 -> {
        val result = activeCondition.withIndex().filter { checkCondition(this, it.value, it.index, battleField, skillOwner, otherSkill) }.map { it.index }
        val hitSet = setOf(1, 2)
        val missSet = setOf(3, 4)
        val allHitMiss = (hitSet + missSet).toList()
        val hit = result.any { it in hitSet }
        val miss = result.any { it in missSet }
        // When both a hit and a miss condition matched, one side is kept at random, so [0,1,3]
        // becomes [0,1] or [0,3].
        if (hit && miss) {
            val chosen = if (RANDOM.nextBoolean()) hitSet else missSet
            val notChosen = allHitMiss - chosen
            result.filter { it !in notChosen }
        } else {
            result
        }
    }
    // 未跳过
    13 -> {
        // On a passive turn only action 0 runs, and no conditions are checked.
        if (battleField.isPassiveTurn) {
            listOf(0)
        } else {
            // 仅仅代码做容错，并不认为配表中是会出现错误的格式
            val isDouble = activeCondition.size == effectType.size - 1
            // With one condition fewer than actions, condition i governs action i+1, so 3 actions
            // and 2 conditions give candidates 1 and 2; index 0 is never returned on this path.
            val offset = if (isDouble) 1 else 0
            activeCondition.withIndex().mapNotNull {
                val index = it.index + offset
                if (index > 0 && index < effectType.size && checkCondition(this, it.value, it.index, battleField, skillOwner, otherSkill)) {
                    index
                } else {
                    null
                }
            }
        }
    }
    // 全选
    else -> {
        // Other codes ignore the battle state and use the selection that needs no conditions.
        special()
    }
}

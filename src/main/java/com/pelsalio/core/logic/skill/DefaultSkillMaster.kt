/*
 * Keeps a role's learned skills and a separate grave list, and runs the skills whose trigger type
 * fires. Stored skills are never edited in place: each change to grave count, cooldown or
 * enhancements finds the entry by id and writes a new copy back into the list. triggerSkillByType
 * picks, sorts and checks skills. For each activation it calls checkIfAddGraveSkill,
 * markReCoolDown and doEffect, then settles deaths and can chain. clearGrave and markSkillNewTurn
 * are the per-turn hooks that reset grave counts and advance cooldown counters.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.skillChainHandler
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.info.addDoubleSkillInfo
import com.pelsalio.core.model.Timing
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEnhancement
import com.pelsalio.core.model.skill.SkillEnhancementType
import com.pelsalio.core.model.skill.enhancement16SkillTurnLimitInc
import com.pelsalio.core.model.skill.enhancement17SkillTurnLimitDec
import com.pelsalio.core.model.skill.enhancement18SkillAllLimitInc
import com.pelsalio.core.model.skill.enhancement19SkillAllLimitDec
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isBinFuTree
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

/**
 * 默认角色技能管理器实现，负责角色技能的增删、触发、冷却、墓地等逻辑。
 */
class DefaultSkillMaster : SkillMaster {

    /**
     * Lookups by id update only the first matching entry, so a skill learned twice has only its
     * first copy updated.
     */
    private val skillList = CopyOnWriteArrayList<Skill>()

    // 进入墓地的技能
    private val skillGraveList = CopyOnWriteArrayList<Skill>()

    /**
     * 重置技能的墓地计数
     */
    private fun resetGraveCount(skill: Skill) {
        // If the skill was forgotten, no entry is found and nothing happens.
        val index = skillList.indexOfFirst {
            it.id == skill.id
        }
        if (index != -1) {
            var skillTemp = skillList[index]
            skillTemp = skillTemp.copy(graveCount = 0)
            skillList[index] = skillTemp
        }
    }

    override fun addGraveSkill(skill: Skill) {
        skillGraveList.add(skill)
    }

    /**
     * count is the effective grave limit: 0 means no limit, positive is a per-turn limit and
     * negative is a whole-game limit, each shifted by its own pair of enhancements.
     */
    override fun checkIfAddGraveSkill(skill: Skill, skillOwner: Role) : Skill {
        val count = when {
            skill.grave == 0 -> {
                0
            }

            skill.grave > 0 -> {
                val turnIncrease = skill.allEnhancements.filter {
                    it.enhancementId == enhancement16SkillTurnLimitInc
                }.sumOf { it.enhancementValue }
                val turnDecrease = skill.allEnhancements.filter {
                    it.enhancementId == enhancement17SkillTurnLimitDec
                }.sumOf { it.enhancementValue }
                // The enhancement sums are Doubles, and toInt truncates them, so a net +1.5 adds
                // 1; with grave 2 the limit becomes 3, and it never drops below 1.
                val grave = skill.grave + (turnIncrease - turnDecrease).toInt()
                max(1, grave)
            }

            else -> {
                val allIncrease = skill.allEnhancements.filter {
                    it.enhancementId == enhancement18SkillAllLimitInc
                }.sumOf { it.enhancementValue }
                val allDecrease = skill.allEnhancements.filter {
                    it.enhancementId == enhancement19SkillAllLimitDec
                }.sumOf { it.enhancementValue }
                // On the negative side an increase makes the limit more negative, so grave -2 with
                // an increase of 1 gives -3; the limit never rises above -1.
                val grave = skill.grave - allIncrease + allDecrease
                minOf(-1, grave.toInt())
            }
        }

        var newGraveCount : Int? = null
        // Only limits within 1..99 in either sign are counted; 0 or anything larger leaves
        // graveCount untouched and never graves the skill.
        if (count in -99..-1) {
            // A negative limit counts down: with limit -3, stored counts go 0 to -1 to -2, and the
            // third use goes to the grave instead of storing -3. A positive limit mirrors this
            // upward.
            if (skill.graveCount - 1 > count) {
                newGraveCount = skill.graveCount - 1
            } else {
                addGraveSkill(skill)
            }
        } else if (count in 1..99) {
            if (skill.graveCount + 1 < count) {
                newGraveCount = skill.graveCount + 1
            } else {
                addGraveSkill(skill)
            }
        }

        newGraveCount?.let { graveCount ->
            val index = skillList.indexOfFirst {
                    it.id == skill.id
                }
            if (index >= 0) {
                this.skillList[index] = skillList[index].copy(graveCount = graveCount)
            }
        }
        // The result comes from refreshSkill on the argument, not from the copy just written to
        // the list.
        return skill.refreshSkill(skillOwner)
    }

    override fun clearCoolDown() {
        for (i in skillList.indices) {
            val skill = skillList[i]
            // The counter is set to 100, not 0; markReCoolDown uses -1 and markSkillNewTurn counts
            // up from there.
            skillList[i] = skill.copy(currentCoolDown = 100)
        }
    }

    override fun clearGrave(timing: Timing) {
        when (timing) {
            // At turn start only per-turn skills (grave > 0) get their counts reset and leave the
            // grave, and whole-game ones stay. Any other timing resets every grave entry and
            // empties the grave.
            Timing.TurnBegin -> {
                // 新回合开始，重置固定回合的墓地
                skillList.filter { it.grave > 0 }.forEach {
                    resetGraveCount(it)
                }
                // This checks the grave value of the copy captured when the skill entered the
                // grave.
                skillGraveList.removeAll { it.grave > 0 }
            }

            else -> {
                // 清空墓地
                skillGraveList.forEach {
                    resetGraveCount(it)
                }
                // 重置墓地
                this.skillGraveList.clear()
            }
        }
    }

    /**
     * Enhancements are appended, never merged, so repeated calls with the same type stack. An
     * unknown id is ignored.
     */
    override fun enhanceSkill(
        skill: Skill,
        enhancementId: SkillEnhancementType,
        times: Double
    ) {
        val index = skillList.indexOfFirst {
            it.id == skill.id
        }
        if (index >= 0) {
            var skillTemp = skillList[index]
            val enhancementOneGame = skillTemp.enhancementOneGame
            val enhancement = SkillEnhancement(enhancementId, times)
            // Both branches build a new list, so the list held by the old copy is never mutated.
            val enhancements = if (enhancementOneGame.isEmpty()) {
                mutableListOf(enhancement)
            } else {
                enhancementOneGame.toMutableList().apply { add(enhancement) }
            }
            skillList[index] = skillTemp.copy(enhancementOneGame = enhancements)
        }
    }

    override fun forgetSkill(skill: Skill) {
        this.skillList.removeAll { it.id == skill.id }
    }

    /**
     * The getter returns a snapshot, and the setter replaces the whole grave.
     */
    override var graveSkills: List<Skill>
        set(value) {
            this.skillGraveList.clear()
            this.skillGraveList.addAll(value)
        }
        get() = skillGraveList.toList()

    override val onlyNormalSkills: List<Skill>
        get() = this.skillList.filter {
            it.isBinFuTree()
        }

    override var skills: List<Skill>
        get() = skillList.toList()
        set(value) {
            skillList.clear()
            skillList.addAll(value)
        }

    /**
     * This matches on mainId, while the other lookups match on id.
     */
    override fun hasLearnedSkill(skill: Skill): Boolean {
        return skillList.any { it.mainId == skill.mainId }
    }

    /**
     * No duplicate check is made, and the stored copy is stamped with its owner.
     */
    override fun learnSkill(skill: Skill, ownerIdentifier: RoleIdentifier) {
        skillList.add(skill.copy(ownerIdentifier = ownerIdentifier))
    }

    /**
     * A counter of -1 marks the skill as just used, and markSkillNewTurn raises it by one each
     * turn.
     */
    override fun markReCoolDown(skill: Skill, skillOwner: Role): Skill {
        val index = skillList.indexOfFirst {
            it.id == skill.id
        }
        if (index >= 0) {
            skillList[index] = skillList[index].copy(currentCoolDown = -1)
        }
        return skill.refreshSkill(skillOwner)
    }

    override fun markSkillNewTurn(role: Role) {
        for (i in skillList.indices) {
            val skill = skillList[i]
            // Skills whose real cooldown is 0 or less never have their counter advanced.
            val realCoolDown = role.getRealCoolDown(skill)
            if (realCoolDown > 0) {
                skillList[i] = skill.copy(currentCoolDown = skill.currentCoolDown + 1)
            }
        }
    }

    override fun oneYearPass() {
        val skills1 = skillList.map {
            it.nextYear()
        }
        skillList.clear()
        skillList.addAll(skills1)
    }

    override fun replaceSkillsFromPool(role: Role) {
        // refresh
        val skillTemp = this.skills.map {
            it.copy(ownerIdentifier = role, enhancementOneGame = it.enhancementOneGame)
        }
        this.skillList.clear()
        this.skillList.addAll(skillTemp)
    }

    override fun toPersistData(): SkillData {
        return SkillData(
            skills = this.skillList,
            graveSkills = this.skillGraveList
        )
    }

    override suspend fun triggerSkillByType(
        field: BattleField,
        list: List<Int>,
        role: Role,
        skill: Skill?,
        autoChain: Boolean
    ) {
        // An empty list triggers nothing, and adventure skills are always excluded. The result is
        // a snapshot sorted by ascending priority, so copies written during the loop are not seen
        // by later elements.
        val skills = skillList.filter {
            !it.isAdventure()
        }.filter {
            list.isNotEmpty() && list.contains(it.triggerType)
        }.sortedBy { it.priority }
        // 2.调用技能进行判定，如果满足条件就执行
        for (element in skills) {
            val trigger = DefaultSkillTrigger.trigger(element, field, role, skill)
            if (!trigger) {
                continue
            }
            // 1. 优先检查技能是否进入墓地
            val graveSkills = role.graveSkills
            // A grave entry blocks the skill only when both id and uuid match.
            if (graveSkills.any {
                    it.id == element.id && element.uuid == it.uuid
                }) {
                continue
            }
            if (element.needCoolDown(role.getRealCoolDown(element))) {
                // 如果是冷却中技能，那么跳过
                continue
            }
            // 3. 计算发动次数
            var num = 1
            // For trigger types that allow doubling, role.skillTimes adds extra activations; a
            // value of 1 runs the skill twice.
            if (element.triggerType.canDoubleSkill()) {
                val skillTimes = role.skillTimes(element)
                num += skillTimes
            }
            var skillTemp = element
            for (i in 0 until num) {
                // Each activation counts toward the grave and resets cooldown before its effect,
                // and skillTemp carries the returned copy into the next pass.
                skillTemp = checkIfAddGraveSkill(skillTemp, role)
                skillTemp = markReCoolDown(skillTemp, role)
                if (i > 0) {
                    // Only repeat activations produce double-skill info.
                    addDoubleSkillInfo(GameCore.instance, role)
                }
                skillTemp = skillTemp.doEffect(field, role, skill)

                // 5.检查结算死亡
                field.checkDeathProcess()
                // 游戏结束立刻离开
                if (field.gameFinished()) {
                    // This returns from the whole method and skips any remaining skills.
                    return
                }

                // 6. 自动连锁
                if (autoChain) {
                    skillChainHandler(skillTemp, field)
                }
                // Deaths are checked again because chained skills may have caused new ones.
                field.checkDeathProcess()
                if (field.gameFinished()) {
                    return // 游戏结束立刻离开
                }
            }
        }

    }
}

/*
 * Applies the special entries of a Skill to the adventure state. For each index from special(),
 * the effect type at that index picks a branch, and the subType and effectNum entries at the same
 * index supply the stat, pool, race, count or amount. Nearly every branch first writes a text line
 * through addExtraSkillInfo on GameCore.instance, then changes state through SquadManager or
 * RewardManager. Permanent stat changes go through applyPermanent, which maps a subType to one
 * AdventureProps field. sumRaceProperty reads the same buff codes without applying them and totals
 * the Property that a given race and set of group skill IDs would receive.
 */
package app.skill.preset

import app.battle3.ConfigHolder
import app.resource.SquadManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.info.addExtraSkillInfo
import com.pelsalio.core.logic.skill.special
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.getRaceTypeName
import com.pelsalio.core.model.toAward
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.RANDOM
import reward.RewardManager
import kotlin.math.roundToInt

/**
 * Holds no fields of its own; the state it changes lives in SquadManager, RewardManager,
 * GameCore.instance and the shared RANDOM.
 */
object ExtraSkillApplier {

    /**
     * Entries are processed in the order special() returns them. A throw on an unknown or
     * unsupported code stops the loop, and nothing here undoes the effects of earlier entries.
     */
    suspend fun applyExtraEffects(skill: Skill) {
        skill.special().forEach {
            // effectType, subType and effectNum are all read at index it, so the three lists must
            // line up entry by entry. None of the ranges below overlap, so the order of the
            // branches does not change which one runs.
            when (skill.effectType[it].type) {
                101 -> { // 永久属性增加
                    addExtraSkillInfo(GameCore.instance, "", skill)
                    // Positive amount. applyPermanent rounds it to an Int before passing it on.
                    val value = skill.effectNum[it].toDouble()
                    skill.applyPermanent(it, value)
                }

                102 -> { // 永久属性减少
                    addExtraSkillInfo(GameCore.instance, "", skill)
                    val num = skill.effectNum[it].toDouble()
                    // Same path as 101 with the sign flipped. For example, an effectNum of 3
                    // becomes -3.0 and lowers the stat chosen by subType.
                    val value = -num
                    skill.applyPermanent(it, value)
                }

                201 -> { // 队伍全体属性增益
                    // subType picks which property is set and effectNum gives its amount. The same
                    // Property is shown through nonZeroString and added to the squad-wide extra
                    // properties.
                    val property = Property.getPropertyByEnum(skill.subType[it].toInt(), skill.effectNum[it].toDouble())
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_buff) + property.nonZeroString,
                        skill
                    )
                    SquadManager.addExtraProperty(property)
                }

                in 202..211 -> { // 种族buff
                    // One code gives two offsets. The shown race name uses type minus 201 and the
                    // SquadManager slot uses type minus 202. So 202 shows name 1 and fills slot 0,
                    // and 211 shows name 10 and fills slot 9.
                    val raceId = skill.effectType[it].type
                    val property = Property.getPropertyByEnum(skill.subType[it].toInt(), skill.effectNum[it].toDouble())
                    addExtraSkillInfo(
                        GameCore.instance,
                        getRaceTypeName(raceId - 201) + GameApp.instance.getWrapString(R.string.extra_skill_buff) + property.nonZeroString,
                        skill
                    )
                    SquadManager.addRaceProperty(raceId - 202, property)
                }

                in 25500000..25549099, in 25549107..25599999 -> { // 技能buff
                    // The skill ID is the code minus 25500000, so 25500123 targets skill 123. The
                    // two ranges leave out 25549100..25549106, which the race branch below
                    // handles, so skill IDs 49100 to 49106 cannot get a buff here.
                    val skillId = (skill.effectType[it].type - 25500000)
                    // The name is looked up in the default config only for the message, and the
                    // lookup runs before any state change.
                    val skillName = ConfigHolder.defaultConfig.gameConfig.getSkillById(skillId).name

                    val property = Property.getPropertyByEnum(skill.subType[it].toInt(), skill.effectNum[it].toDouble())
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getFormattedString(R.string.skill_extra_skill_buff, skillName) +
                                property.nonZeroString,
                        skill
                    )
                    SquadManager.addSkillProperty(skillId, property)
                }

                in 25600000..25699999 -> { // 技能debuff
                    // Debuff codes start at 25600000, so 25600123 targets skill 123. The amount is
                    // negated before the Property is built and then goes to the same
                    // addSkillProperty call the buff uses.
                    val skillId = (skill.effectType[it].type - 25600000)
                    val skillName = ConfigHolder.defaultConfig.gameConfig.getSkillById(skillId).name

                    val property =
                        Property.getPropertyByEnum(skill.subType[it].toInt(), -skill.effectNum[it].toDouble())
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getFormattedString(R.string.skill_extra_skill_debuff, skillName) +
                                property.nonZeroString,
                        skill
                    )
                    SquadManager.addSkillProperty(skillId, property)
                }

                in 25549100..25549106 -> { // 种族buff
                    // Second race range. The name index is type minus 25549099 and the slot is
                    // type minus 25549100. So 25549100 shows name 1 in slot 0, and 25549106 shows
                    // name 7 in slot 6, the same offsets as the 202-based codes.
                    val raceId = skill.effectType[it].type
                    val property = Property.getPropertyByEnum(skill.subType[it].toInt(), skill.effectNum[it].toDouble())
                    addExtraSkillInfo(
                        GameCore.instance,
                        getRaceTypeName(raceId - 25549099) + GameApp.instance.getWrapString(R.string.extra_skill_buff) + property.nonZeroString,
                        skill
                    )
                    SquadManager.addRaceProperty(raceId - 25549100, property)
                }

                212 -> { // 队伍全体属性减益
                    // Mirror of 201 with the amount negated. It feeds the same addExtraProperty
                    // total, so a buff and a debuff on one property add together there.
                    val property = Property.getPropertyByEnum(skill.subType[it].toInt(), -skill.effectNum[it].toDouble())
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_debuff) + property.nonZeroString,
                        skill
                    )
                    SquadManager.addExtraProperty(property)
                }

                in 213..223 -> { // 种族减益
                    // Here the slot is type minus 213 and the name uses slot plus one, so 213 maps to
                    // slot 0 and 223 to slot 10. The text carries only the race name, not the property.
                    val raceId = skill.effectType[it].type - 213
                    // The amount is negated before the Property is built, as in 212.
                    val property = Property.getPropertyByEnum(skill.subType[it].toInt(), -skill.effectNum[it].toDouble())
                    addExtraSkillInfo(
                        GameCore.instance,
                        getRaceTypeName(raceId + 1) + GameApp.instance.getWrapString(R.string.extra_skill_debuff),
                        skill
                    )
                    SquadManager.addRaceProperty(raceId, property)
                }

                // The message carries no amount. The Property is wrapped in an Award as
                // battleProperty and granted through RewardManager.
                253 -> {
                    // 主角属性增益
                    val property =
                        Property.getPropertyByEnum(skill.subType[it].toInt(), skill.effectNum[it].toDouble())
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.master_extra_skill_buff),
                        skill
                    )
                    val reward = Award(battleProperty = property)
                    RewardManager.grantAward(reward)
                }

                254 -> {
                    // 主角属性减益
                    val property =
                        Property.getPropertyByEnum(skill.subType[it].toInt(), skill.effectNum[it].toDouble())
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.master_extra_skill_debuff),
                        skill
                    )
                    val reward = Award(battleProperty = property)
                    // Unlike 212 and the race debuffs, the amount keeps its sign here. Instead,
                    // the whole Award is negated with unary minus before it is granted.
                    RewardManager.grantAward(-reward)
                }

                300 -> { // 开箱子
                    addExtraSkillInfo(GameCore.instance, "", skill)

                    val pool = ConfigHolder.defaultConfig.gameConfig.getPoolById(skill.subType[it].toInt())
                    // subType is the pool ID and effectNum is passed as the Int argument of
                    // toAward. The resulting Award is granted as a gain.
                    val reward = pool.toAward(skill.effectNum[it].toInt())
                    RewardManager.grantAward(reward)
                }

                400 -> { // 失去奖池奖励
                    addExtraSkillInfo(GameCore.instance, "", skill)

                    val pool = ConfigHolder.defaultConfig.gameConfig.getPoolById(skill.subType[it].toInt())
                    // toAwards receives lambdas rather than values, so SquadManager.allyState and
                    // skillStateList are read whenever it calls them. The combined Award is
                    // negated, so granting it takes those rewards away.
                    val reward = -pool.toAwards(
                        skill.effectNum[it].toInt(),
                        allyPool = { SquadManager.allyState },
                        skillPool = { SquadManager.skillStateList }
                    ).toAward()
                    RewardManager.grantAward(reward)
                }

                602 -> { // 招募费用折扣
                    // Only subType 5 is handled: it writes the message and grants effectNum as
                    // discount. Any other subType throws before any message is written.
                    when (val subType = skill.subType[it].toInt()) {
                        5 -> {
                            addExtraSkillInfo(
                                GameCore.instance,
                                GameApp.instance.getWrapString(R.string.mercenary_price_down) +
                                        skill.effectNum[it].toInt() + "。",
                                skill
                            )
                            SquadManager.gainAdventureProps(
                                AdventureProps(
                                    discount = skill.effectNum[it].toInt()
                                )
                            )
                        }

                        else -> {
                            error("602的subType只支持5")
                        }
                    }
                }

                701 -> { // 必胜事件
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.event_sure_win) + "。",
                        skill
                    )
                    // The event ID comes from subType and is added as a one-element
                    // winEventPlayIds list. effectNum is not read in this branch.
                    SquadManager.gainAdventureProps(
                        AdventureProps(winEventPlayIds = listOf(skill.subType[it].toInt()))
                    )
                }

                702 -> { // 必败事件
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.event_sure_fail) + skill.effectNum[it].toInt() + "。",
                        skill
                    )
                    // Here effectNum, not subType, supplies both the number in the message and the
                    // single failEventPlayIds entry.
                    SquadManager.gainAdventureProps(
                        AdventureProps(failEventPlayIds = listOf(skill.effectNum[it].toInt()))
                    )
                }

                703 -> { // 复活一名同伴
                    // Picks one dead ally at random using the shared RANDOM. firstOrNull gives
                    // null when no ally is dead, which leads to the no-dead-ally message instead
                    // of a revive.
                    val deadAlly = SquadManager.sortedAllies.filter { ally ->
                        ally.isDead
                    }.shuffled(RANDOM).firstOrNull()
                    if (deadAlly != null) {
                        addExtraSkillInfo(
                            GameCore.instance,
                            GameApp.instance.getWrapString(R.string.relive_ally) + deadAlly.name + "。",
                            skill
                        )
                        SquadManager.reliveAlly(deadAlly)
                    } else {
                        addExtraSkillInfo(
                            GameCore.instance,
                            GameApp.instance.getWrapString(R.string.no_dead_ally),
                            skill
                        )
                    }
                }

                704 -> { // 治疗一名同伴
                    // take(1) keeps at most one random hurt ally, so forEach runs zero or one
                    // time. The chosen ally goes through reliveAlly, and the message is formatted
                    // with a fixed 100 rather than effectNum.
                    SquadManager.sortedAllies.filter { ally ->
                        ally.isHurt
                    }.shuffled(RANDOM).take(1).run {
                        if (isEmpty()) {
                            addExtraSkillInfo(
                                GameCore.instance,
                                GameApp.instance.getWrapString(R.string.no_hurt_ally),
                                skill
                            )
                        } else {
                            forEach { ally ->
                                addExtraSkillInfo(
                                    GameCore.instance,
                                    GameApp.instance.getFormattedString(
                                        R.string.heal_ally,
                                        ally.name,
                                        100
                                    ),
                                    skill
                                )
                                SquadManager.reliveAlly(ally)
                            }
                        }
                    }
                }

                // Only living allies are candidates. ifEmpty { null } turns an empty match into
                // null so the elvis branch writes no_alive_ally. forEach returns Unit, so a
                // non-empty list never reaches that branch.
                705 -> { // 对特定种族同伴造成x点伤害
                    SquadManager.sortedAllies.filter { ally ->
                        !ally.isDead
                    }.run {
                        // The damage is read once per entry. subType is the race filter, re-read
                        // for each ally inside the filter.
                        val damage = skill.effectNum[it].toInt()
                        filter { ally ->
                            val raceType = skill.subType[it].toInt()
                            ally.raceType == raceType || raceType == 0 // 0代表所有种族
                        }.ifEmpty { null }?.forEach { ally ->
                            addExtraSkillInfo(
                                GameCore.instance,
                                GameApp.instance.getFormattedString(R.string.hurt_ally, ally.name),
                                skill
                            )
                            SquadManager.hurtAlly(ally, damage)
                        } ?: run {
                            addExtraSkillInfo(
                                GameCore.instance,
                                GameApp.instance.getWrapString(R.string.no_alive_ally),
                                skill
                            )
                        }
                    }
                }

                // The effectNum amount goes to healBattleAllies as is, and the message appends the
                // raw number. No ally is checked for being hurt here.
                708 -> {
                    // 治疗所有同伴
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.heal_ally_all) + skill.effectNum[it].toInt(),
                        skill
                    )
                    SquadManager.healBattleAllies(skill.effectNum[it].toInt())
                }

                // Heals SquadManager.currentAlly by effectNum and reports that amount. Unlike 704
                // and 710, this branch has no empty case and no hurt check.
                709 -> {
                    // 治疗当前战斗同伴
                    val ally = SquadManager.currentAlly
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getFormattedString(
                            R.string.heal_ally,
                            ally.name,
                            skill.effectNum[it].toInt()
                        ),
                        skill
                    )
                    SquadManager.healAlly(SquadManager.currentAlly, skill.effectNum[it].toInt())
                }

                710 -> { // 按血量从低到高治疗若干受伤同伴或主角
                    // Candidates are hurt allies plus the main ally, whether hurt or not, ordered
                    // by gameHp ascending; subType caps how many are healed. For example, subType
                    // 2 with gameHp 30, 10 and 50 heals the 10 and 30 allies by effectNum each. A
                    // subType of 0 gives an empty list and the no_hurt_ally message, and a
                    // negative one makes take throw IllegalArgumentException.
                    SquadManager.sortedAllies.filter { ally ->
                        ally.isHurt || SquadManager.isMainAlly(ally)
                    }.sortedBy { ally -> ally.gameHp }
                        .take(skill.subType[it].toInt()).run {
                            // An empty list becomes null here so the elvis branch below writes the
                            // no-hurt message. A non-empty list runs forEach, which returns Unit
                            // and skips that branch.
                            if (isNotEmpty()) this
                            else null
                        }?.forEach { ally ->
                            addExtraSkillInfo(
                                GameCore.instance,
                                GameApp.instance.getFormattedString(
                                    R.string.heal_ally,
                                    ally.name,
                                    skill.effectNum[it].toInt()
                                ),
                                skill
                            )
                            SquadManager.healAlly(ally, skill.effectNum[it].toInt())
                        } ?: run {
                        addExtraSkillInfo(
                            GameCore.instance,
                            GameApp.instance.getWrapString(R.string.no_hurt_ally),
                            skill
                        )
                    }
                }

                else -> {
                    // Any code not listed above ends the whole loop with this exception.
                    throw IllegalStateException("未知的额外效果类型：${skill.effectType[it].type}")
                }
            }
        }
    }

    /**
     * subType at specialIndex picks one AdventureProps field: 1 attack, 2 defence, 3 intelligence,
     * 4 speedPercentage, 5 luck; any other value throws IllegalStateException. roundToInt rounds
     * ties toward positive infinity, so 2.5 becomes 3 and -2.5 becomes -2. NaN makes it throw.
     */
    suspend fun Skill.applyPermanent(specialIndex: Int, value: Double) {
        when (subType[specialIndex].toInt()) {
            1 -> {
                SquadManager.gainAdventureProps(AdventureProps(attack = value.roundToInt()))
            }
            2 -> {
                SquadManager.gainAdventureProps(AdventureProps(defence = value.roundToInt()))
            }
            3 -> {
                SquadManager.gainAdventureProps(AdventureProps(intelligence = value.roundToInt()))
            }
            4 -> {
                SquadManager.gainAdventureProps(AdventureProps(speedPercentage = value.roundToInt()))
            }
            5 -> {
                SquadManager.gainAdventureProps(AdventureProps(luck = value.roundToInt()))
            }
            else -> {
                error("不存在Skill.doPermanent")
            }
        }
    }

    /**
     * @param groupSkillId 组合技相关ID
     */
    fun sumRaceProperty(skill: Skill, race: Race, groupSkillId: List<Int>): Property = with(skill) { special().map {
        // Maps each special index to a Property, using an empty Property() for entries that do not
        // apply, then folds them with Property::plus starting from Property(). A skill with no
        // special entries therefore yields Property(). Only the four buff kinds are accepted here;
        // 101, 102, 212, the race and skill debuffs and every other code throw.
        when (effectType[it].type) {
            201 -> {
                // 队伍全体属性增益
                Property.getPropertyByEnum(subType[it].toInt(), effectNum[it].toDouble())
            }
            in 202..211 -> {
                val raceId = effectType[it].type
                val property = Property.getPropertyByEnum(subType[it].toInt(), effectNum[it].toDouble())
                // Compares race.raceType with type minus 201, the name index shown by
                // applyExtraEffects, not the slot (type minus 202) passed to addRaceProperty. For
                // example, 203 matches raceType 2.
                if (race.raceType == raceId - 201) property
                else Property()
            }
            in 25500000..25549099, in 25549107..25599999 -> {
                // 技能buff
                val skillId = (effectType[it].type - 25500000)
                val property = Property.getPropertyByEnum(subType[it].toInt(), effectNum[it].toDouble())
                // A skill buff counts only when its skill ID (code minus 25500000) is in
                // groupSkillId. Listing an ID twice does not count the buff twice.
                if (skillId in groupSkillId) property
                else Property()
            }
            in 25549100..25549106 -> {
                // 种族buff
                val raceId = effectType[it].type
                val property = Property.getPropertyByEnum(subType[it].toInt(), effectNum[it].toDouble())
                // Uses the name offset of the second race range, so 25549100 matches raceType 1
                // and 25549106 matches raceType 7.
                if (race.raceType == raceId - 25549099) property
                else Property()
            }
            else -> {
                error("未知的额外效果类型：${effectType[it].type}")
            }
        }
    }.fold(Property(), Property::plus) }
}

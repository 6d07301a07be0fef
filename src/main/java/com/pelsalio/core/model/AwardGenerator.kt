/*
 * Turns configured reward pools into Award values. Pool.toAwards walks the pool's parallel arrays
 * index by index and maps each type code to one Award. A pool value below 100 is a category filter
 * that draws random candidates from GameCore pools, while a larger value names one specific id.
 * The extension functions for reputation levels, shop sells, signs, quests, war passes, vip and
 * tcg awards look up a pool by id from GameCore and merge its entries with List<Award>.toAward,
 * which adds awards together with plus. Random draws use the passed Random, which defaults to
 * RANDOM, so a caller can pass a seeded one to get repeatable results.
 */
package com.pelsalio.core.model

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.skill.quality
import com.pelsalio.core.model.level.ReputationLevel
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isBattleTree
import com.pelsalio.core.model.skill.isBinFuTree
import com.pelsalio.core.model.skill.isEnchant
import com.pelsalio.core.model.skill.isHalo
import com.pelsalio.core.model.skill.isJinNang
import com.pelsalio.core.model.skill.isZhenLing
import com.pelsalio.core.model.skill.isZhenYing
import com.pelsalio.core.model.tcg.TcgAward
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure

import java.util.Random

/********
 * 游戏奖励
 */
fun ReputationLevel.toAward(num: Int): Award {
    // An awardId of 0 means no pool, so an empty Award is returned instead of looking up pool 0.
    // awardId(num) is evaluated twice, once for the check and once for the lookup.
    return if (awardId(num) == 0) {
        Award()
    } else {
        GameCore.instance.getPoolById(awardId(num)).toAward()
    }
}

/**
 * Keeps one Award per pool entry; Sell.toAward merges them instead and may add realMoney.
 */
fun Sell.toAwards(): List<Award> {
    return GameCore.instance.getPoolById(itemId).toAwards()
}

fun Sign.toAward(): Award {
    return GameCore.instance.getPoolById(reward).toAward()
}

/**
 * fix, when not null, replaces every entry's num. allyPool and skillPool only replace the GameCore
 * candidate lists in the enumerable branches of types 1, 4, 5, 6, 7, 9, 17 and 18; types 11, 23
 * and 25 always read GameCore. The result has one Award per type entry until the totalNum trimming
 * at the end.
 */
fun Pool.toAwards(
    fix: Int? = null,
    random: Random = RANDOM,
    allyPool: (() -> List<Ally>)? = null,
    skillPool: (() -> List<Skill>)? = null,
): List<Award> {
    val pool = this
    // type, pool and num are read as parallel arrays by the same index, so the index range comes
    // from type.size. Only the first element of quality is ever read, and that one value applies
    // to every entry.
    return MutableList(pool.type.size) { index ->
        val number = fix ?: pool.num[index].toInt()
        // Each case gives exactly one Award for its entry; unknown codes fall through to an empty
        // Award.
        when (pool.type[index].toInt()) {
            1 -> {
                // 英雄
                if (isEnum(pool.pool[index].toInt())) {
                    // Only star 0 allies are candidates, and dropLimit 1 excludes an ally. The
                    // race filter keeps an ally whose raceType equals the pool value, and a pool
                    // value of 0 accepts any race. take(number) returns fewer allies when there
                    // are fewer candidates, and none when number is 0.
                    val allies = (allyPool?.invoke() ?: GameCore.instance.allyPool).filter { it.star == 0 }
                        .filter {
                            if (it.raceType != pool.pool[index].toInt()) {
                                pool.pool[index].toInt() == 0
                            } else {
                                true
                            }
                        }
                        .filter {
                            if (pool.quality.first().toInt() != 0) {
                                it.quality == pool.quality.first().toInt()
                            } else {
                                true
                            }
                        }
                        .filter { it.dropLimit != 1 }
                        .shuffled(random).take(number)
                    Award(allies = allies)
                } else {
                    // first throws if no ally has this id. A number of 0 is raised to 1 so a
                    // specific ally is always granted at least once.
                    Award(
                        allies = listOf(
                            GameCore.instance.allyPool.first { a -> a.id == pool.pool[index].toInt() }
                                .copy(num = if (number == 0) 1 else number)
                        )
                    )
                }
            }

            // The pool value picks which battle property gets the amount.
            2 -> Award(battleProperty = Property.getPropertyByEnum(pool.pool[index].toInt(), number.toDouble()))
            3 -> Award(advProperty = AdventureProps.getRoleProperty(pool.pool[index].toInt(), number))
            4 -> {
                // 可枚举的应该是战斗系
                if (isEnum(pool.pool[index].toInt())) {
                    // Candidates are level 0 battle-tree skills. Quality 0 and element 0 each act
                    // as "any", and any other value must match exactly.
                    val skills = (skillPool?.invoke() ?: GameCore.instance.skillPool).filter(::isBattleTree)
                        .filter { it.level == 0 }
                        .filter {
                            if (pool.quality.first().toInt() != 0) {
                                it.quality() == pool.quality.first().toInt()
                            } else {
                                true
                            }
                        }
                        .filter {
                            if (it.elementType != pool.pool[index].toInt()) {
                                pool.pool[index].toInt() == 0
                            } else {
                                true
                            }
                        }
                        .shuffled(random).take(number)
                    Award(skills = skills)
                } else {
                    // Builds the skill with getSkillById and copies it with num, using 1 when
                    // number is 0. The same pattern appears in the other skill cases.
                    Award(skills = listOf(GameCore.instance.getSkillById(pool.pool[index].toInt()).copy(num = if (number == 0) 1 else number)))
                }
            }

            5 -> {
                if (isEnum(pool.pool[index].toInt())) {
                    // Unlike most skill branches, this one has no level filter, so JinNang skills
                    // of every level can be drawn.
                    val skills = (skillPool?.invoke() ?: GameCore.instance.skillPool).filter(::isJinNang)
                        .filter {
                            if (pool.quality.first().toInt() != 0) {
                                it.quality() == pool.quality.first().toInt()
                            } else {
                                true
                            }
                        }
                        .filter {
                            if (it.elementType != pool.pool[index].toInt()) {
                                pool.pool[index].toInt() == 0
                            } else {
                                true
                            }
                        }
                        .shuffled(random).take(number)
                    Award(skills = skills)
                } else {
                    Award(skills = listOf(GameCore.instance.getSkillById(pool.pool[index].toInt()).copy(num = if (number == 0) 1 else number)))
                }
            }

            6 -> {
                if (isEnum(pool.pool[index].toInt())) {
                    val skills = (skillPool?.invoke() ?: GameCore.instance.skillPool).filter(::isBinFuTree)
                        .filter { it.level == 0 }
                        .filter {
                            if (pool.quality.first().toInt() != 0) {
                                it.quality() == pool.quality.first().toInt()
                            } else {
                                true
                            }
                        }
                        .filter {
                            if (it.elementType != pool.pool[index].toInt()) {
                                pool.pool[index].toInt() == 0
                            } else {
                                true
                            }
                        }
                        .shuffled(random).take(number)
                    Award(skills = skills)
                } else {
                    Award(skills = listOf(GameCore.instance.getSkillById(pool.pool[index].toInt()).copy(num = if (number == 0) 1 else number)))
                }
            }

            7 -> {
                if (isEnum(pool.pool[index].toInt())) {
                    // ZhenLing candidates must be level 1, where the other filtered branches use
                    // level 0.
                    val skills = (skillPool?.invoke() ?: GameCore.instance.skillPool).filter(::isZhenLing)
                        .filter { it.level == 1 }
                        .filter {
                            if (pool.quality.first().toInt() != 0) {
                                it.quality() == pool.quality.first().toInt()
                            } else {
                                true
                            }
                        }
                        .filter {
                            if (it.elementType != pool.pool[index].toInt()) {
                                pool.pool[index].toInt() == 0
                            } else {
                                true
                            }
                        }
                        .shuffled(random).take(number)
                    Award(skills = skills)
                } else {
                    Award(skills = listOf(GameCore.instance.getSkillById(pool.pool[index].toInt()).copy(num = if (number == 0) 1 else number)))
                }
            }

            8 -> {
                if (isEnum(pool.pool[index].toInt())) {
                    // Upgrade skills ignore the pool value, the quality and random. The first
                    // number entries are taken in pool order, and an empty pool gives an empty
                    // Award.
                    val skills = GameCore.instance.upgradeSkillPool
                    if (skills.isEmpty()) {
                        Award()
                    } else {
                        Award(upgradeSkills = skills.take(number))
                    }
                } else {
                    Award(skills = listOf(GameCore.instance.getSkillById(pool.pool[index].toInt()).copy(num = if (number == 0) 1 else number)))
                }
            }

            9 -> {
                // 可枚举的应该是阵营
                if (isEnum(pool.pool[index].toInt())) {
                    // Draws ZhenYing skills at level 0 with the same quality and element rules as
                    // the battle-tree branch.
                    val skills = (skillPool?.invoke() ?: GameCore.instance.skillPool).filter(::isZhenYing)
                        .filter { it.level == 0 }
                        .filter {
                            if (pool.quality.first().toInt() != 0) {
                                it.quality() == pool.quality.first().toInt()
                            } else {
                                true
                            }
                        }
                        .filter {
                            if (it.elementType != pool.pool[index].toInt()) {
                                pool.pool[index].toInt() == 0
                            } else {
                                true
                            }
                        }
                        .shuffled(random).take(number)
                    Award(skills = skills)
                } else {
                    Award(skills = listOf(GameCore.instance.getSkillById(pool.pool[index].toInt()).copy(num = if (number == 0) 1 else number)))
                }
            }

            // Experience amount only; the pool value is not read.
            10 -> Award(exp = number)
            11 -> {
                // 可枚举的应该是装备
                if (isEnum(pool.pool[index].toInt())) {
                    // 反复抽取，直到装备数量足够
                    var award = Award()
                    // Each pass reshuffles the full candidate list and draws only the shortfall.
                    // Earlier picks are not removed, so repeats can occur. For example, with 2
                    // candidates and number 5, the passes give 2, 2 and then 1. The loop stops
                    // early only when no candidate passes the filters, and number 0 skips it
                    // entirely.
                    while (award.equips.size < number) {
                        val equipments =
                            GameCore.instance.equipPool.filter { equipment -> equipment.star == 0 }
                                .filter { equipment ->
                                    if (pool.quality.first().toInt() != 0) equipment.quality == pool.quality.first().toInt() else true
                                }
                                .filter { equipment ->
                                    if (pool.pool[index].toInt() < 0) equipment.type != -pool.pool[index].toInt() else if (pool.pool[index].toInt() != 0) equipment.type == pool.pool[index].toInt() else true
                                }
                                .filter { equipment -> equipment.dropLimit != 1 }
                                .shuffled(random).take(number - award.equips.size)
                        if (equipments.isEmpty()) break
                        award += Award(equips = equipments)
                    }
                    award
                } else {
                    // Repeats the same equipment number times. Unlike the ally and skill branches,
                    // number 0 gives an empty list here.
                    val equip = GameCore.instance.getEquipById(pool.pool[index].toInt())
                    val list = ArrayList<Equipment>(number)
                    repeat(number) {
                        list.add(equip)
                    }
                    Award(equips = list)
                }
            }

            12 -> {
                // The reputation vector starts as a copy of EMPTY_REPUTATION, and exactly one slot
                // gets number.
                val list = EMPTY_REPUTATION.toMutableList()
                if (pool.pool[index].toInt() == 0) {
                    // A pool value of 0 sends the amount to a randomly chosen slot between 0 and
                    // EMPTY_REPUTATION.size - 1.
                    list[nextIntClosure(random, 0, EMPTY_REPUTATION.size - 1)] = number
                    Award(
                        reputations = list
                    )
                } else {
                    // A nonzero pool value is a 1-based slot, so a value of 3 writes index 2.
                    list[pool.pool[index].toInt() - 1] = number
                    Award(reputations = list)
                }
            }

            // Currency amounts go straight into their fields; the pool value is not read.
            13 -> Award(gold = number)
            14 -> Award(resource = number)
            15 -> Award(diamond = number)
            16 -> Award(titleLevel = number)
            17 -> {
                if (isEnum(pool.pool[index].toInt())) {
                    // Draws halo skills at level 0 with the same quality and element rules.
                    val skills = (skillPool?.invoke() ?: GameCore.instance.skillPool).filter(::isHalo)
                        .filter { it.level == 0 }
                        .filter {
                            if (pool.quality.first().toInt() != 0) {
                                it.quality() == pool.quality.first().toInt()
                            } else {
                                true
                            }
                        }
                        .filter {
                            if (it.elementType != pool.pool[index].toInt()) {
                                pool.pool[index].toInt() == 0
                            } else {
                                true
                            }
                        }
                        .shuffled(random).take(number)
                    Award(skills = skills)
                } else {
                    Award(skills = listOf(GameCore.instance.getSkillById(pool.pool[index].toInt()).copy(num = if (number == 0) 1 else number)))
                }
            }

            18 -> {
                // 可枚举的应该是军械系
                if (isEnum(pool.pool[index].toInt())) {
                    // No level filter here, so enchant skills of every level are candidates.
                    val skills = (skillPool?.invoke() ?: GameCore.instance.skillPool).filter(::isEnchant)
                        .filter {
                            if (pool.quality.first().toInt() != 0) {
                                it.quality() == pool.quality.first().toInt()
                            } else {
                                true
                            }
                        }
                        .filter {
                            if (it.elementType != pool.pool[index].toInt()) {
                                pool.pool[index].toInt() == 0
                            } else {
                                true
                            }
                        }
                        .shuffled(random).take(number)
                    Award(skills = skills)
                } else {
                    Award(skills = listOf(GameCore.instance.getSkillById(pool.pool[index].toInt()).copy(num = if (number == 0) 1 else number)))
                }
            }

            19 -> Award(lotteryMoney = number)
            20 -> {
                // 实现刷新技能等级，不可以枚举
                if (isEnum(pool.pool[index].toInt())) {
                    // Only a specific skill id is accepted here, because the result depends on
                    // what has already been learned.
                    throw IllegalStateException("战技树不支持枚举")
                } else {
                    val skill = GameCore.instance.getSkillById(pool.pool[index].toInt())
                        .copy(num = if (number == 0) 1 else number)
                    val skillTreeId = skill.skillTreeId()
                    val learnedSkills = GameCore.instance.learnedBattleTreeSkillPool
                    // Groups the learned battle-tree skills by tree and keeps the highest-level
                    // skill of each tree. The list size is therefore the number of learned trees.
                    val skillTreeMap = learnedSkills
                        .groupBy { it.skillTreeId() }
                        .values
                        .map {
                            it.maxBy { s -> s.level }
                        }
                    val skillTreeIds = skillTreeMap.map { it.skillTreeId() }
                    // 已学战技树不足三条时只能获得新树的一级技能，否则只能升级已学战技树的下一级
                    when {
                        // With fewer than three trees learned, only a level 1 skill that has not
                        // been learned yet is granted. Any other skill gives an empty Award.
                        skillTreeMap.size < 3 -> {
                            if (skill.level == 1) {
                                if (!learnedSkills.map { it.id }.contains(skill.id)) {
                                    Award(skills = listOf(skill))
                                } else {
                                    Award()
                                }
                            } else {
                                Award()
                            }
                        }
                        // With three or more trees, the skill must continue an already learned
                        // tree at exactly the next level. For example, a highest learned level of
                        // 2 accepts only level 3.
                        skillTreeIds.contains(skillTreeId) -> {
                            val maxSkill =
                                skillTreeMap.first { it.skillTreeId() == skillTreeId }
                            if (maxSkill.level + 1 == skill.level) {
                                Award(skills = listOf(skill))
                            } else {
                                Award()
                            }
                        }

                        else -> Award()
                    }
                }
            }

            21 -> Award(roadExp = number)
            22 -> Award(key = number)
            23 -> {
                // 借调伙伴
                if (isEnum(pool.pool[index].toInt())) {
                    // Borrowed allies always come from GameCore.allyPool and ignore the allyPool
                    // parameter. The race and quality checks are written the other way round from
                    // type 1, but they behave the same, with 0 meaning "any".
                    val allies = GameCore.instance.allyPool.filter { a -> a.star == 0 }
                        .filter {
                            if (it.raceType == pool.pool[index].toInt()) {
                                true
                            } else {
                                pool.pool[index].toInt() == 0
                            }
                        }
                        .filter {
                            if (it.quality == pool.quality.first().toInt()) {
                                true
                            } else {
                                pool.quality.first().toInt() == 0
                            }
                        }
                        .filter { it.dropLimit != 1 }
                        .shuffled(random).take(number)
                    Award(outAllies = allies)
                } else {
                    Award(
                        outAllies = listOf(
                            GameCore.instance.allyPool.first { a -> a.id == pool.pool[index].toInt() }
                                .copy(num = if (number == 0) 1 else number)
                        )
                    )
                }
            }

            24 -> {
                // 徽章碎片
                if (isEnum(pool.pool[index].toInt())) {
                    // The badge vector is laid out in blocks of maxBadgeLevel slots per badge
                    // kind. The 1-based pool value picks the block, and the 1-based difficulty
                    // picks the offset inside it. For example, pool 2, maxBadgeLevel 5 and
                    // difficulty 3 give (1)*5 + 2 = 7.
                    val difficultyLevel = GameCore.instance.currentDifficultLevel
                    val maxBadgeLevel = GameCore.instance.badgePool.maxOf { bg -> bg.level }
                    val badgeIndex = (pool.pool[index].toInt() - 1) * maxBadgeLevel + (difficultyLevel - 1)
                    val badges = EMPTY_BADGE.toMutableList()
                    badges[badgeIndex] = number
                    Award(badges = badges)
                } else {
                    // For a specific badge, its position in badgePool is used as its slot in the
                    // badge vector.
                    val badgeIndex =
                        GameCore.instance.badgePool.indexOfFirst { bg -> bg.id == pool.pool[index].toInt() }
                    val badges = EMPTY_BADGE.toMutableList()
                    badges[badgeIndex] = number
                    Award(badges = badges)
                }
            }

            25 -> {
                if (isEnum(pool.pool[index].toInt())) {
                    // The nested checks reduce to this: a nonzero pool value must equal the card
                    // type, and a nonzero quality must equal the card quality. Random draws set
                    // showQuestion, and a specific card does not.
                    val cards = GameCore.instance.tcgCardPool
                        .filter {
                            if (pool.pool[index].toInt() != 0) {
                                if (it.type == pool.pool[index].toInt()) {
                                    true
                                } else {
                                    pool.pool[index].toInt() == 0
                                }
                            } else {
                                true
                            }
                        }
                        .filter {
                            if (pool.quality.first().toInt() != 0) {
                                if (it.quality == pool.quality.first().toInt()) {
                                    true
                                } else {
                                    pool.quality.first().toInt() == 0
                                }
                            } else {
                                true
                            }
                        }
                        .shuffled(random).take(number)
                    Award(tcgs = cards, showQuestion = true)
                } else {
                    // A specific card is granted once; number is not read.
                    Award(
                        tcgs = listOf(
                            GameCore.instance.getTcgCardById(pool.pool[index].toInt()),
                        )
                    )
                }
            }

            26 -> Award(realMoney = number)
            27 -> Award(electric = number)
            28 -> Award(miniLorviDorExp = number)
            29 -> {
                // 皮肤，ID 为皮肤ID
                val skin = GameCore.instance.skinPool.filter { s -> s.id == pool.pool[index].toInt() }
                    .take(1)
                Award(skins = skin)
            }
            // Stores the raw pool value, not number, as the unlock entry.
            30 -> Award(unlockList = listOf(pool.pool[index]))
            31 -> Award(pvpDiamond = number)
            32 -> Award(pvpScore = number)
            33 -> Award(warPass = number)
            // Code 34 has no case and falls to the empty Award. Codes 36 and 37 both add to
            // extraKey.
            35 -> Award(warPass2 = number)
            36 -> Award(extraKey = number)
            37 -> Award(extraKey = number)


            else -> Award()
        }
    }.let {
        // 这里看是否是列表随机取的，如果是随机取的，则只随机保留 totalNum 个徽章奖励
        if (pool.totalNum > 0) {
            // When totalNum is positive, every non-badge award is kept and only totalNum randomly
            // chosen badge awards survive. The kept badge awards move to the end of the list.
            val badgeAwards = it.filter { b -> b.badges.isNotEmpty() }.shuffled(random).take(pool.totalNum)
            it.filter { b -> b.badges.isEmpty() } + badgeAwards
        } else it
    }
}

fun TcgAward.toAward(): Award {
    return GameCore.instance.getPoolById(reward).toAward()
}

fun Sell.toAward(): Award {
    // isAifadian adds the sell price as realMoney on top of the pool's merged award.
    return GameCore.instance.getPoolById(itemId).toAward() +
            if (isAifadian()) Award(realMoney = price) else Award()
}

/**
 * No allyPool or skillPool is passed, so every draw uses the GameCore pools.
 */
fun Pool.toAward(fix: Int? = null, random: Random = RANDOM): Award {
    return toAwards(fix, random).toAward()
}

fun Vip.toAward(): Award {
    return if (effectType == 1) {
        // effectNum is passed as fix, which overrides every entry's num in that pool. Any other
        // effectType gives an empty Award.
        GameCore.instance.getPoolById(effectId).toAward(effectNum)
    } else {
        Award()
    }
}

fun WarPass.toAward(): Award {
    return GameCore.instance.getPoolById(reward).toAward()
}

fun Quest.toAward(): Award {
    return GameCore.instance.getPoolById(reward).toAward()
}

fun List<Award>.toAward(): Award {
    // Adds the awards left to right with plus; an empty list gives an empty Award instead of
    // failing.
    return reduceOrNull { acc, it -> acc + it } ?: Award()
}

private fun isEnum(num: Int): Boolean {
    // Values below 100, including 0 and negatives, are category filters; 100 and above are ids.
    // Negative values matter for the equipment type exclusion in case 11.
    return num < 100
}

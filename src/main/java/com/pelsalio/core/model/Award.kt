/*
 * Holds one reward as an immutable, serializable value: unit lists, counters, property bundles and
 * per-index reputation and badge lists. Rewards are merged with plus, scaled with times and turned
 * into a loss with unary minus, and each of these returns a new copy. isGift and isMonthCard look
 * up sellId in the gift and sell pools of the shared GameCore instance, so their answers depend on
 * what those pools hold when they are read. Callers can fold many awards together, then scale or
 * negate the total before applying it.
 */
package com.pelsalio.core.model

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.util.perMultiI
import com.pelsalio.core.util.perPlusI
import kotlinx.serialization.Serializable

/**
 * 奖励模型对象，可以相加、按倍数相乘以及取反
 */
@Serializable
data class Award(
    val code: String = "",
    val message: String = "",

    val allies: List<Ally> = listOf(),      //直接拥有的随从
    val loseAllies: List<Ally> = listOf(),  //移除拥有的随从
    val outAllies: List<Ally> = listOf(),   //带出去的所有随从
    val outSkills: List<Skill> = listOf(),  //主动带出去的技能们
    val outHeroes: List<Skill> = listOf(),  //主动带出去的主角技们
    val skills: List<Skill> = listOf(),     //直接拥有的技能们
    val upgradeSkills: List<Pair<String, Skill>> = listOf(),//升级技能C -> B
    val loseSkills: List<Skill> = listOf(), //移除拥有的技能们
    val equips: List<Equipment> = listOf(), //直接拥有的装备们
    val tcgs: List<TcgCard> = listOf(),     //直接拥有的卡牌们
    val skins: List<Skin> = listOf(),       //奖励皮肤
    val advProperty: AdventureProps = EMPTY_ADV_PROPS,       //规则：怪物汇总属性 冒险属性
    val battleProperty: Property = EMPTY_PROPERTY,           //规则：怪物汇总属性 战斗属性
    val reputations: List<Int> = EMPTY_REPUTATION,           //获得的活跃度
    val gold: Int = 0,      //金币
    val resource: Int = 0,  //资源
    val diamond: Int = 0,   //砖石
    val pvpDiamond: Int = 0,//竞技场砖石
    val pvpScore: Int = 0,  //竞技场分数
    val badges: List<Int> = EMPTY_BADGE,                     //获得的徽章
    val key: Int = 0,       //密钥
    val realMoney: Int = 0, //钞票
    val titleId: Int = 0, //称号ID
    val titleLevel: Int = 0, //给几级
    val warPass: Int = 0, //获得战令
    val warPass2: Int = 0, //获得季卡
    val electric: Int = 0, //获得电力
    val lotteryMoney: Int = 0,  // 抽卡卷
    val miniLorviDorExp:Int = 0, // 小型战令经验值
    val exp: Int = 0,       //经验
    val allHeal: Int = 0,   //全屏扣血
    val battleHeal: Int = 0,   //队伍扣血
    val roadExp: Int = 0,   //增加征途探索经验
    val extraDiamond: Int = 0, // 奖励砖石
    val extraKey: Int = 0, // 奖励密钥
    val unlockList: List<Int> = listOf(), // 解锁列表
    val sellId: Int = 0,    // 出售项目
    val showQuestion: Boolean = false, // 开始显示问号
    val valid: Boolean = false //规则：逻辑是否合法
) {

    // Compares against a freshly built Award() with data-class equality, so every constructor
    // property counts. A non-blank code or message, or valid set to true, makes an award with no
    // rewards non-empty.
    val isEmpty: Boolean get() = this == Award()

    // Recomputed on every read from the current giftPool, so a change to that pool changes the
    // result without any change to the award.
    val isGift: Boolean get() {
        // A sellId of 0 short-circuits to false, so the gift pool is never searched for an id of
        // 0.
        if (this.sellId != 0) {
            // Builds the full list of gift ids and then checks membership, which costs time linear
            // in the size of the pool on each read.
            return this.sellId in GameCore.instance.giftPool.map { it.id }
        }
        // Reached only when sellId is 0.
        return false
    }

    // Unlike isGift, this has no guard for sellId 0 and searches the sell pool for whatever sellId
    // holds.
    val isMonthCard: Boolean get() {
        // Uses the first sell-pool entry whose id matches, so any later entries with the same id
        // are ignored.
        val slotInfo = GameCore.instance.sellPool.firstOrNull { it.id == this.sellId }
        // No matching entry gives false.
        return slotInfo?.isMonthCard() ?: false
    }

    // Lists are joined with the receiver's entries first. code, message and valid always come from
    // the receiver. titleId keeps the receiver's value unless it is 0. Int sums wrap on overflow.
    operator fun plus(singleAward: Award) = copy(
        allies = allies + singleAward.allies,
        skills = skills + singleAward.skills,
        upgradeSkills = upgradeSkills + singleAward.upgradeSkills,
        loseSkills = loseSkills + singleAward.loseSkills,
        loseAllies = loseAllies + singleAward.loseAllies,
        outAllies = outAllies + singleAward.outAllies,
        outSkills = outSkills + singleAward.outSkills,
        outHeroes = outHeroes + singleAward.outHeroes,
        equips = equips + singleAward.equips,
        tcgs = tcgs + singleAward.tcgs,
        skins = skins + singleAward.skins,
        unlockList = unlockList + singleAward.unlockList,
        advProperty = advProperty + singleAward.advProperty,
        battleProperty = battleProperty + singleAward.battleProperty,
        reputations = reputations perPlusI singleAward.reputations,
        badges = badges perPlusI singleAward.badges,
        //圣殿大厅
        diamond = diamond + singleAward.diamond,
        pvpDiamond = pvpDiamond + singleAward.pvpDiamond,
        pvpScore = pvpScore + singleAward.pvpScore,
        gold = gold + singleAward.gold,
        //手游大厅
        resource = resource + singleAward.resource,
        //流亡大厅
        realMoney = realMoney + singleAward.realMoney,
        warPass = warPass + singleAward.warPass,
        warPass2 = warPass2 + singleAward.warPass2,
        electric = electric + singleAward.electric,
        //冒险通用
        key = key + singleAward.key,
        exp = exp + singleAward.exp,
        titleId = if (titleId == 0) singleAward.titleId else titleId,
        titleLevel = titleLevel + singleAward.titleLevel,
        //新补充道具
        lotteryMoney = lotteryMoney + singleAward.lotteryMoney,
        miniLorviDorExp = miniLorviDorExp + singleAward.miniLorviDorExp,
        allHeal = allHeal + singleAward.allHeal,
        battleHeal = battleHeal + singleAward.battleHeal,
        roadExp = roadExp + singleAward.roadExp,
        extraDiamond = extraDiamond + singleAward.extraDiamond,
        extraKey = extraKey + singleAward.extraKey,
        sellId = if (sellId == 0) singleAward.sellId else sellId,
        showQuestion = showQuestion || singleAward.showQuestion
    )

    // Scales only counters, the reputation and badge lists and both property bundles; every list
    // of units, titleId, titleLevel, sellId, unlockList and showQuestion keep their values. For
    // example, gold 5 with t = 3 gives 15. With t = 0 the counters become 0 but allies, skills and
    // equips stay. Int products wrap on overflow, and battleProperty is scaled by t converted to a
    // Double.
    operator fun times(t: Int) = copy(
        reputations = reputations perMultiI t,
        badges = badges perMultiI t,
        //圣殿大厅
        diamond = diamond * t,
        pvpDiamond = pvpDiamond * t,
        pvpScore = pvpScore * t,
        gold = gold * t,
        //手游大厅
        resource = resource * t,
        //流亡大厅
        realMoney = realMoney * t,
        warPass = warPass * t,
        warPass2 = warPass2 * t,
        electric = electric * t,
        //冒险通用
        key = key * t,
        exp = exp * t,
        lotteryMoney = lotteryMoney * t,
        miniLorviDorExp = miniLorviDorExp * t,
        allHeal = allHeal * t,
        battleHeal = battleHeal * t,
        roadExp = roadExp * t,
        extraDiamond = extraDiamond * t,
        extraKey = extraKey * t,
        //角色属性
        advProperty = advProperty * t,
        battleProperty = battleProperty * t.toDouble()
    )

    // Turns a gain into a loss. Owned allies and skills move into loseAllies and loseSkills, and
    // whatever those two lists held before is dropped. equips and upgradeSkills are cleared, and
    // both property bundles are subtracted from their empty baselines. Each listed counter is
    // negated, so gold 10 becomes -10, and adding the result to the original brings gold back to
    // 0. Lists and counters not named here, such as tcgs, skins and titleLevel, are copied
    // unchanged.
    operator fun unaryMinus() = copy(
        allies = listOf(),
        loseAllies = allies,
        skills = listOf(),
        upgradeSkills = listOf(),
        loseSkills = skills,
        equips = listOf(),
        advProperty = EMPTY_ADV_PROPS - advProperty,
        battleProperty = EMPTY_PROPERTY - battleProperty,
        reputations = reputations.map { -it },
        badges = badges.map { -it },
        //圣殿大厅
        diamond = -diamond,
        pvpDiamond = -pvpDiamond,
        pvpScore = -pvpScore,
        gold = -gold,
        // 手游大厅
        resource = -resource,
        //流亡大厅
        realMoney = -realMoney,
        warPass = -warPass,
        warPass2 = -warPass2,
        electric = -electric,
        //冒险通用
        key = -key,
        lotteryMoney = -lotteryMoney,
        miniLorviDorExp = -miniLorviDorExp,
        exp = -exp,
        allHeal = -allHeal,
        battleHeal = -battleHeal,
        roadExp = -roadExp
    )
}

/*
 * Builds Award values from configured pools for events, missions and endings, adjusted for the
 * current stage. Event rewards look up pool ids through GameCore. On a loss, each pool is split,
 * and its deduction entries become negated awards. Ending awards draw random allies from three
 * tiered pools, chosen by stage and level tier, and then add the first ending pool unless the
 * "ss31x" flag is stored as true.
 */
package reward

import app.ending.BattleSetup
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Mission
import com.pelsalio.core.model.Pool
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.toAward
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.util.RANDOM
import app.battle3.ConfigHolder
import app.game.GameContext
import app.prefs.KeyValueStore
import app.resource.SquadManager
import kotlin.math.abs

// ---------- 奖励核心类型判断 ----------
object RewardUtils {

/** 判断该奖励类型是否支持扣减 */
fun isRewardTypeValid(type: Int): Boolean {
    // Callers pass only a pool's first type, and a negative amount of one of these types is read
    // as a deduction.
    return type in listOf(
        1,
        2,
        3,
        4,
        11,
    )
}

/** 判断奖励是否为减法入口 */
fun isDeductionPool(pool: Pool): Boolean = with(pool) {
    // Only the first type and first amount are checked, so type 2 with num -5 counts as a
    // deduction, while type 2 with num 5 does not.
    return isRewardTypeValid(type.first()) && num.first() < 0
}

/** 按奖励中出现的属性与资源，追加当前难度对应的加成 */
fun addDifficultyBonus(award: Award): Award {
    // Each category adds its stage bonus once, whatever the size of the amount, and only when the
    // original award's value is positive; for example, gold 10 or gold 1 both add
    // difficulty.resource1 once, while gold 0 adds nothing.
    val difficulty = GameContext.currentStage()
    var accumulatedAward = award
    if (award.advProperty.science > 0) {
        accumulatedAward += Award(advProperty = AdventureProps(science = difficulty.adv1))
    }
    if (award.advProperty.politics > 0) {
        accumulatedAward += Award(advProperty = AdventureProps(politics = difficulty.adv2))
    }
    if (award.advProperty.military > 0) {
        accumulatedAward += Award(advProperty = AdventureProps(military = difficulty.adv3))
    }
    if (award.advProperty.religion > 0) {
        accumulatedAward += Award(advProperty = AdventureProps(religion = difficulty.adv4))
    }
    if (award.advProperty.commerce > 0) {
        accumulatedAward += Award(advProperty = AdventureProps(commerce = difficulty.adv5))
    }
    if (award.gold > 0) {
        accumulatedAward += Award(gold = difficulty.resource1)
    }
    if (award.resource > 0) {
        accumulatedAward += Award(resource = difficulty.resource2)
    }
    return accumulatedAward
}

fun getConditionAward(event: Event): Award = with(event) {
    return addDifficultyBonus(
        GameCore.instance.getPoolById(condition).toAward()
    )
}

/** 获取事件可能抽取的奖励，模拟事件实际发生时的奖励抽取 */
fun getEventAwards(event: Event, isWin: Boolean): List<Award> = with(event) { try {
    if (isWin) {
        winReward.map { poolId ->
            GameCore.instance.getPoolById(poolId).toAward()
        }
    } else {
        loseReward.map { poolId ->
            GameCore.instance.getPoolById(poolId).split()
                .map { pool ->
                    if (isDeductionPool(pool))
                        // The amount is made positive before toAwards resolves it against the
                        // current ally and skill state, and then the result is negated; for
                        // example, num -5 resolves as 5 and becomes minus that award.
                        pool.copy(num = listOf(abs(pool.num.first()))).toAwards(allyPool = { SquadManager.allyState }, skillPool = { SquadManager.skillStateList }).toAward().unaryMinus()
                    else
                        pool.toAward()
                }
                .toAward()
        }
    }
} catch (e: Exception) {
    // Any exception during lookup or conversion discards every award for the event.
    emptyList()
} }

/** 获取事件可能抽取的奖励，模拟事件实际发生时的奖励抽取 */
fun getEventAward(event: Event, isWin: Boolean): Award =
    getEventAwards(event, isWin).toAward()

/** 获取任务可能抽取的奖励，模拟任务实际发生时的奖励抽取 */
fun getMissionAward(mission: Mission): Award =
    ConfigHolder.defaultConfig.gameConfig.getPoolById(mission.reward).toAward()

/** 获取结局奖励 */
fun getEndingAward(setup: BattleSetup): Award = with(setup) {
    var award = Award()
    val levelNum = age
    val strongholdTags = ConfigHolder.defaultConfig.gameConfig.getEndingAwardLevel(levelNum)
    // A tier of -1 means this age has none, so no diamonds or allies are given.
    if (strongholdTags != -1) {
        val difficultId = GameContext.currentStage().id
        val diamondNum = ConfigHolder.defaultConfig.gameConfig.getEndingAwardDiamond(difficultId, strongholdTags)
        val greenAllyNum = ConfigHolder.defaultConfig.gameConfig.getGreenAllyNum(difficultId, strongholdTags)
        val blueAllyNum = ConfigHolder.defaultConfig.gameConfig.getBlueAllyNum(difficultId, strongholdTags)
        val orangeAllyNum = ConfigHolder.defaultConfig.gameConfig.getOrangeAllyNum(difficultId, strongholdTags)
        val allyIdList = ConfigHolder.defaultConfig.gameConfig.run {
            // Each tier is shuffled with the shared RANDOM and its first ids taken; a pool holding
            // fewer ids than requested gives all of them.
            greenAllyPool.shuffled(RANDOM).take(greenAllyNum) +
                    blueAllyPool.shuffled(RANDOM).take(blueAllyNum) +
                    orangeAllyPool.shuffled(RANDOM).take(orangeAllyNum)
        }
        val allyList = allyIdList.map { ConfigHolder.defaultConfig.gameConfig.getAllyById(it) }
        award = Award(outAllies = allyList, diamond = diamondNum)
    }
    // 未设置 ss31x 标记时，追加首个结局奖励池的奖励
    val passS31x = KeyValueStore.getBoolean("ss31x")
    val poolId = ConfigHolder.defaultConfig.gameConfig.firstEndingAwardPoolId
    // When the stored flag is true, nothing is appended.
    val finalPoolAward = if (passS31x) {
        Award()
    } else {
        ConfigHolder.defaultConfig.gameConfig.getPoolById(poolId).toAward()
    }
    award += finalPoolAward
    return award
}
}

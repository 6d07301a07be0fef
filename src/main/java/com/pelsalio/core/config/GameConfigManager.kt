package com.pelsalio.core.config

import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Badge
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.Common
import com.pelsalio.core.model.DayReward
import com.pelsalio.core.model.Dialog
import com.pelsalio.core.model.Difficult
import com.pelsalio.core.model.DrawItem
import com.pelsalio.core.model.DrawType
import com.pelsalio.core.model.Equipment
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Gift
import com.pelsalio.core.model.Guide
import com.pelsalio.core.model.Mission
import com.pelsalio.core.model.Pool
import com.pelsalio.core.model.Pvp
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.Sign
import com.pelsalio.core.model.Skin
import com.pelsalio.core.model.Story
import com.pelsalio.core.model.Talent
import com.pelsalio.core.model.Talent2
import com.pelsalio.core.model.Title
import com.pelsalio.core.model.Tower
import com.pelsalio.core.model.TurnTable
import com.pelsalio.core.model.Unlock
import com.pelsalio.core.model.Vip
import com.pelsalio.core.model.level.ReputationLevel
import com.pelsalio.core.model.skill.Scroll
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.tcg.TcgAward
import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.model.tcg.TcgCardType
import java.util.concurrent.ConcurrentHashMap

class GameConfigManager: ConfigHolder {

    /**
     * Each config file name maps to its parsed rows. setGameConfig replaces a whole list, and
     * every getter below reads the map again on each access, so a reloaded file shows up at once.
     */
    private val configLoaders = ConcurrentHashMap<String, List<Any>>()

    /**
     * The cast is unchecked, so a list of the wrong row type fails only later, where an element is
     * used. A key that was never set throws a NullPointerException here.
     */
    private fun <T> getPoolByKey(key: String): List<T> {
        return configLoaders[key]!! as List<T>
    }

    /**
     * Returns the raw text of a common.txt row. A missing id throws NoSuchElementException.
     * Callers parse that text themselves, and any blank or spaced entry in a comma list throws
     * NumberFormatException.
     */
    private fun getValueById(id: Int): String{
        return getPoolByKey<Common>("common.txt").first { it.id == id }.num
    }

    override fun getPoolByKeyAny(key: String): List<Any> {
        return getPoolByKey<Any>(key)
    }

    override fun setGameConfig(key: String, pool: List<Any>) {
        configLoaders[key] = pool
    }

    override val allyPool: List<Ally>
        get() = getPoolByKey("ally.txt")

    override fun getAllyById(id: Int): Ally {
        // Lookups scan the whole list, and when ids repeat the first row wins.
        return allyPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Ally::class.java} ${arrayOf(id).toList()}")
    }

    override val buffPool: List<Buff>
        get() = getPoolByKey("buff.txt")

    override val combinedBuffPool: List<Buff>
        get() = getPoolByKey("combinedbuff.txt")

    override fun getBuffById(id: Int): Buff {
        return buffPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Buff::class.java} ${arrayOf(id).toList()}")
    }

    override val eventPool: List<Event>
        get() = getPoolByKey("event.txt")

    override fun getEventById(id: Int): Event {
        return eventPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Event::class.java} ${arrayOf(id).toList()}")
    }

    /**
     * Unlike the other lookups, an unknown gift id gives null instead of throwing.
     */
    override fun getGiftById(id: Int): Gift? {
        return giftPool.firstOrNull {
            it.id == id
        }
    }

    override val skinPool: List<Skin>
        get() = getPoolByKey("skin.txt")
    override val vipPool: List<Vip>
        get() = getPoolByKey("vip.txt")

    override val sellPool: List<Sell>
        get() = getPoolByKey("sell.txt")

    override val giftPool: List<Gift>
        get() = getPoolByKey("gift.txt")

    override val skillPool: List<Skill>
        get() = getPoolByKey("skill.txt")

    override fun getSkillById(id: Int): Skill {
        return skillPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Skill::class.java} ${arrayOf(id).toList()}")
    }

    override val dialogPool: List<Dialog>
        get() = getPoolByKey("dialog.txt")

    override val storyPool: List<Story>
        get() = getPoolByKey("story.txt")

    override val signPool: List<Sign>
        get() = getPoolByKey("sign.txt")

    override val scrollPool: List<Scroll>
        get() = getPoolByKey("scroll.txt")

    override fun getScrollById(id: Int): Scroll {
        return scrollPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Scroll::class.java} ${arrayOf(id).toList()}")
    }

    override val difficultPool: List<Difficult>
        get() = getPoolByKey("difficult.txt")

    override val pvpPool: List<Pvp>
        get() = getPoolByKey("pvp.txt")

    override val racePool: List<Race>
        get() = getPoolByKey("race.txt")

    override fun getRaceById(id: Int): Race {
        return racePool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Race::class.java} ${arrayOf(id).toList()}")
    }

    override fun getGameTaskById(id: Int): Quest {
        return gameTaskPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Quest::class.java} ${arrayOf(id).toList()}")
    }

    override val gameTaskPool: List<Quest>
        get() = getPoolByKey("task.txt")

    override val guidePool: List<Guide>
        get() = getPoolByKey("guide.txt")

    override val lorviDorPool: List<LorviDor>
        get() = getPoolByKey("lorvidor.txt")

    override val lorviDor2Pool: List<LorviDor>
        get() = getPoolByKey("lorvidor2.txt")

    override val miniLorviDorPool: List<LorviDor>
        get() = getPoolByKey("minibattlepass.txt")

    override val missionPool: List<Mission>
        get() = getPoolByKey("mission.txt")

    override fun getTalentById(id: Int): Talent {
        return talentPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Talent::class.java} ${arrayOf(id).toList()}")
    }

    override val talentPool: List<Talent>
        get() = getPoolByKey("talent.txt")
    override val talent2Pool: List<Talent2>
        get() = getPoolByKey("talent2.txt")

    override fun getEquipById(id: Int): Equipment {
        return equipPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Equipment::class.java} ${arrayOf(id).toList()}")
    }

    override val equipPool: List<Equipment>
        get() = getPoolByKey("equipment.txt")

    /**
     * The keys must match the names given to setGameConfig exactly, including case (see
     * "drawType.txt"). Several pools read files whose names differ from the property name.
     */
    override val badgePool: List<Badge>
        get() = getPoolByKey("item.txt")

    override val reputationLevelPool: List<ReputationLevel>
        get() = getPoolByKey("prestige.txt")

    override val titlePool: List<Title>
        get() = getPoolByKey("position.txt")

    override val tcgCardTypePool: List<TcgCardType>
        get() = getPoolByKey("tcg.txt")

    override fun getTcgCardById(id: Int): TcgCard {
        return tcgCardPool.firstOrNull { it.id == id } ?: error("configItemNotFoundException ${TcgCard::class.java} ${arrayOf(id).toList()}")
    }

    override val tcgCardPool: List<TcgCard>
        get() = getPoolByKey("tcgname.txt")

    override val tcgAwardPool: List<TcgAward>
        get() = getPoolByKey("tcgreward.txt")

    override val unlockPool: List<Unlock>
        get() = getPoolByKey("unlock.txt")

    override fun getUnlockById(id: Int): Unlock {
        return unlockPool.firstOrNull { it.id == id } ?: error("configItemNotFoundException ${Unlock::class.java} ${arrayOf(id).toList()}")
    }

    override val newQuestCount: Int
        get() = getValueById(7).toInt()

    override val warPassQuestCount: Int
        get() = getValueById(6).toInt()

    override val keyToDiamondRate: Int
        get() = getValueById(4).toInt()

    override val firstAllyIds: List<Int>
        get() = getValueById(51).split(",").map{it.toInt()}

    override val dailyQuestCount: Int
        get() = getValueById(1).toInt()

    /**
     * Returns the index of the last threshold at or below level. With "0,10,20", a level of 15
     * gives 1 and 25 gives 2. A level below every threshold gives -1.
     */
    override fun getEndingAwardLevel(level: Int): Int{
        return getValueById(8).split(",").map{it.toInt()}.indexOfLast {
            it <= level
        }
    }
    override val initGold: Int
        get() = getValueById(54).toInt()

    override val drawPool: List<DrawItem>
        get() = getPoolByKey("draw.txt")

    override val drawTypePool: List<DrawType>
        get() = getPoolByKey("drawType.txt")

    override val drawEnsurePool: Int
        get() = getValueById(2004).toInt()

    /**
     * Rows are found by offset: id 1 reads common row 39. An index past the end of the list throws
     * IndexOutOfBoundsException.
     */
    override fun getOrangeAllyNum(id: Int, index: Int): Int{
        return getValueById(id + 38).split(",").map { it.toInt() }[index]
    }

    /**
     * Offset 18, so id 1 reads row 19.
     */
    override fun getGreenAllyNum(id: Int, index: Int): Int{
        return getValueById(id + 18).split(",").map { it.toInt() }[index]
    }

    /**
     * Offset 28, so id 1 reads row 29.
     */
    override fun getBlueAllyNum(id: Int, index: Int): Int{
        return getValueById(id + 28).split(",").map { it.toInt() }[index]
    }

    /**
     * Offset 8, so id 1 reads row 9. An id of 0 would read row 8, which holds the thresholds used
     * by getEndingAwardLevel.
     */
    override fun getEndingAwardDiamond(id: Int, index: Int): Int {
        return getValueById(id + 8).split(",").map { it.toInt() }[index]
    }

    override val famousDiamond: Int
        get() = getValueById(80).toInt()

    override val expensiveLotteryCosts: List<Int>
        get() = getValueById(2102).split(",").map { it.toInt() }

    override val cheapLotteryCosts: List<Int>
        get() = getValueById(2101).split(",").map { it.toInt() }

    /**
     * Offset 55, so id 1 reads row 56. The whole comma list is returned.
     */
    override fun getShopDataByIndex(id: Int): List<Int> {
        return getValueById(id + 55).split(",").map { it.toInt() }
    }

    override val dailyShopRefreshCount: Int
        get() = getValueById(2).toInt()

    override val refreshShopCost: Int
        get() = getValueById(3).toInt()

    override val maxOtherUseYourCount: Int
        get() = getValueById(52).toInt()

    override val maxUseOtherCount: Int
        get() = getValueById(53).toInt()

    override val dayRewardPool: List<DayReward>
        get() = getPoolByKey("dayreward.txt")

    override val turnTablePool: List<TurnTable>
        get() = getPoolByKey("turntable.txt")

    override val firstEndingAwardPoolId: Int
        get() = getValueById(69).toInt()

    override val firstChargeAllyId: Int
        get() = getValueById(79).toInt()

    override fun getPoolById(id: Int): Pool {
        return poolPool.firstOrNull { it.id == id } ?: error("configItemNotFoundException ${Pool::class.java} ${arrayOf(id).toList()}")
    }

    override val poolPool: List<Pool>
        get() = getPoolByKey("pool.txt")

    override val imageShareAwardNum: Int
        get() = getValueById(72).toInt()

    override val textShareAwardNum: Int
        get() = getValueById(71).toInt()

    override val orangeAllyPool: List<Int>
        get() = getValueById(75).split(",").map { it.toInt() }

    override val greenAllyPool: List<Int>
        get() = getValueById(73).split(",").map { it.toInt() }

    override val blueAllyPool: List<Int>
        get() = getValueById(74).split(",").map { it.toInt() }

    override val initResource: Int
        get() = getValueById(76).toInt()

    override val unlockTalentPageLevel: Int
        get() = getValueById(77).toInt()

    override val shareCodeAwardKeyNum: Int
        get() = getValueById(78).toInt()

    /**
     * Fixed here and not read from common.txt.
     */
    override val constA: Double
        get() = 10.0

    override val constB: Double
        get() = 2.0

    override val towerPool: List<Tower>
        get() = getPoolByKey("tower.txt")

    /**
     * A score up to 500 picks entry 0, 501 to 1000 picks entry 1, and anything higher picks entry
     * 2, so row 86 must hold at least three values. Zero and negative scores fall into entry 0.
     */
    override fun getTowerAwardKey(score: Int): Int {
        val index = if (score <= 500) 0 else if (score <= 1000) 1 else 2
        return getValueById(86).split(",").map { it.toInt() }[index]
    }

    override val allyCouponRate: Int
        get() = getValueById(90).toInt()

    override val maxOneDayDiamondLimit: Int
        get() = getValueById(66).toInt()
}

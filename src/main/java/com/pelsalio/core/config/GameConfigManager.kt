/*
 * Holds parsed game configuration tables in memory, keyed by source file name, and answers typed
 * lookups over them. Loaders store each parsed list through setGameConfig, and the pool getters
 * read it back from the same concurrent map with a cast, so a table must be stored before its
 * getter is called. By-id getters scan a pool and throw on a miss; the gift lookup returns null
 * instead. Scalar settings come from rows of the common table, whose num string is parsed as an
 * int or as a comma-separated int list.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Badge
import com.pelsalio.core.model.WarPass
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
     * Maps a file-name key to its parsed rows; storing the same key again replaces the earlier
     * list.
     */
    private val configLoaders = ConcurrentHashMap<String, List<Any>>()

    /**
     * The cast is unchecked and erased at runtime, so a list of the wrong element type fails only
     * when a caller uses an element; the !! throws NullPointerException when the key was never
     * stored.
     */
    private fun <T> getPoolByKey(key: String): List<T> {
        return configLoaders[key]!! as List<T>
    }

    /**
     * Scans the common table for the row with this id and returns its raw num text for callers to
     * parse; first throws NoSuchElementException when no row matches.
     */
    private fun getValueById(id: Int): String{
        return getPoolByKey<Common>("common.txt").first { it.id == id }.num
    }

    override fun getPoolByKeyAny(key: String): List<Any> {
        return getPoolByKey<Any>(key)
    }

    /**
     * The list reference is stored as given, with no copy or validation of its element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setGameConfig(key: String, pool: List<*>) {
        configLoaders[key] = pool as List<Any>
    }

    override fun getAllyPool(): List<Ally> = getPoolByKey("ally.txt")

    /**
     * Returns the first row whose id matches, so with duplicate ids the earliest row wins; a miss
     * throws IllegalStateException naming the class and id.
     */
    override fun getAllyById(id: Int): Ally {
        return allyPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Ally::class.java} ${arrayOf(id).toList()}")
    }

    override fun getBuffPool(): List<Buff> = getPoolByKey("buff.txt")

    override fun getCombinedBuffPool(): List<Buff> = getPoolByKey("combinedbuff.txt")

    override fun getBuffById(id: Int): Buff {
        return buffPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Buff::class.java} ${arrayOf(id).toList()}")
    }

    override fun getEventPool(): List<Event> = getPoolByKey("event.txt")

    override fun getEventById(id: Int): Event {
        return eventPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Event::class.java} ${arrayOf(id).toList()}")
    }

    /**
     * Unlike the other by-id lookups, a missing gift yields null, so callers must handle absence
     * themselves.
     */
    override fun getGiftById(id: Int): Gift? {
        return giftPool.firstOrNull {
            it.id == id
        }
    }

    override fun getSkinPool(): List<Skin> = getPoolByKey("skin.txt")
    override fun getVipPool(): List<Vip> = getPoolByKey("vip.txt")

    override fun getSellPool(): List<Sell> = getPoolByKey("sell.txt")

    override fun getGiftPool(): List<Gift> = getPoolByKey("gift.txt")

    override fun getSkillPool(): List<Skill> = getPoolByKey("skill.txt")

    override fun getSkillById(id: Int): Skill {
        return skillPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Skill::class.java} ${arrayOf(id).toList()}")
    }

    override fun getDialogPool(): List<Dialog> = getPoolByKey("dialog.txt")

    override fun getStoryPool(): List<Story> = getPoolByKey("story.txt")

    override fun getSignPool(): List<Sign> = getPoolByKey("sign.txt")

    override fun getScrollPool(): List<Scroll> = getPoolByKey("scroll.txt")

    override fun getScrollById(id: Int): Scroll {
        return scrollPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Scroll::class.java} ${arrayOf(id).toList()}")
    }

    override fun getDifficultPool(): List<Difficult> = getPoolByKey("difficult.txt")

    override fun getPvpPool(): List<Pvp> = getPoolByKey("pvp.txt")

    override fun getRacePool(): List<Race> = getPoolByKey("race.txt")

    override fun getRaceById(id: Int): Race {
        return racePool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Race::class.java} ${arrayOf(id).toList()}")
    }

    /**
     * Quest rows are served from the task.txt table.
     */
    override fun getGameTaskById(id: Int): Quest {
        return gameTaskPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Quest::class.java} ${arrayOf(id).toList()}")
    }

    override fun getGameTaskPool(): List<Quest> = getPoolByKey("task.txt")

    override fun getGuidePool(): List<Guide> = getPoolByKey("guide.txt")

    /**
     * The three war-pass getters return the same row type but read separate tables.
     */
    override fun getWarPassPool(): List<WarPass> = getPoolByKey("lorvidor.txt")

    override fun getWarPass2Pool(): List<WarPass> = getPoolByKey("lorvidor2.txt")

    override fun getMiniWarPassPool(): List<WarPass> = getPoolByKey("minibattlepass.txt")

    override fun getMissionPool(): List<Mission> = getPoolByKey("mission.txt")

    override fun getTalentById(id: Int): Talent {
        return talentPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Talent::class.java} ${arrayOf(id).toList()}")
    }

    override fun getTalentPool(): List<Talent> = getPoolByKey("talent.txt")
    override fun getTalent2Pool(): List<Talent2> = getPoolByKey("talent2.txt")

    override fun getEquipById(id: Int): Equipment {
        return equipPool.firstOrNull {
            it.id == id
        } ?: error("configItemNotFoundException ${Equipment::class.java} ${arrayOf(id).toList()}")
    }

    override fun getEquipPool(): List<Equipment> = getPoolByKey("equipment.txt")

    /**
     * Badges come from item.txt and titles from position.txt; the keys do not follow the type
     * names.
     */
    override fun getBadgePool(): List<Badge> = getPoolByKey("item.txt")

    override fun getReputationLevelPool(): List<ReputationLevel> = getPoolByKey("prestige.txt")

    override fun getTitlePool(): List<Title> = getPoolByKey("position.txt")

    override fun getTcgCardTypePool(): List<TcgCardType> = getPoolByKey("tcg.txt")

    override fun getTcgCardById(id: Int): TcgCard {
        // Cards are looked up in tcgname.txt, while card types come from tcg.txt.
        return tcgCardPool.firstOrNull { it.id == id } ?: error("configItemNotFoundException ${TcgCard::class.java} ${arrayOf(id).toList()}")
    }

    override fun getTcgCardPool(): List<TcgCard> = getPoolByKey("tcgname.txt")

    override fun getTcgAwardPool(): List<TcgAward> = getPoolByKey("tcgreward.txt")

    override fun getUnlockPool(): List<Unlock> = getPoolByKey("unlock.txt")

    override fun getUnlockById(id: Int): Unlock {
        return unlockPool.firstOrNull { it.id == id } ?: error("configItemNotFoundException ${Unlock::class.java} ${arrayOf(id).toList()}")
    }

    override fun getNewQuestCount(): Int = getValueById(7).toInt()

    override fun getWarPassQuestCount(): Int = getValueById(6).toInt()

    override fun getKeyToDiamondRate(): Int = getValueById(4).toInt()

    /**
     * Each comma-separated entry is parsed on its own, so a space or an empty entry makes toInt
     * throw NumberFormatException.
     */
    override fun getFirstAllyIds(): List<Int> = getValueById(51).split(",").map{it.toInt()}

    override fun getDailyQuestCount(): Int = getValueById(1).toInt()

    /**
     * Returns the index of the last threshold not above the level. With row 8 holding "0,10,20",
     * level 15 gives 1 and level 25 gives 2. A level below every threshold gives -1. This picks
     * the highest tier reached only when the thresholds ascend.
     */
    override fun getEndingAwardLevel(level: Int): Int{
        return getValueById(8).split(",").map{it.toInt()}.indexOfLast {
            it <= level
        }
    }
    override fun getInitGold(): Int = getValueById(54).toInt()

    override fun getDrawPool(): List<DrawItem> = getPoolByKey("draw.txt")

    override fun getDrawTypePool(): List<DrawType> = getPoolByKey("drawType.txt")

    /**
     * Despite the name, this returns a single number from row 2004 rather than a pool.
     */
    override fun getDrawEnsurePool(): Int = getValueById(2004).toInt()

    /**
     * The common row is the id shifted by 38, so id 1 reads row 39, and index selects one entry of
     * its list; an index past the list throws IndexOutOfBoundsException.
     */
    override fun getOrangeAllyNum(id: Int, index: Int): Int{
        return getValueById(id + 38).split(",").map { it.toInt() }[index]
    }

    /**
     * Same scheme with an offset of 18: id 2 reads row 20.
     */
    override fun getGreenAllyNum(id: Int, index: Int): Int{
        return getValueById(id + 18).split(",").map { it.toInt() }[index]
    }

    /**
     * Same scheme with an offset of 28: id 2 reads row 30.
     */
    override fun getBlueAllyNum(id: Int, index: Int): Int{
        return getValueById(id + 28).split(",").map { it.toInt() }[index]
    }

    /**
     * Offset of 8: id 1 reads row 9, and id 0 resolves to row 8, the row that getEndingAwardLevel
     * reads.
     */
    override fun getEndingAwardDiamond(id: Int, index: Int): Int {
        return getValueById(id + 8).split(",").map { it.toInt() }[index]
    }

    override fun getFamousDiamond(): Int = getValueById(80).toInt()

    override fun getExpensiveLotteryCosts(): List<Int> = getValueById(2102).split(",").map { it.toInt() }

    override fun getCheapLotteryCosts(): List<Int> = getValueById(2101).split(",").map { it.toInt() }

    /**
     * Returns the whole parsed list of row id + 55, so id 1 reads row 56.
     */
    override fun getShopDataByIndex(id: Int): List<Int> {
        return getValueById(id + 55).split(",").map { it.toInt() }
    }

    override fun getDailyShopRefreshCount(): Int = getValueById(2).toInt()

    override fun getRefreshShopCost(): Int = getValueById(3).toInt()

    override fun getMaxOtherUseYourCount(): Int = getValueById(52).toInt()

    override fun getMaxUseOtherCount(): Int = getValueById(53).toInt()

    override fun getDayRewardPool(): List<DayReward> = getPoolByKey("dayreward.txt")

    override fun getTurnTablePool(): List<TurnTable> = getPoolByKey("turntable.txt")

    override fun getFirstEndingAwardPoolId(): Int = getValueById(69).toInt()

    override fun getFirstChargeAllyId(): Int = getValueById(79).toInt()

    /**
     * Scans the pool table and returns the first matching row; a miss throws with the class and
     * id.
     */
    override fun getPoolById(id: Int): Pool {
        return poolPool.firstOrNull { it.id == id } ?: error("configItemNotFoundException ${Pool::class.java} ${arrayOf(id).toList()}")
    }

    override fun getPoolPool(): List<Pool> = getPoolByKey("pool.txt")

    override fun getImageShareAwardNum(): Int = getValueById(72).toInt()

    override fun getTextShareAwardNum(): Int = getValueById(71).toInt()

    override fun getOrangeAllyPool(): List<Int> = getValueById(75).split(",").map { it.toInt() }

    override fun getGreenAllyPool(): List<Int> = getValueById(73).split(",").map { it.toInt() }

    override fun getBlueAllyPool(): List<Int> = getValueById(74).split(",").map { it.toInt() }

    override fun getInitResource(): Int = getValueById(76).toInt()

    override fun getUnlockTalentPageLevel(): Int = getValueById(77).toInt()

    override fun getShareCodeAwardKeyNum(): Int = getValueById(78).toInt()

    /**
     * Fixed values, not read from any table, so editing the config does not change them.
     */
    override fun getConstA(): Double = 10.0

    override fun getConstB(): Double = 2.0

    override fun getTowerPool(): List<Tower> = getPoolByKey("tower.txt")

    /**
     * Scores up to 500 take entry 0, 501 to 1000 take entry 1, and anything higher takes entry 2,
     * so row 86 needs at least three entries. A score of 1000 gives entry 1, and 1001 gives entry
     * 2.
     */
    override fun getTowerAwardKey(score: Int): Int {
        val index = if (score <= 500) 0 else if (score <= 1000) 1 else 2
        return getValueById(86).split(",").map { it.toInt() }[index]
    }

    override fun getAllyCouponRate(): Int = getValueById(90).toInt()

    /**
     * Parsed from row 66 on every call; nothing here caches the result.
     */
    override fun getMaxOneDayDiamondLimit(): Int = getValueById(66).toInt()
}

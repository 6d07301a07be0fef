/*
 * Keeps four Compose snapshot lists (collect, cost and charge quests, plus new-task sell packages)
 * and seven per-day counters in step with the static game config and with progress saved in
 * KeyValueStore. refreshAllData checks that time is available and the unlock is met, then stores a
 * start timestamp under "p82p3" on the first call and may seed the day-one counter before
 * rebuilding each list. Every rebuild restores saved entries when the list is empty, adds entries
 * whose day window has opened, drops those whose window has closed, and saves the result. The day
 * number from TimeUtil.daysSince on that start timestamp decides both which entries are visible
 * and which counter the counter methods read or change. buySell charges the price, grants the
 * award and lowers stock through consumeSellStock.
 */
package app.quest

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.analytics.QuestManager
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.TimeUtil
import app.monthlydraw.DebugFlags
import app.prefs.KeyValueStore
import app.state.IntState
import app.tracking.Analytics
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import app.battle3.ConfigHolder
import reward.RewardManager
import unlock.UnlockChecker

object TaskManager {

    /**
     * Snapshot lists let Compose readers see adds and removes; only refreshQuests, refreshSells
     * and consumeSellStock change them.
     */
    val collectTasks = mutableStateListOf<Quest>()
    val sellItems = mutableStateListOf<Sell>()
    val costTasks = mutableStateListOf<Quest>()
    val chargeTasks = mutableStateListOf<Quest>()

    /**
     * Each counter is built with its own key, and getCounter maps days 1 to 7 onto them.
     */
    val progressCounter1 = IntState("k2mn1")
    val progressCounter2 = IntState("k2mn2")
    val progressCounter3 = IntState("k2mn3")
    val progressCounter4 = IntState("k2mn4")
    val progressCounter5 = IntState("k2mn5")
    val progressCounter6 = IntState("k2mn6")
    val progressCounter7 = IntState("k2mn7")

    private fun isChargeQuest(quest: Quest) = quest.isChargeTask()
    private fun isCollectQuest(quest: Quest) = quest.isCollectTask()
    private fun isCostQuest(quest: Quest) = quest.isCostTask()

    /**
     * Any other day, such as 0 or 8, gives null, so isCounterAtLeast returns false, getCounterText
     * returns an empty string and addCounter does nothing.
     */
    fun getCounter(day: Int): IntState? {
        when(day){
            1-> return progressCounter1
            2-> return progressCounter2
            3-> return progressCounter3
            4-> return progressCounter4
            5-> return progressCounter5
            6-> return progressCounter6
            7-> return progressCounter7
            else -> return null
        }
    }

    /**
     * Matches by id only; an empty list counts as "not in", so refreshSells drops every item when
     * nothing is expected today.
     */
    private fun notInSellList(currentList: List<Sell>,now:Sell):Boolean{
        if(currentList.isNotEmpty()){
            for (old in currentList){
                if(old.id == now.id){
                    return false
                }
            }
            return true
        }else{
            return true
        }
    }

    /**
     * The opposite test to notInSellList: true only when an entry with the same id exists, and
     * false on an empty list.
     */
    private fun isInQuestList(currentList: List<Quest>,now:Quest):Boolean{
        if(currentList.isNotEmpty()){
            for (old in currentList){
                if(old.id == now.id){
                    return true
                }
            }
            return false
        }else{
            return false
        }
    }

    /**
     * 获取红点的状态：收集任务、花费任务、充值任务
     * @return List<Boolean>，索引0=收集，索引1=固定为false，索引2=花费，索引3=充值
     */
    fun getRedDotStates(): List<Boolean> {

        // A list gets a dot when any quest in it is completed by QuestManager's check but still
        // has opened == false.
        val collectRed = collectTasks.any { QuestManager.isTaskCompleted(it) && !it.opened }
        val costRed = costTasks.any { QuestManager.isTaskCompleted(it) && !it.opened }
        val chargeRed = chargeTasks.any { QuestManager.isTaskCompleted(it) && !it.opened }
        return mutableStateListOf(collectRed, false, costRed, chargeRed)
    }

    fun hasUnopenedTask(): Boolean {
        // Uses the same test as getRedDotStates on all three lists joined, so it is true exactly
        // when any of those dots would be true.
        return (collectTasks + costTasks + chargeTasks).any { QuestManager.isTaskCompleted(it) && !it.opened }
    }
    fun refreshAllData() {
        if (!TimeUtil.isAvailable()) return
        // Both gates return before anything is stored or refreshed, so the lists keep their
        // current contents.
        if (!UnlockChecker.isUnlocked(ConfigHolder.defaultConfig.gameConfig.getUnlockById(17))) return
        // 计算服务器时间到目前过了几天
        if(KeyValueStore.getLong("p82p3")==0L) {
            // The start time is written only while the stored value reads 0L, so every later day
            // count measures from this first call.
            KeyValueStore.putLong("p82p3", TimeUtil.now())
        }
        val actualDay = TimeUtil.daysSince(KeyValueStore.getLong("p82p3"))
        // Seeding happens only within the first seven days, while secondaryKeys is positive and
        // all seven counters are zero. For example, with secondaryKeys at 30 on day 3, counter 1
        // becomes 30, and a later call finds it non-zero and skips this step.
        if(actualDay<=7&& RewardManager.secondaryKeys.value>0){
            if(progressCounter1.value==0
                &&progressCounter2.value==0
                &&progressCounter3.value==0
                &&progressCounter4.value==0
                &&progressCounter5.value==0
                &&progressCounter6.value==0
                &&progressCounter7.value==0){
                progressCounter1.value= RewardManager.secondaryKeys.value
            }
        }
        // Each refresh works on its own list and storage key.
        refreshCollectQuests()
        refreshCostQuests()
        refreshChargeQuests()
        refreshSells()
    }

    /**
     * 检查当前时间对应的计数器是否达到目标值
     * 逻辑：计算当前是第几天，找对应的计数器，检查其值是否 >= minValue
     * @param minValue 最小值
     * @return true 如果达到或超过目标值
     */
    fun isCounterAtLeast(minValue: Int): Boolean {
        // If daysSince gives 2, counter 2 is checked, so a minValue of 50 with a value of 60 is
        // true; on day 9 there is no counter and the result is false.
        val nowDay = TimeUtil.daysSince(KeyValueStore.getLong("p82p3"))
        val counter = getCounter(nowDay)
        return counter != null && counter.value >= minValue
    }

    /**
     * 获取当前计数器的显示文本（格式：当前值/目标值）
     * @param target 目标值
     * @return 格式化文本，如 "50/100"
     */
    fun getCounterText(target: Int): String {
        val nowDay = TimeUtil.daysSince(KeyValueStore.getLong("p82p3"))
        val counter = getCounter(nowDay)
        return if (counter != null) "${counter.value}/$target" else ""
    }

    /**
     * 累加当前天数对应计数器的值
     * @param adNum 增加的数量
     */
    fun addCounter(adNum: Int) {
        // A negative adNum lowers today's counter; days outside 1 to 7 are ignored.
        if (!isSystemUnlocked()) return
        if (!TimeUtil.isAvailable()) return
        val nowDay = TimeUtil.daysSince(KeyValueStore.getLong("p82p3"))
        val counter = getCounter(nowDay)
        if (counter != null) {
            counter.value += adNum
        }
    }

    /**
     * Shared by the three quest lists: filter picks the quest kind and key is where that list is
     * saved.
     */
    fun refreshQuests(snapTasks: SnapshotStateList<Quest>,key:String,filter: (Quest) -> Boolean) {
        if (!TimeUtil.isAvailable()) return
        // Restoring runs only while the list is empty. Saved quests whose id is gone from
        // gameTaskPool are dropped by mapNotNull.
        if (snapTasks.isEmpty()) {
            // 从KeyValueStore加载已保存的进度数据
            val oldQuestList = KeyValueStore.getList(key, Quest.serializer())
            // 从配置数据中获取所有任务（静态数据定义）
            val newQuestList =ConfigHolder.defaultConfig.gameConfig.gameTaskPool
            // 找出新旧任务列表中ID相同的任务
            val filterIds =
                oldQuestList.mapNotNull { oldItem ->
                    val newItem = newQuestList.find { it.id == oldItem.id }
                    // The config copy supplies all static fields; only done, opened and
                    // needRemoveCount come from the saved entry.
                    newItem?.let {
                        // 使用新任务的静态数据，只更新动态状态字段
                        it.copy(
                            done = oldItem.done,
                            opened = oldItem.opened,
                            needRemoveCount = oldItem.needRemoveCount)
                    }
                }
            snapTasks.addAll(filterIds)
        }
        // 计算服务器时间到目前过了几天
        val actualDay = TimeUtil.daysSince(KeyValueStore.getLong("p82p3"))
        // 确保当前任务列表与预期的任务列表一致
        val expectedTasks =ConfigHolder.defaultConfig.gameConfig.gameTaskPool

        // A quest is expected when a dayRewardPool entry's value equals its id and unlock <= day <
        // disappear. With unlock 2 and disappear 5 it shows on days 2, 3 and 4. A quest with no
        // such entry is never expected unless DebugFlags.unlockAll is set.
        val expectedFilterTasks = expectedTasks.filter { filter(it) }
        val finalExpectedTasks = expectedFilterTasks.filter {
            if(DebugFlags.unlockAll) {
                true
            } else{
                val tempDayReward = ConfigHolder.defaultConfig.gameConfig.dayRewardPool.find { value -> value.value == it.id }
                (tempDayReward != null && tempDayReward.unlock<=actualDay&&tempDayReward.disappear>actualDay)
            }
        } // 预期的任务列表
        val tempCurrentTaskId = snapTasks.map { it.id } // 当前任务ID列表
        // 找出在预期任务列表中存在但当前任务列表中不存在的任务（新增任务）
        val tempNeAddTasks = finalExpectedTasks.filter { !tempCurrentTaskId.contains(it.id) }
        val neAddTasks:MutableList<Quest> = mutableListOf()
        for(index in tempNeAddTasks){
            var countValue = 0
            // Max-record quests start at 0. Other quests take their starting needRemoveCount from
            // a stored int when they are first added. Its key joins type with each non-zero
            // subType as "_n", so type 5 with subType [0,3] ends in "5_3".
            if(!index.isMaxRecordQuest()) {
                val subTypeString = index.subType.map { "${if(it==0) "" else "_${it}"}" }.reduce{ result, string ->
                    result.plus(string)
                }
                countValue = KeyValueStore.getInt("k_)az${index.type}${subTypeString}", 0)
            }
            neAddTasks.add(index.copy(needRemoveCount =countValue ))
        }
        // 对新增任务按order排序，确保显示顺序正确
        snapTasks.addAll(neAddTasks.sortedWith(compareBy { it.order }))
        // 找出不在当前天数范围内的任务（需要移除的任务）
            val expectedFilterTasks2 = ConfigHolder.defaultConfig.gameConfig.gameTaskPool.filter { filter(it) }
            // Only quests that have a dayRewardPool entry with day < unlock or day >= disappear
            // are removed. Quests without an entry stay, and with unlockAll set nothing is
            // removed.
            val needRemoveTasks2 = expectedFilterTasks2.filter { taskPool ->
            if(DebugFlags.unlockAll) {
                false
            } else{
                val tempDayReward = ConfigHolder.defaultConfig.gameConfig.dayRewardPool.find { value -> value.value == taskPool.id }
                (tempDayReward != null && (tempDayReward.unlock > actualDay || tempDayReward.disappear <= actualDay))
            }
        }
        snapTasks.removeAll{
            isInQuestList(needRemoveTasks2,it)
        }
        // 保存更新后的任务列表
        KeyValueStore.putList(key,snapTasks, Quest.serializer())
    }
    fun refreshCollectQuests(){
        // Each list has its own storage key, so the three lists are saved independently.
        refreshQuests(collectTasks,"k99p3",::isCollectQuest)
    }
    fun refreshCostQuests(){
        refreshQuests(costTasks,"k9lx3",::isCostQuest)
    }
    fun refreshChargeQuests(){
        refreshQuests(chargeTasks,"k12p3", ::isChargeQuest)
    }

    fun refreshSells() {
        if (!TimeUtil.isAvailable()) return
        // This is the same restore step as in refreshQuests; storage, opened and num come from the
        // saved sell and everything else comes from the config.
        if (sellItems.isEmpty()) {
            val oldQuestList = KeyValueStore.getList("pmy63", Sell.serializer())
            val newQuestList = ConfigHolder.defaultConfig.gameConfig.sellPool
            // 找出新旧任务列表中ID相同的任务
            val filterIds = oldQuestList.mapNotNull { oldItem ->
                val newItem = newQuestList.find { it.id == oldItem.id }
                newItem?.copy(
                    storage = oldItem.storage,
                    opened = oldItem.opened,
                    num = oldItem.num
                )
            }
            sellItems.addAll(filterIds)
        }
        // 计算服务器时间到目前过了几天
        val actualDay = TimeUtil.daysSince(KeyValueStore.getLong("p82p3"))
        // Only new-task packages in today's window are expected, sorted by priority.
        val filteredPool = ConfigHolder.defaultConfig.gameConfig.sellPool.filter {
            it.isNewTaskPackage()
        } // 新手任务礼包
        val finalExpectedTasks = filteredPool.filter {
            if(DebugFlags.unlockAll) true else {
                val tempDayReward = ConfigHolder.defaultConfig.gameConfig.dayRewardPool.find { value -> value.value == it.id }
                (tempDayReward != null && tempDayReward.unlock<=actualDay && tempDayReward.disappear>actualDay)
            }
        }.sortedWith(compareBy { it.priority }) // 预期的任务列表
        val tempCurrentTaskId = sellItems.map { it.id } // 当前任务ID列表
        // 找出在预期任务列表中存在但当前任务列表中不存在的任务（新增任务）
        val tempNeAddTasks = finalExpectedTasks.filter { !tempCurrentTaskId.contains(it.id) }
        // New items are added after existing ones, so the priority order holds only among the new
        // items. Removal checks against the expected list itself, so items without a dayRewardPool
        // entry are dropped too.
        sellItems.addAll(tempNeAddTasks)
        sellItems.removeAll {
            notInSellList(finalExpectedTasks,it)
        }
        KeyValueStore.putList("pmy63", sellItems, Sell.serializer())
    }

    /**
     * 检查系统是否已解锁（unlock=17）
     */
    fun isSystemUnlocked(): Boolean {
        return UnlockChecker.isUnlocked(ConfigHolder.defaultConfig.gameConfig.getUnlockById(17))
    }

    fun consumeSellStock(sell:Sell){
        // The element is replaced with a copy holding storage minus one, and the list is saved
        // again. An unknown id changes nothing.
        val pos = sellItems.indexOfFirst { it.id == sell.id }
        if(pos>=0){
            sellItems[pos] = sellItems[pos].copy(storage = sellItems[pos].storage -1)
            KeyValueStore.putList("pmy63", sellItems, Sell.serializer())
        }
    }

    /**
     * Runs in this order: deduct diamonds or keys. For Aifadian sells without billing, require
     * prestige >= price, otherwise show a toast and return, then deduct prestige. After that it
     * records the purchase, grants the award, sets a flag keyed by the sell id and lowers stock.
     */
    suspend fun buySell(sell:Sell){
        if(sell.isDiamondMoney()) RewardManager.addDiamond(-sell.price)
        else if(sell.isKeyMoney()) RewardManager.addKeys(-sell.price)
        if(sell.isAifadian()&&!GameApp.Companion.instance.resources.getBoolean(R.bool.has_billing)){
            if(RewardManager.prestige.value>=sell.price){
            } else{
                ToastUtil.show(GameApp.Companion.instance.getString(R.string.real_money_not_enough))
                return
            }
        }
        if(sell.isAifadian()&& !GameApp.Companion.instance.resources.getBoolean(R.bool.has_billing)) RewardManager.addPrestige(-sell.price)
        Analytics.recordPurchase(sell.id, sell.price,sell.priceType)

        // The same award object is granted and then placed in StoryStateHolder.awardState.
        val tempAward = sell.toAward()
        RewardManager.grantAward(tempAward)
        StoryStateHolder.awardState.value = tempAward
        KeyValueStore.putBoolean("s_)${sell.id}",true)
        consumeSellStock(sell)
    }
}

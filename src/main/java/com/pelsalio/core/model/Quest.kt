package com.pelsalio.core.model

import com.pelsalio.core.GameCore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * 任务 (task.txt). taskType: 1 daily, 2 new, 3 war pass, 4 one-time, 5 pvp, 7 war pass 2, 9 draw,
 * 99 activity rank reward, 100 and up activity tasks. type is the counter it watches (BattleMode
 * codes), subType the counter's sub keys, num the target, reward a pool id. done, opened and
 * needRemoveCount are the player's.
 */
@Serializable
data class Quest(
    @SerialName("i") override val id: Int = 0,
    @Transient val taskType: Int = 0,
    @Transient val type: Int = 0,
    @Transient val subType: List<Int> = emptyList(),
    @Transient val num: Int = 0,
    @Transient val reward: Int = 0,
    @Transient val name: String = "",
    @Transient val desc: String = "",
    @Transient val dialogId: Int = 0,
    @Transient val order: Int = 0,
    @Transient val talent: List<Int> = emptyList(),
    @Transient val level: Int = 0,
    @SerialName("d") val done: Boolean = false,
    @SerialName("o") val opened: Boolean = false,
    @SerialName("r") val needRemoveCount: Int = 0,
) : ConfigData {
    val isDailyTask get() = taskType == 1
    val isNewTask get() = taskType == 2
    val isWarPassTask get() = taskType == 3
    val isOneTimeTask get() = taskType == 4
    val isPvpTask get() = taskType == 5
    val isWarPass2Task get() = taskType == 7
    val isDrawTask get() = taskType == 9

    /**
     * One-time and season (war pass 2, never rolled over) quests read the counters kept for good,
     * not the daily ones
     */
    val isForever get() = isOneTimeTask || isWarPass2Task

    fun isEndingTask() = isOneTimeTask && type == 5

    fun isMonthlyDrawTask() = taskType >= 100

    val isMonthlyDrawTask: Boolean
        @JvmName("isMonthlyDrawTaskValue") get() = isMonthlyDrawTask()

    fun isMonthlyDrawRankRewardTask() = taskType == 99

    val isMonthlyDrawRankRewardTask: Boolean
        @JvmName("isMonthlyDrawRankRewardTaskValue") get() = isMonthlyDrawRankRewardTask()

    fun isChargeTask() = type == 18

    val isChargeTask: Boolean
        @JvmName("isChargeTaskValue") get() = isChargeTask()

    fun isCostTask() = type == 17

    val isCostTask: Boolean
        @JvmName("isCostTaskValue") get() = isCostTask()

    fun isCollectTask() = type == 15 || type == 16

    val isCollectTask: Boolean
        @JvmName("isCollectTaskValue") get() = isCollectTask()

    /**
     * Counters that hold a best value (progress, rank, levels, collections) count whole, not from
     * when the quest came
     */
    fun isMaxRecordQuest() = type in listOf(2, 13, 14, 15, 16)

    val isMaxRecordQuest: Boolean
        @JvmName("isMaxRecordQuestValue") get() = isMaxRecordQuest()

    /**
     * An ending quest's story: the one whose unlockId is the storyBag of its ending event (subType[0])
     */
    fun storyId(): Int = GameCore.instance.eventPool.firstOrNull { it.id == subType.firstOrNull() }
        ?.let { event -> GameCore.instance.storyPool.firstOrNull { it.unlockId == event.storyBag }?.id } ?: 0
}

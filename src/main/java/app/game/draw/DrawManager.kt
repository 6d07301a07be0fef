/*
 * Runs paid draws and the weekly draw quests. draw() takes the keys up front and picks each result
 * from the weighted draw pool, or from the guarantee pool at the pity threshold. It adds each pick
 * to drawResult so the results dialog fills in step by step, and grants the merged award once at
 * the end. The pity counter and the lifetime total persist between calls. checkWeekReset() works
 * on the in-memory quests list, so a reset that runs before reloadQuests() stores an empty list.
 */
package app.game.draw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.analytics.QuestManager
import app.analytics.StatsRecorder
import app.battle3.ConfigHolder
import app.game.screens.ToastUtil
import app.info.TimeUtil
import app.monthlydraw.AwardUtils
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.DrawItem
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.toAward
import com.pelsalio.core.util.RANDOM
import kotlinx.coroutines.delay
import reward.RewardManager

/**
 * 抽卡：每抽消耗 allyCouponRate 把钥匙，按 draw.txt 的 rate 加权抽取，连续 drawEnsurePool 次（common 2004）
 * 没出橙色时必出 drawType.txt 保底奖池（drawReward）里的奖励。保底进度存于 "dpt"，累计抽数存于 "dtt"；
 * 每周的抽卡任务存于 "hx21m5x"，周起点存于 "dwk"。
 */
object DrawManager {
    val quests: SnapshotStateList<Quest> = mutableStateListOf()

    // 抽到的结果，抽卡结果弹窗显示它
    val drawResult: MutableState<Award?> = mutableStateOf(null)

    // 每个抽卡任务是否已完成、未领取
    val questFlags: List<Boolean>
        get() = quests.map { QuestManager.isTaskCompleted(it) && !it.opened }

    fun reloadQuests() {
        val stored = KeyValueStore.getList("hx21m5x", Quest.serializer())
        val pool = ConfigHolder.defaultConfig.gameConfig.gameTaskPool.filter { it.isDrawTask }
        quests.clear()
        // The config decides which draw tasks exist and in what order. A stored entry with the
        // same id only restores opened and needRemoveCount, so tasks removed from the config
        // disappear and new tasks start from their defaults.
        quests.addAll(pool.map { task -> stored.firstOrNull { it.id == task.id }?.let { task.copy(opened = it.opened, needRemoveCount = it.needRemoveCount) } ?: task })
    }

    /**
     * 进入新的一周：任务重新开始，计数从此刻的累计抽数算起。
     */
    fun checkWeekReset() {
        val start = KeyValueStore.getLong("dwk")
        // A stored start of 0 means no week has begun yet. Otherwise the window is 7 days from the
        // stored start, not a calendar week: 6 days later weeksBetween gives 0 and nothing resets,
        // and 8 days later it gives 1.
        if (start != 0L && TimeUtil.weeksBetween(TimeUtil.now(), start) == 0) return
        KeyValueStore.putLong("dwk", TimeUtil.now())
        quests.replaceAll { it.copy(opened = false, needRemoveCount = totalDraws()) }
        KeyValueStore.putList("hx21m5x", quests, Quest.serializer())
    }

    // 抽卡需要服务器时间（每周重置按它计算）
    fun isInBonusWindow(): Boolean = TimeUtil.isAvailable()

    fun totalDraws(): Int = KeyValueStore.getInt("dtt")

    /**
     * 距离保底还要抽几次。
     */
    fun getRemainingPoints(): Int =
        (ConfigHolder.defaultConfig.gameConfig.drawEnsurePool - KeyValueStore.getInt("dpt")).coerceAtLeast(0)

    suspend fun runDrawAnimation() {
        drawResult.value = Award()
        draw(10)
    }

    /**
     * drawResult is cleared once, so the dialog accumulates every batch. The return value of draw
     * is ignored, so a batch that lacks keys shows its toast and the remaining batches still try.
     */
    suspend fun drawRepeatedly(times: Int) {
        drawResult.value = Award()
        repeat(times) { draw(10) }
    }

    /**
     * 抽 [count] 次：钥匙不够时提示并返回 false。抽到的奖励逐个加入 [drawResult]，最后一起发放。
     */
    suspend fun draw(count: Int): Boolean {
        val config = ConfigHolder.defaultConfig.gameConfig
        val cost = config.allyCouponRate * count
        if (RewardManager.keys.value < cost) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
            return false
        }
        RewardManager.addKeys(-cost)
        var pity = KeyValueStore.getInt("dpt")
        var merged = Award()
        repeat(count) {
            // pity counts the draws since the last orange. With drawEnsurePool 10 and a stored
            // pity of 9, the first pick gives 9 + 1 >= 10 and comes from the guarantee pool.
            val award = if (pity + 1 >= config.drawEnsurePool) drawEnsureAward() else drawOnce(config.drawPool)
            // An orange result from either pool resets pity to 0. Any other result, including a
            // guaranteed pick, raises it by one.
            pity = if (AwardUtils.hasOrangeReward(award)) 0 else pity + 1
            merged += award
            // The result is added to drawResult, not replaced, so it holds every pick since the
            // caller last reset it. A null value starts from an empty award.
            drawResult.value = (drawResult.value ?: Award()) + award
            delay(40L)
        }
        KeyValueStore.putInt("dpt", pity)
        // totalDraws() here still reads the old total, so the stored value becomes the old total +
        // count. The call that follows reads the new total.
        KeyValueStore.putInt("dtt", totalDraws() + count)
        StatsRecorder.recordDrawCount(totalDraws())
        RewardManager.grantAward(merged)
        return true
    }

    private fun drawEnsureAward(): Award {
        val drawType = ConfigHolder.defaultConfig.gameConfig.drawTypePool.firstOrNull() ?: return Award()
        return AwardUtils.rollAward(ConfigHolder.defaultConfig.gameConfig.getPoolById(drawType.drawReward).toAward(random = RANDOM), RANDOM, null)
    }

    /**
     * 按 rate 加权抽一项，再从它的奖池里抽出该卡型的奖励。
     */
    fun drawOnce(pool: List<DrawItem>): Award {
        if (pool.isEmpty()) return Award()
        var target = RANDOM.nextDouble() * pool.sumOf { it.rate }
        // Weighted pick: with rates 1 and 3 the sum is 4. A target of 2.5 drops to 1.5 after the
        // first item and to -1.5 after the second item, which is chosen. The last item is the
        // fallback if rounding leaves the target non-negative.
        val item = pool.firstOrNull { target -= it.rate; target < 0 } ?: pool.last()
        return AwardUtils.rollAward(ConfigHolder.defaultConfig.gameConfig.getPoolById(item.pool).toAward(random = RANDOM), RANDOM, item.cardType)
    }
}

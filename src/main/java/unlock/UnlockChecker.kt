/*
 * Decides whether a feature is unlocked from stored counters and live game state. isUnlocked
 * passes when the id is in the stored "ulk" list, which unlock appends to without duplicates, or
 * when every condition type reaches its paired threshold. isReached reads the matching counter for
 * each type.
 */
package unlock

import app.game.GameContext
import app.prefs.KeyValueStore
import com.pelsalio.core.model.Unlock
import kotlinx.serialization.builtins.serializer
import talent.TalentManager
import ids.AdManager

/**
 * 解锁条件类型：unlock.txt 的 conditionType 列，对应 conditionNum 列的门槛。
 */
enum class ConditionType(val value: Int) {
    // 故事战斗连续失败次数（"x98ip"）
    Die(1),
    // 竞技场失败次数（"lo52ip"）
    PvpDie(2),
    // 达成的结局数（"i7"）
    Ending(3),
    // 已到达的难度
    Level(4),
    // 最好成绩的年龄（"iz30" 的后三位）
    Age(5),
    // 天赋总等级
    Talent(6),
    // VIP 等级
    Vip(7),
    // 开始游戏的次数（"ks8x"）
    StartGame(8),
}

/**
 * 玩法解锁检查：条件全部达到，或已通过购买/兑换码解锁（存于 "ulk"）。
 */
object UnlockChecker {

    /**
     * Types and thresholds are paired by index, and a missing threshold counts as 0. An empty
     * condition list passes, because all over no elements is true.
     */
    fun isUnlocked(unlock: Unlock): Boolean = isDone(unlock) ||
        unlock.conditionType.indices.all { i -> isReached(unlock.conditionType[i], unlock.conditionNum.getOrElse(i) { 0 }) }

    /**
     * 已通过购买或兑换码解锁。
     */
    fun isDone(unlock: Unlock): Boolean = unlock.id in KeyValueStore.getList("ulk", Int.serializer())

    fun unlock(id: Int) {
        val ids = KeyValueStore.getList("ulk", Int.serializer())
        // Writes only when the id is new, so repeated calls keep a single entry.
        if (id !in ids) KeyValueStore.putList("ulk", ids + id, Int.serializer())
    }

    /**
     * 最好成绩的年龄，决定商店的上架范围。
     */
    fun level(): Int = KeyValueStore.getInt("iz30") % 1000

    /**
     * Any type number outside 1 to 8 counts as reached, not only 0.
     */
    private fun isReached(type: Int, num: Int): Boolean = when (type) {
        ConditionType.Die.value -> KeyValueStore.getInt("x98ip") >= num
        ConditionType.PvpDie.value -> KeyValueStore.getInt("lo52ip") >= num
        ConditionType.Ending.value -> KeyValueStore.getInt("i7") >= num
        ConditionType.Level.value -> GameContext.playerLevel.intValue >= num
        // Uses the stored value modulo 1000; for example, 12045 gives 45.
        ConditionType.Age.value -> level() >= num
        ConditionType.Talent.value -> TalentManager.talentLevels.values.sum() >= num
        ConditionType.Vip.value -> AdManager.currentLevel() >= num
        ConditionType.StartGame.value -> KeyValueStore.getInt("ks8x") >= num
        // 0：无条件
        else -> true
    }
}

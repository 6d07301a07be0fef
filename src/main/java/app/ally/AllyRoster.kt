/*
 * Keeps the player's ally list in a ListStore, delegating storage to SerializedStateList and
 * building roster operations on its data and save members. Each change edits data in place, found
 * by mainId, and then calls save so the stored list follows. load replaces the in-memory list with
 * what KeyValueStore returns for the same key.
 */
package app.ally

import androidx.compose.runtime.mutableStateListOf
import app.battle3.ConfigHolder
import app.game.screens.ToastUtil
import app.prefs.KeyValueStore
import app.store.ListStore
import app.store.SerializedStateList
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Ally
import com.pelsalio.core.music.SoundEffect
import reward.RewardManager

/**
 * 玩家拥有的武将（存于 "bx"）。同一武将（mainId）再次获得时合并为一条，数量相加。
 */
class AllyRoster(
    private val holder: ListStore<Ally> = SerializedStateList(
        "bx",
        Ally.serializer(),
        mutableStateListOf(),
        { cur, add -> cur.mainId == add.mainId },
        { cur, add -> cur.copy(num = cur.num + add.num, new = add.new) },
    )
) : ListStore<Ally> by holder {

    /**
     * 重新读取存档里的武将。
     */
    fun load() {
        // Clearing first makes this a replace rather than a merge; entries whose create() returns
        // null are dropped.
        data.clear()
        data.addAll(KeyValueStore.getList("bx", Ally.serializer()).mapNotNull { it.create() })
    }

    override fun setUnNew() {
        // Clears the new flag on every entry, then saves once.
        data.replaceAll { it.copy(new = false) }
        save()
    }

    /**
     * 选中或取消带入游戏的武将。
     */
    fun toggleSelect(ally: Ally) {
        // An ally missing from data leaves the list as it is and skips save. Otherwise the stored
        // entry's selected flag is flipped, not the flag of the passed instance.
        data.indexOfFirst { it.mainId == ally.mainId }.takeIf { it != -1 }
            ?.let { data[it] = data[it].copy(selected = !data[it].selected) }
            ?.also { save() }
    }

    /**
     * 升星：消耗 starUpNum 个重复武将和 starUpRes 钻石，换成配置里同一武将的下一星。
     * 条件不满足时提示并返回 null。
     */
    fun promoteAlly(ally: Ally): Ally? {
        val index = data.indexOfFirst { it.mainId == ally.mainId }
        // The target is the pool entry with the same mainId and a star exactly one higher, so a
        // gap in the pool's star values blocks promotion.
        val next = ConfigHolder.defaultConfig.gameConfig.allyPool.firstOrNull { it.mainId == ally.mainId && it.star == ally.star + 1 }
        // Checks run in order and the first match wins: missing or capped, then copy count, then
        // diamonds. One copy is kept as the ally itself, so with starUpNum 2, num 3 passes (3-1 ≥
        // 2) but num 2 fails.
        val tips = when {
            index == -1 || next == null || ally.star >= ally.starLimit -> R.string.already_max_star_tips
            ally.starUpNum == 0 || ally.num - 1 < ally.starUpNum -> R.string.card_not_enough
            RewardManager.diamond.value < ally.starUpRes -> R.string.diamond_not_enough
            else -> null
        }
        if (tips != null) {
            ToastUtil.show(GameApp.instance.getWrapString(tips))
            return null
        }
        // Diamonds are taken before the sound plays and before the list changes.
        RewardManager.addDiamond(-ally.starUpRes)
        GameCore.getInstance().onBattleEffect(SoundEffect.UpgradeItem)
        // The count and selected flag come from the stored entry, while the cost comes from the
        // passed ally. A stored num of 3 with starUpNum 2 leaves the promoted entry at num 1.
        val promoted = next!!.copy(num = data[index].num - ally.starUpNum, selected = data[index].selected, new = false)
        data[index] = promoted
        save()
        return promoted
    }
}

/**
 * 一局最多带入的武将数（不含主角）。
 */
object CarryLimit {
    fun getMaxCarry(): Int = 4
}

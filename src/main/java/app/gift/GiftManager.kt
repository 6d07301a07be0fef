/*
 * Tracks, for each configured gift, when it was first displayed and whether its dialog was shown,
 * and persists this under "gipxm". refreshGifts must run first, because getAvailableGifts calls
 * first { } on giftsState for every pool gift and throws when one is missing. getAvailableGifts
 * filters the pool, sorts it by priority, stamps or resets display times and saves them. The
 * showFirstPendingGift variants pick the first unshown result for the UI, and markGiftDialogShown
 * records that it was shown.
 */
package app.gift

import androidx.compose.runtime.mutableStateOf
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState
import app.info.TimeUtil
import app.prefs.KeyValueStore
import com.pelsalio.core.model.Gift
import com.pelsalio.core.model.toAward
import unlock.ConditionType
import unlock.UnlockChecker

/**
 * Gift manager for gift pool management, availability checking,
 * priority-based sorting, and time-gated display logic.
 */
object GiftManager {
    /** The form some callers use to reach this object. */
    val instance: GiftManager get() = this


    /**
     * After refreshGifts this holds one entry per pool gift, in pool order. Only displayTime and
     * dialogShowed change here.
     */
    val giftsState = mutableStateOf<List<Gift>>(emptyList())

    /**
     * The shown flag is read from giftsState, not from the gift argument.
     */
    fun isGiftAvailable(gift: Gift, deathCheck: Boolean): Boolean {
        val unlock = ConfigHolder.defaultConfig.gameConfig.getUnlockById(gift.unlockId)
        val recordedGift = giftsState.value.find { it.id == gift.id }

        // Outside death checks, a gift whose dialog was already shown stays available even if its
        // unlock no longer holds.
        if (recordedGift != null && recordedGift.dialogShowed && !deathCheck) {
            return true
        }
        // Death checks admit only gifts whose unlock condition includes Die or PvpDie, and such a
        // gift must still be unlocked.
        if (deathCheck) {
            if (unlock.conditionType.contains(ConditionType.Die.value)
                || unlock.conditionType.contains(ConditionType.PvpDie.value)
            ) {
                return UnlockChecker.isUnlocked(unlock)
            }
            return false
        }
        return UnlockChecker.isUnlocked(unlock)
    }

    fun getAvailableGifts(deathCheck: Boolean = false): List<Gift> {
        val pool = ConfigHolder.defaultConfig.gameConfig.giftPool
        // A gift is dropped when its "qnxp0_<id>" flag is set and limitBuy is nonzero. A limitBuy
        // of 0 keeps it whatever the flag says.
        val filtered = pool.filter { gift ->
            !(KeyValueStore.getBoolean("qnxp0_" + gift.id) && gift.limitBuy != 0)
        }
        val available = filtered.filter { isGiftAvailable(it, deathCheck) }
        val noExclusive = available.filter { gift ->
            val poolAward = ConfigHolder.defaultConfig.gameConfig.getPoolById(gift.poolId).toAward()
            val exclusiveIds = poolAward.unlockList
            // When any unlock in the pool award's unlockList is already unlocked, the gift is
            // dropped.
            if (exclusiveIds.isEmpty()) return@filter true
            !exclusiveIds.any { uid -> UnlockChecker.isUnlocked(ConfigHolder.defaultConfig.gameConfig.getUnlockById(uid)) }
        }
        val timeFiltered = noExclusive.filter { gift ->
            val state = giftsState.value.first { it.id == gift.id }
            val sentTime = state.displayTime
            // A displayTime of 0 means the gift was never displayed, so it passes.
            if (sentTime != 0L) {
                // The cooldown is limitTime minutes in milliseconds. For example, 30 gives
                // 1,800,000.
                val cooldownMs = if (gift.limitTime == 0) 99999999999L else gift.limitTime * 60 * 1000L
                val timeSinceLast = TimeUtil.now() - sentTime
                val cooldownPassed = timeSinceLast > cooldownMs
                // For trigger type 1, a gift is kept only within its cooldown. With limitTime 30,
                // shown 40 minutes ago, 2,400,000 > 1,800,000, so it is dropped. Type 2 is dropped
                // only when the cooldown has passed on the same day it was shown. Any other type
                // is dropped once displayed.
                when (gift.triggerType) {
                    1 -> !cooldownPassed
                    2 -> !(cooldownPassed && TimeUtil.isSameDay(TimeUtil.now(), sentTime))
                    else -> false
                }
            } else {
                true
            }
        }
        val sorted = timeFiltered.sortedWith(GiftPriorityComparator())
        giftsState.value = giftsState.value.toMutableList().also { mutable ->
            for (gift in sorted) {
                val state = giftsState.value.first { it.id == gift.id }
                val sentTime = state.displayTime
                val cooldownMs = if (gift.limitTime == 0) 99999999999L else gift.limitTime * 60 * 1000L
                val timeSinceLast = TimeUtil.now() - sentTime
                val cooldownPassed = timeSinceLast > cooldownMs
                // A gift with no display time gets the current time, which starts its cooldown.
                if (sentTime == 0L) {
                    val idx = giftsState.value.indexOfFirst { it.id == gift.id }
                    mutable[idx] = giftsState.value[idx].copy(displayTime = TimeUtil.now())
                }
                // Daily gifts on a new day get a fresh time and have their shown flag cleared,
                // once the cooldown has passed or when limitTime is 0.
                if (!TimeUtil.isSameDay(TimeUtil.now(), sentTime) && gift.isTriggerEveryDay) {
                    if (cooldownPassed || gift.limitTime == 0) {
                        val idx = giftsState.value.indexOfFirst { it.id == gift.id }
                        mutable[idx] = mutable[idx].copy(displayTime = TimeUtil.now(), dialogShowed = false)
                    }
                }
            }
        }
        KeyValueStore.putList("gipxm", giftsState.value, Gift.serializer())
        // The filter runs again because the reset above can clear dialogShowed, so those gifts
        // must pass their unlock once more.
        val result = sorted.map { gift ->
            val state = giftsState.value.first { it.id == gift.id }
            gift.copy(displayTime = state.displayTime, dialogShowed = state.dialogShowed)
        }.filter { gift -> isGiftAvailable(gift, deathCheck) }
        return result
    }

    fun refreshGifts() {
        // When "qnxp0" is set, two flags are written for the first pool gift. first() throws on an
        // empty pool.
        if (KeyValueStore.getBoolean("qnxp0")) {
            KeyValueStore.putBoolean(
                "qnxp0_${ConfigHolder.defaultConfig.gameConfig.giftPool.first().id}",
                true
            )
            KeyValueStore.putBoolean(
                "s_)${ConfigHolder.defaultConfig.gameConfig.giftPool.first().id}",
                true
            )
        }
        val stored = KeyValueStore.getList("gipxm", Gift.serializer())
        // Saved state is merged into the current pool. Gifts without a saved entry keep their
        // configured values, and saved entries for gifts no longer in the pool are dropped.
        val merged = ConfigHolder.defaultConfig.gameConfig.giftPool.map { gift ->
            val saved = stored.find { it.id == gift.id }
                ?: return@map gift
            gift.copy(displayTime = saved.displayTime, dialogShowed = saved.dialogShowed)
        }
        giftsState.value = merged
    }

    /**
     * Bumps its own counter, then offers the highest-priority unshown gift. If there is none,
     * selectedGift is left unchanged.
     */
    fun showFirstPendingGift() {
        KeyValueStore.increaseInt("lo367p")
        val getAvailableGifts = getAvailableGifts()
        val pending = getAvailableGifts.firstOrNull { !it.dialogShowed }
        if (pending != null) {
            BattleUiState.StoryStateHolder.selectedGift.value = pending
        }
    }

    /**
     * Diamonds ran short (talent 2 upgrade): offer the first pending gift, as the diamond shop checks do.
     */
    fun onDiamondShortage() = showFirstPendingGift()

    /**
     * This behaves like showFirstPendingGift but counts under "lo88ip".
     */
    fun showFirstPendingGiftAlt() {
        KeyValueStore.increaseInt("lo88ip")
        val getAvailableGifts = getAvailableGifts()
        val pending = getAvailableGifts.firstOrNull { !it.dialogShowed }
        if (pending != null) {
            BattleUiState.StoryStateHolder.selectedGift.value = pending
        }
    }

    /**
     * This behaves like showFirstPendingGift but counts under "lo367pj33".
     */
    fun showFirstPendingGiftExtra() {
        KeyValueStore.increaseInt("lo367pj33")
        val getAvailableGifts = getAvailableGifts()
        val pending = getAvailableGifts.firstOrNull { !it.dialogShowed }
        if (pending != null) {
            BattleUiState.StoryStateHolder.selectedGift.value = pending
        }
    }

    /**
     * Zeroes the counters bumped by the three showFirstPendingGift variants.
     */
    fun clearGiftDialogFlags() {
        KeyValueStore.putInt("lo88ip", 0)
        KeyValueStore.putInt("lo367p", 0)
        KeyValueStore.putInt("lo367pj33", 0)
    }

    fun markGiftDialogShown(gift: Gift) {
        // A gift missing from giftsState gives index -1, and the read then throws.
        val index = giftsState.value.indexOfFirst { it.id == gift.id }
        val updated = giftsState.value[index].copy(dialogShowed = true)
        giftsState.value = giftsState.value.toMutableList().also { it[index] = updated }
        KeyValueStore.putList("gipxm", giftsState.value, Gift.serializer())
    }

    private class GiftPriorityComparator : Comparator<Gift> {
        /**
         * Lower priority values sort first. sortedWith is stable, so equal priorities keep pool
         * order.
         */
        override fun compare(a: Gift, b: Gift): Int {
            return compareValues(a.priority, b.priority)
        }
    }
}

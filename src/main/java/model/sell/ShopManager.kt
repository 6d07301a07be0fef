/*
 * Keeps the day's shop stock in a Compose state list, restores it from the key-value store on the
 * same day or rebuilds it on a new day, and applies purchases and per-type refreshes to it.
 * restoreSells compares the stored reset time with now, reloads the encoded list and both refresh
 * counters, and calls rebuildShop when key categories are missing. purchaseQuantity and
 * purchaseAward check balances, deduct currency and grant awards through RewardManager.
 * consumeSell, purchaseQuantity, rebuildShop and refreshShopByType re-encode the whole list into
 * the store cache under "io" and hand a SaveWriteTask to the background dispatcher; restoreSells
 * changes the list without writing it.
 */
package model.sell

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import app.tracking.Analytics
import app.analytics.StatsRecorder
import app.battle3.ConfigHolder
import app.concurrency.SingleThreadDispatchers
import app.gift.GiftManager
import app.info.StringCodec
import app.info.TimeUtil
import app.prefs.KeyValueStore
import app.prefs.SaveWriteTask
import app.bill.BillingManager
import app.story.StorySelection
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import ids.AdManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import com.pelsalio.core.model.toAwards
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM
import reward.RewardManager
import unlock.UnlockChecker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object ShopManager {
    /** The form some callers use to reach this object. */
    val instance: ShopManager get() = this


    /**
     * The shop's current goods. Storage changes are made by copying an entry and assigning it back
     * by index, which notifies readers of this state list.
     */
    val sells = mutableStateListOf<Sell>()
    /**
     * Bumped by refreshShopByType for shop type 1 and saved under "r3"; restoreSells reloads it on
     * the same day and zeroes it on a new day.
     */
    val primaryRefreshCount = mutableIntStateOf(0)
    /**
     * Bumped by refreshShopByType for every type other than 1 and saved under "r2"; it is reset
     * together with primaryRefreshCount.
     */
    val secondaryRefreshCount = mutableIntStateOf(0)
    var isActive = false

    /** The readiness flag in the form the draw result dialog asks for it. */
    fun isReady(): Boolean = isActive

    /**
     * Returns false when no free-gift goods are listed, or when every listed one has storage 0 or
     * below.
     */
    fun hasFreeGiftStock(): Boolean =
        sells.filter { it.isFreeGift }
            .let { gifts ->
                if (gifts.isEmpty()) false
                else gifts.any { it.storage > 0 }
            }

    /**
     * Same test as hasFreeGiftStock, limited to goods whose type equals shopType; rebuildShop
     * lists goods of types 1 to 6.
     */
    fun hasFreeGiftOfType(shopType: Int): Boolean =
        sells.filter { it.type == shopType }
            .filter { it.isFreeGift }
            .let { gifts ->
                if (gifts.isEmpty()) false
                else gifts.any { it.storage > 0 }
            }

    /**
     * Walks vipPool in order and returns true at the first entry whose level the current level
     * reaches and that is not yet chosen. Example: at level 3, with entries at level 1 (chosen)
     * and level 3 (not chosen), the second entry gives true.
     */
    fun hasAvailableVip(): Boolean {
        val vipList = ConfigHolder.defaultConfig.gameConfig.vipPool
        for (vip in vipList) {
            if (AdManager.currentLevel() >= vip.level && !AdManager.isChosen(vip)) return true
        }
        return false
    }

    fun restoreSells() {
        // Without a usable time, sells and the counters stay exactly as they are.
        if (!TimeUtil.isAvailable()) return
        val lastResetDay = KeyValueStore.getLong("ii")
        val today = TimeUtil.now()
        // Same day: restore saved goods and refresh counters
        if (TimeUtil.isSameDay(lastResetDay, today)) {
            // A list already in memory on the same day is kept; the saved copy only fills an empty
            // list.
            if (sells.isEmpty()) {
                val saved = KeyValueStore.cache()["io"] as? String
                val savedSells = if (saved != null && saved.isNotEmpty()) {
                    val json = KeyValueStore.json()
                    val decoded = StringCodec.decode(saved)
                        ?.replace(KeyValueStore.keySalt("io"), "")
                        ?: ""
                    // A stored JSON null decodes to an empty list.
                    json.decodeFromString(ListSerializer(Sell.serializer()).nullable, decoded) ?: emptyList()
                } else emptyList()
                // Saved entries are rebuilt from the current sellPool by id, keeping only storage,
                // num and opened from the save. Price and reward therefore follow the config, and
                // saved ids missing from the pool are dropped.
                val restored = ArrayList<Sell>()
                for (s in savedSells) {
                    val matched = ConfigHolder.defaultConfig.gameConfig.sellPool.firstOrNull { it.id == s.id }
                    if (matched != null) {
                        restored.add(matched.copy(storage = s.storage, num = s.num, opened = s.opened))
                    }
                }
                sells.addAll(restored)
            }
            // Same day: counters come back from the keys refreshShopByType writes.
            primaryRefreshCount.intValue = KeyValueStore.getInt("r3")
            secondaryRefreshCount.intValue = KeyValueStore.getInt("r2")
        } else {
            // It's a new day, clear and rebuild shop
            sells.clear()
            // New day: both counters are zeroed in memory and in the store. Because sells was just
            // cleared, the check below always calls rebuildShop on this path.
            primaryRefreshCount.intValue = 0
            secondaryRefreshCount.intValue = 0
            KeyValueStore.putInt("r3", 0)
            KeyValueStore.putInt("r2", 0)
        }

        // Rebuild when the list is empty, lacks a PvP good or a daily gift, or holds fewer than
        // two gift goods. Example: one gift good listed triggers a rebuild even when every other
        // category is present.
        if (sells.isEmpty() || sells.none { it.isPvp } || sells.none { it.isDailyGift } || sells.count { it.isGift } < 2) {
            rebuildShop()
            // This is the only place in this object that writes the reset time "ii" read at the
            // top.
            KeyValueStore.putLong("ii", TimeUtil.now())
        } else {
            val allGifts = ConfigHolder.defaultConfig.gameConfig.sellPool.filter { it.isGift }
            val currentGiftCount = sells.count { it.isGift }
            val totalGiftCount = allGifts.size
            // Example: 3 gift goods listed while the pool has 4 gives false, so all listed gifts
            // are removed and the pool's 4 are re-added with their config storage.
            val giftIsMeets = currentGiftCount >= totalGiftCount
            if (!giftIsMeets) {
                sells.removeAll {
                    it.isGift
                }
                sells.addAll(ConfigHolder.defaultConfig.gameConfig.sellPool.filter { it.isGift })
            }
        }

        // Ensure month package always exists
        if (!sells.any { it.isMonthCard }) {
            // Month-card goods are added from the pool only when none are listed. These additions,
            // and those below, reach the store only when a later method re-encodes the list.
            sells.addAll(ConfigHolder.defaultConfig.gameConfig.sellPool.filter { it.isMonthCard })
        }
        if (!sells.any { it.isPackageExp }) {
            sells.addAll(ConfigHolder.defaultConfig.gameConfig.sellPool.filter { it.isPackageExp })
        }
        // Ensure story package always exists
        val storyPkgId = ConfigHolder.defaultConfig.gameConfig.sellPool.filter { it.isStory }
        storyPkgId.forEach {
            if (!sells.any { v -> v.id == it.id}) {
                sells.add(it)
            }
        }

    }

    /**
     * Grants a single sell.toAward() without touching storage; consumeSell is the method here that
     * takes one unit off. For isAifadian goods when the has_billing resource is false, prestige
     * must cover the price and is then deducted.
     */
    suspend fun purchaseAward(sell: Sell) {
        if (sell.isAifadian) {
            if (!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                if (RewardManager.prestige.value < sell.price) {
                    val ctx = GameApp.instance
                    val msg = ctx.getString(R.string.real_money_not_enough)
                    ToastUtil.show(msg)
                    return
                }
            }
        }
        // Uses the same conditions as the check above, so prestige is deducted only after that
        // check has passed.
        if (sell.isAifadian && !GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
            RewardManager.addPrestige(-sell.price)
        }
        // Both flags are set for every good passed here, while purchaseQuantity sets them only for
        // isAifadian goods.
        KeyValueStore.putBoolean("qnxp0_" + sell.id, true)
        KeyValueStore.putBoolean("s_)" + sell.id, true)

        // 上报购买事件
        Analytics.recordPurchase(sell.id, sell.price, sell.priceType)
        val reward = sell.toAward()
        // 应用收益
        RewardManager.grantAward(reward)
        StatsRecorder.recordBuy(sell)
        // Stores the granted award in StoryStateHolder.awardState, as purchaseQuantity does with
        // its batch total.
        StoryStateHolder.awardState.value = reward
    }

    /**
     * Plays the buy sound, then takes one unit off the entry with the same id unless it is a month
     * card, and persists the list. When the id is not listed, only the sound plays.
     */
    suspend fun consumeSell(sell: Sell) {
        GameCore.Companion.getInstance().onBattleEffect(SoundEffect.BuyGood)
        val index = sells.indexOfFirst { it.id == sell.id }
        if (index >= 0) {
            if (sell.isMonthCard) {
                // Month package does not consume, skip
            } else {
                // Storage is read from the listed entry rather than from the caller's copy, so an
                // outdated argument cannot restore an old count.
                sells[index] = sells[index].copy(storage = sells[index].storage - 1)
            }
            // The cache is updated synchronously first. withContext then suspends this call until
            // the background write of the same content finishes. A null from the codec is stored
            // as an empty string.
            val str = Json.encodeToString(ListSerializer(Sell.Companion.serializer()), sells)
            val content = StringCodec.encode(str) ?: ""
            KeyValueStore.cache()["io"] = content
            withContext(SingleThreadDispatchers.backgroundDispatcher, SaveWriteTask("io", content))
        }
    }

    /**
     * Checks run in a fixed order before anything changes: time, per-currency balance for one
     * unit, prestige for isAifadian goods without billing, then stock. Only after the batch size
     * is known are prestige, storage, currency, reports and awards applied.
     */
    suspend fun purchaseQuantity(sell: Sell, quantity: Int = 1) {
        // Time check
        if (!TimeUtil.isAvailable()) {
            val ctx = GameApp.instance
            val msg = ctx.getWrapString(R.string.time_error_tips)
            ToastUtil.show(msg)
            return
        }
        BillingManager.checkProductId(sell.id.toString())
        // Check balance based on currency type
        if (sell.priceType == 1 && RewardManager.diamond.value < sell.price) {
            GiftManager.showFirstPendingGift()
            val ctx = GameApp.instance
            val msg = ctx.getWrapString(R.string.diamond_not_enough)
            ToastUtil.show(msg)
            return
        }
        if (sell.priceType == 2 && RewardManager.keys.value < sell.price) {
            GiftManager.showFirstPendingGiftAlt()
            val ctx = GameApp.instance
            val msg = ctx.getWrapString(R.string.key_not_enough)
            ToastUtil.show(msg)
            return
        }
        if (sell.priceType == 4 && RewardManager.pvpDiamond.value < sell.price) {
            GiftManager.showFirstPendingGiftExtra()
            val ctx = GameApp.instance
            val msg = ctx.getWrapString(R.string.pvp_diamond_not_enough)
            ToastUtil.show(msg)
            return
        }
        // Real-money balance check when billing is unavailable
        if (sell.isAifadian) {
            if (!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                if (RewardManager.prestige.value < sell.price) {
                    val ctx = GameApp.instance
                    val msg = ctx.getString(R.string.real_money_not_enough)
                    ToastUtil.show(msg)
                    return
                }
            }
        }
        // Check storage count
        if (sells.first { it.id == sell.id }.storage <= 0) {
            val ctx = GameApp.instance
            val msg = ctx.getWrapString(R.string.sold_out)
            ToastUtil.show(msg)
            return
        }
        // Reread the current entry from the sells list
        val currentSell = sells.first { it.id == sell.id }
        // Calculate actual purchase quantity: limited by quantity, storage, and balance
        val safeQuantity = quantity.coerceAtLeast(1)
        // A price of 0, or a real-money good under billing (its order is paid), leaves storage as the
        // only limit. Example: 250 diamonds at price 60 gives 4
        // affordable; with 10 requested and storage 3, count becomes 3.
        val affordableCount = when (sell.priceType) {
            1 -> if (sell.price == 0) currentSell.storage else RewardManager.diamond.value / sell.price
            2 -> if (sell.price == 0) currentSell.storage else RewardManager.keys.value / sell.price
            4 -> if (sell.price == 0) currentSell.storage else RewardManager.pvpDiamond.value / sell.price
            5 -> if (sell.price == 0 || GameApp.instance.resources.getBoolean(R.bool.has_billing)) currentSell.storage else RewardManager.prestige.value / sell.price
            else -> currentSell.storage
        }
        // Example: quantity 2, storage 5 and affordable 1 gives count 1.
        val count = minOf(safeQuantity, currentSell.storage, affordableCount)
        // A zero count shows the message of the matching currency; every other price type shows
        // the sold-out message.
        if (count <= 0) {
            when (sell.priceType) {
                1 -> {
                    GiftManager.showFirstPendingGift()
                    val ctx = GameApp.instance
                    val msg = ctx.getWrapString(R.string.diamond_not_enough)
                    ToastUtil.show(msg)
                }
                2 -> {
                    GiftManager.showFirstPendingGiftAlt()
                    val ctx = GameApp.instance
                    val msg = ctx.getWrapString(R.string.key_not_enough)
                    ToastUtil.show(msg)
                }
                4 -> {
                    GiftManager.showFirstPendingGiftExtra()
                    val ctx = GameApp.instance
                    val msg = ctx.getWrapString(R.string.pvp_diamond_not_enough)
                    ToastUtil.show(msg)
                }
                else -> {
                    val ctx = GameApp.instance
                    val msg = ctx.getWrapString(R.string.sold_out)
                    ToastUtil.show(msg)
                }
            }
            return
        }

        // Without billing, real-money goods are paid with prestige
        if (sell.isAifadian) {
            if (!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                // The price is multiplied by the batch size. Example: price 6 and count 3 take 18
                // prestige.
                RewardManager.addPrestige(-sell.price * count)
            }
        }
        GameCore.Companion.getInstance().onBattleEffect(SoundEffect.BuyGood)
        // Set purchase flags for real-money goods
        if (sell.isAifadian) {
            KeyValueStore.putBoolean("qnxp0_" + sell.id, true)
            KeyValueStore.putBoolean("s_)" + sell.id, true)
        }
        // Deduct inventory
        val index = sells.indexOfFirst { it.id == sell.id }
        if (index < 0) {
            ToastUtil.show(AppWrapper.getString(R.string.error_tips))
            return
        }
        // The whole batch comes off storage in one copy and is persisted the same way as in
        // consumeSell, before any currency is deducted.
        sells[index] = sells[index].copy(storage = sells[index].storage - count)
        val str = Json.encodeToString(ListSerializer(Sell.Companion.serializer()), sells)
        val content = StringCodec.encode(str) ?: ""
        KeyValueStore.cache()["io"] = content
        withContext(SingleThreadDispatchers.backgroundDispatcher, SaveWriteTask("io", content))

        // Deduct currency once
        when (sell.priceType) {
            1 -> RewardManager.addDiamond(-sell.price * count)
            2 -> RewardManager.addKeys(-sell.price * count)
            4 -> RewardManager.addPvpDiamond(-sell.price * count)
        }

        // Batch reporting
        repeat(count) {
            Analytics.recordPurchase(sell.id, sell.price, sell.priceType)
            StatsRecorder.recordBuy(sell)
        }

        // Batch apply benefits
        var totalReward = Award()
        // For random goods, each unit takes the first award of a fresh shuffle of toAwards(), so
        // units may draw different awards that are summed into one total.
        if (sell.isRandom) {
            repeat(count) {
                totalReward += sell.toAwards().shuffled(RANDOM).first()
            }
        } else {
            repeat(count) {
                totalReward += sell.toAward()
            }
        }
        // The summed award is granted in a single call.
        RewardManager.grantAward(totalReward)
        StoryStateHolder.awardState.value = totalReward
    }

    /**
     * Works from the lower of the story reward amount and the unlock level, and keeps pool goods
     * whose condition range contains it. Example: amounts 5 and 8 give 5, so condition [3, 6]
     * qualifies and [6, 9] does not. Each condition needs at least two entries.
     */
    fun rebuildShop() {
        if (!TimeUtil.isAvailable()) return
        val newList = StorySelection.rewardAmount()
        val maxLevel = UnlockChecker.level()
        val earlyLevel = minOf(newList, maxLevel)
        val availableSells =
            ConfigHolder.defaultConfig.gameConfig.sellPool.filter { earlyLevel >= it.condition.first() && earlyLevel <= it.condition[1] }
        val newSells = ArrayList<Sell>()
        // Loop index 0..5 picks goods of type index + 1, and getShopDataByIndex(index) supplies
        // how many random regularType 2 goods to draw: [0] for priceType 0, [1] for 3, [2] for 2
        // or 4, [3] for 5. All regularType 1 goods are kept.
        for (shopType in 0..5) {
            val typeSells = availableSells.filter { it.type == shopType + 1 }
            // isAifadian goods are kept even when SellVisibility reports them hidden.
            val visibleSells = typeSells.filter { SellVisibility.isVisible(it) || it.isAifadian }
            // 仅保留：常驻商品 或 剧情奖励里已解锁的商品
            val unlockedSells = visibleSells.filter { it.unlock == 0 || it.unlock in StorySelection.getUnlockIds() }
            val sellsData = ConfigHolder.defaultConfig.gameConfig.getShopDataByIndex(shopType)
            val listType =
                unlockedSells.filter { it.regularType == 2 }.filter { it.priceType == 0 }.shuffled(RANDOM)
                    .take(sellsData[0]).map { it.copy() }
            val disposableSells =
                unlockedSells.filter { it.regularType == 2 }.filter { it.priceType == 3 }.shuffled(RANDOM)
                    .take(sellsData[1]).map { it.copy() }
            val listCurrency =
                unlockedSells.filter { it.regularType == 2 }.filter { it.priceType == 2 || it.priceType == 4 }
                    .shuffled(RANDOM).take(sellsData[2]).map { it.copy() }
            val listCash =
                unlockedSells.filter { it.regularType == 2 }.filter { it.priceType == 5 }.shuffled(RANDOM)
                    .take(sellsData[3]).map { it.copy() }
            val permanentSells = unlockedSells.filter { it.regularType == 1 }
            newSells.addAll(listType + disposableSells + listCurrency + listCash + permanentSells)
        }

        // All gift goods
        newSells.addAll(ConfigHolder.defaultConfig.gameConfig.sellPool.filter { it.isGift })

        // Keep the saved storage of goods with storage type 2
        val saved = KeyValueStore.cache()["io"] as? String
        // The saved list is read before sells is replaced, so goods with storage type 2 carry
        // their previous storage into the new list. Example: saved storage 1 against pool storage
        // 5 gives 1. All other goods start at pool storage.
        val savedSells = if (saved != null && saved.isNotEmpty()) {
            val json = KeyValueStore.json()
            val decoded = StringCodec.decode(saved)
                ?.replace(KeyValueStore.keySalt("io"), "")
                ?: ""
            json.decodeFromString(ListSerializer(Sell.serializer()).nullable, decoded) ?: emptyList()
        } else emptyList()
        val matchedSells = ArrayList<Sell>()
        for (s in savedSells) {
            val matched = ConfigHolder.defaultConfig.gameConfig.sellPool.firstOrNull { it.id == s.id }
            if (matched != null) {
                matchedSells.add(matched.copy(storage = s.storage, num = s.num, opened = s.opened))
            }
        }
        val ossGoods = matchedSells.filter { it.storageType == 2 }
        for (sell in ossGoods) {
            val index = newSells.indexOfFirst { it.id == sell.id }
            if (index >= 0) {
                newSells[index] = newSells[index].copy(storage = sell.storage)
            }
        }

        // Clearing and refilling keeps the same state list instance for its readers.
        sells.clear()
        sells.addAll(newSells)
        val str = Json.encodeToString(ListSerializer(Sell.Companion.serializer()), sells)
        val content = StringCodec.encode(str) ?: ""
        KeyValueStore.cache()["io"] = content
        // This function is not suspend, so the write is launched on the global scope without
        // waiting. The cache was already updated above, so reads in this object see the new
        // content at once.
        GameApp.globalScope.launch(
            SingleThreadDispatchers.backgroundDispatcher, block =
                SaveWriteTask("io", content)
        )
    }

    /**
     * shopType is the Sell.type value, while getShopDataByIndex takes shopType - 1, matching
     * rebuildShop's index + 1 mapping. Only refreshable goods of this type priced in types 2 or 4
     * are redrawn, up to sellsData[2] of them.
     */
    fun refreshShopByType(shopType: Int) {
        if (!TimeUtil.isAvailable()) return
        // Type 1 counts on the primary counter; every other type counts on the secondary one.
        if (shopType == 1) {
            primaryRefreshCount.intValue++
        } else {
            secondaryRefreshCount.intValue++
        }
        // restoreSells reads the counters back under these keys on the same day
        KeyValueStore.putInt("r3", primaryRefreshCount.intValue)
        KeyValueStore.putInt("r2", secondaryRefreshCount.intValue)

        val newList = StorySelection.rewardAmount()
        val maxLevel = UnlockChecker.level()
        val earlyLevel = minOf(newList, maxLevel)
        val availableSells =
            ConfigHolder.defaultConfig.gameConfig.sellPool.filter { earlyLevel >= it.condition.first() && earlyLevel <= it.condition[1] }
        val newSells = ArrayList<Sell>()
        // Same level, visibility and unlock filters as rebuildShop, plus canRefresh.
        val typeSells = availableSells.filter { it.type == shopType }
            .filter { SellVisibility.isVisible(it) || it.isAifadian }
            .filter { it.canRefresh }
            .filter { it.unlock == 0 || it.unlock in StorySelection.getUnlockIds() }
        val sellsData = ConfigHolder.defaultConfig.gameConfig.getShopDataByIndex(shopType - 1)
        val listCurrency = typeSells.filter { it.priceType == 2 || it.priceType == 4 }
            .shuffled(RANDOM).take(sellsData[2]).map { it.copy() }
        newSells.addAll(listCurrency)

        // Keep the saved storage of goods with storage type 2, matched by id
        val saved = KeyValueStore.cache()["io"] as? String
        val savedSells = if (saved != null && saved.isNotEmpty()) {
            val json = KeyValueStore.json()
            val decoded = StringCodec.decode(saved)
                ?.replace(KeyValueStore.keySalt("io"), "")
                ?: ""
            json.decodeFromString(ListSerializer(Sell.serializer()).nullable, decoded) ?: emptyList()
        } else emptyList()
        val matchedSells = ArrayList<Sell>()
        for (s in savedSells) {
            val matched = ConfigHolder.defaultConfig.gameConfig.sellPool.firstOrNull { it.id == s.id }
            if (matched != null) {
                matchedSells.add(matched.copy(storage = s.storage, num = s.num, opened = s.opened))
            }
        }
        val ossGoods = matchedSells.filter { it.storageType == 2 }
        for (sell in ossGoods) {
            val index = newSells.indexOfFirst { it.id == sell.id }
            if (index >= 0) {
                newSells[index] = newSells[index].copy(storage = sell.storage)
            }
        }

        // Replace only goods belonging to current refresh type
        sells.removeAll {
            // This predicate matches the same set that was redrawn above. Goods of other price
            // types, and goods that cannot refresh, keep their current entries and storage.
            it.type == shopType && (it.priceType == 2 || it.priceType == 4) && it.canRefresh
        }
        sells.addAll(newSells)
        val content = Json.encodeToString(ListSerializer(Sell.serializer()), sells)
            .let {
                StringCodec.encode(it) ?: ""
            }
        KeyValueStore.cache()["io"] = content
        // Same write without waiting as in rebuildShop; the cache already holds the new content.
        GameApp.globalScope.launch(
            SingleThreadDispatchers.backgroundDispatcher, block =
                SaveWriteTask("io", content)
        )
    }
}

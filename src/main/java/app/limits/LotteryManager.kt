/*
 * Runs two prize wheels, a cheap one and an expensive one, plus a list of lottery gift packs taken
 * from the config's sell pool. Each wheel keeps the indices it has already paid out in a Compose
 * state list. A draw picks among the remaining slots, weighted by price, from a seed built from
 * the nickname and stored counters. The caller passes the index returned by draw…Award to
 * record…Draw, which saves the list through StringCodec into the KeyValueStore cache and queues a
 * background SaveWriteTask. restoreState should run first: it sets the time anchors, reloads both
 * lists, and on a week change clears draws, reset counts and saved gifts.
 */
package app.limits

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.tracking.Analytics
import app.battle3.ConfigHolder
import app.concurrency.SingleThreadDispatchers
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.info.TimeUtil
import app.monthlydraw.DebugFlags
import app.prefs.KeyValueStore
import app.prefs.SaveWriteTask
import app.quest.TaskManager
import reward.RewardManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.TurnTable
import com.pelsalio.core.model.toAward
import kotlin.comparisons.compareValues
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * 抽奖管理 - 管理转盘抽奖和惊喜礼包
 */
object LotteryManager {

    // ─── 状态 ──────────────────────────────────────────────────────────────────────────────────────────────

    val loadingState = mutableStateOf(false)

    /** 低价抽奖已抽的奖项索引列表 */
    val cheapDrawnIndices = mutableStateListOf<Int>()

    /** 高价抽奖已抽的奖项索引列表 */
    val expensiveDrawnIndices = mutableStateListOf<Int>()

    /** 低价抽奖是否尚未抽过 */
    val isCheapAvailable: Boolean
        get() = !KeyValueStore.getBoolean("a0p6x1")

    /** 高价抽奖是否尚未抽过 */
    val isExpensiveAvailable: Boolean
        get() = !KeyValueStore.getBoolean("a0p6x2")

    // ─── 惊喜礼包状态 ──────────────────────────────────────────────────────────────────────────────────────

    /** 惊喜礼包列表 (从 sellPool 中筛选 isLotteryGift=true，并继承之前的购买状态) */
    val lotteryGifts = mutableStateListOf<Sell>()

    // ─── 奖励配置 ──────────────────────────────────────────────────────────────────────────────────────────

    /** 低价抽奖奖励（按周索引选择奖励，0 表示空奖励） */
    val cheapAwards: List<Award>
        get() {
            // The slot picks which of the four reward columns each wheel entry pays this period.
            // Any other slot value yields reward id 0, which maps to an empty Award. Non-zero ids
            // are resolved through getPoolById.
            val slot = computeWeekSlot()
            return ConfigHolder.defaultConfig.gameConfig.turnTablePool.filter { it.isCheap }
                .map {
                    when (slot) {
                        0 -> it.reward1
                        1 -> it.reward2
                        2 -> it.reward3
                        3 -> it.reward4
                        else -> 0
                    }
                }
                .map { if (it == 0) Award() else ConfigHolder.defaultConfig.gameConfig.getPoolById(it).toAward() }
        }
    /**
     * Uses the same isCheap filter as cheapAwards, so index i in both lists refers to the same
     * wheel entry. drawCheapAward and recordCheapDraw depend on that alignment.
     */
    val cheapTurnTables: List<TurnTable> get() = ConfigHolder.defaultConfig.gameConfig.turnTablePool.filter { it.isCheap }

    /** 高价抽奖奖励（按周索引选择奖励，0 表示空奖励） */
    val expensiveAwards: List<Award>
        get() {
            // Same column selection as cheapAwards, applied to the entries flagged isExpensive.
            val slot = computeWeekSlot()
            return ConfigHolder.defaultConfig.gameConfig.turnTablePool.filter { it.isExpensive }
                .map {
                    when (slot) {
                        0 -> it.reward1
                        1 -> it.reward2
                        2 -> it.reward3
                        3 -> it.reward4
                        else -> 0
                    }
                }
                .map { if (it == 0) Award() else ConfigHolder.defaultConfig.gameConfig.getPoolById(it).toAward() }
        }
    /**
     * Kept in the same order as expensiveAwards so that indices line up between the two lists.
     */
    val expensiveTurnTables: List<TurnTable> get() = ConfigHolder.defaultConfig.gameConfig.turnTablePool.filter { it.isExpensive }

    // ─── 抽奖费用 ──────────────────────────────────────────────────────────────────────────────────────────

    /** 低价抽奖费用 */
    val cheapLotteryCost: Int
        get() {
            // The cost steps up with the number of draws already made this round. With costs [10,
            // 20, 30] and five indices drawn, getOrNull(5) is null, so the last cost, 30, applies.
            // An empty cost list makes last() throw.
            val costs = ConfigHolder.defaultConfig.gameConfig.cheapLotteryCosts
            return costs.getOrNull(cheapDrawnIndices.size) ?: costs.last()
        }

    /** 高价抽奖费用 */
    val expensiveLotteryCost: Int
        get() {
            // Same stepping as cheapLotteryCost, based on the expensive drawn count.
            val costs = ConfigHolder.defaultConfig.gameConfig.expensiveLotteryCosts
            return costs.getOrNull(expensiveDrawnIndices.size) ?: costs.last()
        }

    // ─── 公开方法 ──────────────────────────────────────────────────────────────────────────────────────────

    /**
     * 是否仍在 5 天期限内
     */
    fun isWithinNoviceWindow(): Boolean {
        if (DebugFlags.unlockAll) return false // 调试模式下返回false
        // A zero anchor means restoreState has not yet written it, and that case counts as inside
        // the window.
        if (KeyValueStore.getLong("p12e3") == 0L) {
            return true
        }
        // The window is measured from the p12e3 anchor, which restoreState can shift forward when
        // the week index changes.
        return TimeUtil.now() - KeyValueStore.getLong("p12e3") < 432_000_000
    }

    /** 低价抽奖已抽不足8次 */
    fun canDrawCheap(): Boolean = cheapDrawnIndices.size < 8

    /** 高价抽奖已抽不足8次 */
    fun canDrawExpensive(): Boolean = expensiveDrawnIndices.size < 8

    /** 低价抽奖重置次数未达50 */
    fun isCheapBelowLimit(): Boolean = KeyValueStore.getInt("w90lmn1") < 50

    /** 高价抽奖重置次数未达50 */
    fun isExpensiveBelowLimit(): Boolean = KeyValueStore.getInt("w90lmnx") < 50

    /**
     * 抽奖周索引 (0-3)
     */
    fun computeWeekSlot(): Int {
        // pb2ez is written only in restoreState, and only when it or p12e3 is zero, so the slot
        // cycles 0,1,2,3 as weeksBetween grows.
        return TimeUtil.weeksBetween(TimeUtil.now(), KeyValueStore.getLong("pb2ez")) % 4
    }

    /**
     * 执行低价抽奖，返回获得的奖励及其在低价转盘中的索引
     * 以玩家名字的字符和加上抽奖计数作为随机种子
     */
    fun drawCheapAward(): Pair<Award, Int> {
        // The seed is fully determined by stored state. For the name "ab" (97+98=195), a draw
        // counter of 2 and one reset, the seed is 195+2+1000=1197, so the same state always
        // repeats the same draw.
        val playerName = GameApp.instance.getNickname() ?: "no user"
        val nameHash = playerName.sumOf { it.code }
        val seed = nameHash + KeyValueStore.getInt("loxxjn1") + KeyValueStore.getInt("w90lmn1") * 1000
        val random = Random(seed)

        // Entries already drawn are dropped from both lists in the same way, so awards[i] and
        // turnTables[i] still describe the same entry.
        val awards = cheapAwards.mapIndexedNotNull { index, award -> if (index !in cheapDrawnIndices) award else null }
        val turnTables = cheapTurnTables.mapIndexedNotNull   { index, tt -> if (index !in cheapDrawnIndices) tt else null }

        // 计算加权随机
        val totalPrice: Int = turnTables.sumOf { it.price }
        // totalPrice must be positive, because Random.nextInt throws for a bound of zero or less.
        val randValue: Int = random.nextInt(totalPrice)
        var accValue: Int = 0
        var chosenIndex: Int = -1

        // Cumulative scan: with prices [10, 30, 60] and randValue 35, the running totals are 10
        // and then 40, so index 1 is picked.
        turnTables.forEachIndexed { index, turnTable ->
            accValue += turnTable.price
            // The chosenIndex == -1 check keeps the first match; later entries only add to
            // accValue.
            if (randValue < accValue && chosenIndex == -1) {
                chosenIndex = index
            }
        }

        // 前4次不抽中最后一项
        if (cheapDrawnIndices.size < 4 && chosenIndex == turnTables.size - 1) {
            // Before the fifth draw, a hit on the last remaining entry is redirected to the first
            // remaining entry. With 6 entries left and index 5 picked, index 0 is returned
            // instead.
            chosenIndex = 0
        }

        // 找原始列表中的索引
        val originalIndex = ConfigHolder.defaultConfig.gameConfig.turnTablePool.filter { it.isCheap }.indexOfFirst { it.id == turnTables[chosenIndex].id }

        // The award comes from the filtered list, but the index is found by id in the full cheap
        // list. That full-list index is the value recordCheapDraw stores. If ids repeat,
        // indexOfFirst returns the earliest one.
        return awards[chosenIndex] to originalIndex
    }

    /**
     * 执行高价抽奖，返回获得的奖励及其在高价转盘中的索引
     * 以玩家名字的字符和加上抽奖计数作为随机种子
     */
    fun drawExpensiveAward(): Pair<Award, Int> {
        // Same algorithm as drawCheapAward, but seeded with the expensive draw counter and reset
        // count.
        val playerName = GameApp.instance.getNickname() ?: "no user"
        val nameHash = playerName.sumOf { it.code }
        val seed = nameHash + KeyValueStore.getInt("loxxjn2") + KeyValueStore.getInt("w90lmnx") * 1000
        val random = Random(seed)

        val awards = expensiveAwards.mapIndexedNotNull { index, award -> if (index !in expensiveDrawnIndices) award else null }
        val turnTables = expensiveTurnTables.mapIndexedNotNull { index, tt -> if (index !in expensiveDrawnIndices) tt else null }

        // 计算加权随机
        val totalPrice: Int = turnTables.sumOf { it.price }
        val randValue: Int = random.nextInt(totalPrice)
        var accValue: Int = 0
        var chosenIndex: Int = -1

        turnTables.forEachIndexed { index, turnTable ->
            accValue += turnTable.price
            if (randValue < accValue && chosenIndex == -1) {
                chosenIndex = index
            }
        }

        // 前4次不抽中最后一项
        if (expensiveDrawnIndices.size < 4 && chosenIndex == turnTables.size - 1) {
            chosenIndex = 0
        }

        // 找原始列表中的索引
        val originalIndex = ConfigHolder.defaultConfig.gameConfig.turnTablePool.filter { it.isExpensive }.indexOfFirst { it.id == turnTables[chosenIndex].id }

        return awards[chosenIndex] to originalIndex
    }

    /** 记录低价抽奖 */
    fun recordCheapDraw(index: Int) {
        // The flag makes isCheapAvailable false. Incrementing the counter changes the seed, so the
        // next draw differs.
        KeyValueStore.putBoolean("a0p6x1", true)
        KeyValueStore.increaseInt("loxxjn1", 1)
        cheapDrawnIndices.add(index)
        // The cache is written synchronously so later reads see the new list at once. The file
        // write runs on the single background dispatcher. A null encode result is stored as an
        // empty string, which restoreState reads as an empty list.
        val encoded = StringCodec.encode(Json.Default.encodeToString(ListSerializer(Int.serializer()),
            cheapDrawnIndices))
        val s = encoded ?: ""
        KeyValueStore.cache().put("w90l3", s)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher, block = SaveWriteTask("w90l3", s))

        // 抽满8次且重置次数未达上限时重置
        if (cheapDrawnIndices.size >= 8) {
            // The wheel resets after eight draws only while fewer than 50 resets have been made.
            // Past that limit the list stays full, so canDrawCheap is false until restoreState
            // clears it on a week change.
            if (isCheapBelowLimit()) {
                resetCheapDraws()
            }
        }
    }

    /** 记录高价抽奖 */
    fun recordExpensiveDraw(index: Int) {
        // Same bookkeeping as recordCheapDraw, using the expensive keys.
        KeyValueStore.putBoolean("a0p6x2", true)
        KeyValueStore.increaseInt("loxxjn2", 1)
        expensiveDrawnIndices.add(index)
        val encoded = StringCodec.encode(Json.Default.encodeToString(ListSerializer(Int.serializer()),
            expensiveDrawnIndices))
        val s = encoded ?: ""
        KeyValueStore.cache().put("w90l1", s)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher, block = SaveWriteTask("w90l1", s))

        // 抽满8次且重置次数未达上限时重置
        if (expensiveDrawnIndices.size >= 8) {
            // The 50-reset limit for the expensive wheel is read from w90lmnx.
            if (isExpensiveBelowLimit()) {
                resetExpensiveDraws()
            }
        }
    }

    /**
     * 重置高价抽奖：累计重置次数，清零抽奖计数并清空已抽索引
     */
    fun resetExpensiveDraws() {
        // Raising the reset count moves the next seed by 1000, and zeroing the draw counter starts
        // the cost steps over, because the cleared list makes the size 0 again.
        ToastUtil.show(GameApp.instance.getWrapString(R.string.lottery_reset))
        KeyValueStore.increaseInt("w90lmnx", 1)
        KeyValueStore.putInt("loxxjn2", 0)
        expensiveDrawnIndices.clear()
        val encoded = StringCodec.encode(Json.Default.encodeToString(ListSerializer(Int.serializer()),
            expensiveDrawnIndices))
        val s = encoded ?: ""
        KeyValueStore.cache().put("w90l1", s)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher, block = SaveWriteTask("w90l1", s))
    }

    /**
     * 重置低价抽奖：累计重置次数，清零抽奖计数并清空已抽索引
     */
    fun resetCheapDraws() {
        // Same reset for the cheap wheel. The availability flag a0p6x1 is not cleared here; only
        // restoreState clears it.
        ToastUtil.show(GameApp.instance.getWrapString(R.string.lottery_reset))
        KeyValueStore.increaseInt("w90lmn1", 1)
        KeyValueStore.putInt("loxxjn1", 0)
        cheapDrawnIndices.clear()
        val encoded = StringCodec.encode(Json.Default.encodeToString(ListSerializer(Int.serializer()),
            cheapDrawnIndices))
        val s = encoded ?: ""
        KeyValueStore.cache().put("w90l3", s)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher, block = SaveWriteTask("w90l3", s))
    }

    // ─── 惊喜礼包购买 ──────────────────────────────────────────────────────────────────────────────────────

    /**
     * 刷新惊喜礼包列表
     * 1. 列表为空时读取之前保存的礼包，继承 opened、storage、num 字段
     * 2. 从 sellPool 中筛选出 isLotteryGift=true 且尚未在列表中的礼包
     * 3. 新礼包按 priority 升序追加
     * 4. 保存列表
     */
    fun refreshLotteryGifts() {
        val preferredList = lotteryGifts
        // Saved gifts are merged only while the in-memory list is empty, either on the first call
        // after start or after restoreState has cleared it. Later calls only append.
        if (preferredList.isEmpty()) {
            val savedGiftsJson = KeyValueStore.cache().get("pxj73")
            val existingGifts = if (!savedGiftsJson.isNullOrEmpty()) {
                // The stored text is decoded, any keySalt text for the key is removed, and the
                // result is parsed as a nullable list. A null result becomes an empty list.
                val decoded = KeyValueStore.json().decodeFromString(ListSerializer(Sell.serializer()).nullable, StringCodec.decode(savedGiftsJson)?.replace(KeyValueStore.keySalt("pxj73"), "") ?: "")
                decoded ?: emptyList()
            } else {
                emptyList()
            }
            preferredList.addAll(
                existingGifts.mapNotNull { existing ->
                    val freshCfg = ConfigHolder.defaultConfig.gameConfig.sellPool.find { it.id == existing.id } ?: return@mapNotNull null
                    freshCfg.copy(
                        storage = existing.storage,
                        num = existing.num,
                        opened = existing.opened
                    )
                }
            )
        }

        // Only lottery gifts not already in the list are added, so existing entries keep their
        // order and state.
        val lotteryPool = ConfigHolder.defaultConfig.gameConfig.sellPool.filter { it.isLotteryGift }
        val existingIds = preferredList.map { it.id }
        val newGifts = lotteryPool.filter { it.id !in existingIds }
        // sortedWith is stable, so gifts with equal priority keep their sell-pool order.
        val sortedGifts = newGifts.sortedWith(SellPriorityComparator())
        preferredList.addAll(sortedGifts)

        // The whole list is saved on every call, even when nothing was added.
        val encodedStr = Json.Default.encodeToString(ListSerializer(Sell.serializer()), lotteryGifts)
        val letCrypt = StringCodec.encode(encodedStr) ?: ""
        KeyValueStore.cache().put("pxj73", letCrypt)
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher, block = SaveWriteTask("pxj73", letCrypt))
    }

    /**
     * Sorts by ascending priority. compareValues also handles null priorities, if the field allows
     * them.
     */
    private class SellPriorityComparator : Comparator<Sell> {
        override fun compare(a: Sell, b: Sell): Int {
            return compareValues(a.priority, b.priority)
        }
    }

    // ─── 礼包购买 ──────────────────────────────────────────────────────────────────────────────────────────

    /**
     * 购买惊喜礼包
     * 按价格类型扣除钻石、钥匙或爱发电余额（余额不足时提示并返回），
     * 然后记录购买、发放奖励、标记已购买并消耗库存
     */
    suspend fun purchaseGift(gift: Sell) {

        // ── 扣费 ──────────────────────────────────────────────────────────────────────────────────────
        if (gift.isDiamondMoney && RewardManager.diamond.value < gift.price) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.diamond_not_enough))
            return
        }
        if (gift.isKeyMoney && RewardManager.keys.value < gift.price) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
            return
        }
        // Only one currency is charged. When both flags are set, the else-if charges diamonds.
        if (gift.isDiamondMoney) {
            RewardManager.addDiamond(-gift.price)
        } else if (gift.isKeyMoney) {
            RewardManager.addKeys(-gift.price)
        }
        if (gift.isAifadian) {
            // When the has_billing resource is false, the Aifadian price is checked against and
            // then charged to the prestige balance. When it is true, this method neither checks
            // nor charges that price.
            if (!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                val got = RewardManager.prestige.value
                if (got < gift.price) {
                    val msg = GameApp.instance.getString(R.string.real_money_not_enough)
                    ToastUtil.show(msg)
                    return
                }
            }
        }

        // ── 爱发电 ──────────────────────────────────────────────────────────────────────────────────
        if (gift.isAifadian && !GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
            RewardManager.addPrestige(-gift.price)
        }

        // ── 记录购买 ────────────────────────────────────────────────────────────────────────────────────
        Analytics.recordPurchase(gift.id, gift.price, gift.priceType)

        // ── 发放奖励 ─────────────────────────────────────────────────────────────────────────────────────
        val toasterAward = gift.toAward()
        // The award is granted, and also published through awardState so the UI can show what was
        // received.
        RewardManager.grantAward(toasterAward)
        StoryStateHolder.awardState.value = toasterAward

        // ── 标记已购买 ──────────────────────────────────────────────────────────────────────────────────
        KeyValueStore.putBoolean("s_)${gift.id}", true)

        // 消耗礼包库存
        TaskManager.consumeSellStock(gift)
    }

    // ─── 状态恢复 ──────────────────────────────────────────────────────────────────────────────────────────

    val storedWeekIndex = mutableStateOf(0)

    /**
     * 从存档恢复状态
     */
    fun restoreState() {
        // Both anchors are set to now whenever either one is missing, so the week slot and the
        // novice window start together.
        if (KeyValueStore.getLong("p12e3") == 0L || KeyValueStore.getLong("pb2ez") == 0L) {
            KeyValueStore.putLong("p12e3", TimeUtil.now())
            KeyValueStore.putLong("pb2ez", TimeUtil.now())
        }

        // 恢复周索引
        storedWeekIndex.value = KeyValueStore.getInt("p95e3")

        // 恢复低价抽奖已抽索引

        cheapDrawnIndices.clear()
        // Each list is cleared before loading so that repeated calls do not duplicate indices. The
        // decoding is the same as in refreshLotteryGifts.
        val encodedCheap = KeyValueStore.cache().get("w90l3")
        val decodedCheap = if (!encodedCheap.isNullOrEmpty()) {
            KeyValueStore.json().decodeFromString(ListSerializer(Int.serializer()).nullable, StringCodec.decode(encodedCheap)?.replace(KeyValueStore.keySalt("w90l3"), "") ?: "")
                ?: emptyList()
        } else {
            emptyList()
        }
        cheapDrawnIndices.addAll(decodedCheap)

        // 恢复高价抽奖已抽索引
        expensiveDrawnIndices.clear()
        val encodedExpensive = KeyValueStore.cache().get("w90l1")
        val decodedExpensive = if (!encodedExpensive.isNullOrEmpty()) {
            KeyValueStore.json().decodeFromString(ListSerializer(Int.serializer()).nullable, StringCodec.decode(encodedExpensive)?.replace(KeyValueStore.keySalt("w90l1"), "") ?: "")
                ?: emptyList()
        } else {
            emptyList()
        }
        expensiveDrawnIndices.addAll(decodedExpensive)

        // 检查周索引是否变化，如果变化则重置某些状态
        val currentWeekIndex = TimeUtil.weeksBetween(TimeUtil.now(), KeyValueStore.getLong("p12e3"))
        // The week count from p12e3 is compared with the value saved in p95e3. On a fresh install
        // both are 0, so nothing is reset.
        if (currentWeekIndex != storedWeekIndex.value) {
            storedWeekIndex.value = currentWeekIndex
            KeyValueStore.putInt("p95e3", currentWeekIndex)
            // 周索引变化，重置抽奖状态
            cheapDrawnIndices.clear()
            val resetCheap = StringCodec.encode(Json.Default.encodeToString(ListSerializer(Int.serializer()), cheapDrawnIndices)) ?: ""
            KeyValueStore.cache().put("w90l3", resetCheap)
            GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher,
                block = SaveWriteTask("w90l3", resetCheap))
            expensiveDrawnIndices.clear()
            val resetExpensive = StringCodec.encode(Json.Default.encodeToString(
                ListSerializer(Int.serializer()),
                expensiveDrawnIndices)) ?: ""
            KeyValueStore.cache().put("w90l1", resetExpensive)
            GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher,
                block = SaveWriteTask("w90l1", resetExpensive))

            // Reset counts and availability flags go back to their initial values so both wheels
            // can be drawn again.
            KeyValueStore.putInt("w90lmn1", 0)
            KeyValueStore.putInt("w90lmnx", 0)
            KeyValueStore.putBoolean("a0p6x1", false)
            KeyValueStore.putBoolean("a0p6x2", false)

            // p12e3 is moved to now minus now's remainder plus pb2ez's remainder, so both anchors
            // share the same offset modulo 604800000. If pb2ez mod is 30 and now mod is 70, the
            // new anchor is now−40. If the remainders are reversed, it is now+40.
            val point1 = KeyValueStore.getLong("pb2ez") % 604800000
            val point2 = (TimeUtil.now()) % 604800000
            KeyValueStore.putLong("p12e3", TimeUtil.now() - point2 + point1)
            // The index is recomputed from the moved anchor and saved, so the next restoreState
            // compares against the adjusted value rather than the one stored earlier.
            val anchoredWeekIndex = TimeUtil.weeksBetween(TimeUtil.now(), KeyValueStore.getLong("p12e3"))
            storedWeekIndex.value = anchoredWeekIndex
            KeyValueStore.putInt("p95e3", anchoredWeekIndex)

            // 重置惊喜礼包状态
            val resetGifts = StringCodec.encode(Json.Default.encodeToString(
                ListSerializer(Sell.serializer()), emptyList<Sell>())) ?: ""
            // Emptying the saved gifts and the in-memory list makes the next refreshLotteryGifts
            // rebuild from sellPool with config storage and counts.
            KeyValueStore.cache().put("pxj73", resetGifts)
            GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher,
                block = SaveWriteTask("pxj73", resetGifts))
            lotteryGifts.clear()
        }

    }
}

/*
 * Holds all runtime state of the monthly draw event: its tasks, rank tasks, gift sells, rank
 * lists, and the draw counters kept in KeyValueStore. Activity timing comes from the single
 * activity in the game state; an activity is "current" between start and end and "display" until
 * three days later, and most reads branch on those two. refreshMonthlyData first resets everything
 * when the season number changes, then rebuilds tasks, rank tasks and sells from the cache merged
 * with config, and persists them. Draws roll weighted items from the activity's pool with a pity
 * counter, then persist counters, grant rewards and upload the player's rank entry.
 */
package app.monthlydraw

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import api.ServerApi
import app.analytics.BattleMode
import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.bill.BillingManager
import app.concurrency.SingleThreadDispatchers
import app.dialog.DialogConfig
import app.display.DisplayText
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.info.TimeUtil
import app.info.AppInfoKt.getVersionCode
import app.prefs.KeyValueStore
import app.prefs.SaveWriteTask
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.DrawItem
import com.pelsalio.core.model.DrawType
import com.pelsalio.core.model.MonthlyDrawActivity
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.toAward
import model.RankEntry
import reward.RewardManager
import sell.ui.showRealMoneyNotEnough
import unlock.UnlockChecker
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import timber.log.Timber

object MonthlyDrawManager {

    /**
     * Snapshot-state lists so Compose screens recompose when tasks, rank tasks or sells are
     * replaced or edited.
     */
    val monthlyTasks = mutableStateListOf<Quest>()
    val rankTasks = mutableStateListOf<Quest>()
    val monthlySells = mutableStateListOf<Sell>()
    /**
     * Per-season rank list from the server; globalRankEntries below holds the settled list used
     * for rank rewards.
     */
    private val rankEntries = mutableStateOf<List<RankEntry>>(emptyList())
    private val globalRankEntries = mutableStateOf<List<RankEntry>>(emptyList())
    /**
     * Throttle stamp for fetchGlobalRankEntries; it is set before the request, so a failed fetch
     * still blocks the next one for ten seconds.
     */
    private var lastGlobalRankFetchTime = 0L
    /**
     * Guards against overlapping draws; it is only written on the main thread and is cleared in a
     * finally block.
     */
    val isDrawing = mutableStateOf(false)

    /**
     * Filled one award at a time during runDraws so the draw screen can reveal results
     * progressively.
     */
    val drawnAwards = mutableStateListOf<Award>()
    private var lastRankFetchTime = 0L
    val rankEntriesState get() = rankEntries
    val globalRankState get() = globalRankEntries

    /**
     * Number of draws in the batch in progress, starting at 10 until a draw sets it.
     */
    val drawCountState = mutableStateOf(10)

    /**
     * Both this and isActivityRunning are true only while an activity is inside its start and end
     * time and its unlock condition is met.
     */
    fun isActivityOpen(): Boolean {
        return isCurrentActivityUnlocked()
    }

    fun isActivityRunning(): Boolean = isCurrentActivityUnlocked()

    /**
     * True in the grace window: the display activity is unlocked but no activity is currently
     * running.
     */
    fun isRankSettlementPhase(): Boolean {
        return isDisplayUnlocked() && !isCurrentActivityUnlocked()
    }

    // The ranking stays visible for three days after the activity ends.
    fun getEndTimeWithGrace(activity: MonthlyDrawActivity = getDisplayActivity() ?: MonthlyDrawActivity()): Long {
        // The grace span is 3 × 24 × 3600 × 1000 = 259,200,000 ms; parseDateTime gives 0 for a
        // blank or unparseable end time, so then only the span remains.
        return parseDateTime(activity.endTime) + 3 * 24 * 3600 * 1000
    }

    /**
     * The same remaining time is labelled as draw time left while running and as settlement time
     * left during the grace window.
     */
    fun getLeftTimeText(): String {
        val remain = getRemainingTimeMillis()
        if (remain <= 0L) {
            return GameApp.instance.getWrapString(R.string.monthly_draw_no_activity)
        }
        return if (isCurrentActivityUnlocked()) {
            GameApp.instance.getFormattedString(
                R.string.monthly_draw_left_time, TimeUtil.formatDuration(remain)
            )
        } else {
            GameApp.instance.getFormattedString(
                R.string.monthly_draw_settlement_left_time, TimeUtil.formatDuration(remain)
            )
        }
    }

    /**
     * Counts down to the real end while running and to the end plus grace afterwards, never below
     * 0.
     */
    fun getRemainingTimeMillis(): Long {
        val activity = getDisplayActivity() ?: return 0L
        val endTime = if (isCurrentActivityUnlocked()) {
            parseDateTime(activity.endTime)
        } else {
            getEndTimeWithGrace(activity)
        }
        return (endTime - TimeUtil.now()).coerceAtLeast(0L)
    }

    fun getSettlementHint(): String? {
        if (isRankSettlementPhase()) {
            return GameApp.instance.getWrapString(R.string.monthly_draw_settlement_hint)
        }
        return null
    }

    /**
     * Rank rewards exist only when the activity names a valid id range: start above 0 and end not
     * below start.
     */
    fun hasRankReward(): Boolean {
        val activity = getDisplayActivity() ?: return false
        return activity.rankRewardStartId > 0 && activity.rankRewardEndId >= activity.rankRewardStartId
    }

    /**
     * Claimable only after the activity has ended (grace window), for a logged-in player who
     * appears in the settled global list.
     */
    fun isRankRewardTaskClaimable(task: Quest): Boolean {
        if (!task.isMonthlyDrawRankRewardTask() || !isDisplayAvailable() || isCurrentActivityUnlocked()) {
            return false
        }
        val userId = GameApp.instance.getAccount()
        if (userId.isNullOrEmpty() || globalRankEntries.value.isEmpty()) {
            return false
        }
        // indexOfFirst gives -1 when the player is absent, which becomes rank 0 and fails the
        // check below.
        val index = globalRankEntries.value.indexOfFirst { it.accountId == userId }
        val rank = index + 1
        if (rank <= 0) {
            return false
        }
        val mine = globalRankEntries.value.firstOrNull { it.accountId == userId } ?: return false
        // The local total draws must be at least the draw count the server recorded for this
        // player.
        val conditionMet = getTotalDraws() >= mine.drawNum
        // The first subType selects a tier: 1, 2 and 3 are exact ranks, 4 covers 4–5, 5 covers
        // 6–10, 6 covers 11–50 and 7 covers 51–100; other values never qualify. Example: rank 8
        // with subType 5 and enough draws is claimable.
        return when (task.subType.firstOrNull()) {
            1 -> rank == 1 && conditionMet
            2 -> rank == 2 && conditionMet
            3 -> rank == 3 && conditionMet
            4 -> rank in 4..5 && conditionMet
            5 -> rank in 6..10 && conditionMet
            6 -> rank in 11..50 && conditionMet
            7 -> rank in 51..100 && conditionMet
            else -> false
        }
    }

    /**
     * Normal task rewards are only claimable while the activity is running, not during the grace
     * window.
     */
    fun hasClaimableTask(): Boolean {
        if (!isActivityRunning()) {
            return false
        }
        return monthlyTasks.any { task ->
            QuestManager.isTaskCompleted(task) && !task.opened
        }
    }

    fun hasClaimableRankTask(): Boolean {
        // Checking the red dot may also launch a global rank fetch during settlement, so this is
        // not a pure read.
        refreshRankIfDue()
        if (rankTasks.isEmpty()) {
            return false
        }
        return rankTasks.any { task ->
            QuestManager.isTaskCompleted(task) && !task.opened
        }
    }

    fun hasPendingItems(): Boolean {
        return MiniWarPassManager.getSeasonPasses().isNotEmpty()
    }

    /**
     * A free gift counts only while the activity runs and while it still has stock.
     */
    fun hasFreeGift(): Boolean {
        if (!isActivityOpen()) {
            return false
        }
        return monthlySells.any { it.isFreeGift() && it.storage > 0 }
    }

    fun hasMonthlySells(): Boolean {
        return monthlySells.isNotEmpty()
    }

    /**
     * Any one source lights the red dot; the checks run in order and stop at the first true.
     */
    fun hasAnyRedDot(): Boolean {
        return hasClaimableTask() ||
            hasClaimableRankTask() ||
            hasFreeGift() ||
            MiniWarPassManager.hasClaimablePass()
    }

    /**
     * Everything for a season is reset once, the first time a different season number is seen in
     * the "mds" key.
     */
    fun resetIfSeasonChanged() {
        val activity = getDisplayActivity() ?: return
        val activitySeason = activity.season
        if (KeyValueStore.getInt("mds") == activitySeason) {
            return
        }
        // The season is written first, so later calls in the same run return early; "mdt" and
        // "mdp" are the total-draw and pity counters.
        KeyValueStore.putInt("mds", activitySeason)
        KeyValueStore.putInt("mdt", 0)
        KeyValueStore.putInt("mdp", 0)

        val emptyTask = emptyList<Quest>()
        val taskSerializer = ListSerializer(Quest.serializer())
        var encoded = Json.encodeToString(taskSerializer, emptyTask)
        // An empty list is encoded the same way as saved lists, so syncTasks later decodes it as
        // empty instead of restoring old tasks.
        encoded = StringCodec.encode(encoded) ?: ""
        // The cache is updated at once so synchronous readers see the reset, while the disk write
        // runs later on the background dispatcher.
        KeyValueStore.cache()["mdtask"] = encoded
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue("mdtask", encoded)
        }

        val emptyRankTask = emptyList<Quest>()
        var encodedRankTask = Json.encodeToString(taskSerializer, emptyRankTask)
        encodedRankTask = StringCodec.encode(encodedRankTask) ?: ""
        KeyValueStore.cache()["mdrtask"] = encodedRankTask
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue("mdrtask", encodedRankTask)
        }

        val emptySell = emptyList<Sell>()
        val sellSerializer = ListSerializer(Sell.serializer())
        var encodedSell = Json.encodeToString(sellSerializer, emptySell)
        encodedSell = StringCodec.encode(encodedSell) ?: ""
        KeyValueStore.cache()["mdsells"] = encodedSell
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue("mdsells", encodedSell)
        }

        // A zero timestamp makes syncSells treat the gifts as stale and rebuild them.
        KeyValueStore.putLong("mdsells_time", 0L)
        // In-memory lists are cleared after the stored copies, so a following sync starts from the
        // empty stored state.
        drawnAwards.clear()
        monthlyTasks.clear()
        rankTasks.clear()
        monthlySells.clear()
        rankEntries.value = emptyList()
        globalRankEntries.value = emptyList()
        MiniWarPassManager.syncSeason()
    }

    fun refreshMonthlyData(forceUploadRank: Boolean = false) {
        // The season check runs first so tasks and sells from a previous season are never merged
        // into the new one.
        resetIfSeasonChanged()
        // Records that the player logged in during the running season, which completes START_GAME
        // tasks.
        if (isCurrentActivityUnlocked()) {
            markLoginSeason()
        }
        // Without an unlocked display activity the lists are emptied in memory only; the stored
        // copies stay until the next sync or season reset.
        if (!isDisplayUnlocked() && !forceUploadRank) {
            monthlyTasks.clear()
            rankTasks.clear()
            monthlySells.clear()
            rankEntries.value = emptyList()
            globalRankEntries.value = emptyList()
            return
        }
        // Tasks, rank tasks and sells are each restored from cache, merged with config and saved
        // again.
        syncTasks()
        syncRankTasks()
        syncSells()

        refreshRankIfDue()
    }

    /**
     * Only during settlement does this fetch the global list, on the IO dispatcher, and at most
     * once per ten seconds by this check.
     */
    fun refreshRankIfDue() {
        if (!isRankSettlementPhase()) {
            return
        }
        val now = TimeUtil.now()
        if (now - lastGlobalRankFetchTime >= 10_000L) {
            GameApp.globalScope.launch(Dispatchers.IO) {
                fetchGlobalRankEntries()
            }
        }
    }

    /**
     * Validates the sell against the live list, then either starts a store purchase or asks for
     * confirmation before purchaseSellTask.
     */
    fun requestBuySell(sell: Sell) {
        if (!isActivityOpen()) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_ended))
            return
        }
        val index = monthlySells.indexOfFirst { it.id == sell.id }
        if (index < 0) {
            return
        }
        val target = monthlySells[index]
        if (target.storage <= 0) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.sold_out))
            return
        }
        // In builds with billing, these sells go through the store; on success the reward is given
        // by RewardManager.purchaseSell and purchaseSellTask is not used.
        if (target.isAifadian() && GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
            GameApp.globalScope.launch(Dispatchers.Main) {
                BillingManager.purchase(target) {
                    GameApp.globalScope.launch(Dispatchers.Main) { RewardManager.purchaseSell(target, target.toAward()) }
                }
            }
            return
        }
        // Without billing the same sells are paid with prestige, so a shortage is reported before
        // the confirmation dialog appears.
        if (target.isAifadian() &&
            !GameApp.instance.resources.getBoolean(R.bool.has_billing) &&
            RewardManager.prestige.value < target.price
        ) {
            showRealMoneyNotEnough()
            return
        }

        // Confirming launches purchaseSellTask on the main thread; cancelling changes nothing.
        BattleUiState.StoryStateHolder.dialogState.value = DialogConfig(
            title = GameApp.instance.getWrapString(R.string.confirm_buy),
            content = GameApp.instance.getWrapString(R.string.confirm_buy2) + target.name + " " +
                DisplayText.getSellPriceWithUnit(target),
            onConfirm = {
                GameApp.globalScope.launch(Dispatchers.Main) {
                    purchaseSellTask(target)
                }
            }
        )
    }

    /**
     * Runs after confirmation, so every check is repeated: the activity may have ended, stock may
     * be gone or currency may have changed meanwhile.
     */
    suspend fun purchaseSellTask(sell: Sell) {
        if (!isActivityOpen()) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_ended))
            return
        }
        val index = monthlySells.indexOfFirst { it.id == sell.id }
        if (index < 0) {
            return
        }
        val target = monthlySells[index]
        if (target.storage <= 0) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.sold_out))
            return
        }
        // Price type 1 is diamonds, 2 keys, 4 PvP diamonds and 5 the real-money type; each is
        // checked against its own balance.
        if (target.isDiamondMoney() && RewardManager.diamond.value < target.price) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.diamond_not_enough))
            return
        }
        if (target.isKeyMoney() && RewardManager.keys.value < target.price) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
            return
        }
        if (target.isPvpMoney() && RewardManager.pvpDiamond.value < target.price) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.pvp_diamond_not_enough))
            return
        }
        if (target.isAifadian() &&
            !GameApp.instance.resources.getBoolean(R.bool.has_billing) &&
            RewardManager.prestige.value < target.price) {
            showRealMoneyNotEnough()
            return
        }

        // Price types without a branch here deduct nothing, and type 5 only deducts prestige in
        // builds without billing.
        when (target.priceType) {
            1 -> RewardManager.addDiamond(-target.price)
            2 -> RewardManager.addKeys(-target.price)
            4 -> RewardManager.addPvpDiamond(-target.price)
            5 -> if (!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                RewardManager.addPrestige(-target.price)
            }
        }

        // The list slot is replaced by a copy so the state list notifies Compose; stock is floored
        // at 0 and the item is marked opened.
        monthlySells[index] = target.copy(
            storage = (target.storage - 1).coerceAtLeast(0),
            opened = true
        )
        // The updated list is cached first and then written on the background dispatcher before
        // the reward is granted.
        val value = Json.encodeToString(ListSerializer(Sell.serializer()), monthlySells)
        val value2 = StringCodec.encode(value) ?: ""
        KeyValueStore.cache()["mdsells"] = value2
        withContext(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue("mdsells", value2)
        }
        // The granted award is also put into the award dialog state to show what was bought.
        val award = target.toAward()
        RewardManager.grantAward(award)
        BattleUiState.StoryStateHolder.awardState.value = award
    }

    /**
     * Awaits the upload in the caller's coroutine, while scheduleRankUpload launches it on the IO
     * dispatcher and returns at once.
     */
    suspend fun maybeUploadRank() {
        if (!hasRankReward() || !isDisplayUnlocked()) {
            return
        }
        if ("hykbProductChina".contains("Lite") && !DebugFlags.freeShop) {
            return
        }
        uploadRankWithRetry()
    }

    fun scheduleRankUpload() {
        if (!hasRankReward() || !isDisplayUnlocked()) {
            return
        }
        if ("hykbProductChina".contains("Lite") && !DebugFlags.freeShop) {
            return
        }
        GameApp.globalScope.launch(Dispatchers.IO) {
            uploadRankWithRetry()
        }
    }

    /**
     * The entry is built once, so every retry sends the same time and draw count.
     */
    private suspend fun uploadRankWithRetry() {
        val entry = buildSelfRankEntry()
        // Up to three attempts: return on the first success, wait one second after the first and
        // second failures, and only log the third.
        repeat(3) { attempt ->
            try {
                ServerApi.postMonthlyDraw(entry)
                return
            } catch (e: Exception) {
                Timber.w(e, "upload monthly draw rank failed, attempt=%d", attempt + 1)
                if (attempt < 2) {
                    delay(1000L)
                }
            }
        }
    }

    /**
     * Builds the player's rank record from local state: time, version code, nickname, account,
     * channel, total draws and season.
     */
    fun buildSelfRankEntry(): RankEntry {
        val time = TimeUtil.now()
        val version = getVersionCode()
        val name = if (KeyValueStore.getBoolean("dda")) {
            "????"
        } else {
            GameApp.instance.nickname ?: GameApp.instance.getWrapString(R.string.not_login)
        }
        // The account id is always the real account or "0", which is what getSelfRank and rank
        // reward checks match against.
        val userId = GameApp.instance.getAccount() ?: "0"
        val uId = if (KeyValueStore.getBoolean("dda")) {
            "skill_7019"
        } else {
            GameApp.instance.getAccount() ?: "0"
        }
        // The secondary key count is only sent when the "dda" flag is set, otherwise 0.
        val keyCount = if (KeyValueStore.getBoolean("dda")) RewardManager.secondaryKeys.value else 0
        val channel = GameApp.instance.resources.getString(R.string.platform_channel)
        val drawNum = getTotalDraws()
        // Season 0 is sent when no activity is displayed.
        val season = getDisplayActivity()?.season ?: 0
        return RankEntry(
            time = time,
            versionCode = version,
            nickname = name,
            accountId = userId,
            avatar = uId,
            keyCount2 = keyCount,
            channel = channel,
            drawNum = drawNum,
            melmeZoSeason = season
        )
    }

    /**
     * The player-facing draw: checks the running activity and key balance, rolls count draws one
     * by one for display, then charges keys and grants everything at once.
     */
    suspend fun runDraws(count: Int = 10) {
        // A draw already in progress makes this return silently.
        if (isDrawing.value) {
            return
        }
        if (!isCurrentActivityUnlocked()) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_ended))
            return
        }
        // Cost is checked up front but only deducted after all draws have been rolled.
        if (!canAfford(count)) {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
            return
        }
        // UI-visible state is changed on the main thread before drawing starts.
        withContext(Dispatchers.Main) {
            isDrawing.value = true
            drawnAwards.clear()
            drawCountState.value = count
        }
        try {
            var merged = Award()
            // Pity and total draws are read once and carried in locals; the stored values are only
            // updated after the loop.
            var pity = getDrawProgress()
            var totalDraws = getTotalDraws()
            repeat(count) { index ->
                // The pity award is given once the counter reaches the draw type's limit.
                val award = if (pity + 1 >= findDrawType()?.drawNum ?: 60) {
                    drawPityAward(index)
                } else {
                    drawSingleAward(index)
                }
                // A draw with an orange reward restarts the pity count; any other draw adds one.
                // Example with limit 60: pity 58 becomes 59, and the next draw is the pity draw.
                pity = if (AwardUtils.hasOrangeReward(award)) 0 else pity + 1
                totalDraws++
                merged += award
                // Each award is published on the main thread, followed by a 40 ms pause, so
                // results appear one by one.
                withContext(Dispatchers.Main) {
                    drawnAwards.add(award)
                }
                delay(40L)
            }
            // Counters are saved only after every draw has been rolled; if the loop throws,
            // nothing is saved, charged or granted.
            KeyValueStore.putInt("mdt", totalDraws)
            KeyValueStore.putInt("mdp", pity)
            // Keys are charged for the full batch through calcCost, then the merged award and one
            // token per draw are granted.
            RewardManager.addKeys(-calcCost(count))
            RewardManager.grantAward(merged)
            RewardManager.addTokens(count)
            scheduleRankUpload()
        } finally {
            // The drawing flag is cleared in finally, so an exception or cancellation never leaves
            // the screen locked.
            withContext(Dispatchers.Main) {
                isDrawing.value = false
            }
        }
    }

    /**
     * Used by the debug draw: same rolling and saving as runDraws, but it does not check the
     * activity or key balance, charge keys or publish draws one by one.
     */
    suspend fun drawMultipleAwards(count: Int): Award {
        // Check and set happen together on the main thread, so two callers cannot both start a
        // batch.
        val started = withContext(Dispatchers.Main) {
            if (isDrawing.value) {
                false
            } else {
                isDrawing.value = true
                drawCountState.value = count
                true
            }
        }
        // A busy manager gives an empty Award instead of waiting.
        if (!started) {
            return Award()
        }
        try {
            var merged = Award()
            var pity = getDrawProgress()
            var totalDraws = getTotalDraws()
            repeat(count) { index ->
                val award = if (pity + 1 >= findDrawType()?.drawNum ?: 60) {
                    drawPityAward(index)
                } else {
                    drawSingleAward(index)
                }
                pity = if (AwardUtils.hasOrangeReward(award)) 0 else pity + 1
                totalDraws++
                merged += award
            }
            KeyValueStore.putInt("mdt", totalDraws)
            KeyValueStore.putInt("mdp", pity)
            RewardManager.grantAward(merged)
            RewardManager.addTokens(count)
            scheduleRankUpload()
            // The merged award is returned only after counters are saved and rewards granted;
            // finally still clears the flag.
            return merged
        } finally {
            withContext(Dispatchers.Main) {
                isDrawing.value = false
            }
        }
    }

    /**
     * Builds the probability text: one line per quality with its summed rate, then lines for
     * repeated orange items, then the pity limit.
     */
    fun getProbabilityText(): String {
        val pool = getDrawPool2()
        if (pool.isEmpty()) {
            return GameApp.instance.getWrapString(R.string.monthly_draw_no_activity)
        }
        val totalRate = pool.sumOf { it.rate }
        // Rates may be configured as fractions or as percentages.
        val ratio = if (totalRate <= 1.00001) 100.0 else 1.0
        // Qualities are ordered by QualityComparator before formatting, each showing the sum of
        // its items' rates.
        val qualityLines = pool.groupBy { it.quality }
            .toSortedMap(QualityComparator())
            .map { (quality, items) ->
                GameApp.instance.getFormattedString(
                    R.string.monthly_draw_probability_line,
                    AwardUtils.formatQualityLabel(quality),
                    AwardUtils.formatPercentValue(items.sumOf { it.rate } * ratio)
                )
            }
        val guaranteedLines = buildGuaranteedLines(pool)
        return buildList {
            add(GameApp.instance.getWrapString(R.string.monthly_draw_probability_intro))
            addAll(qualityLines)
            addAll(guaranteedLines)
            add(
                GameApp.instance.getFormattedString(
                    R.string.monthly_draw_probability_pity,
                    findDrawType()?.drawNum ?: 60
                )
            )
        }.joinToString("\n")
    }

    /**
     * Prefers the activity's configured showcase ids; ids matching neither pool are dropped, and
     * an all-unmatched list falls back to the pool.
     */
    fun getShowcaseAwards(): List<Award> {
        val activity = getDisplayActivity() ?: return emptyList()
        if (activity.showItem.isNotEmpty()) {
            val awards = activity.showItem.mapNotNull { buildAwardById(it) }
            if (awards.isNotEmpty()) {
                return awards
            }
        }
        // The fallback takes the first three pool items by DrawItemComparator and rolls one award
        // from each.
        return getDrawPool2()
            .sortedWith(DrawItemComparator())
            .take(3)
            .map { item ->
                val random = Random(item.pool.toLong())
                AwardUtils.rollAward(
                    ConfigHolder.defaultConfig.gameConfig.getPoolById(item.pool).toAward(random = random),
                    random,
                    item.cardType
                )
            }
    }

    /**
     * Collects every possible item from every pool in the current draw type, not a random roll.
     */
    fun buildShowcaseAward(): Award {
        val itemAllies = mutableListOf<Ally>()
        val itemSkills = mutableListOf<Skill>()
        val dropSkills = mutableListOf<Skill>()
        getDrawPool2().forEach { item ->
            val award = ConfigHolder.defaultConfig.gameConfig.getPoolById(item.pool).toAward()
            itemAllies += award.outAllies
            itemAllies += award.allies
            itemSkills += award.outSkills
            dropSkills += award.outHeroes
            // For card type 3 the pool's skills are listed with the heroes; for other types they
            // are listed as skill items.
            if (item.cardType == 3) {
                dropSkills += award.skills
            } else {
                itemSkills += award.skills
            }
        }
        // Duplicates are removed by id, keeping the first seen, before sorting each group with its
        // own comparator.
        val uniqueAllies = itemAllies.distinctBy { it.id }.sortedWith(AllyComparator())
        val uniqueItemSkills = itemSkills.distinctBy { it.id }.sortedWith(SkillComparator())
        val uniqueDropSkills = dropSkills.distinctBy { it.id }.sortedWith(OutHeroComparator())
        return Award(
            outAllies = uniqueAllies,
            outSkills = uniqueItemSkills,
            outHeroes = uniqueDropSkills
        )
    }

    /**
     * Reading either counter first runs the season reset, so a new season always starts from 0.
     */
    fun getDrawProgress(): Int {
        resetIfSeasonChanged()
        return KeyValueStore.getInt("mdp")
    }

    fun getTotalDraws(): Int {
        resetIfSeasonChanged()
        return KeyValueStore.getInt("mdt")
    }

    /**
     * Example: limit 60 and progress 45 leave 15; progress above the limit still gives 0.
     */
    fun getRemainingPity(): Int {
        return max(0, (findDrawType()?.drawNum ?: 60) - getDrawProgress())
    }

    /**
     * Rolls from the draw type's reward pool with no card type; without a draw type the result is
     * an empty Award.
     */
    fun drawPityAward(index: Int): Award {
        val drawTypeData = findDrawType() ?: return Award()
        val random = createSeededRandom(index)
        return AwardUtils.rollAward(
            ConfigHolder.defaultConfig.gameConfig.getPoolById(drawTypeData.drawReward)
                .toAward(random = random),
            random, null
        )
    }

    fun isDisplayAvailable(): Boolean = isDisplayUnlocked()

    /**
     * Compares the key balance with the cost of the whole batch.
     */
    fun canAfford(count: Int = 1): Boolean {
        return RewardManager.keys.value >= calcCost(count)
    }

    /**
     * Example: a draw type cost of 5 and count 10 give 50; without a draw type, allyCouponRate is
     * used per draw.
     */
    fun calcCost(count: Int = 1): Int {
        return (findDrawType()?.cost ?: ConfigHolder.defaultConfig.gameConfig.allyCouponRate) * count
    }

    fun getNameById(id: Int): String? {
        return ConfigHolder.defaultConfig.gameConfig.allyPool.firstOrNull { it.id == id }?.name
            ?: ConfigHolder.defaultConfig.gameConfig.skillPool.firstOrNull { it.id == id }?.name
    }

    /**
     * A null activity is never unlocked; otherwise the activity's unlock id is checked through
     * UnlockChecker.
     */
    fun isActivityUnlocked(activity: MonthlyDrawActivity?): Boolean {
        return activity != null && UnlockChecker.isUnlocked(
            ConfigHolder.defaultConfig.gameConfig.getUnlockById(activity.unlockId)
        )
    }

    /**
     * Until TimeUtil reports time as available, neither the display nor the current activity
     * counts as unlocked.
     */
    fun isDisplayUnlocked(): Boolean {
        if (!TimeUtil.isAvailable()) {
            return false
        }
        return isActivityUnlocked(getDisplayActivity())
    }

    fun isCurrentActivityUnlocked(): Boolean {
        if (!TimeUtil.isAvailable()) {
            return false
        }
        return isActivityUnlocked(findActiveActivity())
    }

    /**
     * An activity is current when it is enabled and now is at or after its start and before its
     * end.
     */
    fun findActiveActivity(): MonthlyDrawActivity? {
        val now = TimeUtil.now()
        // The list holds at most one activity, so the reversed search just returns it or null.
        return getActivities().asReversed().firstOrNull { activity ->
            activity.enabled == 1 &&
                now >= parseDateTime(activity.startTime) &&
                now < parseDateTime(activity.endTime)
        }
    }

    /**
     * Matches only after the end and before the end plus three days, so it never overlaps
     * findActiveActivity.
     */
    fun findGracePeriodActivity(): MonthlyDrawActivity? {
        val now = TimeUtil.now()
        return getActivities().asReversed().firstOrNull { activity ->
            activity.enabled == 1 &&
                now >= parseDateTime(activity.endTime) &&
                now < getEndTimeWithGrace(activity)
        }
    }

    /**
     * A running activity wins; otherwise the one in its grace window; otherwise null.
     */
    fun getDisplayActivity(): MonthlyDrawActivity? {
        return findActiveActivity() ?: findGracePeriodActivity()
    }

    /**
     * An id of 0 in the game state means no activity is configured.
     */
    fun getActivities(): List<MonthlyDrawActivity> {
        val activity = GameApp.instance.gameState.value.melmeZoActivity
        return if (activity.id == 0) {
            emptyList()
        } else {
            listOf(activity)
        }
    }

    /**
     * Blank text gives 0, which puts a start time in the past and an end time before now.
     */
    fun parseDateTime(text: String): Long {
        if (text.isBlank()) {
            return 0L
        }
        val patterns = listOf(
            "yyyy/M/d H:mm",
            "yyyy/M/d HH:mm",
            "yyyy/M/d H:mm:ss",
            "yyyy/M/d HH:mm:ss",
            "yyyy-MM-dd H:mm",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd H:mm:ss",
            "yyyy-MM-dd HH:mm:ss"
        )
        // The first pattern that parses wins; DateFormat.parse need not read the whole text, so a
        // shorter pattern may succeed on text with seconds. Text no pattern can parse gives 0.
        return patterns.firstNotNullOfOrNull { pattern ->
            runCatching {
                SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time
            }.getOrNull()
        } ?: 0L
    }

    /**
     * A draw type matches when either its id or its type equals the activity's drawType; with no
     * activity the compared value is 0.
     */
    fun findDrawType(): DrawType? {
        return ConfigHolder.defaultConfig.gameConfig.drawTypePool.firstOrNull {
            it.id == (getDisplayActivity()?.drawType ?: 0) ||
                it.type == (getDisplayActivity()?.drawType ?: 0)
        }
    }

    /**
     * Empty when no activity is displayed; otherwise every pool entry whose type equals the
     * activity's drawType.
     */
    fun getDrawPool2(): List<DrawItem> {
        val drawType = getDisplayActivity()?.drawType ?: return emptyList()
        return ConfigHolder.defaultConfig.gameConfig.drawPool.filter { it.type == drawType }
    }

    /**
     * Looks in the ally pool before the skill pool, so an id in both gives the ally.
     */
    fun buildAwardById(id: Int): Award? {
        return ConfigHolder.defaultConfig.gameConfig.allyPool.firstOrNull { it.id == id }?.let {
            Award(outAllies = listOf(it))
        } ?: ConfigHolder.defaultConfig.gameConfig.skillPool.firstOrNull { it.id == id }?.let {
            Award(outSkills = listOf(it))
        }
    }

    // Lists orange items that appear more than once in their pool, grouped by that count.
    fun buildGuaranteedLines(pool: List<DrawItem>): List<String> {
        // Quality 3 is the orange level here.
        val orangePool = pool.filter { it.quality == 3 }
        val weightStats = mutableListOf<Map.Entry<Int, Int>>()
        // Counts how often each id appears in an orange item's pool and keeps those seen more than
        // once. Example: pool ids 101, 101, 101, 202 give an entry for 101 with count 3.
        orangePool.forEach { item ->
            val repeated = ConfigHolder.defaultConfig.gameConfig
                .getPoolById(item.pool)
                .pool
                .groupingBy { it }
                .eachCount()
                .filterValues { it > 1 }
            weightStats += repeated.entries
        }
        // Entries are grouped by count and sorted with SubtypeComparator; names are deduplicated,
        // bracketed and joined, and a group whose ids all lack names produces no line.
        return weightStats
            .groupBy { it.value }
            .toSortedMap(SubtypeComparator())
            .mapNotNull { (weight, entries) ->
                entries.mapNotNull { (id, _) -> getNameById(id) }
                    .distinct()
                    .takeIf { it.isNotEmpty() }
                    ?.let { names ->
                        GameApp.instance.getFormattedString(
                            R.string.monthly_draw_probability_orange_weight_boost,
                            names.joinToString(GameApp.instance.getWrapString(R.string.monthly_draw_name_separator)) {
                                GameApp.instance.getFormattedString(R.string.monthly_draw_name_bracket, it)
                            },
                            weight
                        )
                    }
            }
    }

    /**
     * Weighted pick over the pool's rates using the seeded random, then rolls an award from the
     * chosen item's pool.
     */
    fun drawSingleAward(index: Int): Award {
        val random = createSeededRandom(index)
        val pool = getDrawPool2()
        if (pool.isEmpty()) {
            return Award()
        }
        var accumulated = 0.0
        val totalWeight = pool.sumOf { it.rate }
        // Example: rates 0.5, 0.3 and 0.2 with a random value of 0.6 give a target of 0.6; the
        // running sum passes it at 0.8, picking the second item.
        val target = random.nextDouble() * totalWeight
        pool.forEach { item ->
            accumulated += item.rate
            if (target <= accumulated) {
                return AwardUtils.rollAward(
                    ConfigHolder.defaultConfig.gameConfig.getPoolById(item.pool)
                        .toAward(random = random),
                    random,
                    item.cardType
                )
            }
        }
        // Only reached if rounding leaves the target above the final running sum; the last item is
        // used then.
        return AwardUtils.rollAward(
            ConfigHolder.defaultConfig.gameConfig.getPoolById(pool.last().pool)
                .toAward(random = random),
            random,
            pool.last().cardType
        )
    }

    // Seeded per user and draw count so a draw result is reproducible.
    fun createSeededRandom(index: Int = 0): Random {
        // Example: account "ab" sums char codes 97 and 98 to 195; with 10 total draws and index 2
        // the seed is 195 + 1310 + 1954 = 3459. Total draws are only saved after a batch, so
        // within one batch only the index changes.
        val seed = (GameApp.instance.getAccount() ?: "no_user").sumOf { it.code }.toLong() +
            getTotalDraws() * 131L + index * 977L
        return Random(seed)
    }

    /**
     * Remembers the running season under "mdls"; hasLoginProgress compares it with the displayed
     * season.
     */
    fun markLoginSeason() {
        val activity = findActiveActivity() ?: return
        KeyValueStore.putInt("mdls", activity.season)
    }

    fun hasLoginProgress(): Boolean {
        val activity = getDisplayActivity() ?: return false
        return KeyValueStore.getInt("mdls") == activity.season
    }

    /**
     * Marks the season in which a game was played, which updateGameProgress requires before it
     * records anything.
     */
    fun markGameSeason() {
        val activity = findActiveActivity() ?: return
        if (isCurrentActivityUnlocked()) {
            KeyValueStore.putInt("mdgss", activity.season)
        }
    }

    /**
     * Stores the given progress as a value, overwriting any earlier one, under the GAME_PROGRESS
     * key with subType 1.
     */
    fun updateGameProgress(progress: Int) {
        val activity = findActiveActivity() ?: return
        // Progress is ignored unless a game was marked in this same season.
        if (KeyValueStore.getInt("mdgss") != activity.season) {
            return
        }
        val question = Quest(
            taskType = activity.taskType,
            type = BattleMode.GAME_PROGRESS.code(),
            subType = listOf(1)
        )
        KeyValueStore.putInt(buildProgressKey(activity.season, question), progress)
    }

    /**
     * Builds the subType part of a progress key so writers and readers of the same task agree on
     * it.
     */
    fun buildSubTypeSuffix(question: Quest): String {
        // GAME_PROGRESS tasks configured with subType 0 read the same "_1" key that
        // updateGameProgress writes.
        if (question.type == BattleMode.GAME_PROGRESS.code() && question.subType.firstOrNull() == 0) {
            return "_1"
        }
        // Each non-zero subType adds "_n" and zeros add nothing: [2, 0, 5] gives "_2_5", and an
        // empty list gives "".
        return if (question.subType.isEmpty()) "" else question.subType.joinToString(separator = "") {
            if (it == 0) "" else "_$it"
        }
    }

    /**
     * Example: season 3, type 7, subType [2] gives "mdpg_3_7_2"; including the season keeps
     * progress separate for each activity.
     */
    fun buildProgressKey(season: Int, question: Quest): String {
        return "mdpg_${season}_${question.type}${buildSubTypeSuffix(question)}"
    }

    /**
     * Only monthly draw tasks of type GAME_PROGRESS with first subType 0 or 1 count here.
     */
    fun isGameProgressTask(task: Quest): Boolean {
        return task.isMonthlyDrawTask() &&
            task.type == BattleMode.GAME_PROGRESS.code() &&
            task.subType.firstOrNull() in listOf(0, 1)
    }

    fun getGameProgressValue(task: Quest): Int {
        if (!isGameProgressTask(task)) {
            return 0
        }
        val detailActivity = getDisplayActivity() ?: return 0
        return KeyValueStore.getInt(buildProgressKey(detailActivity.season, task), 0)
    }

    /**
     * Progress comes from different sources by task type; non-monthly tasks always report 0.
     */
    fun getTaskProgressValue(task: Quest): Int {
        if (!task.isMonthlyDrawTask()) {
            return 0
        }
        val progress = when {
            // Login tasks are 1 once the player logged in during the displayed season.
            task.type == BattleMode.START_GAME.code() -> if (hasLoginProgress()) 1 else 0
            // Draw tasks use the total draw counter, which the season reset clears.
            task.type == BattleMode.DRAW.code() -> getTotalDraws()
            else -> {
                val activity = getDisplayActivity()
                if (activity == null) {
                    if (task.type == BattleMode.ENTER_EVENT.code() &&
                        task.subType.firstOrNull() in listOf(2, 24)
                    ) {
                        logDebug(
                            "getTaskProgress displayActivity=null taskId=${task.id} type=${task.type} " +
                                "subType=${task.subType}"
                        )
                    }
                    return 0
                }
                // Other types read the per-season counter that increaseTaskProgress fills,
                // defaulting to 0.
                KeyValueStore.getInt(buildProgressKey(activity.season, task), 0)
            }
        }
        // ENTER_EVENT tasks with subType 2 or 24 log their key and progress for debugging.
        if (task.type == BattleMode.ENTER_EVENT.code() && task.subType.firstOrNull() in listOf(2, 24)) {
            val displayActivity = getDisplayActivity()
            logDebug(
                "getTaskProgress taskId=${task.id} desc=${task.desc} season=${displayActivity?.season} " +
                    "key=${displayActivity?.season?.let { buildProgressKey(it, task) }} progress=$progress " +
                    "type=${task.type} subType=${task.subType}"
            )
        }
        return progress
    }

    fun getTaskProgressText(task: Quest): String {
        return "${getTaskProgressValue(task)}/${task.num}"
    }

    /**
     * Complete when progress reaches the task's required num.
     */
    fun isTaskComplete(task: Quest): Boolean {
        if(!task.isMonthlyDrawTask()) {
            return false
        }
        return getTaskProgressValue(task) >= task.num
    }

    /**
     * Adds count to the per-season key for this type and subType; the subType must match the
     * task's subType exactly, or the task reads a different key.
     */
    fun increaseTaskProgress(type: Int, subType: List<Int> = emptyList(), count: Int = 1) {
        // Only a running activity is updated, so events during the grace window are not counted.
        val activity = findActiveActivity()
        if (activity == null) {
            if (type == BattleMode.ENTER_EVENT.code() && subType.firstOrNull() in listOf(2, 24)) {
                logDebug(
                    "increaseTaskProgress skipped currentActivity=null displaySeason=${getDisplayActivity()?.season?.toString() ?: "null"} " +
                        "type=$type subType=$subType count=$count"
                )
            }
            return
        }
        val question = Quest(type = type, subType = subType)
        val key = buildProgressKey(activity.season, question)
        val before = KeyValueStore.getInt(key, 0)
        // The before and after values read around the increment are only used for the debug log.
        KeyValueStore.increaseInt(key, count)
        val after = KeyValueStore.getInt(key, 0)
        if (type == BattleMode.ENTER_EVENT.code() && subType.firstOrNull() in listOf(2, 24)) {
            logDebug(
                "increaseTaskProgress season=${activity.season} key=$key type=$type subType=$subType count=$count before=$before after=$after"
            )
        }
    }

    /**
     * Counts one occurrence of the task counter [type] for the running activity (the tower screen
     * passes 32 when a tower battle starts).
     */
    fun drawOnce(type: Int) = increaseTaskProgress(type)

    fun logDebug(message: String) {
        Timber.e("[debugTask] $message")
    }

    /**
     * Restores tasks for the displayed activity, falls back to the config's tasks for its task
     * type, and saves the list again.
     */
    fun syncTasks() {
        val activity = getDisplayActivity()
        // With no displayed activity, both memory and storage are set to an empty list.
        if (activity == null) {
            monthlyTasks.clear()
            val emptyTask = emptyList<Quest>()
            val taskSerializer = ListSerializer(Quest.serializer())
            var encoded = Json.encodeToString(taskSerializer, emptyTask)
            encoded = StringCodec.encode(encoded) ?: ""
            KeyValueStore.cache()["mdtask"] = encoded
            GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
                KeyValueStore.saveStringValue("mdtask", encoded)
            }
            return
        }
        // Stored tasks are only restored when memory is empty; tasks already loaded are kept as
        // they are.
        if (monthlyTasks.isEmpty()) {
            val taskSerializer = ListSerializer(Quest.serializer())
            val storedTaskJson = KeyValueStore.cache()["mdtask"]?.takeIf { it.isNotEmpty() }
                ?.let { StringCodec.decode(it) ?: "" }
                ?.replace(KeyValueStore.keySalt("mdtask"), "")
            val storedTasks = storedTaskJson?.let {
                KeyValueStore.json().decodeFromString(taskSerializer.nullable, it)
            } ?: emptyList()
            // Each stored task is rebuilt from the current config by id, keeping only its done and
            // opened flags; ids missing from config are dropped.
            val mergedTasks = storedTasks.mapNotNull { storedTask ->
                ConfigHolder.defaultConfig.gameConfig.gameTaskPool
                    .firstOrNull { it.id == storedTask.id }
                    ?.copy(done = storedTask.done, opened = storedTask.opened)
            }.distinctBy { it.id }
            monthlyTasks.addAll(mergedTasks)
        }
        // Still empty after restoring means a fresh season, so tasks of the activity's task type
        // are taken from config in TaskOrder.
        if (monthlyTasks.isEmpty()) {
            monthlyTasks.addAll(
                ConfigHolder.defaultConfig.gameConfig.gameTaskPool
                    .filter { it.taskType == activity.taskType }
                    .sortedWith(TaskOrder())
            )
        }
        // The list is re-saved every sync, including unchanged or freshly built lists.
        val encoded = Json.encodeToString(ListSerializer(Quest.serializer()), monthlyTasks)
        val value = StringCodec.encode(encoded) ?: ""
        KeyValueStore.cache()["mdtask"] = value
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue("mdtask", value)
        }
    }

    /**
     * Same flow as syncTasks for rank reward tasks, whose defaults are the config tasks with ids
     * in the activity's rank reward range.
     */
    fun syncRankTasks() {
        val activity = getDisplayActivity()
        if (activity == null) {
            rankTasks.clear()
            val emptyTask = emptyList<Quest>()
            val taskSerializer = ListSerializer(Quest.serializer())
            var encoded = Json.encodeToString(taskSerializer, emptyTask)
            encoded = StringCodec.encode(encoded) ?: ""
            KeyValueStore.cache()["mdrtask"] = encoded
            GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
                KeyValueStore.saveStringValue("mdrtask", encoded)
            }
            return
        }
        if (rankTasks.isEmpty()) {
            val taskSerializer = ListSerializer(Quest.serializer())
            val storedTaskJson = KeyValueStore.cache()["mdrtask"]?.takeIf { it.isNotEmpty() }
                ?.let { StringCodec.decode(it) ?: "" }
                ?.replace(KeyValueStore.keySalt("mdrtask"), "")
            val storedTasks = storedTaskJson?.let {
                KeyValueStore.json().decodeFromString(taskSerializer.nullable, it)
            } ?: emptyList()
            val mergedTasks = storedTasks.mapNotNull { storedTask ->
                ConfigHolder.defaultConfig.gameConfig.gameTaskPool
                    .firstOrNull { it.id == storedTask.id }
                    ?.copy(done = storedTask.done, opened = storedTask.opened)
            }.distinctBy { it.id }
            rankTasks.addAll(mergedTasks)
        }
        if (rankTasks.isEmpty()) {
            // An empty or inverted id range matches nothing, leaving no rank tasks.
            rankTasks.addAll(
                ConfigHolder.defaultConfig.gameConfig.gameTaskPool
                    .filter { it.id in activity.rankRewardStartId..activity.rankRewardEndId }
                    .sortedWith(RankTaskOrder())
            )
        }
        val encoded = Json.encodeToString(ListSerializer(Quest.serializer()), rankTasks)
        val value = StringCodec.encode(encoded) ?: ""
        KeyValueStore.cache()["mdrtask"] = value
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue("mdrtask", value)
        }
    }

    /**
     * Restores sells like syncTasks, then rebuilds them from the activity's gift list when needed,
     * and saves them.
     */
    fun syncSells() {
        val activity = getDisplayActivity()
        if (activity == null) {
            monthlySells.clear()
            val emptySell = emptyList<Sell>()
            val taskSerializer = ListSerializer(Sell.serializer())
            var encoded = Json.encodeToString(taskSerializer, emptySell)
            encoded = StringCodec.encode(encoded) ?: ""
            KeyValueStore.cache()["mdsells"] = encoded
            GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
                KeyValueStore.saveStringValue("mdsells", encoded)
            }
            return
        }
        if (monthlySells.isEmpty()) {
            val sellSerializer = ListSerializer(Sell.serializer())
            val storedSellJson = KeyValueStore.cache()["mdsells"]?.takeIf { it.isNotEmpty() }
                ?.let { StringCodec.decode(it) ?: "" }
                ?.replace(KeyValueStore.keySalt("mdsells"), "")
            val storedSells = storedSellJson?.let {
                KeyValueStore.json().decodeFromString(sellSerializer.nullable, it)
            } ?: emptyList()
            // Stored sells keep their num, opened flag and remaining stock over the config values.
            val mergedSells = storedSells.mapNotNull { storedSell ->
                ConfigHolder.defaultConfig.gameConfig.sellPool
                    .firstOrNull { it.id == storedSell.id }
                    ?.copy(num = storedSell.num, opened = storedSell.opened, storage = storedSell.storage)
            }
            monthlySells.addAll(mergedSells)
        }

        val activityGiftsIds = activity.giftSellIds
        val sellsTime = KeyValueStore.getLong("mdsells_time")
        val oldGiftIds = monthlySells.map { it.id }
        // The day check compares the last rebuild time with now; the 0 stored by the season reset
        // forces a rebuild.
        val needRefreshByDay = !TimeUtil.isSameDay(sellsTime, TimeUtil.now())

        // Gifts are rebuilt when the configured list changes or a new day starts.
        if (monthlySells.isEmpty() || oldGiftIds != activityGiftsIds || needRefreshByDay) {
            // The id list comparison depends on order, so a reordered config also triggers a
            // rebuild; config copies restore full stock.
            monthlySells.clear()
            monthlySells.addAll(
                activityGiftsIds.mapNotNull { id ->
                    ConfigHolder.defaultConfig.gameConfig.sellPool.firstOrNull { it.id == id }
                        ?.copy()
                }
            )
            // Only a rebuild updates the timestamp, so the next day triggers exactly one more.
            KeyValueStore.putLong("mdsells_time", TimeUtil.now())
        }

        val encoded = Json.encodeToString(ListSerializer(Sell.serializer()), monthlySells)
        val value = StringCodec.encode(encoded) ?: ""
        KeyValueStore.cache()["mdsells"] = value
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue("mdsells", value)
        }
    }

    /**
     * Loads the settled ranking for the displayed season; silent bypasses the ten-second throttle.
     */
    suspend fun fetchGlobalRankEntries(silent: Boolean = false) {
        if (!hasRankReward()) {
            globalRankEntries.value = emptyList()
            return
        }
        val now = TimeUtil.now()
        // Calls from refreshRankIfDue are not silent, so this throttle also applies to them.
        if (!silent && now - lastGlobalRankFetchTime < 10_000L) {
            return
        }
        val activity = getDisplayActivity() ?: run {
            globalRankEntries.value = emptyList()
            return
        }
        lastGlobalRankFetchTime = TimeUtil.now()
        try {
            val channel = GameApp.instance.resources.getString(R.string.platform_channel)
            // The response message is parsed as a JSON list of entries and sorted with
            // GlobalRankEntryComparator; on any failure the old list stays and the error is
            // logged.
            val json = ServerApi.fetchMonthlyDrawSolidRank(channel, activity.season).message
            globalRankEntries.value = KeyValueStore.json()
                .decodeFromString(ListSerializer(RankEntry.serializer()), json)
                .sortedWith(GlobalRankEntryComparator())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same flow as fetchGlobalRankEntries, with its own throttle stamp and the live-ranking
     * endpoint.
     */
    suspend fun fetchRankEntries(silent: Boolean = false) {
        if (!hasRankReward()) {
            rankEntries.value = emptyList()
            return
        }
        val now = TimeUtil.now()
        if (!silent && now - lastRankFetchTime < 10_000L) {
            return
        }
        val activity = getDisplayActivity() ?: run {
            rankEntries.value = emptyList()
            return
        }
        lastRankFetchTime = TimeUtil.now()
        try {
            val channel = GameApp.instance.resources.getString(R.string.platform_channel)
            val json = ServerApi.fetchMonthlyDrawRank(channel, activity.season).message
            rankEntries.value = KeyValueStore.json()
                .decodeFromString(ListSerializer(RankEntry.serializer()), json)
                .sortedWith(RankEntryComparator())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * During settlement the global list is shown once it has loaded; otherwise the live list is
     * used.
     */
    fun getRankEntries() = if (isRankSettlementPhase() && globalRankEntries.value.isNotEmpty()) {
        globalRankEntries.value
    } else {
        rankEntries.value
    }

    /**
     * Gives a 1-based rank, 0 when the player is not in the list, and -1 without an account.
     */
    fun getSelfRank(): Int {
        val userId = GameApp.instance.getAccount() ?: return -1
        return getRankEntries().indexOfFirst { it.accountId == userId } + 1
    }
}

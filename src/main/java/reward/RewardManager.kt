/*
 * Central holder for persisted currencies, pass points, badge and reputation levels and claimed
 * TCG award ids, backed by IntState, IntList and PrefEntry values. loadState fills the slot maps
 * and the claimed-id list from storage. tryClaim checks whether the player meets an Award's
 * requirements and can charge its cost. gainAward applies every part of an Award, either to the
 * current run through SquadManager or to the saved profile through this object's add methods. The
 * suspend wrappers switch to the main dispatcher before they change state.
 */
package reward

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.EMPTY_BADGE
import com.pelsalio.core.model.EMPTY_REPUTATION
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.level.ReputationLevel
import com.pelsalio.core.model.tcg.TcgAward
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.perBiggerI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.battle3.ConfigHolder
import app.concurrency.SingleThreadDispatchers
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.StringCodec
import app.monthcard.MonthCardService
import app.monthlydraw.MonthlyDrawManager
import storage.IntList
import app.state.IntState
import app.prefs.PrefEntry
import app.prefs.KeyValueStore
import app.quest.TaskManager
import app.resource.SquadManager
import app.analytics.StatsRecorder
import app.collection.OwnedCollections
import app.skin.SkinManager
import app.tcg.TcgCardCache
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import unlock.UnlockChecker
import app.sell.TowerChallenge
import app.battle5.PvpManager
import game.reputation.ReputationManager
import model.sell.ShopManager

object RewardManager {
    /**
     * Ids of TCG awards already claimed; filled by loadState and extended by claimTcgAward, which
     * also persists it.
     */
    val claimedIds = mutableStateListOf<Int>()
    /**
     * Both slot maps are keyed by slot number 1 to 11 and filled only in loadState, so lookups
     * before that find nothing.
     */
    val firstSlotStates = mutableMapOf<Int, MutableState<Boolean>>()
    val secondSlotStates = mutableMapOf<Int, MutableState<Boolean>>()
    /**
     * Keyed by pass season; a season appears only if its first pool entry has a non-zero unlockId.
     */
    val passUnlockStates = mutableMapOf<Int, MutableState<Boolean>>()

    val diamond = IntState("an")
    val diamondTotal = IntState("kkls")
    val keys = IntState("ka")
    val usedKeys = IntState("kan8")
    val totalKeys = IntState("2kls")
    val secondaryKeys = IntState("k2")
    val pvpDiamond = IntState("nkx9")
    val totalPvpDiamond = IntState("zznkx9")
    val passLarge = IntState("w8l")
    val passExtra = IntState("w8xxl")
    val passMini = IntState("w8mini")
    val bonusCurrency = IntState("aodnm")
    val prestige = IntState("kxj2")
    /**
     * Indexed in step with Award.badges; tryClaim compares against it and gainAward adds to it.
     */
    val badgeLevels = IntList("koxu", EMPTY_BADGE.toMutableStateList())//勋章等级 根据这个等级和reward对比
    val reputationLevels = IntList("llopx", EMPTY_REPUTATION.toMutableStateList())
    val tokens = IntState("a0byx1")

    /**
     * Must run before the slot maps or claimedIds are read, and only once, since claimedIds is
     * appended to rather than replaced.
     */
    fun loadState() {
        for (i in 10001..10011) {
            // Maps preference cc10001 to slot 1 up to cc10011 to slot 11.
            firstSlotStates[i - 10000] =
                PrefEntry("cc$i")
        }
        for (i in 10011..10021) {
            // Subtracting 10010 maps cc10011 to slot 1 and cc10021 to slot 11.
            secondSlotStates[i - 10000 - 10] =
                PrefEntry("cc$i")
        }

        ConfigHolder.defaultConfig.gameConfig.miniWarPassPool
            .groupBy { it.season }
            .forEach { (season, list) ->
                val unlockId = list.firstOrNull()?.unlockId ?: 0
                // The season's unlock state comes from the first pool entry in that season; later
                // entries' unlockIds are not read.
                if (unlockId != 0) {
                    passUnlockStates[season] =
                        PrefEntry("cc$unlockId")
                }
            }

        // claimed TCG award ids, stored encoded under "ca"
        val str = KeyValueStore.cache()["ca"]
        val list = if (!str.isNullOrEmpty()) {
            // The stored text is decoded, then the salt for key "ca" is stripped before JSON
            // parsing; a null decode gives an empty string.
            val jsonStr = StringCodec.decode(str)?.replace(KeyValueStore.keySalt("ca"), "") ?: ""
            KeyValueStore.json().decodeFromString(ListSerializer(Int.serializer()).nullable, jsonStr) ?: emptyList()
        } else {
            emptyList()
        }

        // Appends, so calling loadState twice duplicates ids.
        claimedIds.addAll(list)
    }

    /**
     * Returns false at the first unmet requirement, checked in order: badges, gold, diamonds, PvP
     * diamonds, keys, resource, title level, reputations, adventure properties, then skills.
     */
    fun tryClaim(award: Award, useCost: Boolean = false): Boolean {
        // A badge requirement of 0 means none for that index; for example, a required level of 3
        // fails while the badge level at that index is 2.
        award.badges.forEachIndexed { i, level ->
            if (level == 0)return@forEachIndexed
            if (badgeLevels[i] < level) {
                return false
            }
        }


        if (award.gold > SquadManager.goldState.value) {
            return false
        }
        if (award.diamond > diamond.value) {
            return false
        }

        if (award.pvpDiamond > 0 && award.pvpDiamond > pvpDiamond.value) {
            return false
        }

        if (award.key > keys.value) {
            return false
        }

        if (award.resource > SquadManager.resourceState.value) {
            return false
        }

        if (award.titleLevel != 0 && SquadManager.titleState.value.level < award.titleLevel) {
            return false
        }

        // The reputation comparison runs only when at least one required reputation is non-zero.
        if (award.reputations.any { l -> l != 0 }) {
            if (!reputationLevels.perBiggerI(award.reputations)) {
                return false
            }
        }

        // The empty branch means success; the method stops only when perBiggerI is false.
        if (SquadManager.adventurePropsState.value perBiggerI award.advProperty) {

        } else {
            return false
        }

        // Each required skill id must match one the squad already has.
        if (award.skills.isNotEmpty()) {
            award.skills.forEach { s ->
                if (SquadManager.skillStateList.none { it.id == s.id }) {
                    return false
                }
            }
        }

        if (useCost) {
            // The cost is applied in a coroutine that is not awaited, so true is returned before
            // applyAwardCost runs.
            GameApp.globalScope.launch(Dispatchers.Main) {
                applyAwardCost(award)
            }

        }

        return true
    }


    suspend fun purchaseSell(sell: Sell, award: Award) {
        // Both flags are set for every sell before its type is checked.
        KeyValueStore.putBoolean("qnxp0_${sell.id}", true)
        KeyValueStore.putBoolean("s_)${sell.id}", true)
        if (sell.isGift) {
            grantAward(award)
            // When the config is in battle but the game mode reports no battle, a second award
            // containing only the out-of-run allies is granted.
            if (ConfigHolder.defaultConfig.inBattle.value && !ConfigHolder.defaultConfig.gameMode.value.isInBattle()){
                val nullAward = Award(outAllies = award.outAllies)
                grantAward(nullAward)
            }
            // Setting awardState publishes the granted award to the story UI.
            StoryStateHolder.awardState.value = award
        } else if (sell.isMonthCard) {
            MonthCardService.purchase(sell)
        } else if (sell.type == 32) {
            // sells of type 32 are handled by the monthly draw
            MonthlyDrawManager.purchaseSellTask(sell)
        } else if (sell.isTower) {
            TowerChallenge.claimSellReward(sell)
        } else {
            grantAward(award)
            // Only ordinary sells consume shop stock here; gift, month card, type 32 and tower
            // sells do not.
            ShopManager.consumeSell(sell)
            StoryStateHolder.awardState.value = award
            if (sell.isNewTaskPackage) {
                TaskManager.consumeSellStock(sell)
            }

        }
    }

    /**
     * Converts each stored reputation value to its level object through ReputationManager, in
     * index order.
     */
    fun getReputationLevelList(): List<ReputationLevel> = reputationLevels.map {
        ReputationManager.findLevelForExp(it)
    }

    fun getReputationIds(): List<Int> = reputationLevels.map {
        ReputationManager.getLevelOf(it)
    }

    /**
     * Launches redeemCode with the text on the global scope and returns without waiting.
     */
    fun showMessage(text: String) {
        GameApp.globalScope.launch {
            redeemCode(text)
        }
    }

    /**
     * Runs gainAward on the main dispatcher so that all state changes happen on the main thread.
     */
    suspend fun grantAward(award: Award) {
        withContext(Dispatchers.Main) {
            gainAward(award)
        }
    }


    /**
     * 发放奖励：局内的武将、技能、装备、金币、资源、经验、属性和称号进当前这一局，局外的钻石、钥匙、
     * 武将、皮肤、卡牌、声望、徽章、战令经验、电力和解锁进存档。
     */
    suspend fun gainAward(award: Award) {
        StatsRecorder.recordAward(award)
        award.allies.forEach { SquadManager.addAlly(it) }
        award.loseAllies.forEach { SquadManager.removeAlly(it) }
        award.skills.forEach { SquadManager.addSkill(it) }
        award.loseSkills.forEach { SquadManager.forgetSkill(it) }
        award.upgradeSkills.forEach { (allyUuid, skill) -> SquadManager.putAllyUpgradeSkill(allyUuid, skill) }
        award.equips.forEach { SquadManager.addEquipment(it) }
        // Zero amounts are skipped so that no calls are made for fields the award leaves empty.
        if (award.gold != 0) SquadManager.addGold(award.gold)
        if (award.resource != 0) SquadManager.addResource(award.resource)
        if (award.exp != 0) SquadManager.addExp(award.exp)
        if (award.advProperty != EMPTY_ADV_PROPS) SquadManager.gainAdventureProps(award.advProperty)
        if (award.battleProperty != EMPTY_PROPERTY) SquadManager.addBattleProperty(award.battleProperty)
        if (award.titleId != 0) SquadManager.setTitleById(award.titleId)
        if (award.allHeal != 0) SquadManager.healAllAllies(award.allHeal)
        if (award.battleHeal != 0) SquadManager.healBattleAllies(award.battleHeal)

        if (award.outAllies.isNotEmpty()) {
            ConfigHolder.defaultConfig.allyRoster.addAll(award.outAllies)
            award.outAllies.forEach { OwnedCollections.addAlly(it) }
        }
        (award.outSkills + award.outHeroes).forEach { OwnedCollections.addSkill(it) }
        award.skins.forEach { SkinManager.addOwned(it) }
        award.tcgs.forEach { TcgCardCache.addCard(it) }
        // Base and extra amounts are summed into one call; diamond 10 with extraDiamond 5 calls
        // addDiamond(15).
        if (award.diamond + award.extraDiamond != 0) addDiamond(award.diamond + award.extraDiamond)
        if (award.key + award.extraKey != 0) addKeys(award.key + award.extraKey)
        if (award.pvpDiamond != 0) addPvpDiamond(award.pvpDiamond)
        if (award.pvpScore != 0) PvpManager.scoreLimit.value += award.pvpScore
        if (award.realMoney != 0) addPrestige(award.realMoney)
        // The list index is the reputation type, so index 2 with value 40 calls
        // adjustReputation(40, 2).
        award.reputations.forEachIndexed { type, value -> if (value != 0) adjustReputation(value, type) }
        // Badge levels are raised by index; a value of 1 at index 0 adds one level to the first
        // badge.
        award.badges.forEachIndexed { i, value -> if (value != 0) badgeLevels[i] += value }
        if (award.warPass != 0) addPassLarge(award.warPass)
        if (award.warPass2 != 0) addPassExtra(award.warPass2)
        if (award.miniLorviDorExp != 0) addPassMini(award.miniLorviDorExp)
        if (award.electric != 0) grantBonus(award.electric)
        if (award.lotteryMoney != 0) tokens.value += award.lotteryMoney
        award.unlockList.forEach { UnlockChecker.unlock(it) }
    }

    /**
     * The lifetime total moves with the balance even when value is negative; a positive value adds
     * an info line and any other value plays the money sound.
     */
    fun addDiamond(value: Int) {
        diamond.value += value
        diamondTotal.value += value
        if (value > 0) {
            ConfigHolder.defaultConfig.addInfo(
                GameApp.instance.getWrapString(R.string.gain_diamond) + value,
                BattleInfoType.ExtraSkill
            )
        } else {
            GameCore.instance.onBattleEffect(SoundEffect.UserMoney)
        }

    }


    suspend fun addGold(amount: Int) {
        withContext(Dispatchers.Main) {
            SquadManager.addGold(amount)
        }
    }


    /**
     * A negative value lowers keys and totalKeys and adds its size to usedKeys; addKeys(-3) adds 3
     * to usedKeys.
     */
    fun addKeys(value: Int) {
        keys.value += value
        totalKeys.value += value
        if (value > 0) {
            ConfigHolder.defaultConfig.addInfo(
                GameApp.instance.getWrapString(R.string.gain_keys) + value,
                BattleInfoType.ExtraSkill
            )
        } else {
            // Negating value makes usedKeys grow by the number of keys spent.
            usedKeys.value += -value
            GameCore.instance.onBattleEffect(SoundEffect.UserMoney)
        }

    }

    suspend fun addTokens(value: Int) {
        withContext(Dispatchers.Main) {
            tokens.value += value
        }

    }

    /**
     * Follows the same rules as addDiamond, with the PvP balance and the PvP total.
     */
    fun addPvpDiamond(value: Int) {
        pvpDiamond.value += value
        totalPvpDiamond.value += value
        if (value > 0) {
            ConfigHolder.defaultConfig.addInfo(
                GameApp.instance.getWrapString(R.string.gain_pvp_diamond) + value,
                BattleInfoType.ExtraSkill
            )
        } else {
            GameCore.instance.onBattleEffect(SoundEffect.UserMoney)
        }

    }

    /**
     * Plays the money sound whatever the sign of value.
     */
    fun addPrestige(value: Int) {
        prestige.value += value
        GameCore.instance.onBattleEffect(SoundEffect.UserMoney)

    }

    /**
     * The id is passed on as the reputation type.
     */
    suspend fun addExperience(id: Int, value: Int) {
        withContext(Dispatchers.Main) {
            adjustReputation(value, id)
        }
    }

    suspend fun claimTcgAward(tcgAward: TcgAward, award: Award) {
        // A repeated id only shows the already-got toast and grants nothing.
        if (!claimedIds.contains(tcgAward.id)) {
            claimedIds.add(tcgAward.id)
            // The whole list is re-encoded and saved each time, and the in-memory cache is updated
            // before the background write finishes.
            val str = Json.encodeToString(ListSerializer(Int.serializer()), claimedIds)
            val jsonStr = StringCodec.encode(str)?:""
            KeyValueStore.cache()["ca"] = jsonStr
            // The disk write runs on the single background thread, so saves happen one at a time
            // in order.
            withContext(SingleThreadDispatchers.backgroundDispatcher) {
                KeyValueStore.saveStringValue("ca", jsonStr)
            }
            // The award display is launched separately and not awaited, so this method returns
            // once the id is saved.
            GameApp.globalScope.launch {
                showAward(award)
            }
        } else {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.already_got))
        }

    }

    /**
     * grantBonus runs on the main dispatcher, in the same way gainAward handles the electric
     * field.
     */
    suspend fun addEnergy(value: Int) {
        withContext(Dispatchers.Main) {
            grantBonus(value)
        }

    }

    suspend fun addCrystal(value: Int) {
        withContext(Dispatchers.Main) {
            bonusCurrency.value += value
        }
    }
}

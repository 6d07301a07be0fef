/*
 * Holds the state of one game run in a single object: the party of allies, learned skills,
 * equipment, the gold, resource and experience counters, and several property bonuses. Most of
 * this state lives in Compose snapshot containers, so UI that reads it recomposes when it changes.
 * Allies and skills are found by uuid and changed by writing a modified copy back at the found
 * index, not by mutating in place. initGame resets the run and builds the starting party, and
 * toRole adds the stored bonuses and skill swaps onto an ally to build its battle Role. Gold,
 * resource and experience changes log a message and fire matching skill triggers, and the
 * comparators at the end order allies for listing and automatic placement.
 */
package app.resource

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import app.ally.CarryLimit
import app.ally.SelectAllyData
import app.battle.RoleFactory
import app.battle.TalentRoleFactory
import app.battle.EventPlayIds
import app.battle.SkillTrigger
import app.battle3.ConfigHolder
import app.display.Logger
import app.prefs.KeyValueStore
import app.skill.preset.gainExpSkill
import app.skill.preset.gainGoldSkill
import app.skill.preset.gainResourceSkill
import app.skill.preset.loseGoldSkill
import app.skill.preset.loseResourceSkill
import app.skin.SkinManager
import app.skin.toProperty
import app.sound.SoundManager
import app.state.ValueState
import app.story.StorySelection
import title.defaultTitle
import talent.TalentManager
import app.talent.TalentManager as SkillTreeManager
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.enemy.DefaultAllyCreator
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.logic.role.positionList
import com.pelsalio.core.logic.role.positionOrderedListAllies
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Equipment
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Pool
import com.pelsalio.core.model.Title
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.role.RoleExtraInfo
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEnhancementType
import com.pelsalio.core.model.skill.SkillEnhancement
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isAllySpecial
import com.pelsalio.core.model.skill.isBattleTree
import com.pelsalio.core.model.skill.isTroopSkill
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM
import continuegame.BattleEventSteps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import kotlin.math.max

/**
 * A single process-wide instance; initGame resets most of the fields below, but selectedAlly is
 * left unchanged across runs.
 */
object SquadManager {
    /**
     * Plain map, not snapshot state, so writing to it causes no recomposition; refreshCurrentAlly
     * and initGame clear it, and getDpSizeCache hands out the same instance.
     */
    private val dpSizeCache = LinkedHashMap<String, Pair<Dp, Dp>>()
    /**
     * createAdventureProps replaces this with a role that has the talent and tree skills learned,
     * and bumpRoleUpdateId writes a copy with a higher updateId so observers see a new value.
     */
    private val currentRole: MutableState<Role> = mutableStateOf(
        Role(
            identifier = Identifier.player(),
        )
    )
    private val currentTitle: MutableState<Title> = mutableStateOf(defaultTitle())
    private val experience: ValueState = ValueState()
    private val skills = mutableStateListOf<Skill>()
    private val allies = mutableStateListOf<Ally>()
    val equipments = mutableStateListOf<Equipment>()
    private val gold = ValueState()
    private val resource = ValueState()
    private val adventureProps = mutableStateOf(EMPTY_ADV_PROPS)
    private val battleProperty = mutableStateOf(EMPTY_PROPERTY)
    private val extraProperty = mutableStateOf(EMPTY_PROPERTY)
    /**
     * Keyed by the Int passed to addSkillProperty; toRole looks entries up by the id of each skill
     * the built role holds and sums the matches.
     */
    val skillProperties = LinkedHashMap<Int, Property>()
    /**
     * toRole applies these in list order to the main ally's special skill.
     */
    val enchantSkills = mutableStateListOf<Skill>()
    /**
     * toRole reads this map to swap an ally's troop skill for the upgraded one; initGame clears
     * it.
     */
    val allyUpgradeSkills = mutableStateMapOf<String, Skill>() // ally.uuid -> upgraded skill
    /**
     * initGame stores the value returned by SoundManager.pickRandomMusicResId here.
     */
    val stageIndex = mutableIntStateOf(0)
    /**
     * runOneShotSelect records the ally it finds at position 5 here, and clearSelectedAlly puts
     * that ally back at position 5 and sets this to null.
     */
    private val selectedAlly = mutableStateOf<Ally?>(null)

    /**
     * initGame clears this list; getGraveText reads the current role's own graveSkills instead.
     */
    val graveSkills = mutableStateListOf<Skill>()

    /**
     * The list stores a game copy of the ally, while the event receives the argument as passed in;
     * suspend because the event call suspends.
     */
    suspend fun addAlly(ally: Ally) {
        allies.add(ally.copyToGame())
        // 发布加入队伍事件
        BattleEventSteps.onAllyAdded(ally)
    }

    /**
     * Drops every ally flagged temp, such as the copies made by addCopiedAlly.
     */
    fun removeTempAllies() {
        allies.removeAll { it.temp }
    }

    /**
     * The stored value never drops below zero, but the log text and trigger use the requested
     * amount. Example: resource 3 and amount -5 gives -2, which is clamped to 0, while the lose
     * trigger still gets 5. An amount of 0 changes nothing and fires nothing.
     */
    suspend fun addResource(amount: Int) {
        resource.value += amount
        if (resource.value < 0) resource.value = 0
        if (amount > 0) {
            ConfigHolder.getDefaultConfig()
                .addInfo(GameApp.instance.getWrapString(R.string.gain_resource) + amount, BattleInfoType.ExtraSkill)
            SkillTrigger.triggerSkills(gainResourceSkill().run { copy(impactResourceAddValue = amount) })
        } else if (amount < 0) {
            ConfigHolder.getDefaultConfig()
                .addInfo(GameApp.instance.getWrapString(R.string.lose_resource) + amount, BattleInfoType.ExtraSkill)
            SkillTrigger.triggerSkills(loseResourceSkill().run { copy(impactResourceAddValue = -amount) })
        }
    }

    /**
     * Keeps the main ally alive by setting gameHp to 1. currentAlly throws when the party is empty
     * or holds no ally with the hero's id, and that exception is caught here and shown as a toast.
     */
    fun refreshCurrentAlly() {
        dpSizeCache.clear()
        try {
            if (currentAlly.isDead) {
                val uuid = currentAlly.uuid
                val index: Int? = allies.indexOfFirst { it.uuid == uuid }.let { if (it == -1) null else it }
                if (index != null) {
                    allies[index] = allies[index].copy(gameHp = 1)
                }
            }
        } catch (e: Exception) {
            val message = e.message
            if (message != null) {
                ToastUtil.show(message)
            }
            e.printStackTrace()
        }
    }

    /**
     * Adventure skills get the current age stamped in before copyToGame. Only adventure skills are
     * also learned by currentRole, after the learn event has been published.
     */
    suspend fun addSkill(skill: Skill) {
        val skillToAdd = if (skill.isAdventure) {
            skill.copy(
                gainAge = adventureProps.value.age
            )
        } else {
            skill
        }.copyToGame()
        skills.add(skillToAdd)
        // 发布学习技能事件
        BattleEventSteps.onSkillLearned(skillToAdd)
        if (skillToAdd.isAdventure) {
            currentRole.value.learnSkill(skillToAdd, currentRole.value.roleIdentifier)
        }
    }

    /**
     * Returns the stored copy so the caller can place it. The temp flag lets removeTempAllies and
     * clearSelectedAlly remove it again.
     */
    fun addCopiedAlly(target: Ally): Ally {
        val ally = target.copyToGame()
            .copy(temp = true)
        allies.add(ally)
        return ally
    }


    /**
     * Resets counters and bonuses, then rebuilds the party: the selected hero first, unless story
     * four is chosen, then either the configured first allies or the roster's selected allies.
     * Finally it rebuilds adventure props and the role.
     */
    fun initGame() {
        stageIndex.intValue = SoundManager.pickRandomMusicResId()
        dpSizeCache.clear()
        gold.value = ConfigHolder.getDefaultConfig().gameConfig.initGold
        resource.value = ConfigHolder.getDefaultConfig().gameConfig.initResource

        raceProperties.clear()
        // Nine slots, because toRole reads raceProperties[raceType - 1], so raceType 1..9 maps to
        // index 0..8.
        repeat(9) { raceProperties.add(EMPTY_PROPERTY) }

        adventureProps.value = EMPTY_ADV_PROPS
        extraProperty.value = EMPTY_PROPERTY
        battleProperty.value = EMPTY_PROPERTY

        skillProperties.clear()
        enchantSkills.clear()
        allyUpgradeSkills.clear() // 清理升级记录

        allies.clear() // 先清空

        skills.clear()//清空技能

        equipments.clear() // 清空装备
        graveSkills.clear()

        if (!StorySelection.isStoryFourSelected()) {
            // first throws if allyPool has no entry with the selected hero's id.
            allies.add(ConfigHolder.getDefaultConfig().gameConfig.allyPool.first {
                it.id == StorySelection.getSelectedHero().id
            }.copyToGame())
        }

        // When the stored boolean is false, the configured firstAllyIds are used. When it is true,
        // the roster's selected allies are used, sorted temp-first and then by id.
        if (!KeyValueStore.getBoolean("ss31x")) {
            ConfigHolder.getDefaultConfig().gameConfig.firstAllyIds.map { id ->
                ConfigHolder.getDefaultConfig().gameConfig.getAllyById(id)
            }.forEach { ally -> allies.add(ally.copyToGame()) }
        } else {
            allies.addAll(ConfigHolder.getDefaultConfig().allyRoster.data.filter { it.selected }
                .sortedWith(SelectedAllyComparator())
                .map { ally -> ally.copyToGame() }
            )
        }

        // Also replaces adventureProps again and builds a fresh currentRole with talent skills
        // learned.
        createAdventureProps()

        currentTitle.value = defaultTitle()
        experience.value = 0

    }

    /**
     * In story four the main ally is whichever ally is first in the list, matched by uuid.
     * Otherwise it is any ally whose id equals the selected hero's id.
     */
    fun isMainAlly(ally: Ally): Boolean = if (StorySelection.isStoryFourSelected()) {
        ally.uuid == allies.first().uuid
    } else {
        ally.id == StorySelection.getSelectedHero().id
    }

    /**
     * Throws NoSuchElementException on an empty list, or when no ally has the hero's id outside
     * story four.
     */
    val currentAlly: Ally get() = if (StorySelection.isStoryFourSelected()) {
        allies.first()
    } else {
        allies.first { it.id == StorySelection.getSelectedHero().id }
    }

    /**
     * A plain list, not snapshot state. It holds a single empty entry until initGame grows it to
     * nine.
     */
    val raceProperties = mutableListOf(EMPTY_PROPERTY)

    /**
     * Stores hp as a percent of the role's origin hp, floored by integer division. Example: 250 of
     * 1000 gives 25, and 999 of 1000 gives 99. Any currentHp at or above the maximum stores 100.
     * Roles without a matching ally are ignored.
     */
    fun updateAllyHpPercent(role: Role, currentHp: Int) {
        val idx = allies.indexOfFirst { it.uuid == role.extraInfo.allyUuid }.takeIf { it != -1 } ?: return
        allies[idx] = allies[idx].copy(
            gameHp = if (currentHp < role.originProperty.hp) currentHp * 100 / role.originProperty.hp else 100
        )
    }

    fun addExtraProperty(property: Property) {
        extraProperty.value += property
    }

    /**
     * The index lookup is by uuid, so a stale ally object still revives the stored copy. The sound
     * plays even when no ally matches.
     */
    fun reliveAlly(ally: Ally, isPermanent: Boolean = true) {
        val uuid = ally.uuid
        val idx = allies.indexOfFirst { it.uuid == uuid }
        if (idx != -1) {
            allies[idx] = allies[idx].relive()
        }

        if (isPermanent) {
            GameCore.getInstance().onBattleEffect(
                SoundEffect.ReliveAlly
            )
        } else {
            GameCore.getInstance().onBattleEffect(
                SoundEffect.HealAlly
            )
        }

    }

    /**
     * Collects uuids first, so that removeAlly shrinking the list does not disturb the iteration.
     * The index is looked up again and death is checked again for each uuid. A dead main ally is
     * only taken off the field, not removed.
     */
    suspend fun removeDeadAllies() {
        allies.filter { it.isDead }.map { it.uuid }.forEach { uuid ->
            val idx = allies.indexOfFirst { it.uuid == uuid }.takeIf { it != -1 } ?: return@forEach
            if (allies[idx].isDead) {
                removeAlly(allies[idx])
            }
        }

    }

    /**
     * Clears the field, puts the living main ally at position 1 when the game mode is active,
     * places the temp ally at 5 if needNeedGod is set, then fills each remaining position with the
     * best fitting living bench ally.
     */
    fun runOneShotSelect(selectAllyData: SelectAllyData) {
        val gameAllies = sortedAllies.joinToString { describeAlly(it) }
        Logger.logMessage(
            "one_shot_select start age=${age2} " +
                "capacity=${selectAllyData.capacity} needMaster=${selectAllyData.needMaster} needGod=${selectAllyData.needGod} " +
                "gameAllies=$gameAllies"
        )
        // 先把所有在场单位撤下
        battleAllyMap.values.forEach { ally ->
            placeAllyAt(ally, -1)
        }
        if (ConfigHolder.getDefaultConfig().gameMode.value.isActive() && !currentAlly.isDead) {
            placeAllyAt(currentAlly, 1)
        }
        if (selectAllyData.needGod) {
            // Records whatever battleAllyMap holds at position 5 at this point. sortedAllies.first
            // throws if no temp ally exists.
            selectedAlly.value = battleAllyMap[5]
            placeAllyAt(sortedAllies.first { it.temp }, 5)
        }
        // The snapshot is taken once, but each pick reads a fresh sortedAllies and keeps only
        // battlePosition -1, so no ally is placed twice.
        val battleMap = battleAllyMap
        for (position in positionOrderedListAllies) {
            if (position !in battleMap.keys) {
                // 空位按排序补上第一个未阵亡的可选单位
                sortedAllies.filter { it.battlePosition == -1 }.filter(selectAllyData.filter)
                    .sortedWith(AllyFirstComparator())
                    .sortedWith(AllySortComparator())
                    .firstOrNull { ally -> !ally.isDead }
                    ?.let { ally -> placeAllyAt(ally, position) }
            }
        }

        Logger.logMessage(
            "one_shot_select done age=${age2} " +
                "battleAllies=${battleAllyMap.values.joinToString { ally -> describeAllyDetail(ally) }}"
        )
    }

    /**
     * Both describers give the same text and are used only in the log lines above.
     */
    private fun describeAllyDetail(ally: Ally): String =
        "${ally.name}:gameHp=${ally.gameHp}:pos=${ally.battlePosition}:dead=${ally.isDead}"

    private fun describeAlly(ally: Ally): String =
        "${ally.name}:gameHp=${ally.gameHp}:pos=${ally.battlePosition}:dead=${ally.isDead}"

    /**
     * Acts as a toggle. An ally already on the field is benched, whatever the target, unless it is
     * temp, which shows a toast and keeps it placed. Otherwise the ally holding the target slot is
     * benched and this ally takes the slot. Positions outside positionList other than -1 are
     * ignored.
     */
    fun placeAllyAt(ally: Ally, position: Int) {
        if (position in positionList || position == -1) {
            if (isInBattle(ally)) {
                if (ally.temp) {
                    ToastUtil.show(GameApp.instance.getWrapString(R.string.god_need_tips))
                    return
                }
                allies.indexOfFirst { it.uuid == ally.uuid }
                    .takeIf { it != -1 }?.let { idx ->
                        allies[idx] = allies[idx].switchSelectToBattle(-1)
                    }
                return
            }

            // 同槽位有人则先让出站位
            if (allies.any { it.battlePosition == position }) {
                val existing = allies.first { it.battlePosition == position }
                allies.indexOfFirst { it.uuid == existing.uuid }
                    .takeIf { it != -1 }?.let { idx ->
                        allies[idx] = allies[idx].switchSelectToBattle(-1)
                    }
            }

            // 把自身放到目标位置
            allies.indexOfFirst { it.uuid == ally.uuid }.takeIf { it != -1 }?.let { idx ->
                allies[idx] = allies[idx].switchSelectToBattle(position)
            }
        }
    }

    /**
     * Checks the stored copy by uuid, not the position on the passed object.
     */
    fun isInBattle(ally: Ally): Boolean = allies.any { it.uuid == ally.uuid && it.battlePosition >= 0 }


    fun resetGame() {
        initGame()
    }

    fun bumpRoleUpdateId() {
        currentRole.value = currentRole.value.copy(updateId = currentRole.value.updateId + 1)
    }

    /**
     * These accessors return the live instances, so writes through them change the manager's state
     * directly.
     */
    val goldState: ValueState get() = gold

    val resourceState: ValueState get() = resource

    val experienceState: ValueState get() = experience

    val allyState: SnapshotStateList<Ally> get() = allies

    val roleState: MutableState<Role> get() = currentRole

    val extraPropertyState: MutableState<Property> get() = extraProperty

    val battlePropertyState: MutableState<Property> get() = battleProperty

    val adventurePropsState: MutableState<AdventureProps> get() = adventureProps

    fun getEnchantSkillList(): SnapshotStateList<Skill> = enchantSkills

    val titleState: MutableState<Title> get() = currentTitle

    fun getStageIndexState(): MutableIntState = stageIndex

    val skillStateList: SnapshotStateList<Skill> get() = skills

    fun getSkillList(): List<Skill> = skills

    @JvmName("graveSkillList")
    fun getGraveSkills(): SnapshotStateList<Skill> = graveSkills

    fun getSelectedAllyState(): MutableState<Ally?> = selectedAlly

    @JvmName("racePropertyList")
    fun getRaceProperties(): List<Property> = raceProperties

    fun getSkillProperties(): Map<Int, Property> = skillProperties

    fun getDpSizeCache(): MutableMap<String, Pair<Dp, Dp>> = dpSizeCache

    val age2: Int get() = adventureProps.value.age

    /**
     * Removes every entry with this uuid, publishes the forget event, then has the current role
     * forget it.
     */
    suspend fun forgetSkill(skill: Skill) {
        skills.removeAll { it.uuid == skill.uuid }

        // 发布忘却技能事件
        BattleEventSteps.onSkillForgotten(skill)

        currentRole.value.forgetSkill(skill)
    }

    /**
     * The level-up flag is set only when Title.getTitleLevel differs before and after, and it is
     * never cleared here. Unlike gold, experience is not clamped, and the trigger carries no
     * amount.
     */
    suspend fun addExp(n: Int) {
        val levelBefore = Title.getTitleLevel(experience.value)
        experience.value += n
        val levelAfter = Title.getTitleLevel(experience.value)

        ConfigHolder.getDefaultConfig().addInfo(
            GameApp.instance.getWrapString(R.string.gain_exp) + n,
            BattleInfoType.Battle)

        val s = gainExpSkill()
        SkillTrigger.triggerSkills(s)

        // 等级提升时做标记
        if (levelAfter != levelBefore) {
            BattleUiState.levelUpFlag.value = true
        }
    }

    /**
     * Same clamp and trigger pattern as addResource. Example: gold 10 and n = -15 stores 0, and
     * loseGoldSkill gets 15.
     */
    suspend fun addGold(n: Int) {
        gold.value += n
        if (gold.value < 0) gold.value = 0

        if (n > 0) {
            ConfigHolder.getDefaultConfig().addInfo(
                GameApp.instance.getWrapString(R.string.gain_gold) + n,
                BattleInfoType.ExtraSkill)
            SkillTrigger.triggerSkills(gainGoldSkill().run { copy(impactResourceAddValue = n) })
        } else if (n < 0) {
            ConfigHolder.getDefaultConfig().addInfo(
                GameApp.instance.getWrapString(R.string.lose_gold) + n,
                BattleInfoType.ExtraSkill)
            SkillTrigger.triggerSkills(loseGoldSkill().run { copy(impactResourceAddValue = -n) })
        }
    }

    /**
     * The property write is switched to the main dispatcher; the log line is written only when
     * some field is non-zero.
     */
    suspend fun gainAdventureProps(props: AdventureProps) {
        if (props.nonZeroString.isNotEmpty()) {
            ConfigHolder.getDefaultConfig().addInfo(
                GameApp.instance.getWrapString(R.string.gain_adv_prop) + props.nonZeroString,
                BattleInfoType.ExtraSkill)
        }
        withContext(Dispatchers.Main) {
            adventureProps.value += props
        }
    }

    fun isPoolUnlocked(pool: Pool): Boolean = false

    fun getEquipmentList(): SnapshotStateList<Equipment> = equipments

    /**
     * Clears the new flag on the stored equipment with the same uuid, if there is one.
     */
    fun updateEquipment(eq: Equipment) {
        equipments.indexOfFirst {
            it.uuid == eq.uuid
        }.takeIf {
            it != -1
        }?.let {
            equipments[it] = equipments[it].copy(new = false)
        }
    }

    /**
     * Rebuilds the whole list with every new flag cleared.
     */
    fun refreshEquipments() {
        val current = equipments.toList()
        equipments.clear()
        equipments.addAll(current.map { it.copy(new = false) })
    }

    /**
     * Temp allies are removed first, which frees position 5 if a temp ally held it; then the
     * remembered ally is put back there. Because placeAllyAt toggles, a remembered ally that is
     * already on the field is benched instead.
     */
    fun clearSelectedAlly() {
        allies.removeAll { it.temp }

        val self = selectedAlly.value
        if (self != null) {
            allies.find {
                it.uuid == self.uuid
            }?.let { ally ->
                placeAllyAt(ally, 5)
            }
        }
        selectedAlly.value = null
    }

    /**
     * Inside a game, the diff property sums the extra, race, equipment, skin, battle and exercise
     * bonuses, and the role's skills are swapped. Outside a game, the role gets only base values
     * with no bonuses.
     */
    fun toRole(ally: Ally): Role {
        if (ConfigHolder.getDefaultConfig().inGameState.value) {
            // 获取基础属性
            val baseRaceProperty = raceProperties[ally.raceType - 1]

            val extraProperty = extraProperty.value
            // Compares mainId, so any ally sharing the main ally's mainId also gets
            // battleProperty.
            val curProperty = if (ally.mainId == currentAlly.mainId) battleProperty.value else Property()
            val addProperty = if (isMainAlly(ally)) {
                // Sums every equipped item's property; with no equipment reduceOrNull yields null
                // and an empty Property is used.
                equipments.map { it.property }.reduceOrNull { acc, property -> acc + property } ?: Property()
            } else Property()

            val skinProperty =
                if (isMainAlly(ally)) {
                    SkinManager.equippedSkins
                        .find { it.type == StorySelection.getSelectedHero().id }?.toProperty() ?: Property()
                } else {
                    // 其他角色无皮肤加成
                    Property()
                }


            // 使用工厂方法创建角色
            return DefaultAllyCreator.create(
                race = ConfigHolder.getDefaultConfig().gameConfig.getRaceById(ally.id),
                diffProperty = extraProperty + baseRaceProperty + addProperty + skinProperty + curProperty + (ally.exerciseProperty
                    ?: Property()),
                identifier = Identifier.player(playerName = ally.name)
            ).copy(
                // 设置额外信息
                extraInfo = RoleExtraInfo(
                    allyUuid = ally.uuid,
                    quality = ally.quality
                )
            ).apply {
                // 添加装备技能
                ally.equipSkills.forEach { skill ->
                    learnSkill(skill, roleIdentifier)
                }

                // 添加升级的军队技能 - 需要先移除旧的军队技能然后添加升级后的
                val upgradedSkill = allyUpgradeSkills[ally.uuid]
                // Inside apply the receiver is the new Role, so skills, forgetSkill and learnSkill
                // here act on the role. first throws if the role has no troop skill.
                if (upgradedSkill != null) {
                    // 找到并移除旧的军队技能
                    val oldTroopSkill = skills.first { it.isTroopSkill }
                    forgetSkill(oldTroopSkill)
                    // 学习升级后的技能
                    learnSkill(upgradedSkill, roleIdentifier)
                }

                // 对于主公，应用全局技能修改
                if (isMainAlly(ally)) {
                    // 移除原有军团技能
                    val originalAllySkill = skills.first {
                        it.isAllySpecial
                    }

                    forgetSkill(originalAllySkill)

                    // 应用全局技能修改
                    var modifiedSkill = originalAllySkill
                    // Each enchantment is applied to the previous result, in list order, and each
                    // enchantSkill call plays the upgrade sound.
                    if (enchantSkills.isNotEmpty()) {
                        for (enchant in enchantSkills) {
                            modifiedSkill = enchantSkill(modifiedSkill, enchant)
                        }
                    }

                    // 添加修改后的技能
                    learnSkill(modifiedSkill, roleIdentifier)

                    // 添加对局中的战斗树技能
                    this@SquadManager.skills.filter { it.isBattleTree }.forEach { skill ->
                        learnSkill(skill, roleIdentifier)
                    }

                }
            }.apply {

                // 应用技能属性
                val skillProperty = skills.mapNotNull { skill ->
                    skillProperties[skill.id]
                }.reduceOrNull { acc, property -> acc + property }
                    ?: Property()

                // The bonus is added before setPropertyToDefault, and currentHp is computed after
                // it from originProperty.hp.
                initProperty += skillProperty

                // 设置属性为默认值
                setPropertyToDefault()
                // 按血量百分比设置当前血量
                currentHp = max(1, (originProperty.hp * ally.gameHp) / 100)
            }
        } else {
            // No bonuses and no skill swaps are applied, and hp is not taken from gameHp.
            return DefaultAllyCreator.create(
                race = ConfigHolder.getDefaultConfig().gameConfig.getRaceById(ally.id),
                diffProperty = Property(),
                identifier = Identifier.player(playerName = ally.name)
            ).copy(
                // 设置额外信息
                extraInfo = RoleExtraInfo(
                    allyUuid = ally.uuid,
                    quality = ally.quality
                )
            ).apply {
                // 设置属性为默认值
                setPropertyToDefault()
            }
        }
    }

    fun getCurrentRole(): Role {
        return toRole(currentAlly)
    }

    /**
     * Follows sortedAllies order once the dead are dropped: quality ascending, then raceType.
     */
    fun getLivingRoles(): List<Role> {
        return sortedAllies.filter { !it.isDead }
            .map { ally ->
                toRole(ally)
            }
    }

    /**
     * An argument of 1 returns only the ally at position 1. Any other value returns every placed
     * ally keyed by its position.
     */
    fun getBattleRoles(position: Int): Map<Int, Role> {
        val resultMap = mutableMapOf<Int, Role>()
        if (position == 1) {
            // 只取位置1上的ally
            val allyAt1 = allies.find {
                it.battlePosition == 1
            }
            if (allyAt1 != null) {
                resultMap[1] = toRole(allyAt1)
            }
        } else {
            // 获取所有在场（位置不为-1）的ally
            allies.filter { it.battlePosition >= 0 }.forEach { ally ->
                resultMap[ally.battlePosition] = toRole(ally)
            }
        }
        return resultMap
    }

    val livingAllies: List<Ally> get() = allies.filter { !it.isDead }

    fun getOtherAllies(): List<Ally> = allies.filter { !isMainAlly(it) }

    /**
     * Requires at least one living ally. Play 25 also needs a non-temp ally, and special trigger
     * plays need the main ally in the party, alive or not.
     */
    fun canStartEvent(event: Event): Boolean {
        val godReady = if (event.play == 25) {
            sortedAllies.any { !it.temp }
        } else true
        val mainAllyReady = if (EventPlayIds.isInSpecialPlayIds(event) && EventPlayIds.isInTriggerPlayIds(event)) {
            sortedAllies.any { isMainAlly(it) }
        } else true
        return livingAllies.isNotEmpty() && godReady && mainAllyReady
    }

    /**
     * Builds the full role, so an already stored upgrade counts as the current troop skill.
     * Example: a troop skill at level 2 looks for the same mainId at level 3 in skillPool, and
     * gets null if that is missing.
     */
    fun getUpgradeableSkill(ally: Ally): UpgradeableTroopSkill? {
        val role = toRole(ally)
        val ts = role.skills.find {
            it.isTroopSkill
        } ?: return null
        return ConfigHolder.getDefaultConfig().gameConfig.skillPool.find {
            it.mainId == ts.mainId && (it.level == ts.level + 1)
        }?.let {
            UpgradeableTroopSkill(ally = ally, upgradedSkill = it)
        }
    }

    /**
     * The index is race as given, unlike toRole's raceType - 1; after initGame the valid range is
     * 0..8.
     */
    fun addRaceProperty(race: Int, property: Property) {
        raceProperties[race] += property
    }

    /**
     * Accumulates; a missing entry starts from EMPTY_PROPERTY.
     */
    fun addSkillProperty(skillMainId: Int, property: Property) {
        val old = skillProperties[skillMainId] ?: EMPTY_PROPERTY
        skillProperties[skillMainId] = old + property
    }

    /**
     * The message is logged only when some field is non-zero; the sum is stored either way.
     */
    fun addBattleProperty(property: Property) {
        if (property.nonZeroString.isNotEmpty()) {
            ConfigHolder.getDefaultConfig().addInfo(
                GameApp.instance.getWrapString(R.string.gain_battle_prop) + property.nonZeroString,
                BattleInfoType.ExtraSkill)
        }
        battleProperty.value += property
    }

    /**
     * Adds diff onto the ally's exerciseProperty, which toRole includes in the diff property.
     */
    fun applyDiffToAlly(target: Role, diff: Property) {
        val idx = allies.indexOfFirst { it.uuid == target.extraInfo.allyUuid }.takeIf { it != -1 } ?: return
        val delta = allies[idx].exerciseProperty ?: Property()
        allies[idx] = allies[idx].copy(exerciseProperty = delta + diff)
    }

    @JvmName("allyUpgradeSkillMap")
    fun getAllyUpgradeSkills(): SnapshotStateMap<String, Skill> = allyUpgradeSkills

    data class UpgradeableTroopSkill(val ally: Ally, val upgradedSkill: Skill)

    /**
     * Offers up to three troop upgrades among living allies. Allies on the field come first,
     * ordered by quality descending and shuffled within each quality. Bench allies follow in
     * random order. Example: two field candidates and four bench candidates give both field ones
     * plus one random bench one.
     */
    fun getUpgradeOptions(): List<Pair<String, Skill>> {
        val currentLivingAllies = allies.filter { ally -> !ally.isDead }

        // 找到还在战场上的ally（有位置信息）
        val battlePositionAllies = currentLivingAllies.filter { ally ->
            ally.battlePosition >= 0 // 有位置信息说明在战场上
        }

        val battleTreeOption = battlePositionAllies.map {
            it.uuid
        }.toSet()

        /**
         * This keeps the same living allies as battlePositionAllies, in the same order.
         */
        val otherBattleTreeState = currentLivingAllies.filter { ally ->
            battleTreeOption.contains(ally.uuid)
        }

        val battleCandidates = mutableListOf<UpgradeableTroopSkill>()
        otherBattleTreeState.map {
            getUpgradeableSkill(it)
        }.forEach {
            if (it != null) {
                battleCandidates.add(it)
            }
        }

        // 按品质降序，同品质内打乱
        val battlePriority = shuffleByQuality(battleCandidates)

        // 不在战场上的ally
        val otherCandidates = mutableListOf<UpgradeableTroopSkill>()
        currentLivingAllies.filter { ally ->
            !battleTreeOption.contains(ally.uuid)
        }.map { getUpgradeableSkill(it) }
            .forEach {
                if (it != null) {
                    otherCandidates.add(it)
                }
            }

        val shuffledOthers = otherCandidates.shuffled(RANDOM)

        // 合并：战场上的优先，最多取3个
        val combined = (battlePriority + shuffledOthers).take(3)

        return combined.map { it.ally.uuid to it.upgradedSkill }
    }

    /**
     * Example: qualities [1, 3, 3] give the two quality-3 candidates in random order, then the
     * quality-1 one.
     */
    fun shuffleByQuality(candidates: List<UpgradeableTroopSkill>): List<UpgradeableTroopSkill> {
        return candidates.groupBy { it.ally.quality }
            .toSortedMap(compareByDescending { it })
            .values
            .flatMap { group -> group.shuffled(RANDOM) }
    }

    fun putAllyUpgradeSkill(allyUuid: String, upgradedSkill: Skill) {
        allyUpgradeSkills[allyUuid] = upgradedSkill
    }

    /**
     * A main ally is never removed and no event is sent; it is only benched if placed. Other
     * allies first lose their equipped skills, whose equipAllyUuid becomes empty, then are
     * removed.
     */
    suspend fun removeAlly(ally: Ally, triggerEvent: Boolean = true) {
        if (isMainAlly(ally)) {
            if (isInBattle(currentAlly)) {
                placeAllyAt(currentAlly, -1)
            }
        } else {
            skills.filter {
                it.equipAllyUuid == ally.uuid
            }.forEach { skill ->
                skills.indexOfFirst {
                    it.uuid == skill.uuid
                }.takeIf {
                    it != -1
                }?.let {
                    skills[it] = skills[it].copy(equipAllyUuid = "")
                }
            }
            allies.removeAll {
                ally.uuid == it.uuid
            }
            if (triggerEvent) {
                BattleEventSteps.onAllyRemoved(ally)
            }
        }
    }

    /**
     * first throws if no title has this id.
     */
    fun setTitleById(id: Int) {
        currentTitle.value = ConfigHolder.getDefaultConfig().gameConfig.titlePool.first { it.id == id }
        ConfigHolder.getDefaultConfig()
            .addInfo(
                GameApp.instance.getWrapString(R.string.gain_position_title) + currentTitle.value.name,
                BattleInfoType.Battle)
    }

    fun getCardCollection(): List<Equipment> = equipments

    /**
     * Clears the new flag on the stored ally with the same uuid; unknown uuids are ignored.
     */
    fun updateAlly(ally: Ally) {
        val idx = allies.indexOfFirst {
            it.uuid == ally.uuid
        }.takeIf { it != -1 } ?: return
        allies[idx] = allies[idx].copy(new = false)
    }

    fun refreshAllies() {
        val current = allies.toList()
        allies.clear()
        allies.addAll(current.map { it.copy(new = false) })
    }

    /**
     * Adds every roster entry, not only the selected ones, after the hero unless story four is
     * chosen.
     */
    fun reloadAllies() {
        allies.clear()
        if (!StorySelection.isStoryFourSelected()) allies.add(StorySelection.getSelectedHero().copyToGame())
        allies.addAll(ConfigHolder.getDefaultConfig().allyRoster.data.map { it.copyToGame() })
    }

    /**
     * Clears the new flag on the matching skill; unknown uuids are ignored.
     */
    fun updateSkill(skill: Skill) {
        val idx = skills.indexOfFirst {
            it.uuid == skill.uuid
        }.takeIf {
            it != -1
        } ?: return

        skills[idx] = skills[idx].copy(new = false)

    }

    /**
     * The text says a skill has already taken effect when the current role's graveSkills holds its
     * uuid. Otherwise it depends on whether grave is -1.
     */
    fun getGraveText(skill2: Skill): String {
        val rs = currentRole.value
        val gravesSkills = rs.graveSkills
        if (gravesSkills.isNotEmpty()) {
            for (skill in gravesSkills) {
                if (skill.uuid == skill2.uuid) {
                    return GameApp.instance.getWrapString(R.string.effected)
                }
            }
        }
        return if (skill2.grave != -1) GameApp.instance
            .getWrapString(R.string.effect_multiple_times) else GameApp.instance
            .getWrapString(R.string.not_effect)
    }

    /**
     * subType and effectNum are read in parallel by index, so effectNum must be at least as long
     * as subType. Example: subType [a, b] and effectNum [2, 3] add two enhancements with times 2.0
     * and 3.0. The sound plays once per call.
     */
    fun enchantSkill(
        targetSkill: Skill,
        enchantSkill: Skill,
    ): Skill {
        var at = targetSkill
        GameCore.getInstance().onBattleEffect(SoundEffect.UpgradeTalent)
        enchantSkill.subType.forEachIndexed { ind, subTypeId ->
            at = enhanceSkill(
                at,
                SkillEnhancementType(subTypeId),
                enchantSkill.effectNum[ind].toDouble()
            )
        }
        return at
    }

    // 给技能加一条本局强化
    private fun enhanceSkill(skill: Skill, type: SkillEnhancementType, times: Double): Skill =
        skill.copy(enhancementOneGame = skill.enhancementOneGame + SkillEnhancement(type, times))

    /**
     * Rebuilt on every read; if two allies share a position, the later one in the list wins.
     */
    val battleAllyMap: Map<Int, Ally>
        get() {
            val resultMap = mutableMapOf<Int, Ally>()
            allies.filter { it.battlePosition >= 0 }.forEach { ally ->
                resultMap[ally.battlePosition] = ally
            }
            return resultMap
        }

    /**
     * A new list on every read: dead allies first, then quality ascending, then raceType
     * ascending.
     */
    val sortedAllies: List<Ally> get() {
        return allies.sortedWith(AllyListComparator())
    }

    /**
     * Replaces each skill with its nextYear copy in the same order, then advances the current
     * role.
     */
    fun advanceSkillsOneYear() {
        skills.map { skill ->
            skill.nextYear()
        }.apply {
            skills.clear()
            skills.addAll(this)
        }

        currentRole.value.oneYearPass()
    }

    /**
     * Heals every ally, dead ones included, and plays the sound once.
     */
    fun healAllAllies(amount: Int) {
        allies.forEachIndexed { index, _ ->
            allies[index] = allies[index].heal(amount)
        }
        GameCore.getInstance().onBattleEffect(
            SoundEffect.Heal
        )

    }

    /**
     * Heals each placed ally found by uuid, plus the main ally when it is dead.
     */
    fun healBattleAllies(percent: Int) {
        battleAllyMap.values.forEach { ally ->
            val idx = allies.indexOfFirst { it.uuid == ally.uuid }
            if (idx != -1) {
                allies[idx] = allies[idx].heal(percent)
            }
        }

        // 主公阵亡时也回复
        if (currentAlly.isDead) {
            val idx = allies.indexOfFirst { it.uuid == currentAlly.uuid }
            if (idx != -1) {
                allies[idx] = allies[idx].heal(percent)
            }
        }
        GameCore.getInstance().onBattleEffect(
            SoundEffect.Heal
        )
    }

    /**
     * One talent role per occupied position, built from the ally's race and the current talent
     * levels.
     */
    fun getRoleMapForTalents(): MutableMap<Int, Role> {
        return battleAllyMap.mapValues { (_, ally) ->
            TalentRoleFactory.createPlayerRole(
                ally.race,
                TalentManager.talentLevels,
            )
        }.toMutableMap()
    }

    /**
     * Same keys as battleAllyMap, but each role comes from RoleFactory.createHeroRole with an
     * empty list.
     */
    fun getRaceRoleMap(): Map<Int, Role> {
        val resultMap = mutableMapOf<Int, Role>()
        allies.filter { it.battlePosition >= 0 }.forEach { ally ->
            resultMap[ally.battlePosition] = RoleFactory.createHeroRole(ally.race, TalentManager.talentLevels, emptyList())
        }
        return resultMap
    }

    fun addEnchantSkill(skill: Skill) {
        enchantSkills.add(skill)
    }
    /**
     * Equipment with the same mainId upgrades to the next star from equipPool, and nothing changes
     * if that star is missing. A different mainId of an already held type replaces the held item.
     * Example: holding mainId 7 at star 2, adding mainId 7 looks for star 3.
     */
    fun addEquipment(equipment: Equipment) {
        if (equipments.any { it.mainId == equipment.mainId }) {
            // 卡牌升星
            val equipment = equipments.first { it.mainId == equipment.mainId }
                .let {
                    it.star + 1
                }.let { toStar ->
                    ConfigHolder.getDefaultConfig().gameConfig.equipPool.find {
                        // Here equipment is still the parameter, since the new local is not in
                        // scope inside its own initializer.
                        it.mainId == equipment.mainId
                                && it.star == toStar
                    }
                }
            if (equipment != null) {
                equipments.removeAll { it.mainId == equipment.mainId }
                equipments.add(equipment)
            }
        } else {
            if (equipments.any { it.type == equipment.type }) {
                // 卡牌替换
                equipments.removeAll { it.type == equipment.type }
                equipments.add(equipment)
            } else {
                equipments.add(equipment)
            }
        }
    }

    /**
     * Matching skills are removed and appended again with new cleared, so non-matching skills stay
     * in front and matching ones move to the end.
     */
    fun filterSkills(filter: (Skill) -> Boolean) {
        val skillsToKeep = skills.filter(filter)
            .toList()

        skills.removeAll {
            filter(it)
        }

        skillsToKeep.map {
            it.copy(new = false)
        }.let {
            skills.addAll(it)
        }
    }

    /**
     * A hit that kills removes the ally through removeAlly, which only benches a main ally. The
     * sound plays even when no ally matches.
     */
    suspend fun hurtAlly(ally: Ally, damage: Int) {
        allies.indexOfFirst {
            it.uuid == ally.uuid
        }.takeIf {
            it != -1
        }?.let {
            allies[it] = allies[it].hurt(damage)
            if (allies[it].isDead) {
                removeAlly(allies[it])
            }
        }
        GameCore.getInstance().onBattleEffect(
            SoundEffect.Damage1
        )
    }

    /**
     * The sound plays even when no ally matches the uuid.
     */
    fun healAlly(target: Ally, value: Int) {
        allies.indexOfFirst {
            it.uuid == target.uuid
        }.takeIf {
            it != -1
        }?.let {
            allies[it] = allies[it].heal(value)
        }
        GameCore.getInstance().onBattleEffect(
            SoundEffect.Heal
        )
    }

    /**
     * Matches the party by id, not uuid. Outside story four the hero is left out of the count.
     * Example: with a limit of 3, a hero plus 3 allies gives 3 >= 3, which shows the toast. The
     * roster flag changes only when the ally is actually added or removed.
     */
    fun toggleAllyInParty(ally: Ally) {
        val indexInParty = allies.indexOfFirst {
            ally.id == it.id
        }
        if (indexInParty == -1) {// 点击上阵
            val spaceExceedPre = if (StorySelection.isStoryFourSelected()) {
                allies.size
            } else {
                allies.size - 1
            }
            if (spaceExceedPre >= CarryLimit.getMaxCarry()) {
                ToastUtil.show(GameApp.instance.getFormattedString(R.string.carry_to_game, CarryLimit.getMaxCarry()))
                return
            } else {
                // 保存数据
                ConfigHolder.getDefaultConfig().allyRoster.toggleSelect(ally)
            }
            // add
            allies.add(ally.copyToGame())
        } else {// 点击下场
            allies.removeAt(indexInParty)
            ConfigHolder.getDefaultConfig().allyRoster.toggleSelect(ally)
        }
    }

    /**
     * Starts fresh adventure props and a role with a new random uuid, then teaches it every talent
     * skill plus each tree skill above level 0.
     */
    fun createAdventureProps() {
        adventureProps.value = AdventureProps.createNew()

        // 天赋技能，每一项都必须存在
        val talentSkills = TalentManager.talentLevels
            .map { (mainId, level) ->
                ConfigHolder.getDefaultConfig().gameConfig.skillPool.first {
                    // first throws if any talent level has no matching skill in skillPool.
                    it.mainId == mainId && it.level == level
                }
            }

        // 只取等级大于0的技能
        val treeSkills = SkillTreeManager.talentLevels
            .map { (mainId, level) ->
                if (level > 0) {
                    // find returns null for a missing skill, and mapNotNull drops it.
                    ConfigHolder.getDefaultConfig().gameConfig.skillPool.find {
                        it.mainId == mainId && it.level == level
                    }
                } else null
            }.mapNotNull { skill ->
                skill
            }

        currentRole.value = Role(
            extraInfo = RoleExtraInfo(
                allyUuid = UUID.generateUUID().toString()
            ),
            identifier = Identifier.player()
        ).apply {
            (talentSkills + treeSkills).forEach {
                learnSkill(it, roleIdentifier)
            }
        }
    }
}

/**
 * Orders dead allies first, then by quality ascending, then by raceType ascending.
 */
class AllyListComparator() : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int {
        return if (o1.isDead == o2.isDead) {
            if (o1.quality == o2.quality) {
                o1.raceType.compareTo(o2.raceType)
            } else {
                o1.quality.compareTo(o2.quality)
            }
        } else {
            if (o1.isDead) -1 else 1
        }
    }
}

/**
 * Orders temp allies first, then by id ascending.
 */
class SelectedAllyComparator : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int {
        return if (o1.temp == o2.temp) {
            o1.id.compareTo(o2.id)
        } else {
            if (o1.temp) -1 else 1
        }
    }
}

/**
 * Orders temp allies first, then by quality ascending.
 */
class AllyFirstComparator(
) : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int {
        return if (o1.temp == o2.temp) {
            o1.quality.compareTo(o2.quality)
        } else {
            if (o1.temp) -1 else 1
        }
    }
}

/**
 * Uses the same ordering as AllyListComparator: dead first, then quality, then raceType.
 */
class AllySortComparator : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int {
        return if (o1.isDead == o2.isDead) {
            if (o1.quality == o2.quality) {
                o1.raceType.compareTo(o2.raceType)
            } else {
                o1.quality.compareTo(o2.quality)
            }
        } else {
            if (o1.isDead) -1 else 1
        }
    }
}

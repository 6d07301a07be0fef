/*
 * Defines the skill record used both as a stored inventory item and as a battle action. Only the
 * fields with serial names are persisted; the rest are transient configuration, which create()
 * restores by copying the saved fields onto the pool entry with the same id. In battle, doEffect
 * is the entry point. It records the cast, asks skillSpecial which effect indices fire, and
 * dispatches each index to a private handler chosen by effectType. Each handler resolves targets
 * with getTargets and amounts with getNum, then reports outcomes by passing copies of template
 * skills to skillChainHandler. Instances are immutable, and every change returns a copy.
 */
package com.pelsalio.core.model.skill

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.ResourceIds
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.skillChainHandler
import com.pelsalio.core.logic.buff.BuffFactory
import com.pelsalio.core.logic.buff.isShield
import com.pelsalio.core.logic.damage.consumer.DamageConsumerFactory
import com.pelsalio.core.logic.damage.processor.DamageProcessorFactory
import com.pelsalio.core.logic.damage.processor.subTypeToDamageType
import com.pelsalio.core.logic.enemy.DefaultAllyCreator
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier
import com.pelsalio.core.logic.info.addBuffInfo
import com.pelsalio.core.logic.info.addSkillCastInfo
import com.pelsalio.core.logic.skill.TriggerType
import com.pelsalio.core.logic.skill.clearRoleBuff
import com.pelsalio.core.logic.skill.clearRoleDebuff
import com.pelsalio.core.logic.skill.getBuff
import com.pelsalio.core.logic.skill.getDebuff
import com.pelsalio.core.logic.skill.getReference
import com.pelsalio.core.logic.skill.getTargets
import com.pelsalio.core.logic.skill.isDot
import com.pelsalio.core.logic.skill.special as skillSpecial
import com.pelsalio.core.logic.skill.castSkill
import com.pelsalio.core.logic.skill.castDamage
import com.pelsalio.core.logic.skill.dodge
import com.pelsalio.core.logic.skill.healing
import com.pelsalio.core.logic.skill.reAlive
import com.pelsalio.core.logic.skill.summon
import com.pelsalio.core.logic.skill.wounded
import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.ConfigData
import com.pelsalio.core.model.GameItem
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageStatus
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.environment.Environment
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import kotlin.math.roundToInt

/**
 * The lists effectType, subType, target, effectNum, effectReference, combinedBuffId and
 * skillEffectNum are read in parallel by the same effect index. Most handlers index them directly,
 * so a list shorter than the index being run throws IndexOutOfBoundsException. Only
 * combinedBuffId, skillEffectNum and, in one branch, target are read with getOrElse or getOrNull.
 * Depending on the effect, target holds a target code, a mainId or a race id.
 */
@Serializable
data class Skill(
    @SerialName("a")
    override val id: Int = 0,
    @Transient
    val skillType: Int = 0,
    @Transient
    val mainId: Int = 0,
    @Transient
    val level: Int = 1,
    @Transient
    val elementType: Int = 0,
    @Transient
    val name: String = "",
    @Transient
    val desc: String = "",
    @Transient
    val triggerType: Int = 0,
    @Transient
    val rate: Double = 0.0,
    @Transient
    val activeCondition: List<Int> = emptyList(),
    @Transient
    val activeConditionNum: List<Int> = emptyList(),
    @Transient
    val conditionLogic: Int = 0,
    @Transient
    val effectType: List<SkillEffectType> = emptyList(),
    @Transient
    val subType: List<Int> = emptyList(),
    @Transient
    val target: List<Int> = emptyList(),
    @Transient
    val effectNum: List<Double> = emptyList(),
    @Transient
    val effectReference: List<String> = emptyList(),
    @Transient
    val buffContinue: Int = 0,
    @Transient
    val buffLayer: Int = 0,
    @Transient
    val priority: Int = 0,
    @Transient
    val icon: String = "",
    @Transient
    val special: Int = 0,
    @Transient
    val grave: Int = 0,
    @Transient
    val coolDown: Int = 0,
    @Transient
    val skillTagIds: List<Int> = emptyList(),
    @Transient
    val isDispel: Boolean = false,
    @Transient
    val combinedBuffId: List<Int> = emptyList(),
    @Transient
    val skillEffect: List<String> = emptyList(),
    @Transient
    val skillEffectNum: List<Int> = emptyList(),
    @Transient
    val enhancementOneGame: List<SkillEnhancement> = emptyList(), //已经加上的升级技能
    @SerialName("t2")
    val graveCount: Int = 0,
    @SerialName("t1")
    val currentCoolDown: Int = 100,
    @Transient
    val damageResult: DamageResult? = null,
    @Transient
    val healResult: HealResult? = null,
    @Transient
    val buffInfo: Buff? = null,
    @Transient
    val ownerIdentifier: RoleIdentifier = noneRoleIdentifier,
    @Transient
    @get:JvmName("isNewItem")
    val new: Boolean = true,
    @SerialName("b")
    val equipAllyUuid: String = "",
    @SerialName("d")
    val num: Int = 1, //持有数量
    @SerialName("h")
    val selected: Boolean = false, //是否被选择
    @SerialName("pv")
    val effected: Boolean = true, // 是否产生效果
    @SerialName("l")
    val extraInfo: String = "", //额外信息
    @SerialName("lo")
    val life: Int = 0,
    @SerialName("gainAge")
    val gainAge: Int = 0,
    @Transient
    val peek: Boolean = false,
    @SerialName("x")
    @get:JvmName("uuidValue")
    val uuid: String = "",
    @Transient
    val play: Int = 0, // 时机技能：事件的 play
    @Transient
    val changedSkillId: Int = 0, // 时机技能：声望类型
    @Transient
    val impactResourceAddValue: Int = 0, // 时机技能：资源、金币、经验的变化量
) : GameItem, ConfigData {

    // The JvmName annotations on new and uuid rename their generated getters, so they do not clash
    // on the JVM with these explicit GameItem overrides.
    override fun getNew(): Boolean = new

    override fun getUuid(): String = uuid

    // doDamage reads damage-type changes from this list, and the last matching entry wins.
    val allEnhancements: List<SkillEnhancement>
        get() = enhancementOneGame

    // Scans the global skill pool for the same mainId one level lower. For example, level 3 looks
    // up level 2. It yields null when the pool has no such entry, which includes the lowest level.
    val prevSkill: Skill?
        get() = GameCore.instance.skillPool.firstOrNull { it.mainId == mainId && it.level == level - 1 }

    /*
     * 过滤一些不应该显示星级的
     */
    fun canShowStar(): Boolean {
        // Returns false as soon as any one of the five category predicates matches this skill.
        return !isBattleTree(this) && !isAdventure(this) && !isHalo(this) && !isZhenYing(this) && !isZhenFa(this)
    }

    // Only the uuid changes, so each copy handed into a game gets a fresh identity while every
    // other field is kept.
    fun copyToGame(): Skill {
        return copy(uuid = UUID.generateUUID().toString())
    }

    /**
     * 根据技能配置，计算技能处理器，消费器，并处理帧数据
     */
    suspend fun doDamage(
        skillOwner: Role,
        targets: List<Role>,
        battleField: BattleField,
        index: Int,
        damageType: DamageType,
        damageStatus: DamageStatus = DamageStatus(),
        effectIndex: Int
    ): List<DamageResult> {
        //若为持续伤害技能，则获取父技能，并将其造成的伤害，计算处理器获取需要在原技能上处理
        val skill =
            if (this.isDot()) buffInfo!!.skill!! else this
        //根据技能强化进行伤害类型转换
        val newDamageType = skill.allEnhancements.lastOrNull { it.isDamageTypeChange() }?.damageType()
        //转换优先级，自带技能被动转化类型 > buff转化类型 > 基本技能伤害类型
        val realDamageType = newDamageType ?: skillOwner.buffCarrier.damageTypeChange ?: damageType
        // The processor is given the resolved skill, which is the parent for a dot. The
        // doDamage index argument is passed through to the processor as given.
        val damageResults = targets.map {
            // Each target gets its own processor, built from the resolved skill and the resolved
            // damage type. Its consumer applies the processed result, so results come back in
            // target order. For example, if an enhancement switches the type and a buff also
            // switches it, the enhancement's type is used.
            val damageProcessor = DamageProcessorFactory.getDamageProcessor(
                realDamageType, skillOwner, it, skill, index, damageStatus
            )
            val damageConsumer = DamageConsumerFactory.getDamageConsumer(realDamageType)
            damageConsumer.consumeDamage(battleField, damageProcessor.process(), skillOwner, it, effectIndex)
        }
        // Called once, after every target has been consumed and before any chain event is
        // dispatched.
        battleField.doUpdateSequence()
        //复制相应数据，调用技能链判断条件
        damageResults.toList().forEach {
            // Positive final damage fires two events: castDamage, owned by the attacker, and
            // wounded, owned by the victim. A zero result fires dodge only when the status marks a
            // dodge; otherwise no event fires for that target.
            if (it.damageValue.finalDamage > 0) {
                skillChainHandler(
                    castDamage.copy(damageResult = it, ownerIdentifier = it.attacker),
                    battleField
                )
                skillChainHandler(
                    wounded.copy(damageResult = it, ownerIdentifier = it.victim),
                    battleField
                )
            } else if (it.damageStatus.isDodge) {
                skillChainHandler(
                    dodge.copy(
                        damageResult = it,
                        ownerIdentifier = it.victim
                    ), battleField
                )
            }
        }
        // The returned list is the same one iterated above, in target order.
        return damageResults
    }

    // The cast is saved on the field and reported to GameCore before any effect runs. Only the
    // indices returned by skillSpecial are processed, in the order given. castedSkill is forwarded
    // so target and reference lookups can refer to the skill that triggered this one.
    suspend fun doEffect(battleField: BattleField, skillOwner: Role, castedSkill: Skill? = null): Skill {
        var skill = this
        battleField.saveCastSkills(skillOwner, skill)
        GameCore.instance.onCastSkill(skill)
        // 获取本次需要生效的效果下标
        skill.skillSpecial(battleField, skillOwner, castedSkill).forEach {
            // For a normal attack, index 0 puts the owner into the attack state with the chosen
            // target ids, and the sequence is always updated. Other indices set the skill state
            // only when the index is 0 or special is non-zero, and skillEffectNum has an entry
            // there. For example, with special 0, index 1 sets no state.
            if (skill.isNormalAttackType() && it == 0) {
                val targets = skill.getTargets(skill.target[it], battleField, skillOwner, castedSkill)
                //do attack
                skillOwner.setDoAttackState(skill, targets.map { r -> r.playerId() }, it)
                battleField.doUpdateSequence()
            } else if ((it == 0 || skill.special != 0) && skill.skillEffectNum.getOrNull(it) != null) {
                skillOwner.doSkillState(skill, skill.effectType[it], it)
                // 被动技能不单独刷新战斗序列
                if (!mergeActions()) {
                    battleField.doUpdateSequence()
                }
            }
            // Each branch first swaps in the owner's current copy of this skill via refreshSkill,
            // so enhancements applied to the owner are used while this instance's target list is
            // kept. Effect types not listed here do nothing.
            when (skill.effectType[it]) {
                directDamage ->
                    skill.refreshSkill(skillOwner).doDirectDamage(it, battleField, skillOwner, castedSkill)

                // The heal branch reuses the same index for damage, so subType[index] is converted
                // to a damage type instead of being read as a heal subtype.
                directHeal ->
                    if (skillOwner.isPoisonHeal()) {
                        //中毒角色的治疗转为伤害
                        skill.refreshSkill(skillOwner).doDirectDamage(it, battleField, skillOwner, castedSkill)
                    } else skill.refreshSkill(skillOwner).doDirectHeal(it, battleField, skillOwner, castedSkill)

                normalBuff ->
                    skill.refreshSkill(skillOwner).doBuff(
                        it,
                        battleField, skillOwner, castedSkill
                    )

                permanentBuff ->
                    skill.refreshSkill(skillOwner).doPermanentBuff(
                        it,
                        battleField, skillOwner, castedSkill
                    )

                specialEffect ->
                    skill.refreshSkill(skillOwner).doSpecialEffect(
                        it,
                        battleField, skillOwner, castedSkill
                    )

                genEffect ->
                    skill.refreshSkill(skillOwner).doGenEffect(
                        it,
                        battleField, skillOwner, castedSkill
                    )

                enhancementSkill ->
                    skill.refreshSkill(skillOwner).doEnhancement(
                        it,
                        battleField, skillOwner, castedSkill
                    )
            }
        }
        // After all effects of a normal attack, a buff with id 5605 on the owner, if present, is
        // removed.
        if (skill.isNormalAttackType()) {
            skillOwner.buffList.find { it.id == 5605 }?.let {
                skillOwner.clearAnyBuff(battleField, skillOwner, it)
            }
        }
        // The cast-skill chain event carries this skill's data under castSkill's id.
        skillChainHandler(skill.copy(id = castSkill.id), battleField)
        // Returns the owner's current version, not this instance, so callers see state changed
        // during the cast.
        return skill.refreshSkill(skillOwner)
    }

    // doEffect skips the per-index sequence update when this is true, which holds only for the
    // passive trigger type.
    private fun mergeActions(): Boolean {
        return triggerType == TriggerType.PASSIVE.value
    }
    /**
     * 直接治疗
     */
    suspend fun doHeal(
        skillOwner: Role,
        targets: List<Role>,
        battleField: BattleField,
        healNum: Int,
        effectIndex: Int
    ) {
        // Every target is healed by the same healNum. The results are collected before any event
        // fires.
        val healResult = targets.map {
            battleField.healTarget(skillOwner, it, healNum, this, effectIndex = effectIndex)
        }
        // The sequence is updated once, before the healing events are dispatched.
        battleField.doUpdateSequence()
        healResult.toList().forEach {
            // One healing event fires per result, owned by the healed role.
            skillChainHandler(healing.copy(healResult = it, ownerIdentifier = it.victim), battleField)
        }
    }

    fun isNormalAttackType(): Boolean {
        // 普通攻击的触发类型
        return triggerType == 4
    }

    fun skillTreeId(): Int {
        // Uses the matching scroll's skill tree id and falls back to mainId when no scroll has
        // this id.
        return GameCore.instance.scrollPool.find { it.id == this.id }?.skillTreeId ?: mainId
    }

    fun starUp(): Skill {
        // Looks up the next level with the same mainId and carries over the per-instance fields
        // listed here. graveCount, currentCoolDown, life and effected are not listed, so they take
        // the pool entry's values. When no higher level exists, this is returned unchanged.
        return GameCore.instance.skillPool.find { it.mainId == mainId && it.level == level + 1 }?.let {
            it.copy(
                enhancementOneGame = enhancementOneGame,
                ownerIdentifier = ownerIdentifier,
                equipAllyUuid = equipAllyUuid,
                num = num,
                selected = selected,
                uuid = uuid
            )
        } ?: this
    }

    fun isSkillSheet(funcType: Int): Boolean {
        // Codes 1, 2 and 3 pick specific categories. Any other value, including 0 or a negative
        // one, checks the last category.
        return when (funcType) {
            1 -> {
                isBattleTree(this)
            }

            2 -> {
                isJinNang(this)
            }

            3 -> {
                isBinFuTree(this)
            }

            else -> {
                isZhenLing(this)
            }
        }
    }

    fun switchSelect(): Skill {
        // An existing uuid is kept; an empty one is replaced by a new UUID on the first toggle.
        val newSelect = !selected
        return copy(
            selected = newSelect,
            uuid = uuid.ifEmpty { UUID.generateUUID().toString() }
        )
    }

    fun needCoolDown(totalRound: Int): Boolean {
        // True only when the round count is positive and exceeds currentCoolDown. For example,
        // currentCoolDown 1 with totalRound 3 gives true, while the default of 100 with totalRound
        // 3 gives false. A totalRound of 0 always gives false.
        return currentCoolDown < totalRound && totalRound > 0
    }

    fun isMeleeAttack(): Boolean {
        return true
    }

    /**
     * 添加buff
     */
    private suspend fun addBuff(
        buff: Buff,
        index: Int,
        battleField: BattleField,
        skillOwner: Role,
        castedSkill: Skill?,
        effectIndex: Int,
        callback: suspend (Role) -> Unit
    ) {
        // Here index is a target code, used to resolve targets again, while effectIndex is the
        // effect index used for state and logging. The loop runs over a copy made by toList. Each
        // added buff is a copy stamped with the field's current attacker. Shield buffs and buff id
        // 5112 play the shield sound. The callback runs after the buff is added, once per target.
        getTargets(index, battleField, skillOwner, castedSkill).toList().forEach {
            it.setBeingBuffState(buff, this, effectIndex)
            addBuffInfo(
                GameCore.instance, skillOwner, this, it, buff
            )
            val buffer = buff.copy(
                attacker = battleField.attacker
            )
            it.addBuff(battleField, it, buffer)
            if (buff.isShield()) {
                GameCore.instance.onBattleEffect(SoundEffect.Shield)
            } else if (buff.id == 5112) {
                GameCore.instance.onBattleEffect(SoundEffect.Shield)
            }
            callback(it)
        }
    }

    // The reference value, resolved against origin, is scaled by effectNum as a percentage. For
    // example, a reference of 200 with an effectNum of 150 gives 300.0. The result stays a Double,
    // and callers round it when needed.
    private fun getNum(index: Int, battleField: BattleField, skillOwner: Role, castedSkill: Skill?, origin: Role?) =
        getReference(effectReference[index], battleField, skillOwner, origin, castedSkill) * effectNum[index] / 100

    private suspend fun doBuff(index: Int, battleField: BattleField, skillOwner: Role, castedSkill: Skill?) {
        // Targets are resolved here only so BuffFactory can receive the first one as origin;
        // addBuff resolves them again. An empty target list passes null.
        val target = getTargets(target[index], battleField, skillOwner, castedSkill)
        val originBuff = BuffFactory.create(
            this, skillOwner, index, battleField, castedSkill, target.firstOrNull()
        )
        addBuff(
            originBuff,
            this.target[index],
            battleField,
            skillOwner,
            castedSkill,
            index
        ) {
            // The buff reported in the chain event is the combined buff when combinedBuffId has a
            // non-zero entry at this index; otherwise it is the created buff.
            val buff = if (combinedBuffId.getOrElse(index) { 0 } != 0) {
                BuffFactory.getCombinedBuff(combinedBuffId[index])
            } else originBuff
            // Consecutive indices sharing a combined id report once. For example, with
            // combinedBuffId [7, 7], index 0 sees i = 0 and j = 7 and fires, while index 1 sees i
            // = 7 and j = 7 and is skipped. An index whose id is 0 always fires.
            val i = combinedBuffId.getOrElse(index - 1) { 0 }
            val j = combinedBuffId.getOrElse(index) { 0 }
            if (j == 0 || i != j) {
                // A buffType of 1 fires getBuff; every other type fires getDebuff. Both are owned
                // by the role that received the buff.
                if (buff.buffType == 1) {
                    skillChainHandler(getBuff.copy(buffInfo = buff, ownerIdentifier = it), battleField)
                } else {
                    skillChainHandler(getDebuff.copy(buffInfo = buff, ownerIdentifier = it), battleField)
                }
            }
        }

    }

    private suspend fun doDirectDamage(index: Int, battleField: BattleField, skillOwner: Role, castedSkill: Skill?) {
        // The rounded amount goes into doDamage's index parameter, and subType[index] picks the
        // damage type. roundToInt rounds halves upward, so 112.5 becomes 113. The first target is
        // used as the reference origin.
        val targets = getTargets(target[index], battleField, skillOwner, castedSkill)
        doDamage(
            skillOwner,
            targets,
            battleField,
            getNum(index, battleField, skillOwner, castedSkill, targets.firstOrNull()).roundToInt(),
            subType[index].subTypeToDamageType(),
            effectIndex = index
        )
    }

    private suspend fun doDirectHeal(index: Int, battleField: BattleField, skillOwner: Role, castedSkill: Skill?) {
        // Only subType 1 is handled; any other value throws IllegalStateException through error().
        when (subType[index]) {
            1 -> {
                val targets = getTargets(target[index], battleField, skillOwner, castedSkill)
                doHeal(
                    skillOwner,
                    targets,
                    battleField,
                    getNum(index, battleField, skillOwner, castedSkill, targets.firstOrNull()).roundToInt(),
                    index
                )
            }

            else -> {
                error("不支持的治疗subtype" + subType[index])
            }
        }
    }

    private fun doEnhancement(index: Int, battleField: BattleField, skillOwner: Role, castedSkill: Skill?) {
        // Here target[index] is matched against the owner's skill mainIds, and the first match is
        // enhanced. The amount uses the owner as origin and is computed even when no skill
        // matches, in which case only a skip message is logged.
        val skill = skillOwner.skills.firstOrNull {
            it.mainId == target[index]
        }
        val effectNum = getNum(index, battleField, skillOwner, castedSkill, skillOwner)
        if (skill != null) {
            skillOwner.enhanceSkill(skill, SkillEnhancementType(subType[index]), effectNum)
            addSkillCastInfo(
                GameCore.instance, skillOwner,
                skillOwner.sideName + AppWrapper.getString(ResourceIds.string.gain_enhancement),
                this
            )
        } else {
            addSkillCastInfo(
                GameCore.instance, skillOwner,
                AppWrapper.getString(ResourceIds.string.enhancement_skip),
                this
            )
        }
    }

    private suspend fun doGenEffect(index: Int, battleField: BattleField, skillOwner: Role, castedSkill: Skill?) {
        // Subtypes 1 and 2 cast another skill through a nested doEffect. Subtypes 11 to 20 and 31
        // to 40 set an environment whose id is the subtype minus 10 or minus 30. For example, both
        // 13 and 33 give environment 3.
        when (subType[index]) {
            1 -> {
                this.effectNum[index].toInt().let {
                    // Subtype 1 treats effectNum[index] as a skill id and casts that skill with
                    // its owner set to skillOwner.
                    var skill = GameCore.instance.getSkillById(it).copy(ownerIdentifier = skillOwner)
                    addSkillCastInfo(
                        GameCore.instance, skillOwner,
                        skillOwner.sideName + AppWrapper.getString(ResourceIds.string.cast_skill) + skill.name,
                        this
                    )
                    skill.doEffect(battleField, skillOwner, castedSkill)
                }
            }

            2 -> {
                // Subtype 2 re-casts the owner's first normal-attack skill. Nothing happens if the
                // owner has none.
                val skill = skillOwner.skills.find { it.isNormalAttackType() }
                skill?.let {
                    addSkillCastInfo(
                        GameCore.instance, skillOwner,
                        skillOwner.sideName + AppWrapper.getString(ResourceIds.string.cast_skill) + it.name,
                        this
                    )
                    var currentSkill = it
                    val newTarget = target.getOrElse(index) { 0 }
                    if (newTarget > 0) {
                        // A positive target[index] replaces only the first target code of the
                        // attack, keeping the rest. For example, [3, 5] with 7 gives [7, 5], and
                        // an empty list becomes [7]. The lambda's index below is the list
                        // position, not the effect index. refreshSkill inside doEffect keeps this
                        // altered target list.
                        val newTargetRange = if (currentSkill.target.isEmpty()) {
                            listOf(newTarget)
                        } else {
                            currentSkill.target.mapIndexed { index, i ->
                                if (index == 0) {
                                    newTarget
                                } else {
                                    i
                                }
                            }
                        }
                        currentSkill = currentSkill.copy(target = newTargetRange)
                    }
                    currentSkill.doEffect(battleField, skillOwner, castedSkill)
                }
            }

            in (11..20) -> {
                // Subtypes 11 to 20 apply only when the current environment is normal, so an
                // existing environment is kept.
                if (battleField.environment.isNormal()) { //优先原则，已经有了就不覆盖了
                    battleField.changeEnvironment(Environment.create(subType[index] - 10, name))
                    skillOwner.setEnvironmentState(this, index)
                }
            }

            in (31..40) -> { //可覆盖
                // Subtypes 31 to 40 replace whatever environment is active.
                battleField.changeEnvironment(Environment.create(subType[index] - 30, name))
                skillOwner.setEnvironmentState(this, index)
            }

            else -> {
                error("衍生效果，无效type，$name")
            }
        }
    }

    // Runs without suspension and fires no chain event. For subType 2, the value is negated and
    // logged as a debuff; for example, effectNum 10 becomes -10. All other subtypes add it and log
    // a buff. effectReference[index] must parse as an integer property index, or toInt throws
    // NumberFormatException.
    private fun doPermanentBuff(index: Int, battleField: BattleField, skillOwner: Role, castedSkill: Skill?) {
        getTargets(target[index], battleField, skillOwner, castedSkill).forEach {
            var num = effectNum[index]
            when (subType[index]) {
                2 -> {
                    addSkillCastInfo(
                        GameCore.instance, it,
                        it.sideName + AppWrapper.getString(ResourceIds.string.gain_permanent_debuff),
                        this
                    )
                    num = -num
                }

                else -> {
                    addSkillCastInfo(
                        GameCore.instance, it,
                        it.sideName + AppWrapper.getString(ResourceIds.string.gain_permanent_buff),
                        this
                    )
                }
            }
            val newProp = Property.propByIndex(effectReference[index].toInt(), num)
            it.changeAllProperty(newProp)
            GameCore.instance.onPermanentDiff(it, newProp)
        }
    }

    private suspend fun doSpecialEffect(index: Int, battleField: BattleField, skillOwner: Role, castedSkill: Skill?) {
        when (subType[index]) {
            1 -> { //净化
                getTargets(target[index], battleField, skillOwner, castedSkill).forEach {
                    // A count of 0 clears every dispelable debuff. Otherwise that many are picked
                    // at random, and a count above the list size takes them all.
                    val buffs = if (effectNum[index].toInt() == 0) { // 全部
                        it.dispelableBadBuff
                    } else {
                        it.dispelableBadBuff.shuffled(RANDOM).take(effectNum[index].toInt())
                    }
                    clearRoleDebuff(it, skillOwner, battleField, this, buffs, index)
                }
            }

            2 -> { //驱散增益
                getTargets(target[index], battleField, skillOwner).forEach {
                    val buffs = if (effectNum[index].toInt() == 0) { // 全部
                        it.dispelableGoodBuff
                    } else {
                        it.dispelableGoodBuff.shuffled(RANDOM).take(effectNum[index].toInt())
                    }
                    clearRoleBuff(it, skillOwner, battleField, this, buffs, index)
                }
            }

            3 -> { //斩杀
                getTargets(target[index], battleField, skillOwner).forEach {
                    // The execute fails when the target avoids death and the owner is not immune
                    // to avoidance. On success, HP is set to 0 directly, so no damage processing
                    // or chain event happens in this path.
                    if (it.isDeathAvoid() && !skillOwner.isImmuneAvoid(this)) {
                        addSkillCastInfo(
                            GameCore.instance, skillOwner,
                            skillOwner.sideName + AppWrapper.getString(ResourceIds.string.execute_failed), this
                        )
                    } else {
                        addSkillCastInfo(
                            GameCore.instance, skillOwner,
                            skillOwner.sideName + AppWrapper.getString(ResourceIds.string.execute_done) + it.sideName,
                            this
                        )
                        GameCore.instance.onBattleEffect(SoundEffect.SkillWinOrDirectDeath)
                        it.setCurrentHp(0)
                    }
                }
            }

            4 -> {
                // immuneAvoid becomes true only when castedSkill exists, its owner is found among
                // the field's roles, and that owner is immune to avoidance for that skill.
                var immuneAvoid = false
                castedSkill?.run {
                    val role =
                        battleField.allRoles.find { it.playerId() == castedSkill.ownerIdentifier.playerId() }
                    role?.let {
                        if (it.isImmuneAvoid(castedSkill)) {
                            immuneAvoid = true
                        }
                    }
                }
                // A dead owner revives at 1 HP unless immuneAvoid is set. In either case, buff
                // 5007 is added and the reAlive event fires.
                if (skillOwner.isDeath() && !immuneAvoid) {
                    addSkillCastInfo(
                        GameCore.instance, skillOwner,
                        skillOwner.sideName + AppWrapper.getString(ResourceIds.string.gain_avoid_death), this
                    )
                    skillOwner.setCurrentHp(1)
                } else {
                    addSkillCastInfo(
                        GameCore.instance, skillOwner,
                        skillOwner.sideName + AppWrapper.getString(ResourceIds.string.avoid_death_failed), this
                    )
                }
                val buff = BuffFactory.createSpecificBuff(this, 5007).copy(
                    attacker = battleField.attacker
                )
                skillOwner.setBeingBuffState(buff, this, index)
                skillOwner.addBuff(
                    battleField, skillOwner, buff
                )
                skillChainHandler(reAlive.copy(ownerIdentifier = skillOwner), battleField)
            }

            5 -> {
                // Adds a win flag for the owner without resolving any targets.
                addSkillCastInfo(
                    GameCore.instance, skillOwner,
                    name + AppWrapper.getString(ResourceIds.string.direct_win), this
                )
                GameCore.instance.onBattleEffect(SoundEffect.SkillWinOrDirectDeath)
                battleField.addWinFlag(skillOwner.roleIdentifier)
            }

            6 -> {
                // Only dispelable good buffs that are shields are removed.
                getTargets(target[index], battleField, skillOwner).forEach {
                    val buffs = it.dispelableGoodBuff.filter {
                        it.isShield()
                    }
                    clearRoleBuff(it, skillOwner, battleField, this, buffs, index)
                }
            }

            7 -> { //解指定BUFF
                // Removes dispelable debuffs whose id equals effectNum[index] as an integer.
                getTargets(target[index], battleField, skillOwner).forEach {
                    val buffs = it.dispelableBadBuff.filter {
                        it.id == this.effectNum[index].toInt()
                    }
                    clearRoleDebuff(it, skillOwner, battleField, this, buffs, index)
                }
            }

            8 -> {//驱散指定增益
                // Removes dispelable good buffs whose id equals effectNum[index] as an integer.
                getTargets(target[index], battleField, skillOwner).forEach {
                    val buffs = it.dispelableGoodBuff.filter {
                        it.id == this.effectNum[index].toInt()
                    }
                    clearRoleBuff(it, skillOwner, battleField, this, buffs, index)
                }
            }

            10 -> { //召唤随从
                // The return ends the whole doSpecialEffect, so an owner with an existing minion
                // gets only the log message.
                if (battleField.getMinion(skillOwner) != null) {
                    addSkillCastInfo(
                        GameCore.instance, skillOwner, skillOwner.race.name +
                                AppWrapper.getString(ResourceIds.string.minion_already_exists),
                        this
                    )
                    return
                }
                // Here target[index] is a race id. first throws NoSuchElementException when no
                // race in the pool matches.
                val race = GameCore.instance.racePool.first { it.id == target[index] }
                addSkillCastInfo(
                    GameCore.instance, skillOwner,
                    skillOwner.sideName + AppWrapper.getString(ResourceIds.string.summoned) + race.name,
                    this
                )
                skillOwner.setSummonState(this, index)
                val minion = DefaultAllyCreator.create(
                    race,
                    identifier = skillOwner.roleIdentifier.copy(name = race.name),
                    diffProperty = EMPTY_PROPERTY
                )
                // The minion's identifier is rebuilt on the owner's side, using this skill's
                // ownerIdentifier player id, and its timestamp is reset to 0 before it is added.
                battleField.addMinion(
                    minion.copy(
                        identifier = if (skillOwner.isPlayerSide()) Identifier.player(
                            race.name,
                            ownerIdentifier.playerId()
                        ) else Identifier.enemy(
                            race.name,
                            ownerIdentifier.playerId()
                        ),
                        timestamp = 0
                    )
                )
                skillChainHandler(summon.copy(ownerIdentifier = skillOwner), battleField)
            }

            else -> {
                error("特殊效果，无效type，$name")
            }
        }
    }

    fun nextYear(): Skill {
        return copy(
            life = life
        )
    }

    fun initYear(): Skill {
        return copy(
            life = life
        )
    }

    fun refreshSkill(skillOwner: Role): Skill {
        // Prefers the owner's copy of the skill with the same id and overrides its target list
        // with this instance's targets when they differ. When the owner has no such skill, this
        // instance is returned.
        val s = skillOwner.skills.find { it.id == id }
        s?.let { originS ->
            if (originS.target != this.target) {
                return originS.copy(
                    target = this.target
                )
            }
            return originS
        }
        return this
    }

    override fun setUnNew(): GameItem {
        return copy(
            new = false
        )
    }

    override fun create(): Skill? {
        // Restores a saved skill by copying its persisted fields onto the pool entry with the same
        // id. The owner becomes the default player identifier and the new flag is cleared. Returns
        // null when the pool lacks the id.
        return GameCore.instance.skillPool.find { it.id == id }?.let {
            it.copy(
                graveCount = graveCount,
                currentCoolDown = currentCoolDown,
                ownerIdentifier = Identifier.player(),
                new = false,
                equipAllyUuid = equipAllyUuid,
                num = num,
                selected = selected,
                effected = effected,
                extraInfo = extraInfo,
                life = life,
                uuid = uuid
            ).initYear()
        }
    }
}

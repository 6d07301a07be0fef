/*
 * A fighter in battle that joins identity, level, skills, buffs, status and its recorded action
 * states. Identity, skill and status calls go to identifier, skillMaster and statusHolder. Stats
 * and hp sit in RoleData, and copy() passes the same RoleData and states list along, so every copy
 * reads and writes the same values. Setup runs setInitProperty and then setPropertyToDefault,
 * which fixes the max stats and fills hp. After that, changeAllProperty shifts both, and each read
 * of currentProperty adds the buff differences from buffCarrier. Buff queries also decide the
 * control checks and the BattlePower answers.
 */
package com.pelsalio.core.model.role

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.action.ActionHolder
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.buff.ALL_SHIELD
import com.pelsalio.core.logic.buff.CANT_DISPEL_BUFF
import com.pelsalio.core.logic.buff.CANT_DISPEL_DEBUFF
import com.pelsalio.core.logic.buff.DEATH_AVOID
import com.pelsalio.core.logic.buff.DEATH_AVOID_USED
import com.pelsalio.core.logic.buff.DIVIDE_ATTACK
import com.pelsalio.core.logic.buff.DODGE_IMMUNE
import com.pelsalio.core.logic.buff.DefaultBuffCarrier
import com.pelsalio.core.logic.buff.HEAL_FORBID
import com.pelsalio.core.logic.buff.HOLY_SHIELD
import com.pelsalio.core.logic.buff.IMMUNE_AVOID
import com.pelsalio.core.logic.buff.POISON_HEAL
import com.pelsalio.core.logic.buff.SHIELD_IGNORE
import com.pelsalio.core.logic.buff.SUCK_BLOOD
import com.pelsalio.core.logic.buff.SUCK_BLOOD_IMMUNE
import com.pelsalio.core.logic.buff.SURE_FATAL
import com.pelsalio.core.logic.buff.TAUNT
import com.pelsalio.core.logic.buff.TAUNT_IMMUNE
import com.pelsalio.core.logic.buff.getShieldBuffIdByDamageType
import com.pelsalio.core.logic.buff.isShield
import com.pelsalio.core.logic.buff.updateShieldById
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.level.DefaultLevelController
import com.pelsalio.core.logic.role.BattlePower
import com.pelsalio.core.logic.skill.DefaultSkillMaster
import com.pelsalio.core.logic.skill.SkillMaster
import com.pelsalio.core.logic.skill.TriggerType
import com.pelsalio.core.logic.status.DefaultStatusHolder
import com.pelsalio.core.logic.status.StatusHolder
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.action.ActionState
import com.pelsalio.core.model.action.ActionStateType
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEffectType
import com.pelsalio.core.util.chance
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 角色之外的信息: the ally it was built from
 */
data class RoleExtraInfo(
    val allyUuid: String = "",
    val quality: Int = 0,
)

/**
 * 战斗角色. Its skills, buffs, status and action states live in holders that a copy shares, so a
 * copy made to change extraInfo or updateId is the same fighter.
 */
data class Role(
    val identifier: Identifier = Identifier.player(),
    val level: DefaultLevelController = DefaultLevelController(),
    val id: Long = 0,
    val extraInfo: RoleExtraInfo = RoleExtraInfo(),
    val updateId: Int = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val skillMaster: DefaultSkillMaster = DefaultSkillMaster(),
    val buffCarrier: DefaultBuffCarrier = DefaultBuffCarrier(),
    val statusHolder: DefaultStatusHolder = DefaultStatusHolder(),
    private val states: MutableList<ActionState> = CopyOnWriteArrayList(),
    private val data: RoleData = RoleData(),
) : RoleIdentifier by identifier, SkillMaster by skillMaster, StatusHolder by statusHolder, ActionHolder, BattlePower {

    /**
     * Stats and hp, shared between copies
     */
    class RoleData {
        /**
         * Stays an empty Race until setRace is called.
         */
        var race: Race = Race()
        var initProperty: Property = EMPTY_PROPERTY
        var defaultProperty: Property = EMPTY_PROPERTY
        /**
         * Starts at 0, so isDeath is true until setPropertyToDefault or setCurrentHp gives it a
         * value.
         */
        var currentHp: Int = 0
    }

    /**
     * Exposes identifier as an Identifier, for callers such as Buff.setValue, which passes
     * owner.roleIdentifier.
     */
    val roleIdentifier: Identifier
        get() = identifier

    /**
     * 角色所依据的随从：随从表中与种族同 id 的一项（没有时为空随从）
     */
    val ally: Ally
        get() = GameCore.instance.allyPool.firstOrNull { it.id == race.id } ?: Ally()

    val sideName: String
        get() = (if (isPlayerSide()) "[我方]" else "[敌方]") + name

    var race: Race
        get() = data.race
        /**
         * The setter is renamed so its JVM name does not clash with the function setRace.
         */
        @JvmName("changeRace") set(value) {
            data.race = value
        }

    fun setRace(race: Race) {
        this.race = race
    }

    /**
     * Race stats plus the creator's diff; setPropertyToDefault makes them the role's max stats
     */
    var initProperty: Property
        get() = data.initProperty
        /**
         * Renamed for the same reason, to avoid clashing with setInitProperty.
         */
        @JvmName("changeInitProperty") set(value) {
            data.initProperty = value
        }

    fun setInitProperty(property: Property) {
        initProperty = property
    }

    /**
     * Must run after initProperty is set. It also discards earlier permanent changes:
     * initProperty.hp 500 makes both max hp and currentHp 500.
     */
    fun setPropertyToDefault() {
        data.defaultProperty = initProperty
        data.currentHp = initProperty.hp
    }

    /**
     * 最大属性, with the permanent changes of this battle
     */
    val defaultProperty: Property
        /**
         * Renamed so it does not clash with getDefaultProperty().
         */
        @JvmName("defaultPropertyValue") get() = data.defaultProperty

    fun getDefaultProperty(): Property = data.defaultProperty

    /**
     * The same value as defaultProperty.
     */
    val originProperty: Property
        get() = data.defaultProperty

    /**
     * 当前属性: max stats with the buffs' changes, and the current hp
     */
    val currentProperty: Property
        /**
         * Rebuilt on each read. Buffs change every stat, but the hp in the sum is replaced by
         * currentHp, so a buff's hp difference never shows in current hp.
         */
        @JvmName("currentPropertyValue") get() = (data.defaultProperty + buffCarrier.getDiffProperty()).copy(hp = data.currentHp)

    fun getCurrentProperty(): Property = currentProperty

    var currentHp: Int
        get() = data.currentHp
        /**
         * Renamed so it does not clash with setCurrentHp.
         */
        @JvmName("changeCurrentHp") set(value) {
            data.currentHp = value
        }

    fun setCurrentHp(hp: Int) {
        currentHp = hp
    }

    /**
     * 永久属性改变: max stats change, and hp by the same amount
     */
    fun changeAllProperty(property: Property) {
        // The max stats change first, so the hp clamp below uses the new max.
        data.defaultProperty = data.defaultProperty + property
        // With max 500 and current 300, hp +100 gives 600 and 400. With current 500, hp -100 gives
        // max 400 and current 400. coerceAtLeast(0) keeps the range valid if max hp drops below 0.
        data.currentHp = (data.currentHp + property.hp).coerceIn(0, data.defaultProperty.hp.coerceAtLeast(0))
    }

    /**
     * Hp at 0 or below counts as dead.
     */
    fun isDeath(): Boolean = data.currentHp <= 0

    val isDeath: Boolean
        /**
         * The renamed getters here and below avoid clashing with the JVM names of the same-named
         * functions.
         */
        @JvmName("isDeathValue") get() = isDeath()

    val isPlayer: Boolean
        @JvmName("isPlayerValue") get() = isPlayer()

    val isPlayerSide: Boolean
        @JvmName("isPlayerSideValue") get() = isPlayerSide()

    val isMinion: Boolean
        @JvmName("isMinionValue") get() = isMinion()

    val healRate: Double
        /**
         * healEffect is a percent, so 150.0 gives a rate of 1.5.
         */
        @JvmName("healRateValue") get() = currentProperty.healEffect / 100

    // ---------------- buffs ----------------

    val buffList: List<Buff>
        get() = buffCarrier.buffList

    private fun hasBuff(id: Int) = buffCarrier.hasBuff(id)

    suspend fun addBuff(field: BattleField, role: Role, buff: Buff) {
        buffCarrier.add(buff)
        field.doUpdateSequence()
    }

    /**
     * Removes the buff; true when it was held
     */
    suspend fun clearAnyBuff(field: BattleField, role: Role, buff: Buff): Boolean {
        // Only a real removal triggers the field update.
        val removed = buffCarrier.remove(buff)
        if (removed) field.doUpdateSequence()
        return removed
    }

    /**
     * Buffs with canDispel false are left out of both dispel lists.
     */
    val dispelableGoodBuff: List<Buff>
        get() = buffList.filter { it.isGood && it.canDispel }

    val dispelableBadBuff: List<Buff>
        get() = buffList.filter { !it.isGood && it.canDispel }

    val showBothBuff: List<Buff>
        @JvmName("showBothBuffValue") get() = buffList.filter { it.isShow }

    fun getShowBothBuff(): List<Buff> = showBothBuff

    val showBadBuff: List<Buff>
        @JvmName("showBadBuffValue") get() = buffList.filter { it.isShow && !it.isGood }

    fun getShowBadBuff(): List<Buff> = showBadBuff

    val isTaunt: Boolean
        get() = hasBuff(TAUNT)

    /**
     * Death avoidance counts only while the DEATH_AVOID_USED buff is absent.
     */
    fun isDeathAvoid(): Boolean = hasBuff(DEATH_AVOID) && !hasBuff(DEATH_AVOID_USED)

    fun isHealForbidden(): Boolean = hasBuff(HEAL_FORBID)

    fun isPoisonHeal(): Boolean = hasBuff(POISON_HEAL)

    fun isSuckBloodImmune(): Boolean = hasBuff(SUCK_BLOOD_IMMUNE)

    /**
     * Sums buffValue over every buff with the typed shield id and truncates the result: values
     * 30.5 and 20.0 give 50.
     */
    fun shield(damageType: DamageType): Int = shieldOf(getShieldBuffIdByDamageType(damageType))

    fun allShield(): Int = shieldOf(ALL_SHIELD)

    /**
     * Counts every buff that isShield accepts, whatever its type.
     */
    fun totalShield(): Int = buffList.filter { it.isShield() }.sumOf { it.buffValue }.toInt()

    private fun shieldOf(id: Int) = buffList.filter { it.id == id }.sumOf { it.buffValue }.toInt()

    fun removeShield(damageType: DamageType) {
        // Removes every buff carrying that shield id, not only one.
        buffCarrier.buffList = buffList.filterNot { it.id == getShieldBuffIdByDamageType(damageType) }
    }

    fun removeAllShield() {
        buffCarrier.buffList = buffList.filterNot { it.id == ALL_SHIELD }
    }

    /**
     * Leaves value of the typed shields
     */
    fun updateShield(value: Int, damageType: DamageType) {
        buffCarrier.updateShieldById(value, getShieldBuffIdByDamageType(damageType))
    }

    fun updateAllShield(value: Int) {
        buffCarrier.updateShieldById(value, ALL_SHIELD)
    }

    fun isHolyShield(): Boolean = hasBuff(HOLY_SHIELD)

    /**
     * 圣盾 takes one layer per hit and goes with the last
     */
    fun reduceHolyShield() {
        // Takes the last holy shield in list order. The match and the removal use identity (===),
        // so an equal but distinct buff stays. Three layers become 2, and at 1 the buff is
        // removed.
        val holy = buffList.lastOrNull { it.id == HOLY_SHIELD } ?: return
        buffCarrier.buffList = if (holy.buffLayer > 1) {
            buffList.map { if (it === holy) it.copy(buffLayer = it.buffLayer - 1) else it }
        } else buffList.filterNot { it === holy }
    }

    // ---------------- status ----------------

    private fun hasControl(type: Int) = buffList.any { it.isControl && it.controlType == type }

    /**
     * A dead role counts as stunned, so it fails all three checks below. Only buffs flagged
     * isControl count, and Buff.setValue sets that flag when controlType is not 0.
     */
    private fun stunned() = isDeath() || hasControl(1)

    fun checkStatusCanActiveSkill(show: Boolean): Boolean = !stunned() && !hasControl(2)

    fun checkStatusCanNormalAttack(show: Boolean): Boolean = !stunned() && !hasControl(3)

    fun checkStatusCanTriggerSkill(show: Boolean): Boolean = !stunned() && !hasControl(4)

    /**
     * Element 0 always passes. Otherwise the skill is blocked by an element seal whose buffValue,
     * truncated, equals the type: 3.0 blocks type 3. Stun is not checked here.
     */
    fun checkCanElementSkill(elementType: Int, show: Boolean): Boolean =
        elementType == 0 || buffList.none { it.isControl && it.controlType == 5 && it.buffValue.toInt() == elementType }

    // ---------------- battle power ----------------

    override fun isTauntImmune(skill: Skill): Boolean = hasBuff(TAUNT_IMMUNE)

    /**
     * Checked in order, and chance rolls only when neither the SURE_FATAL buff nor the debug flag
     * fatal100 on the player side applies.
     */
    override fun isFatal(skill: Skill): Boolean =
        hasBuff(SURE_FATAL) || (isPlayerSide() && GameCore.instance.getDebugConfig().fatal100) || chance(currentProperty.fatalRate)

    override fun isShieldIgnore(skill: Skill): Boolean = hasBuff(SHIELD_IGNORE)

    override fun isDodgeImmune(skill: Skill): Boolean = hasBuff(DODGE_IMMUNE)

    /**
     * Same pattern: the dodge100 debug flag on the player side wins before the roll on dodgeRate.
     */
    override fun isDodge(): Boolean =
        (isPlayerSide() && GameCore.instance.getDebugConfig().dodge100) || chance(currentProperty.dodgeRate)

    override fun isImmuneAvoid(skill: Skill): Boolean = hasBuff(IMMUNE_AVOID)

    override fun cantBeDispelBuff(skill: Skill): Boolean = hasBuff(CANT_DISPEL_BUFF)

    override fun cantBeDispelDebuff(skill: Skill): Boolean = hasBuff(CANT_DISPEL_DEBUFF)

    /**
     * Percent chance of a skill: its own rate plus the owner's active or trigger skill rate
     */
    override fun getChance(skill: Skill, targetFlag: Int, baseChance: Double): Double = baseChance + when (targetFlag) {
        // A base of 20 with activeSkillRate 10 gives 30. Flags other than active and trigger add
        // nothing.
        TriggerType.ACTIVE.value -> currentProperty.activeSkillRate
        TriggerType.TRIGGER.value -> currentProperty.triggerSkillRate
        else -> 0.0
    }

    override fun getHealRate(): Double = healRate

    /**
     * pierces is indexed by value - 1, so DamageType3 reads pierces[2] and a missing index reads
     * 0. A pierce of 20 plus a normalAttackPierce of 10 gives 0.3 on a normal attack.
     */
    override fun getPierceByType(skill: Skill, type: DamageType): Double =
        currentProperty.pierces.getOrElse(type.value - 1) { 0.0 } / 100 +
                if (skill.isNormalAttackType()) currentProperty.normalAttackPierce / 100 else 0.0

    /**
     * The damageIncs entry is divided by 100, while allDamageRate and normalAttackRate are added
     * as they are.
     */
    override fun skillDamageInc(skill: Skill, type: DamageType): Double =
        currentProperty.damageIncs.getOrElse(type.value - 1) { 0.0 } / 100 + currentProperty.allDamageRate +
                if (skill.isNormalAttackType()) currentProperty.normalAttackRate else 0.0

    /**
     * raceType counts from 1, so raceType 2 reads raceDamageIncs[1].
     */
    override fun raceDamageInc(skill: Skill, race: Race): Double =
        currentProperty.raceDamageIncs.getOrElse(race.raceType - 1) { 0.0 } / 100

    /**
     * Adds the summed percent of all SUCK_BLOOD buffs to realSuckBloodRate.
     */
    override fun suckBloodRate(skill: Skill): Double =
        currentProperty.realSuckBloodRate + buffCarrier.getSumValuePercentById { it.id == SUCK_BLOOD }

    override fun isDivideAttack(skill: Skill): Boolean = hasBuff(DIVIDE_ATTACK)

    /**
     * Never below 0: a coolDown of 3 with coolDownEffect 5 gives 0.
     */
    override fun getRealCoolDown(skill: Skill): Int = (skill.coolDown - currentProperty.coolDownEffect).coerceAtLeast(0)

    /**
     * Normal attacks use normalAttackTimes; every other skill uses activeSkillTimes.
     */
    override fun skillTimes(skill: Skill): Int =
        if (skill.isNormalAttackType()) currentProperty.normalAttackTimes else currentProperty.activeSkillTimes

    /**
     * Buff.setValue adds this to skill.buffContinue: buffEffect for good buffs, debuffEffect for
     * bad ones.
     */
    override fun getBuffContinueIncrease(buff: Buff): Int =
        if (buff.isGood) currentProperty.buffEffect else currentProperty.debuffEffect

    // ---------------- action states ----------------

    override fun getStateList(): List<ActionState> = states.toList()

    override fun hasState(type: ActionStateType): Boolean = states.any { it.isState(type) }

    /**
     * The most recent state of that type.
     */
    override fun getState(type: ActionStateType): ActionState? = states.lastOrNull { it.isState(type) }

    override fun setDoAttackState(skill: Skill, formulaList: List<String>, originId: Int) {
        // The formula list goes into targets, and originId is carried in effectNum, as in the
        // setters below.
        states.add(ActionState(ActionStateType.DoAttack, skill, targets = formulaList, effectNum = originId))
    }

    override fun setBeingAttackState(skill: Skill, damageResult: DamageResult, originId: Int) {
        // The state's value is the final damage, which is dealValue.
        states.add(ActionState(ActionStateType.BeingAttack, skill, damageResult, damageResult.damageValue.finalDamage, effectNum = originId))
    }

    override fun setDeathState() {
        states.add(ActionState(ActionStateType.Death))
    }

    override fun setEnvironmentState(skill: Skill, originId: Int) {
        states.add(ActionState(ActionStateType.Environment, skill, effectNum = originId))
    }

    override fun setBeingBuffState(buff: Buff, skill: Skill, originId: Int) {
        states.add(ActionState(ActionStateType.BeingBuff, skill, buff = buff, effectNum = originId))
    }

    override fun setSummonState(skill: Skill, originId: Int) {
        states.add(ActionState(ActionStateType.Summon, skill, effectNum = originId))
    }

    override fun setBeingHeal(skill: Skill, healResult: HealResult, originId: Int) {
        states.add(ActionState(ActionStateType.BeingHeal, skill, healResult = healResult, value = healResult.healValue, effectNum = originId))
    }

    override fun setDispelState(skill: Skill, originId: Int) {
        states.add(ActionState(ActionStateType.Dispel, skill, effectNum = originId))
    }

    override fun doSkillState(skill: Skill, type: SkillEffectType, originId: Int) {
        states.add(ActionState(ActionStateType.DoSkill, skill, effectNum = originId, effect = type.type.toString()))
    }

    override fun clearAnimationState() {
        // The list is shared, so this also empties the states seen by every copy of the role.
        states.clear()
    }
}

/*
 * Runs the core battle engine on the JVM without Android screens. Before each test a fresh
 * GameCore is installed, with an empty item table and a callback whose only effect is to record
 * the battle's outcome. Skills are built by feeding one tab-separated table row to
 * SkillConfigParser. Roles get set properties and learned skills, and buffs are built directly.
 * Fields place players at slots 0 and 1 and the enemy at slot 10. A test then either runs a whole
 * battle or calls a single consumer, heal process or trigger, and checks the numbers it returns
 * and the roles' hp.
 */
package core

import com.pelsalio.core.GameCore
import com.pelsalio.core.config.GameConfigManager
import com.pelsalio.core.config.SkillConfigParser
import com.pelsalio.core.debug.CoreDebugConfig
import com.pelsalio.core.logic.battle.BattleCallback
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.buff.ALL_SHIELD
import com.pelsalio.core.logic.buff.HEAL_FORBID
import com.pelsalio.core.logic.buff.SUCK_BLOOD
import com.pelsalio.core.logic.damage.consumer.PhysicDamageConsumer
import com.pelsalio.core.logic.heal.NormalHealConsumer
import com.pelsalio.core.logic.heal.NormalHealProcess
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.logic.skill.DefaultSkillTrigger
import com.pelsalio.core.logic.skill.special
import com.pelsalio.core.model.Buff
import com.pelsalio.core.model.GameSpeed
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.environment.Environment
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The battle engine: a whole battle, then the damage, heal, trigger, cooldown and buff rules. */
class BattleEngineTest {
    /**
     * Set by onBattleEnd and null until a battle has ended.
     */
    private var result: Boolean? = null

    private val callback = object : BattleCallback {
        // Every debug switch is off, so attack, defense, dodge, hp and skill rolls follow the
        // normal rules.
        private val debug = object : CoreDebugConfig {
            override var attack100 = false; override var defense100 = false; override var dodge100 = false
            override var easySkill = false; override var fatal100 = false; override var hp100 = false
            override var singleStep = false; override var unbreakable = false
        }
        override fun getLearnedBattleTreeSkillPool() = emptyList<Skill>()
        override fun getUpgradeSkillPool() = emptyList<Pair<String, Skill>>()
        override fun extraIsGameWin() = false
        override fun extraIsGameFailed() = false
        override fun getCurrentDifficultLevel() = 1
        override fun gameSpeed() = GameSpeed(0)
        override fun getDebugConfig(): CoreDebugConfig = debug
        override fun onToast(text: String) {}
        override fun onPermanentDiff(role: Role, property: Property) {}
        override fun onCastSkill(skill: Skill) {}
        override fun onBattleInfo(battleInfo: BattleInfo) {}
        override suspend fun onBattleUIUpdate(field: BattleField) {}
        override fun onBattleEffect(effect: SoundEffect) {}
        override fun onTurnBegin() {}
        // The only callback with an effect: it stores the win flag that a test reads once
        // startBattle has returned.
        override suspend fun onBattleEnd(isWin: Boolean, turnCount: Int, humanList: List<Role>, enemyList: List<Role>) {
            result = isWin
        }
        override fun onEnvironmentUpdate(environment: Environment) {}
    }

    // id, type 4 normal attack / 2 trigger, rate, conditions, logic, damage slot at 101, cooldown, special
    private fun skill(id: Int, trigger: Int, rate: Int, cond: String = "0", num: String = "0", logic: Int = 1, cd: Int = 0, special: Int = 0) =
        SkillConfigParser().parse(
            listOf(id, 1, id, 1, 0, "s$id", "", trigger, rate, cond, num, logic, "1", "1", "101", "100", "1", 0, 1, 0, "", special, 0, cd, "0", 1, "0")
                .joinToString("\t")
        )

    /**
     * Players get speed 10 and enemies 5, both with attack 100. The tests read currentHp as the
     * given hp right after, so hero starts at 1000.
     */
    private fun role(name: String, player: Boolean, hp: Int, vararg skills: Skill) =
        Role(identifier = if (player) Identifier.player(name) else Identifier.enemy(name)).apply {
            setInitProperty(Property(hp = hp, attack = 100, speed = if (player) 10 else 5))
            setPropertyToDefault()
            skills.forEach { learnSkill(it, roleIdentifier) }
        }

    /**
     * At most one layer. rounds defaults to 0, and the cooldown test shows such a buff outlasting
     * two turns.
     */
    private fun buff(id: Int, value: Double, rounds: Int = 0) = Buff(id = id, buffValue = value, continuedRound = rounds, maxLayer = 1)

    @Before
    fun setUp() {
        // A new config and core each time, so no state carries from one test to the next. item.txt
        // is given as an empty table.
        val config = GameConfigManager()
        config.setGameConfig("item.txt", emptyList<Any>())
        GameCore.instance = GameCore(config, callback)
    }

    @Test
    fun battleRunsUntilOneSideFalls() = runBlocking {
        val hero = role("hero", true, 1000, skill(1, 4, 100))
        val foe = role("foe", false, 150, skill(2, 4, 100))
        // startBattle suspends until the battle ends, and runBlocking waits for it. Both sides
        // have attack 100, with 1000 hp for the hero against 150 for the foe.
        GameCore.instance.createBattleField(mapOf(0 to hero, 10 to foe)).startBattle()
        assertEquals(true, result)
        assertTrue(foe.isDeath())
        // The hero lost some hp but lived.
        assertTrue(hero.currentHp in 1 until 1000)
    }

    @Test
    fun damageGoesThroughTypedShieldThenAllShieldWithLifestealAndSelfHarm() = runBlocking {
        val harmed = skill(3, 2, 100, cond = "76")
        // harmed is learned by the doer so that its cast can be looked up on the field afterwards.
        val doer = role("a", true, 1000, harmed)
        val ally = role("b", true, 1000)
        val field = BattleField(mapOf(0 to doer, 1 to ally, 10 to role("c", false, 1000)))
        // The doer starts below full hp so the lifesteal gains can show.
        doer.currentHp = 500
        doer.buffCarrier.add(buff(SUCK_BLOOD, 50.0))
        ally.buffCarrier.add(buff(5101, 30.0))
        ally.buffCarrier.add(buff(ALL_SHIELD, 20.0))
        val raw = DamageResult(DamageType.DamageType1, rawDamage = 100, damageSkill = Skill(), attacker = doer, victim = ally)
        // Worked case: of 100 raw damage, the ally's 30-valued buff and its 20 ALL_SHIELD take 50
        // together. That leaves 50 dealt, ally hp goes from 1000 to 950, and both shields end at
        // 0.
        val hit = PhysicDamageConsumer(DamageType.DamageType1).consumeDamage(field, raw, doer, ally, 0)
        assertEquals(listOf(50, 30, 20), listOf(hit.damageValue.dealValue, hit.damageValue.shieldValue, hit.damageValue.rawValue))
        assertEquals(950, ally.currentHp)
        assertEquals(0, ally.shield(DamageType.DamageType1) + ally.allShield())
        // half of the hit's 50, then half of the 100 that the self-harm answer deals to the enemy
        assertTrue(field.getCastSkills(doer).any { it.id == harmed.id })
        assertEquals(500 + 25 + 50, doer.currentHp)
    }

    @Test
    fun healUsesHealRateKeepsAMinimumCapsAtMaxAndObeysForbidHeal() = runBlocking {
        val healer = role("h", true, 1000)
        val hurt = role("t", true, 1000)
        val field = BattleField(mapOf(0 to healer, 1 to hurt, 10 to role("e", false, 100)))
        hurt.currentHp = 100
        hurt.buffCarrier.add(buff(5401, 20.0))
        // A heal of 100 on a target carrying the 20-valued buff comes out as 120.
        assertEquals(120, NormalHealProcess(healer, hurt, Skill(), 100).process().healValue)
        // A heal of 0 still heals 1.
        assertEquals(1, NormalHealProcess(healer, hurt, Skill(), 0).process().healValue)
        // At 950 of 1000, the same 100 heal is cut to 50 by the consumer and hp stops at 1000.
        hurt.currentHp = 950
        val capped = NormalHealConsumer().consumeHeal(field, NormalHealProcess(healer, hurt, Skill(), 100).process(), healer, hurt, 0)
        assertEquals(50, capped.healValue)
        assertEquals(1000, hurt.currentHp)
        // With HEAL_FORBID on the target, the process yields 0 whatever the amount.
        hurt.buffCarrier.add(buff(HEAL_FORBID, 0.0))
        assertEquals(0, NormalHealProcess(healer, hurt, Skill(), 100).process().healValue)
    }

    @Test
    fun triggerRollsChanceThenConditionsWithNegationAndAnyOf() {
        val owner = role("o", true, 1000)
        val field = BattleField(mapOf(0 to owner, 10 to role("e", false, 1000)))
        // Rate 0 never passes and rate 100 always does, so the chance roll is settled before any
        // condition counts.
        assertFalse(DefaultSkillTrigger.trigger(skill(4, 2, 0), field, owner, null))
        assertTrue(DefaultSkillTrigger.trigger(skill(4, 2, 100), field, owner, null))
        // condition 1: own hp at most 50%; the owner is at full hp
        assertFalse(DefaultSkillTrigger.trigger(skill(5, 2, 100, "1", "50"), field, owner, null))
        // -1 negates condition 1, so it holds at full hp.
        assertTrue(DefaultSkillTrigger.trigger(skill(5, 2, 100, "-1", "50"), field, owner, null))
        // logic 2 needs one of them
        assertTrue(DefaultSkillTrigger.trigger(skill(6, 2, 100, "1,-1", "50,50", logic = 2), field, owner, null))
        // Logic 1 needs every condition, and a condition and its negation never hold together.
        assertFalse(DefaultSkillTrigger.trigger(skill(6, 2, 100, "1,-1", "50,50", logic = 1), field, owner, null))
    }

    /**
     * special() is expected to list the actions of the skill's own row, here the single action 0.
     */
    @Test
    fun shuffledActionsAreTheSkillsOwnActions() {
        // special 5 plays every action once, in a random order
        assertEquals(listOf(0), skill(8, 2, 100, special = 5).special())
    }

    @Test
    fun cooldownCountsTurnsAndBuffsExpire() {
        // Cooldown 2: markReCoolDown starts it, and after three new turns the skill no longer
        // needs cooling down.
        val s = skill(7, 3, 100, cd = 2)
        val owner = role("o", true, 1000, s)
        owner.markReCoolDown(owner.skills.first(), owner)
        assertTrue(owner.skills.first().needCoolDown(owner.getRealCoolDown(s)))
        repeat(3) { owner.markSkillNewTurn(owner) }
        assertFalse(owner.skills.first().needCoolDown(owner.getRealCoolDown(s)))

        // 2001 lasts two rounds, while 2002 has rounds 0.
        owner.buffCarrier.add(buff(2001, 10.0, rounds = 2))
        owner.buffCarrier.add(buff(2002, 10.0))
        // Attack reads 110 from its base of 100 while both buffs are on.
        assertEquals(110, owner.currentProperty.attack)
        owner.buffCarrier.nextTurn()
        assertEquals(110, owner.currentProperty.attack)
        // The second turn ends the two-round buff and only 2002 remains. Attack is back at 100, so
        // the extra 10 came from 2001.
        owner.buffCarrier.nextTurn()
        assertEquals(listOf(2002), owner.buffList.map { it.id })
        assertEquals(100, owner.currentProperty.attack)
    }
}

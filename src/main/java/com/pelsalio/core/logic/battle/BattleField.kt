/*
 * Runs one battle between roles kept in a position map. startBattle fires passive skills once,
 * then calls nextStep with a delay until finish has been called, and reports the result to
 * GameCore. Each nextStep picks one actor and sends turn-begin and turn-end events through
 * skillChainHandler, where every role's passive and trigger skills may answer. It ends with
 * checkDeathProcess, which fires death events and judges the outcome. Records are keyed by
 * playerId, and chainDepth, shared with skillChainHandler, limits how deeply events nest.
 */
package com.pelsalio.core.logic.battle

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.heal.NormalHealConsumer
import com.pelsalio.core.logic.heal.NormalHealProcess
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.role.positionListAllies
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.logic.skill.TriggerType
import com.pelsalio.core.logic.skill.death
import com.pelsalio.core.logic.skill.isDeath
import com.pelsalio.core.logic.skill.suckBlood
import com.pelsalio.core.logic.skill.turnBegin
import com.pelsalio.core.logic.skill.turnEnd
import com.pelsalio.core.logic.turn.DefaultTurnProcessor
import com.pelsalio.core.logic.turn.GameTurnHolder
import com.pelsalio.core.model.Timing
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.environment.Environment
import com.pelsalio.core.model.environment.EnvironmentHolder
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay

/**
 * 战斗回合上限: a battle still running after it is lost by the player side
 */
const val MAX_TURN = 30

/**
 * 技能链深度上限
 */
private const val MAX_CHAIN_DEPTH = 8

/**
 * Sends a battle event (a copy of one of the marker skills in SkillEvents) to every role, whose
 * passive and trigger skills may answer it. A dead role answers only its own death.
 */
suspend fun skillChainHandler(skill: Skill, field: BattleField) {
    // An answering skill may send further events, each a nested call. Once 8 calls are active
    // (MAX_CHAIN_DEPTH), a new event is dropped without notice.
    if (field.gameFinished() || field.chainDepth >= MAX_CHAIN_DEPTH) return
    field.chainDepth++
    try {
        // Roles added while the event runs, such as a summoned minion, are not in this snapshot
        // and do not answer it.
        field.roleMap.values.toList().forEach { role ->
            val ownDeath = isDeath(skill) && skill.ownerIdentifier.playerId() == role.playerId()
            // Checked again for each role, so once a skill ends the battle the remaining roles
            // stay silent.
            if (!field.gameFinished() && (!role.isDeath() || ownDeath)) {
                role.triggerSkillByType(field, listOf(TriggerType.PASSIVE.value, TriggerType.TRIGGER.value), role, skill, false)
            }
        }
    } finally {
        // Done in finally, so a throwing skill cannot leave the counter raised and block every
        // later event.
        field.chainDepth--
    }
}

/**
 * 战场: the roles by position (allies 0..5, enemies 10..15, row 1 the first three of a side), the
 * turn order, the records and the judge. Each step one role acts: turn-begin events, an active
 * skill or else its normal attack, turn-end events, buff expiry. Every role acts once a turn, the
 * fastest first.
 */
class BattleField(
    roles: Map<Int, Role>,
    private val turnHolder: DefaultTurnProcessor = DefaultTurnProcessor(),
) : BattleHolder, EnvironmentHolder, GameTurnHolder by turnHolder {
    private val roles = ConcurrentHashMap(roles)
    private var currentEnvironment = Environment()
    /**
     * Set by addWinFlag, where the last call wins; checkDeathProcess looks at it before any other
     * result.
     */
    private var winFlag: Boolean? = null
    private var finished = false
    private var playerWin = false
    /**
     * Records are keyed by playerId, and each list is created on first access, whether a read or a
     * write.
     */
    private val castSkills = ConcurrentHashMap<String, MutableList<Skill>>()
    private val damageResults = ConcurrentHashMap<String, MutableList<DamageResult>>()
    private val woundedResults = ConcurrentHashMap<String, MutableList<DamageResult>>()
    private val healResults = ConcurrentHashMap<String, MutableList<HealResult>>()
    private val healValues = ConcurrentHashMap<String, Int>()
    internal var chainDepth = 0

    private val core: GameCore
        get() = GameCore.instance

    override fun getBattleField(): BattleField = this

    // ---------------- battle loop ----------------

    override suspend fun startBattle() {
        roles.values.forEach { it.clearCoolDown() }
        // 被动回合: passive skills without conditions take effect before the first turn
        setPassiveTurn(true)
        // Fastest first; roles with equal speed keep the map's iteration order.
        roles.values.sortedByDescending { it.currentProperty.speed }.forEach {
            it.triggerSkillByType(this, listOf(TriggerType.PASSIVE.value), it, null, false)
        }
        setPassiveTurn(false)
        // A passive may kill a role or set a win flag, so the judge runs before the first step.
        checkDeathProcess()
        core.onBattleUIUpdate(this)
        while (!gameFinished()) {
            nextStep()
            delay(core.gameSpeed().stepDelay)
        }
        core.onBattleEnd(playerWin, getTurn(), getAllPlayers(), getAllEnemies())
    }

    override suspend fun nextStep() {
        if (gameFinished()) return
        // No actor left means every living role has acted this turn.
        val role = nextActor() ?: run {
            // 回合结束: everyone has acted
            roles.values.forEach { it.setActioned(false) }
            nextTurn()
            // Once the turn counter passes MAX_TURN (30), for example at 31, the battle is a
            // player loss whoever survives.
            if (getTurn() > MAX_TURN) {
                finish(false)
            }
            return
        }
        roles.values.forEach { it.clearAnimationState() }
        setOnesTurn(role)
        core.onTurnBegin()
        role.clearGrave(Timing.TurnBegin)
        role.markSkillNewTurn(role)
        skillChainHandler(turnBegin.copy(ownerIdentifier = role), this)
        // Turn-begin skills can kill the actor, so it acts only if it is still alive.
        checkDeathProcess()
        if (!gameFinished() && !role.isDeath()) {
            // A cast adds to the record. If the size is unchanged afterwards, for example 3 before
            // and 3 after, nothing was cast and the normal attack runs instead.
            val castCount = getCastSkills(role).size
            role.triggerSkillByType(this, listOf(TriggerType.ACTIVE.value), role, null, false)
            if (!gameFinished() && !role.isDeath() && getCastSkills(role).size == castCount) {
                role.triggerSkillByType(this, listOf(TriggerType.NORMAL_ATTACK.value), role, null, false)
            }
        }
        // Sent even when the actor died while acting; a dead actor does not answer it itself.
        if (!gameFinished()) {
            skillChainHandler(turnEnd.copy(ownerIdentifier = role), this)
        }
        // Buff rounds count down on the owner's own step, dead or alive. A buff with 2 rounds left
        // drops to 1 here and expires at the end of the owner's next step.
        role.buffCarrier.nextTurn()
        role.setActioned(true)
        checkDeathProcess()
        doUpdateSequence()
    }

    /**
     * The fastest living role that has not acted this turn; ties go to the lower position
     */
    private fun nextActor(): Role? = roles.entries.filter { !it.value.isDeath() && !it.value.isActioned() }
        .sortedWith(compareByDescending<Map.Entry<Int, Role>> { it.value.currentProperty.speed }.thenBy { it.key })
        .firstOrNull()?.value

    suspend fun doUpdateSequence() {
        core.onBattleUIUpdate(this)
    }

    // ---------------- judge ----------------

    override fun addWinFlag(roleIdentifier: RoleIdentifier) {
        winFlag = roleIdentifier.isPlayerSide()
    }

    override suspend fun checkDeathProcess() {
        // Death skills can kill more roles and call back here, and the nested call returns at
        // once. Those new deaths wait for the next call, because the list below is filtered before
        // its loop runs.
        if (isCheckingDeath()) return
        setCheckingDeath(true)
        try {
            // A role still marked as checked but alive again, for example revived, is unmarked so
            // its next death fires the event again.
            roles.values.filter { !it.isDeath() && it.isDeathChecked() }.forEach { it.setDeathChecked(false) }
            roles.values.filter { it.isDeath() && !it.isDeathChecked() }.forEach {
                it.setDeathChecked(true)
                it.setDeathState()
                core.onBattleEffect(SoundEffect.RealDie)
                skillChainHandler(death.copy(ownerIdentifier = it), this)
            }
        } finally {
            // Released in finally, so one failing death skill does not block later checks.
            setCheckingDeath(false)
        }
        val flag = winFlag
        // The order decides ties: when both sides are wiped out, the player-side check comes
        // first, so the result is a loss.
        when {
            flag != null -> finish(flag)
            core.extraIsGameWin() -> finish(true)
            core.extraIsGameFailed() -> finish(false)
            getPlayers().isEmpty() -> finish(false)
            getEnemies().isEmpty() -> finish(true)
        }
    }

    private fun finish(isWin: Boolean) {
        // Only the first result counts; later calls do nothing.
        if (finished) return
        finished = true
        playerWin = isWin
        core.onBattleEffect(if (isWin) SoundEffect.BattleWin else SoundEffect.BattleFailed)
    }

    override fun gameFinished(): Boolean = finished

    override fun isPlayerWin(): Boolean = playerWin

    // ---------------- heal ----------------

    suspend fun healTarget(attacker: Role, target: Role, heal: Int, skill: Skill, effectIndex: Int): HealResult {
        // The heal is computed first; the consumer then applies it and returns the result it ends
        // with.
        val result = NormalHealProcess(attacker, target, skill, heal).process()
        return NormalHealConsumer().consumeHeal(this, result, attacker, target, effectIndex)
    }

    /**
     * 吸血: the doer heals itself by value through the lifesteal marker skill
     */
    suspend fun doSuckBlood(value: Int, doer: Role, target: Role, field: BattleField, attackState: Int) {
        if (value <= 0) return
        // target is healed with doer as the healer, using a suckBlood marker owned by doer;
        // attackState goes in as the effect index.
        field.healTarget(doer, target, value, suckBlood.copy(ownerIdentifier = doer), attackState)
    }

    // ---------------- records ----------------

    private fun <T> MutableMap<String, MutableList<T>>.of(role: Role) = getOrPut(role.playerId()) { mutableListOf() }

    override fun saveCastSkills(role: Role, skill: Skill) {
        castSkills.of(role).add(skill)
    }

    /**
     * Returns a copy, so nextStep can compare the sizes before and after casting.
     */
    override fun getCastSkills(role: Role): List<Skill> = castSkills.of(role).toList()

    override fun saveDamageResult(role: Role, result: DamageResult) {
        damageResults.of(role).add(result)
    }

    override fun getDamageResults(role: Role): List<DamageResult> = damageResults.of(role).toList()

    override fun saveWoundedResult(role: Role, result: DamageResult) {
        woundedResults.of(role).add(result)
    }

    override fun getWoundedResults(role: Role): List<DamageResult> = woundedResults.of(role).toList()

    override fun saveHealResult(role: Role, result: HealResult) {
        healResults.of(role).add(result)
    }

    override fun saveHealValue(role: Role, value: Int) {
        healValues[role.playerId()] = (healValues[role.playerId()] ?: 0) + value
    }

    // ---------------- environment ----------------

    override fun getEnvironment(): Environment = currentEnvironment

    override fun clearEnvironment() {
        changeEnvironment(Environment())
    }

    override fun changeEnvironment(environment: Environment) {
        currentEnvironment = environment
        core.onEnvironmentUpdate(environment)
    }

    // ---------------- roles ----------------

    override fun getRoleMap(): Map<Int, Role> = roles.toMap()

    /**
     * Gives -1 when the role is not on the field. Then the column lists are empty, because -1 % 10
     * % 3 is -1 in Kotlin, and the role counts as row 1.
     */
    private fun positionOf(role: Role): Int = roles.entries.firstOrNull { it.value.playerId() == role.playerId() }?.key ?: -1

    private fun alive(positions: Iterable<Int>) = positions.mapNotNull { roles[it] }.filter { !it.isDeath() }

    private fun side(role: Role) = if (role.isPlayerSide()) positionListAllies else positionListEnemy

    private fun peerSide(role: Role) = if (role.isPlayerSide()) positionListEnemy else positionListAllies

    private fun sideRoles(isPlayer: Boolean) = roles.values.filter { it.isPlayerSide() == isPlayer }

    override fun getRole(roleIdentifier: RoleIdentifier): Role? = roles.values.firstOrNull { it.playerId() == roleIdentifier.playerId() }

    override fun getEnemies(): List<Role> = sideRoles(false).filter { !it.isDeath() }

    override fun getEnemiesRow1(): List<Role> = alive(positionListEnemy.take(3))

    override fun getEnemiesRow2(): List<Role> = alive(positionListEnemy.drop(3))

    override fun getPlayers(): List<Role> = sideRoles(true).filter { !it.isDeath() }

    override fun getPlayersRow1(): List<Role> = alive(positionListAllies.take(3))

    override fun getPlayersRow2(): List<Role> = alive(positionListAllies.drop(3))

    override fun getMyTeamRoles(roleIdentifier: RoleIdentifier): List<Role> = if (roleIdentifier.isPlayerSide()) getPlayers() else getEnemies()

    override fun getPeerTeamRoles(roleIdentifier: RoleIdentifier): List<Role> = if (roleIdentifier.isPlayerSide()) getEnemies() else getPlayers()

    override fun getAllEnemies(): List<Role> = sideRoles(false)

    override fun getAllPlayers(): List<Role> = sideRoles(true)

    override fun getAllRoles(): List<Role> = roles.values.filter { !it.isDeath() }

    /**
     * Falls back to dead roles when none are alive; with an empty map, first() throws
     * NoSuchElementException.
     */
    override fun randomRole(): Role = getAllRoles().ifEmpty { roles.values.toList() }.shuffled(RANDOM).first()

    /**
     * The column is place % 10 % 3, matched against the index in the side list. An ally at 4 gives
     * 1, so indexes 1 and 4; an enemy at 14 also gives 1; a minion at 23 gives 0.
     */
    override fun getMyColumnRoles(role: Role): List<Role> = alive(side(role).filterIndexed { i, _ -> i % 3 == positionOf(role) % 10 % 3 })

    override fun getPeerColumnRoles(role: Role): List<Role> = alive(peerSide(role).filterIndexed { i, _ -> i % 3 == positionOf(role) % 10 % 3 })

    /**
     * Places ending in 0–2 are row 1, so a minion at 25 counts as row 2 and one at 21 as row 1.
     */
    override fun getMyRowRoles(role: Role): List<Role> =
        if (positionOf(role) % 10 < 3) getRow1ByRole(role) else getRow2ByRole(role)

    override fun getRow1ByRole(role: Role): List<Role> = alive(side(role).take(3))

    override fun getRow2ByRole(role: Role): List<Role> = alive(side(role).drop(3))

    override fun getPeerRow1ByRole(role: Role): List<Role> = alive(peerSide(role).take(3))

    override fun getPeerRow2ByRole(role: Role): List<Role> = alive(peerSide(role).drop(3))

    /**
     * 对位: the living enemy in the same column, front row first, else the front row, else any
     */
    override fun getDirectPeer(role: Role): Role? =
        getPeerColumnRoles(role).firstOrNull() ?: getPeerRow1ByRole(role).firstOrNull() ?: getPeerTeamRoles(role).firstOrNull()

    /**
     * Only the first living role whose masterId is this role's playerId.
     */
    override fun getMyMinion(role: Role): Role? = roles.values.firstOrNull { !it.isDeath() && it.masterId() == role.playerId() }

    override fun getMyMaster(role: Role): Role? = roles.values.firstOrNull { it.playerId() == role.masterId() }

    override fun getMinion(role: Role): Role? = getMyMinion(role)

    /**
     * A minion takes a free place of its side, or a place after the side's places. Its skills are
     * made its own.
     */
    override fun addMinion(role: Role) {
        role.replaceSkillsFromPool(role)
        val places = if (role.isPlayerSide()) positionListAllies else positionListEnemy
        // A free place is an empty one or one held by a dead minion; a dead ordinary role keeps
        // its place.
        val place = places.firstOrNull { roles[it]?.let { r -> r.isDeath() && r.isMinion() } ?: true }
            ?: generateSequence(if (role.isPlayerSide()) 20 else 30) { it + 1 }.first { roles[it] == null }
        roles[place] = role
    }
}

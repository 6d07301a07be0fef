/*
 * Runs a battle event in which one specific ally must fight. On finish, the first playPara1 entry
 * names the enemy pool, whose enemies fill the enemy slots in order. The second entry names a pool
 * whose first matching ally is copied into the squad at the last ally position. The copy is stored
 * in allyState, which the composable reads so that BattleLayout keeps that ally in battle.
 */
package event.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.battle.AutoFinishHandler
import app.battle.RoleFactory.createEventRole
import app.battle3.ConfigHolder
import app.battle4.BattleLayout
import app.resource.SquadManager
import com.pelsalio.core.logic.role.positionListAllies
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.role.Role

class GodBattlePlayHandler(override val isAutoFinishAllowed: Boolean = false, override val priority: Int = 25) : AutoFinishHandler() {

    /**
     * Null until onFinish runs. Because it is Compose state, setting it redraws renderEvent with
     * the new uuid.
     */
    val allyState = mutableStateOf<Ally?>(null)

    @Composable
    override fun renderEvent(event: Event) {
        BattleLayout(event = event, mustBattleAllyUuid = allyState.value?.uuid)
    }

    override fun onFinish(event: Event) {
        mutableMapOf<Int, Role>()
            .apply {
                val pool = ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first().toInt()).pool.toList()
                val races = pool.map { ConfigHolder.defaultConfig.gameConfig.getRaceById(it.toInt()) }
                val enemies = races.map { createEventRole(it, event) }
                enemies.forEachIndexed { index, enemy ->
                    put(positionListEnemy[index], enemy)
                }
                ConfigHolder.defaultConfig.setBattleEnemies(this)
            }
            .run {
                val pool = ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1[1].toInt()).pool.toList()
                // Every pool id must match an allyPool entry, or first throws. Only the first
                // resulting ally is used.
                val allies = pool.map { ConfigHolder.defaultConfig.gameConfig.allyPool.first { e -> e.id == it.toInt() } }
                val ally = allies.first()
                SquadManager.apply {
                    // An ally already at the last ally position is made the selected ally and
                    // placed there again before the copy takes that spot.
                    battleAllyMap[positionListAllies.last()]?.let {
                        getSelectedAllyState().value = it
                        this.placeAllyAt(it, positionListAllies.last().toInt())
                    }

                    this@GodBattlePlayHandler.allyState.value = addCopiedAlly(ally)
                    this.placeAllyAt(this@GodBattlePlayHandler.allyState.value!!, positionListAllies.last().toInt())
                }
            }
    }
}

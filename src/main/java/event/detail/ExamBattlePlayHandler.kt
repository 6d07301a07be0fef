/*
 * Runs an exam battle event: the battle screen shows a single ally slot, and on finish the enemy
 * side is filled from a configured pool and the current ally is put at ally position 1.
 */
package event.detail

import androidx.compose.runtime.Composable
import app.battle.AutoFinishHandler
import app.battle.RoleFactory.createEventRole
import app.battle3.ConfigHolder
import app.battle4.BattleLayout
import app.resource.SquadManager
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.role.Role

class ExamBattlePlayHandler(
    override val isAutoFinishAllowed: Boolean = false,
    override val priority: Int = 26,
) : AutoFinishHandler() {

    @Composable
    override fun renderEvent(event: Event) {
        BattleLayout(event = event, allyCount = 1)
    }

    override fun onFinish(event: Event) {
        val role = mutableMapOf<Int, Role>()
        // The first playPara1 entry is the pool id, and each pool entry is a race id that becomes
        // one enemy role.
        val pool = ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first().toInt()).pool.toList()
        val races = pool.map { ConfigHolder.defaultConfig.gameConfig.getRaceById(it.toInt()) }
        val enemies = races.map { createEventRole(it, event) }
        // The i-th enemy takes the i-th enemy position, so the pool must be no longer than
        // positionListEnemy.
        enemies.forEachIndexed { index, enemy ->
            role[positionListEnemy[index]] = enemy
        }
        ConfigHolder.defaultConfig.setBattleEnemies(role)
        // The current ally ends up at position 1 whether or not isInBattle reports it as already
        // in battle.
        SquadManager.apply {
            if (isInBattle(currentAlly)) placeAllyAt(currentAlly, 1)
        }.placeAllyAt(SquadManager.currentAlly, 1)
    }
}

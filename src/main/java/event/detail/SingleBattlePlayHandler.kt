/*
 * Runs a single battle event: the screen shows one ally slot, and on finish the enemies built from
 * the pool in the first playPara1 entry go to setBattleEnemies. No ally placement happens here.
 */
package event.detail

import androidx.compose.runtime.Composable
import app.battle.AutoFinishHandler
import app.battle.RoleFactory.createEventRole
import app.battle3.ConfigHolder
import app.battle4.BattleLayout
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.role.Role

class SingleBattlePlayHandler(
    override val isAutoFinishAllowed: Boolean = false,
    override val priority: Int = 24,
) : AutoFinishHandler() {


    @Composable
    override fun renderEvent(event: Event) {
        BattleLayout(event = event, allyCount = 1)
    }

    override fun onFinish(event: Event) {
        mutableMapOf<Int, Role>()
            .apply {
                val pool = ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first().toInt()).pool.toList()
                val races = pool.map { ConfigHolder.defaultConfig.gameConfig.getRaceById(it.toInt()) }
                val enemies = races.map { createEventRole(it, event) }
                // Every enemy of a single battle goes to the same enemy slot
                enemies.forEach { enemy ->
                    put(positionListEnemy[1], enemy)
                }
                ConfigHolder.defaultConfig.setBattleEnemies(this)
            }
    }
}

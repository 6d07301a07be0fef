/*
 * Runs a siege battle event: it draws the battle layout with a turn label from the event's second
 * play parameter and, on finish, builds enemy roles from the pool named by the first play
 * parameter. Priority and auto-finish permission come straight from the constructor values.
 */
package event.detail

import app.battle.AutoFinishHandler
import app.battle.RoleFactory
import app.battle3.ConfigHolder
import app.battle4.BattleLayout
import app.theme.Dimens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.role.Role
import ui.common.TextLabel

class SiegeBattlePlayHandler(
    val autoPlay: Boolean = false,
    val positionCount: Int = 22,
) : AutoFinishHandler() {

    @Composable
    override fun renderEvent(event: Event) {
        BattleLayout(event) {
            // The label is shifted sideways by the theme offset, converted to pixels inside
            // graphicsLayer; clicking it does nothing.
            TextLabel(Modifier.graphicsLayer { translationX = Dimens.turnLabelOffset.toPx() },
                text = stringResource(R.string.battle_turn_label, event.playPara1[1]),
                onClick = {})
        }
    }

    override val priority: Int get() {
        return positionCount
    }

    override val isAutoFinishAllowed: Boolean get() {
        return autoPlay
    }

    override fun onFinish(event: Event) {
        // Place one role per race of the event's pool on the enemy positions, in pool order
        val enemyRoleMap = mutableMapOf<Int, Role>()
        // Each pool entry is a race id, so a pool of three ids yields three roles.
        ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first()).pool.map {
            ConfigHolder.defaultConfig.gameConfig.getRaceById(it)
        }.map {
            RoleFactory.createEventRole(it, event)
        }.forEachIndexed { i, role ->
            enemyRoleMap[positionListEnemy[i]] = role
        }
        // The position-keyed map is passed on only after every role is built; an empty pool passes
        // an empty map.
        ConfigHolder.defaultConfig.setBattleEnemies(enemyRoleMap)
    }
}

/*
 * Shows a label with the second `playPara1` value inside `BattleLayout`. On finish, it reads a
 * pool id from the first `playPara1` value and builds one role per race in that pool. It then
 * stores the roles, keyed by enemy position, through `setBattleEnemies`.
 */
package event.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource

import app.battle.AutoFinishHandler
import app.battle.RoleFactory.createEventRole
import app.battle3.ConfigHolder
import app.battle4.BattleLayout
import app.theme.Dimens
import ui.common.TextLabel

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.role.Role

class ProtectBattlePlayHandler(
    private val enabled: Boolean = false,
    limit: Int = 23
) : AutoFinishHandler() {

    override val priority = limit
    override val isAutoFinishAllowed = enabled

    @Composable
    override fun renderEvent(event: Event) {
        BattleLayout(event) {
            // The label reads `playPara1[1]`, while `onFinish` reads `playPara1.first()`, so
            // `playPara1` needs at least two entries.
            TextLabel(
                Modifier.graphicsLayer {
                    translationX = Dimens.dp42_50.toPx()
                },
                text = stringResource(R.string.battle_turn_label, event.playPara1[1]),
                onClick = {}
            )
        }
    }

    override fun onFinish(event: Event) {
        val enemy = mutableMapOf<Int, Role>()
        // Each entry of the pool is a race id, resolved to a race in the same order.
        val pools = ConfigHolder.defaultConfig.gameConfig.getPoolById(event.playPara1.first()).pool
        val raceList = pools.map {
            ConfigHolder.defaultConfig.gameConfig.getRaceById(it)
        }
        // The role at index i is placed at `positionListEnemy[i]`, so the pool may not hold more
        // races than there are enemy positions.
        raceList
            .map {
                createEventRole(it, event)
            }
            .forEachIndexed { index, role ->
                enemy[positionListEnemy[index]] = role
            }
        ConfigHolder.defaultConfig.setBattleEnemies(enemy)
    }
}

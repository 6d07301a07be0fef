/*
 * Runs a battle event in two steps: onFinish builds the enemy roles from one pool in
 * event.playPara1, gives them to the shared battle config, then draws one skill id from a second
 * pool and teaches it to the first enemy. The chosen skill is kept in a Compose state that
 * renderEvent reads. The backdrop, its mask and the check-halo label appear only while that state
 * holds a skill. Auto-finish is allowed only when the handler is built with enabled set to true.
 */
package event.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.AutoFinishHandler
import app.battle.RoleFactory
import app.battle3.ConfigHolder.defaultConfig
import app.battle4.BattleLayout
import app.game.screens.BattleUiState
import app.info.PicResolver
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.logic.role.positionListEnemy
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Position
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.RANDOM
import ui.common.TextLabel

// 事件-光环作战
class HaloBattlePlayHandler(
    private val enabled: Boolean = false,
    override val priority: Int = 21
) : AutoFinishHandler() {

    /**
     * Holds the halo skill picked in onFinish; null means no halo, which hides every halo-related
     * element in renderEvent.
     */
    private val skillState = mutableStateOf<Skill?>(null)

    override val isAutoFinishAllowed: Boolean get() {
        return enabled
    }

    @Composable
    override fun renderEvent(event: Event) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            skillState.value?.apply {
                Image(
                    painter = painterResource(PicResolver.resolve("environment_${subType.first() - 30}")),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().scale(1.2f)
                )
                // The mask uses the same fill and scale as the image so it fully covers the
                // backdrop.
                Spacer(modifier = Modifier.fillMaxSize().scale(1.2f).background(ThemeColors.maskColor()))
            }

            BattleLayout(event){
                skillState.value?.apply {
                    TextLabel(
                        text = stringResource(R.string.check_halo),
                        modifier = Modifier.graphicsLayer {
                            translationX = Dimens.dp42_50.toPx()
                        },
                    ) {
                        // Tapping publishes a copy of the halo with peek set to true as the skill
                        // detail shown by the battle UI.
                        BattleUiState.skillDetail.value = copy(peek = true)
                    }
                }
            }
        }
    }

    override fun onFinish(event: Event) {
        // 创建敌人
        val enemies: MutableMap<Position, Role?> = linkedMapOf()
        // The first playPara1 entry selects the enemy pool, and each race id in it becomes one
        // event role.
        val enemyPool =
            defaultConfig.gameConfig.getPoolById(event.playPara1.first()).pool.map {
                defaultConfig.gameConfig.getRaceById(it)
            }.map { r: Race ->
                RoleFactory.createEventRole(r, event)
            }

        // Roles take enemy positions in pool order, and the linked map keeps that order.
        enemyPool.forEachIndexed { index, role ->
            enemies[positionListEnemy[index]] = role
        }
        defaultConfig.setBattleEnemies(enemies)

        // 添加光环
        val haloId =  defaultConfig.gameConfig.getPoolById(event.playPara1[1]).pool.shuffled(
            RANDOM
        ).first()
        // A halo id of 0 means no halo: nothing is learned and skillState is cleared.
        if(haloId!=0){
            val halo = defaultConfig.gameConfig.getSkillById(haloId)
            // This is the first enemy in position order; firstNotNullOf throws if the map holds no
            // non-null role.
            val role = enemies.values.firstNotNullOf { it }
            role.learnSkill(halo, role)
            skillState.value = halo
        } else {
            skillState.value = null
        }
    }
}

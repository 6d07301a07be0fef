/*
 * Builds the screen shown before a battle: enemy roles from the default config, a start button,
 * and a six-slot formation bound to SquadManager.battleAllyMap. The ally picker is opened by
 * writing to the shared StoryStateHolder.selectAllyDialog state rather than to local state, so
 * whichever screen renders that state shows the dialog.
 */
package feature.tower.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ally.AllyFormationLayout
import app.ally.SelectAllyData
import app.battle3.ConfigHolder
import app.battle4.PrepareRolesLayout
import app.game.screens.BattleUiState.StoryStateHolder
import app.resource.SquadManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Ally
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize

/**
 * 局外战斗（爬塔、竞技场）开战前：上方是敌方阵容，下方是六格站位；点空位打开按 filter 筛选的随从选择，
 * 选完或点“开始战斗”都调用 onStartAllyBattle。
 */
@Composable
fun AllySelectPanel(filter: (Ally) -> Boolean, onStartAllyBattle: () -> Boolean) {
    Column(verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.CenterHorizontally) {
        PrepareRolesLayout(ConfigHolder.defaultConfig.battleRoles)
        GameButton(
            text = stringResource(R.string.start_battle),
            size = ButtonSize.Big,
            color = ButtonColor.Orange,
            onClick = { onStartAllyBattle() },
        )
        AllyFormationLayout(
            modifier = Modifier.fillMaxWidth(),
            roleMap = SquadManager.battleAllyMap,
            roleCapacity = 6,
            canDrag = true,
            canClick = true,
            removeRole = { ally -> SquadManager.placeAllyAt(ally, -1) },
            onDragStart = {
                StoryStateHolder.selectAllyDialog.value = SelectAllyData(capacity = 6, filter = filter, start = onStartAllyBattle)
            }
        )
    }
}

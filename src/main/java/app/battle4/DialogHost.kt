package app.battle4

import androidx.compose.runtime.Composable
import app.game.screens.BattleUiState.StoryStateHolder
import com.pelsalio.core.model.role.Role

/**
 * 战斗界面：双方角色，以及战斗结束后的胜利、失败对话框。
 */
@Composable
fun DialogHost(roles: Map<Int, Role?>) {
    BattleRolesLayout(roles)
    GameWinDialog(StoryStateHolder.victoryRoles)
    GameLoseDialog(StoryStateHolder.defeatRoles)
}

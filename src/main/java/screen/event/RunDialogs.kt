/*
 * Gathers the dialogs used during a run into one composable, so each one is in composition
 * whenever RunDialogs is, and each is driven by its own state in BattleUiState. EventResultDialog
 * settles an event: it computes the award once per event, then on confirm or dismiss clears its
 * state and, in a main-dispatcher coroutine, grants the award before moving to the next year.
 */
package screen.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ally.AllyDetailDialog
import app.ally.AllyStarUpDialog
import app.ally.GameAllyDialog
import app.ally.SelectAllyToBattleDialog
import app.ally.SelectAllyToGameDialog
import app.award.ui.AwardDialog
import app.award.ui.AwardList
import app.battle.EventController
import app.battle4.GameLoseDialog
import app.battle4.GameWinDialog
import app.dialog.CommonAlertDialog
import app.dialog.PanelDialog
import app.game.screens.BattleUiState
import app.game.screens.BattleUiState.StoryStateHolder
import app.gamemaster.RoleDetailDialog
import app.gamemaster.ShowLevelUpDialog
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import screen.skill.GameSkillDialog
import ui.button.GameButton

/**
 * 一局游戏（事件、战斗、随从、技能）的弹窗：各自读 BattleUiState 里的状态，状态为空时不显示。
 */
@Composable
fun RunDialogs() {
    // StoryStateHolder.dialogState 的提示框由 GameActivity 的 ForegroundLayer 显示
    AwardDialog(StoryStateHolder.awardState)
    SelectAllyToBattleDialog(StoryStateHolder.selectAllyDialog)
    SelectAllyToGameDialog(BattleUiState.showAllySelectDialog)
    AllyDetailDialog.showAllyDetailDialog(StoryStateHolder.allyDetail)
    AllyStarUpDialog(StoryStateHolder.allyStarUpDialog)
    RoleDetailDialog(StoryStateHolder.selectedRole)
    GameSkillDialog(BattleUiState.showSkills)
    GameAllyDialog.AllyDialog(BattleUiState.showAllies)
    app.gamemaster.showDialog(BattleUiState.statusPage)
    ShowLevelUpDialog(BattleUiState.levelUpFlag)
    app.gamemaster.LevelResultDialog(BattleUiState.storyState)
    // 战斗结果（剧情、爬塔、竞技场）：结束时战场已收起（inBattle 为 false），所以放在这里
    GameWinDialog(StoryStateHolder.victoryRoles)
    GameLoseDialog(StoryStateHolder.defeatRoles)
    // 战斗胜利后的三选一奖励（play 21–26）
    FatalEnemyDialog(StoryStateHolder.eventDialog)
    // One composable serves both outcomes; the win flag selects the award, the title suffix and
    // the text.
    EventResultDialog(StoryStateHolder.winEvent, true)
    EventResultDialog(StoryStateHolder.failedEvent, false)
}

/**
 * 事件结算：胜利领取事件奖励，失败领取基础奖励，确认后进入下一年（与自动挂机时 launchGoNext 的结算相同）。
 */
@Composable
private fun EventResultDialog(show: MutableState<Event?>, win: Boolean) {
    // A null state draws nothing, and a non-null event opens the dialog.
    val event = show.value ?: return
    val state = EventController.getStateFor(event)
    // The award is keyed on uuid and id, so recompositions show, and settle grants, the same award
    // object; a different event computes a new one.
    val award = remember(event.uuid, event.id) { if (win) state.awardFor(event) else state.baseAward(event) }
    // Both dismiss and confirm use this lambda. Clearing the state first removes the dialog at the
    // next recomposition.
    val settle = {
        show.value = null
        GameApp.globalScope.launch(Dispatchers.Main) {
            // The award is granted before goToNext runs, one after the other in the same
            // coroutine.
            RewardManager.grantAward(award)
            EventController.goToNext(event, win)
        }
        Unit
    }
    PanelDialog(
        onDismiss = settle,
        buttons = { GameButton(text = stringResource(R.string.confirm), onClick = settle) },
    ) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(event.name + stringResource(if (win) R.string.win else R.string.lose), color = Color.Black, style = MaterialTheme.typography.h2)
            Text(if (win) event.winText else event.loseText, color = Color.Black, style = MaterialTheme.typography.h3)
            // This list shows the same award object that settle grants.
            AwardList(award = award)
        }
    }
}

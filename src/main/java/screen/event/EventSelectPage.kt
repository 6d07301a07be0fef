/*
 * Event-choice area of a run. When StoryStateHolder.selectedPage is 2, it lists the active skills
 * instead, with a return button that sets the page back to 0. Otherwise it draws
 * EventController.eventList as medium cards. Events are drawn and the game is saved in a
 * LaunchedEffect keyed on SquadManager.age2.
 */
package screen.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.battle.EventController
import app.game.screens.BattleUiState
import app.resource.SquadManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import continuegame.SaveManager
import screen.skill.SkillCard
import ui.button.GameButton
import ui.common.CardSize
import ui.common.ItemSize

/**
 * 事件选择页：本岁可选的事件卡（翻开后选择进入事件详情）。每到新的一岁抽出选项后自动存档；回到本页不再存档，选中的事件留给继续游戏。
 * selectedPage 为 2 时改为列出已生效的技能。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventSelectPage(modifier: Modifier) {
    val page = BattleUiState.StoryStateHolder.selectedPage
    // The early return on the skill page skips the LaunchedEffect below, so no events are drawn
    // and nothing is saved while the skill list is open.
    if (page.intValue == 2) {
        Column(modifier.verticalScroll(rememberScrollState()).padding(horizontal = Dimens.dp16_41)) {
            GameButton(text = stringResource(R.string.return_text)) { page.intValue = 0 }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens.dp10_38)) {
                SquadManager.graveSkills.forEach { SkillCard(skill = it, itemSize = ItemSize.Medium) }
            }
        }
        return
    }
    // Keyed on age2, so the effect restarts when the age changes. The empty check means an event
    // list that already exists is neither drawn again nor saved again. The save receives a copy of
    // the list made with toList.
    LaunchedEffect(SquadManager.age2) {
        if (EventController.eventList.isEmpty()) {
            EventController.getAvailableEvents()
            SaveManager.saveGame(EventController.eventList.toList())
        }
    }
    Column(
        modifier.verticalScroll(rememberScrollState()).padding(horizontal = Dimens.dp16_41),
        verticalArrangement = Arrangement.spacedBy(Dimens.dp10_38),
    ) {
        // Cards appear in eventList order, all at CardSize.Medium.
        EventController.eventList.forEach { EventCard.SingleEventCard(CardSize.Medium, it) }
    }
}

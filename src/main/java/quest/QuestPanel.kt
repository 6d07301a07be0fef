/*
 * Quest screen with two tabs chosen by a saveable index: 0 shows QuestManager.dailyQuests, and any
 * other value shows oneTimeQuests. Both lists are refreshed once when the screen enters
 * composition. The claim-all button collects rewards from the tab currently shown, in a
 * main-dispatcher coroutine. The resulting award goes into StoryStateHolder.awardState, which
 * opens the award dialog, or a toast is shown when nothing was claimable. show wraps Content in
 * the Composer-based call form through invokeComposable.
 */
package quest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics.QuestManager
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.game.screens.invokeComposable
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import feature.quest.ui.QuestCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold

/**
 * 任务页（路由 quest）：每日任务与一次性任务两页，可逐条领取或一键领取。
 */
object QuestPanel {
    @Composable
    fun Content() {
        // rememberSaveable keeps the selected tab when the screen is recreated; it starts at 0,
        // the daily tab.
        val page = rememberSaveable { mutableIntStateOf(0) }
        LaunchedEffect(Unit) {
            QuestManager.refreshDailyQuests()
            QuestManager.refreshOneTimeQuests()
        }
        // This is chosen again on every recomposition, so after a tab switch both the list and
        // claim-all use the newly shown tab.
        val quests = if (page.intValue == 0) QuestManager.dailyQuests else QuestManager.oneTimeQuests
        GameBackgroundScaffold(title = stringResource(R.string.quest)) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    listOf(R.string.quest, R.string.one_time_quest).forEachIndexed { index, label ->
                        GameButton(
                            text = stringResource(label), size = ButtonSize.MediumMinus,
                            color = if (index == page.intValue) ButtonColor.Orange else ButtonColor.Blue,
                            onClick = { page.intValue = index }
                        )
                    }
                    // The coroutine runs on Dispatchers.Main, so the toast and the awardState
                    // write happen on the UI thread.
                    GameButton(text = stringResource(R.string.claim_all), size = ButtonSize.MediumMinus, color = ButtonColor.Orange, onClick = {
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            // toList hands collectRewards a separate list taken at click time, not
                            // the live quest list.
                            val award = QuestManager.collectRewards(quests.toList())
                            // An empty award only shows a toast. Otherwise, writing awardState
                            // makes the AwardDialog composed in RunDialogs show it.
                            if (award.isEmpty) ToastUtil.show(GameApp.instance.getWrapString(R.string.no_claimable_award))
                            else StoryStateHolder.awardState.value = award
                        }
                    })
                }
                LazyColumn(Modifier.weight(1f)) {
                    // The sort is ascending by opened. It is stable, so quests with equal opened
                    // values keep their original order.
                    items(quests.sortedBy { it.opened }) { quest ->
                        QuestCard(quest) {}
                        Spacer(Modifier.size(Dimens.dp4_33))
                    }
                }
            }
        }
    }

    /** The compiled-Compose form that NavRouteContent438 calls. */
    fun show(composer: Composer, changed: Int) = invokeComposable(composer, changed) { Content() }
}

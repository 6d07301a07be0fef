/*
 * Shows two quest pages, one for war-pass quests and one for war-pass 2, each refreshing its
 * quests on entry and listing them through the shared QuestList.
 */
package feature.quest.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.analytics.QuestManager
import app.theme.Dimens
import com.pelsalio.core.model.Quest

/**
 * 战令的第二页：战令任务（完成后领取战令经验等奖励）。
 */
object TitleFactory {
    @Composable
    fun render() {
        // The refresh runs once per entry, keyed on Unit.
        LaunchedEffect(Unit) { QuestManager.refreshWarPassQuests() }
        QuestList(QuestManager.warPassQuests)
    }
}

/**
 * 季卡（战令 2）的第二页：季卡任务。
 */
object WarPass2SecondPage {
    @Composable
    fun render() {
        LaunchedEffect(Unit) { QuestManager.refreshWarPass2Quests() }
        QuestList(QuestManager.warPass2Quests)
    }
}

@Composable
private fun QuestList(quests: List<Quest>) {
    LazyColumn(Modifier.fillMaxSize()) {
        // sortedBy on the opened flag puts unclaimed quests first, false before true, and keeps
        // the original order within each group.
        items(quests.sortedBy { it.opened }) { quest ->
            QuestCard(quest) {}
            Spacer(Modifier.size(Dimens.dp4_33))
        }
    }
}

/*
 * Composes the quest card at the given index of the task list, preceded by a spacer so each card
 * is set apart from the one above.
 */
package monthlydraw.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import com.pelsalio.core.model.Quest
import feature.quest.ui.QuestCard

private class TaskListItem(private val tasks: List<Quest>) {
    @Composable
    fun LazyItemScope.taskItem(index: Int) {
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
        QuestCard(
            quest = tasks[index],
            onAction = { },
        )
    }
}

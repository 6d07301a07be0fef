/*
 * Shows the ending quests in a framed, scrollable list, with a story card above each run of quests
 * from the same story. An integer counter drives loading. A LaunchedEffect keyed on the counter
 * syncs time if needed and refreshes one-time quests. It then keeps the ending ones, marks each
 * done or not and sorts them by order. Finally it replaces the contents of the shared snapshot
 * list. The list builder renders that list, and each card's callback bumps the counter, which
 * relaunches the effect and reloads the quests.
 */
package feature.quest.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import feature.story.ui.singleStoryCard
import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.info.TimeUtil
import app.theme.Dimens
import com.pelsalio.core.model.Quest

@Composable
fun EndingQuestScreen() {
    val firstScreenState: SnapshotStateList<Quest> = remember {
        mutableStateListOf()
    }
    val secondScreenState = remember {
        mutableIntStateOf(0)
    }
    // The key is the counter's string value, so each increment cancels any running load and starts
    // a fresh one.
    LaunchedEffect(secondScreenState.intValue.toString()) {
        //quest status refresh
        if (!TimeUtil.isAvailable()) {  //update time
            TimeUtil.sync()
        }
        QuestManager.refreshOneTimeQuests()
        // The done flag is recomputed from the completion check on every load rather than taken
        // from the stored quest.
        val endingQuests = QuestManager.oneTimeQuests.filter { it.isEndingTask() }.map {
            it.copy(done = QuestManager.isTaskCompleted(it))
        }.sortedWith(QuestOrderComparator())
        // Replacing the contents in place keeps the same remembered list object, so the LazyColumn
        // recomposes with the new items.
        firstScreenState.clear()
        firstScreenState.addAll(endingQuests)
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.size(Dimens.topSpacing))
        // weight(1f) gives the list all height left over after the top and bottom spacers.
        LazyColumn(modifier = Modifier.weight(1f).paint(
            painterResource(R.drawable.common_big_frame),
            contentScale = ContentScale.FillBounds
        )) {
            populateQuestList(firstScreenState, secondScreenState)
        }
        Spacer(modifier = Modifier.size(Dimens.bottomSpacing))
    }
}

private fun LazyListScope.populateQuestList(
    firstScreenState: SnapshotStateList<Quest>,
    secondScreenState: MutableIntState
) {
    // Headers depend on adjacency after sorting by order. For story ids [A, A, B] a card appears
    // before index 0 and index 2. If quests of one story are not contiguous, that story gets more
    // than one card. first throws if the pool has no story with the quest's id.
    items(firstScreenState.size) { index ->
        // a story header is shown before the first quest of each story
        firstScreenState[index].let { quest ->
            firstScreenState.getOrNull(index - 1)?.let { preState ->
                if (preState.storyId() != quest.storyId()) {
                    ConfigHolder.defaultConfig.gameConfig.storyPool.let {
                        singleStoryCard(
                            Modifier.fillMaxWidth(), it.first { it.id == quest.storyId() },
                            false
                        )
                    }
                }
            } ?: run {
                // Index 0 has no predecessor, so the first quest always gets a header.
                ConfigHolder.defaultConfig.gameConfig.storyPool.let {
                    singleStoryCard(
                        Modifier.fillMaxWidth(), it.first { it.id == firstScreenState[index].storyId() },
                        false
                    )
                }
            }
        }
        // Any card action bumps the counter, which reloads and re-sorts the whole list.
        QuestCard(firstScreenState[index]) {
            secondScreenState.intValue++
        }
        Spacer(modifier = Modifier.size(Dimens.itemSpacing))
    }
}

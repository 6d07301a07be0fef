/*
 * Shows new quests as pages in a horizontal pager, placing each page's quests at fixed card
 * positions. The load effect fills the shared tasks list with fresh done flags. The pager, the
 * page count and ScrollFrame all read that list. Tapping a quest goes through onQuestClick, which
 * either toggles a detail card or, on the first tap, queues the quest's meeting dialogs to play
 * before the card. Claim-all and closing a card both bump versionKey, which reruns the load
 * effect.
 */
package feature.quest.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Dialog
import com.pelsalio.core.model.Quest

import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.PicResolver
import app.info.TimeUtil
import app.info.DpConverter
import quest.QuestType
import app.theme.ThemeColors
import app.theme.getDp12_39
import app.theme.getDp130_66
import app.theme.getDp150_67
import app.theme.getDp20_6
import app.theme.getDp30_47
import app.theme.getDp36_10
import app.theme.getDp44_11
import app.theme.getDp52_12
import app.theme.getDp68_14
import app.theme.getDp6_35
import screen.event.MeetingDialogView
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackground
import ui.common.TextLabel
import feature.quest.ui.PageArrowButtons

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Start and top padding for each card slot on a page; the pager looks up an entry by the quest's
 * index within its page, so entry 0 places the first quest of every page.
 */
val cardOffsets = listOf(
    Pair(DpConverter.toDp(41), DpConverter.toDp(164)),
    Pair(DpConverter.toDp(187), DpConverter.toDp(227)),
    Pair(DpConverter.toDp(255), DpConverter.toDp(443)),
    Pair(DpConverter.toDp(31), DpConverter.toDp(504)),
    Pair(DpConverter.toDp(251), DpConverter.toDp(614))
)

@Composable
fun NewQuestScreen() {
    // Only the load effect below replaces this list; the pager, page count, title and ScrollFrame
    // all read it, so one replacement updates all of them.
    val tasks = remember { mutableStateListOf<Quest>() }
    // Incremented after a successful claim-all and after a quest card is closed; each change
    // restarts the load effect.
    var versionKey by remember { mutableIntStateOf(0) }
    // The page count comes from findFirstUncompletedPage on the current list, so it can change
    // whenever tasks is replaced.
    val pagerState = rememberPagerState(
        pageCount = { QuestManager.findFirstUncompletedPage(tasks) }
    )

    // Keyed on versionKey, so an increment cancels any running load and starts a new one.
    LaunchedEffect(versionKey.toString()) {
        // Time is synced first when TimeUtil reports it unavailable, so the quest refresh runs
        // after that attempt.
        if (!TimeUtil.isAvailable()) {
            TimeUtil.sync()
        }
        QuestManager.refreshNewQuests()
        // Each quest is copied with done set from isTaskCompleted, then the copies are sorted by
        // order before they replace the list.
        val sorted = QuestManager.newQuests
            .map { it.copy(done = QuestManager.isTaskCompleted(it)) }
            .sortedBy { it.order }
        tasks.clear()
        tasks.addAll(sorted)

        // Waits 100 ms after replacing the list, before scrolling.
        delay(100)

        val firstUnopened = QuestManager.findFirstUnopenedPage(tasks)
        val maxPage = QuestType.maxReachablePage()
        // Scrolls to the first unopened page, capped by the highest reachable page; for example,
        // first unopened 4 and max reachable 2 scrolls to page 2.
        pagerState.animateScrollToPage(min(firstUnopened, maxPage))
    }

    // Holds the quest whose detail card is open; null means no card is shown.
    val showTaskClick = remember { mutableStateOf<Quest?>(null) }
    // Queue of meeting dialogs for the last newly tapped quest; index points at the one on screen.
    val meetingDialog = remember { mutableStateListOf<Dialog>() }
    val index = remember { mutableIntStateOf(0) }
    // Any page change closes the open card.
    LaunchedEffect(pagerState.currentPage) {
        showTaskClick.value = null
    }

    val scrollScope = rememberCoroutineScope()

    // Titles and backgrounds are one-based; for example, page index 0 of 3 shows "1/3" and
    // resolves "new_quest_1".
    GameBackground(
        picResId = PicResolver.resolve("new_quest_${pagerState.currentPage + 1}"),
        title = stringResource(R.string.new_quest_title) + "${pagerState.currentPage + 1}/${pagerState.pageCount}",
        backgroundColor = ThemeColors.screenBackground()
    ) {
        GameButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = getDp6_35(), end = getDp12_39())
                .zIndex(1f),
            text = stringResource(R.string.claim_all),
            color = ButtonColor.Orange
        ) {
            // Runs on the app-wide scope on the main dispatcher, so the claim is not tied to this
            // composition.
            GameApp.globalScope.launch(Dispatchers.Main) {
                var acceptedRewards: Award =
                    QuestManager.collectRewards(QuestManager.newQuests)
                // Add the chest award of every fully completed page not claimed yet
                ConfigHolder.defaultConfig.gameConfig.missionPool.forEachIndexed { index, mission ->
                    val missions = QuestManager.getSortedPage(index)
                    // A page with no quests never counts as complete, so its chest is skipped.
                    if (missions.isNotEmpty() && missions.all { it.done }) {
                        if (!QuestType.isMissionClaimed(index))
                            acceptedRewards = acceptedRewards.plus(QuestType.claimMission(mission, false))
                    }
                }
                // With nothing collected a toast is shown; otherwise the card closes, the award is
                // published through StoryStateHolder, and the list reloads.
                if (acceptedRewards.isEmpty) {
                    ToastUtil.show(
                        GameApp.instance.getWrapString(R.string.no_claimable_award)
                    )
                } else {
                    showTaskClick.value = null
                    StoryStateHolder.awardState.value = acceptedRewards
                    versionKey++
                }

            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { pageIndex ->

            val pageTasks = QuestManager.getPage(tasks, pageIndex)

            Box(modifier = Modifier.fillMaxSize()) {
                // A quest's position within its page selects its slot in cardOffsets.
                pageTasks.forEachIndexed { taskIndex, task ->
                    Box(
                        modifier = Modifier.padding(
                            start = cardOffsets[taskIndex].first,
                            top = cardOffsets[taskIndex].second
                        )
                    ) {
                        WrapperSingleQuest(task) {
                            onQuestClick(showTaskClick, index, meetingDialog, it)
                        }
                    }
                }
            }

        }
        // The back arrow appears only when a previous page exists.
        if (pagerState.currentPage > 0) {
            EffectButton(
                modifier = Modifier.align(Alignment.CenterStart),
                onClick = {
                    scrollScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                },
                content = PageArrowButtons.prevArrow
            )
        }
        // The forward arrow appears only before the last page; with 3 pages on page index 2, only
        // the back arrow shows.
        if (pagerState.currentPage < pagerState.pageCount - 1) {
            EffectButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    scrollScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                },
                content = PageArrowButtons.nextArrow
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The frame shows the current page's chapter and progress; tapping its chest stores
            // the current page in StoryStateHolder.selectedMissionPage.
            ScrollFrame(
                modifier = Modifier.size(
                    width = getDp130_66(),
                    height = getDp150_67()
                ),
                tasks,
                pagerState.currentPage,
                onClick = {
                    StoryStateHolder.selectedMissionPage.value = pagerState.currentPage
                }) {
                val pageTasks = QuestManager.getPage(tasks, pagerState.currentPage)
                Text(
                    text = stringResource(
                        R.string.new_task_chapter,
                        pagerState.currentPage + 1
                    ),
                    color = Color.Black, style = MaterialTheme.typography.h3
                )
                // Progress counts done quests on the page against its size, for example 3 of 5.
                Text(
                    text = stringResource(
                        R.string.new_task_progress,
                        pageTasks.count { it.done }, pageTasks.size
                    ),
                    color = Color.Black, style = MaterialTheme.typography.h4
                )
            }
        }
        // The card waits until the dialog queue is empty, so a first tap plays its dialogs before
        // the card appears.
        showTaskClick.value?.let { task ->
            if (meetingDialog.isEmpty())
                Box(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    QuestCard(
                        quest = task,
                    ) {
                        // Closing the card reloads the list, so flags changed by the tap show up.
                        showTaskClick.value = null
                        versionKey++
                    }
                }
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // An index past the end shows nothing; after the last dialog the queue is cleared,
            // which lets the pending card appear.
            meetingDialog.getOrNull(index.intValue)?.let { dialog ->
                MeetingDialogView(dialog) {
                    if (index.intValue >= meetingDialog.size - 1) {
                        meetingDialog.clear()
                    } else {
                        index.intValue += 1
                    }
                }
            }
        }
    }
}

/**
 * Draws a framed panel with the caller's content above the chest of missionPool[page]. A complete
 * page shows a red badge while its chest is unclaimed and a check mark once it is claimed; an
 * incomplete page shows neither.
 */
@Composable
fun ScrollFrame(
    modifier: Modifier,
    tasks: List<Quest>,
    page: Int,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Box(modifier) {
        Image(
            painterResource(R.drawable.equipment_frame),
            null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(vertical = getDp30_47()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
            EffectButton(
                onClick = { onClick() }
            ) {
                Image(
                    painterResource(PicResolver.resolve(ConfigHolder.defaultConfig.gameConfig.missionPool[page].chestPic)),
                    null,
                    Modifier.size(getDp52_12())
                )
                if (QuestManager.isPageComplete(tasks, page)) {
                    if (!QuestType.isMissionClaimed(page))
                        Image(
                            painterResource(R.drawable.red_icon),
                            null,
                            Modifier.align(Alignment.TopEnd).size(getDp20_6()).graphicsLayer {
                                // Shifts the red badge right by getDp6_35 so it sits past the
                                // chest's top-right corner.
                                translationX = getDp6_35().toPx()
                            }
                        )
                    else
                        Image(
                            painterResource(R.drawable.common_choose), null,
                            modifier = Modifier.size(getDp36_10())
                                .align(Alignment.BottomEnd)
                        )
                }
            }
        }
    }
}

/**
 * Draws a tappable quest cell whose icon is task_complete when done and menu_info otherwise, with
 * a check overlay once opened, and the name cut to its first six characters.
 */
@Composable
fun WrapperSingleQuest(task: Quest, showTaskClick: (Quest) -> Unit) {
    EffectButton(onClick = {
        showTaskClick(task)
    }) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier.padding(start = getDp30_47()), contentAlignment = Alignment.Center) {
                Image(
                    painterResource(if (task.done) R.drawable.task_complete else R.drawable.menu_info),
                    null,
                    Modifier.size(getDp68_14())
                )
                if (task.opened) Image(
                    painterResource(R.drawable.common_choose),
                    null,
                    Modifier.size(getDp44_11()).align(Alignment.BottomEnd)
                )
            }
            TextLabel(size = ButtonSize.Medium, text = task.name.take(6))
        }
    }
}

/**
 * Handles a quest tap. A quest already marked rewarded toggles its card, and tapping the open
 * quest again closes it. Otherwise the quest is marked rewarded, the dialog queue is reset, and
 * the card is set to open behind the dialogs.
 */
private fun onQuestClick(
    showTaskClick: MutableState<Quest?>,
    index: MutableIntState,
    meetingDialog: SnapshotStateList<Dialog>,
    task: Quest
) {
    if (QuestManager.isTaskRewarded(task)) {
        // Matching is by id, because the list holds copies whose done flag may differ from other
        // instances of the same quest.
        if (showTaskClick.value?.id == task.id) showTaskClick.value = null
        else showTaskClick.value = task
    } else {
        QuestManager.markTaskRewarded(task)
        index.intValue = 0
        meetingDialog.clear()
        // Selects the dialogs whose mainId equals the quest's dialogId, played in id order; with
        // no match the queue stays empty and the card shows at once.
        val dialogs = ConfigHolder.defaultConfig.gameConfig.dialogPool.filter {
            it.mainId == task.dialogId
        }.sortedBy { it.id }
        meetingDialog.addAll(dialogs)
        showTaskClick.value = task
    }
}

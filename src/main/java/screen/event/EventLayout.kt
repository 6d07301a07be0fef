/*
 * Shows an event's dialogue as a Compose screen. It first builds a Dialog list from the event,
 * either one custom line or the matching entries of the config dialog pool. It then steps through
 * that list with an index and, for dialog types 2 and 3, calls EventController.launchGoNext once
 * the last line is passed. EventLayout owns the shared state: the list, the index, whether answer
 * buttons are showing, and whether the surrounding content is visible. Both the tap callback and a
 * timed auto-advance effect drive that state through advanceDialog. Throughout, the string "0"
 * marks a field as having no value.
 */
package screen.event

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Dialog
import com.pelsalio.core.model.Event
import com.pelsalio.core.music.SoundEffect
import app.theme.Dimens
import app.battle.EventController
import app.battle.AutoFinishHandler
import app.battle.EventPlayIds
import app.autobattle.AutoBattleConfig
import app.battle3.ConfigHolder
import app.setting.SettingRow
import app.setting.settingItems
import app.skin.SkinManager
import ui.button.EffectButton
import ui.common.EventBackdrop
import ui.common.NpcPortrait
import kotlinx.coroutines.delay

/**
 * 把事件转换成对话框列表：
 * - 自定义事件（regularDialog）：用 desc=regularDialog 构造单条对话；
 * - 普通对话事件：从 gameData.dialogPool 按 dialogId 取出匹配项并按 id 升序排列。
 */
private fun buildEventDialogs(event: Event): List<Dialog> {
    // A custom line takes precedence, so the pool is not consulted at all. The synthetic id is
    // event.id * 1000; for example, event 7 gives 7000. Both answers are "0", so advanceDialog
    // never waits for a choice on this line. Blank NPC fields become "0" so that MeetingDialogView
    // falls back to the skin's icon and race name.
    if (event.regularDialog.isRealText()) {
        return listOf(
            Dialog(
                id = event.id * 1000,
                mainId = event.dialogId,
                desc = event.regularDialog,
                answer1 = "0",
                answer2 = "0",
                npcPic = event.regularNPCPic.ifBlank { "0" },
                npcName = event.regularNPCName.ifBlank { "0" }
            )
        )
    }

    // This yields an empty list when no pool entry has mainId equal to dialogId, and the callers
    // treat an empty list as "skip straight on".
    return ConfigHolder.defaultConfig.gameConfig.dialogPool
        .filter { it.mainId == event.dialogId }
        .sortedBy { it.id }
}

/** 判断字符串是否有实际对话：非空白且不为 "0" */
private fun String.isRealText(): Boolean {
    // Both a blank string and the sentinel "0" count as no dialogue.
    if (isBlank()) return false
    return this != "0"
}

/**
 * 事件界面：展示事件对话框。
 */
@Composable
fun EventLayout(
    event: Event,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // dialogs is a snapshot list, so clear and addAll recompose the dialog box. index points into
    // that list, and awaitingChoice is set by advanceDialog when the current line offers answers.
    val dialogs = remember { mutableStateListOf<Dialog>() }
    val index = remember { mutableIntStateOf(0) }
    var awaitingChoice by remember { mutableStateOf(false) }
    val eventState = EventController.getStateFor(event)
    // Despite the name, this flag shows or hides the content column, not the dialog box. It starts
    // hidden for dialogType 1 and is re-created when event.id changes. It is set false while
    // dialogue plays and true once dialogue ends or is skipped.
    val dialogVisible = remember(event.id) { mutableStateOf(event.dialogType != 1) }

    // Either answer only moves to the next line and hides the buttons; the two handlers do the
    // same thing, and the chosen answer is not passed on here.
    fun advanceOnOptionOne() {
        index.intValue++
        awaitingChoice = false
    }

    fun advanceOnOptionTwo() {
        index.intValue++
        awaitingChoice = false
    }

    // 事件状态变化时重新加载对话
    LaunchedEffect(eventState.running.value) {
        // This effect reruns each time running flips, and three cases load dialogue: running
        // without a pending auto-finish for type 3, running with one for type 2, and not running
        // for type 1. Each case hides the content and reloads the list. If the list is empty, or
        // auto skill or auto cast is on, it clears the list and moves on at once. Every other
        // combination leaves the state untouched.
        if (eventState.running.value) {
            if (!eventState.pendingAutoFinish.value && event.dialogType == 3) {
                dialogVisible.value = false
                dialogs.clear()
                dialogs.addAll(buildEventDialogs(event))
                if (dialogs.isEmpty() || AutoBattleConfig.autoSkillEnabled.value || AutoBattleConfig.isAutoCastReady()) {
                    dialogs.clear()
                    // In this branch pendingAutoFinish is false, so launchGoNext receives false;
                    // the type-2 branch below passes true.
                    EventController.launchGoNext(event, eventState.pendingAutoFinish.value)
                    dialogVisible.value = true
                }
                // Resetting the index and the choice flag makes each new run start at the first
                // line with no buttons showing.
                index.intValue = 0
                awaitingChoice = false
            }
            else if (eventState.pendingAutoFinish.value && event.dialogType == 2) {
                dialogVisible.value = false
                dialogs.clear()
                dialogs.addAll(buildEventDialogs(event))
                if (dialogs.isEmpty() || AutoBattleConfig.autoSkillEnabled.value || AutoBattleConfig.isAutoCastReady()) {
                    dialogs.clear()
                    EventController.launchGoNext(event, eventState.pendingAutoFinish.value)
                    dialogVisible.value = true
                }
                index.intValue = 0
                awaitingChoice = false
            }
        } else {
            if (event.dialogType == 1) {
                dialogVisible.value = false
                dialogs.clear()
                dialogs.addAll(buildEventDialogs(event))
                if (dialogs.isEmpty() || AutoBattleConfig.autoSkillEnabled.value || AutoBattleConfig.isAutoCastReady()) {
                    dialogs.clear()
                    // Type 1 has no launchGoNext call here, so skipping only reveals the content.
                    dialogVisible.value = true
                }
                index.intValue = 0
                awaitingChoice = false
            }
        }
    }

    // 自动点击对话
    LaunchedEffect(
        AutoBattleConfig.autoBattleEnabled.value,
        AutoBattleConfig.isUnlockLevelReached(),
        dialogs.size,
        index.intValue,
        awaitingChoice
    ) {
        // The keys include index, so every step restarts the effect and waits 2000 ms again. A
        // three-line list without answers therefore advances after about 2 s, 4 s and finishes at
        // 6 s. A user tap that changes the index cancels the pending wait, so one step is never
        // taken twice.
        if (!AutoBattleConfig.isAutoCastReady()) return@LaunchedEffect
        if (dialogs.isEmpty()) return@LaunchedEffect
        delay(2000)
        // The list is re-read after the delay because it may have been cleared in the meantime.
        val d = dialogs.getOrNull(index.intValue) ?: return@LaunchedEffect
        // Auto play always picks answer one. On a line with answers, advanceDialog first sets
        // awaitingChoice, then the restarted effect picks option one 2000 ms later.
        if (awaitingChoice && d.answer1 != "0") {
            advanceOnOptionOne()
        } else {
            advanceDialog(
                index = index,
                dialogs = dialogs,
                event = event,
                eventState = eventState,
                dialogVisible = dialogVisible,
                dialog = d,
                setAwaiting = { awaitingChoice = it }
            )
        }
    }

    AnimatedVisibility(
        visible = dialogVisible.value,
        enter = expandHorizontally(),
        exit = shrinkHorizontally()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            content()
            // The settings row appears only when a current event exists and isInAllPlayIds returns
            // false for it; a null current event hides the row.
            if (EventController.currentEvent.value?.let { !EventPlayIds.isInAllPlayIds(it) } == true) {
                SettingRow(
                    modifier = Modifier.padding(
                        start = 0.dp, top = 0.dp,
                        end = 0.dp, bottom = Dimens.Dp4_33
                    ),
                    settingItems = settingItems
                )
            }
        }
    }

    // 对话框
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The box is drawn while the index points into the list, so clearing the list removes it.
        // Its button fills the screen, and tapping anywhere advances the dialogue.
        dialogs.getOrNull(index.intValue)?.let { dialog ->
            MeetingDialogView(
                dialog = dialog,
                callback = {
                    advanceDialog(
                        index = index,
                        dialogs = dialogs,
                        event = event,
                        eventState = eventState,
                        dialogVisible = dialogVisible,
                        dialog = dialog,
                        setAwaiting = { awaitingChoice = it }
                    )
                }
            )
        }
        val currentDialog = dialogs.getOrNull(index.intValue)
        // When currentDialog is null, null != "0" is true, so awaitingChoice alone decides; the
        // isNotEmpty check below keeps the code from indexing an empty list.
        if (currentDialog?.answer1 != "0" && awaitingChoice) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter),
                contentAlignment = Alignment.TopStart
            ) {
                if (dialogs.isNotEmpty()) {
                    Column {
                        Spacer(modifier = Modifier.size(Dimens.Dp230_28))
                        OneMeetingRow(1, dialogs[index.intValue]) {
                            advanceOnOptionOne()
                        }
                        Spacer(modifier = Modifier.size(Dimens.Dp46_22))
                        OneMeetingRow(2, dialogs[index.intValue]) {
                            advanceOnOptionTwo()
                        }
                    }
                }
            }
        }

        // 背景
        EventBackdrop.Draw(
            modifier = Modifier
                .matchParentSize()
                .padding(bottom = Dimens.Dp84_85)
        )
    }
}

/**
 * 一段对话框。
 */
@Composable
fun MeetingDialogView(
    dialog: Dialog,
    callback: () -> Unit
) {
    // The first frame has empty text, so the target is 0 with a 0 ms duration. Once the effect
    // stores desc, the count animates to desc.length over 1500 ms whatever the length, so longer
    // lines type faster. A new desc re-creates this state as empty, which snaps the count back to
    // 0 before typing again.
    val typingText = remember(dialog.desc) { mutableStateOf("") }
    val dialogTextSize = animateIntAsState(
        targetValue = if (typingText.value.isNotEmpty()) dialog.desc.length else 0,
        animationSpec = TweenSpec(durationMillis = if (typingText.value.isNotEmpty()) 1500 else 0),
        label = ""
    )

    LaunchedEffect(dialog.desc) {
        // The sound plays once per new line, keyed on desc.
        GameCore.getInstance().onBattleEffect(SoundEffect.DuringDialog)
        typingText.value = dialog.desc
    }
    EffectButton(modifier = Modifier.fillMaxSize(), onClick = callback) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.Dp4_33)
        ) {
            // A "0" picture or name falls back to the player's skin head icon and race name.
            NpcPortrait.Show(
                iconPath = dialog.npcPic.takeIf { it != "0" } ?: SkinManager.currentHeadIcon(),
                name = dialog.npcName.takeIf { it != "0" } ?: SkinManager.currentRaceName()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.Dp140_143),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.common_frame_long),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = dialog.desc.take(dialogTextSize.value),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(Dimens.Dp19_42),
                    style = MaterialTheme.typography.h2
                )
                Text(
                    text = ">>> " + stringResource(R.string.continue_text),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(Dimens.Dp26_45),
                    style = MaterialTheme.typography.h3
                )
            }
            Spacer(modifier = Modifier.size(Dimens.Dp26_45))
        }
    }
}

/**
 * Renders one answer button for row 1 or 2 and draws nothing when that answer is "0". doAnswer
 * receives the row number.
 */
@Composable
private fun OneMeetingRow(
    row: Int,
    dialog: Dialog,
    doAnswer: (Int) -> Unit
) {
    // Any row other than 1 shows answer2.
    val content = if (row == 1) dialog.answer1 else dialog.answer2
    if (content == "0") return
    Box(
        modifier = Modifier.size(width = Dimens.Dp400_144, height = Dimens.Dp80_145),
        contentAlignment = Alignment.Center
    ) {
        EffectButton(
            onClick = { doAnswer(row) }
        ) {
            Image(
                painter = painterResource(R.drawable.common_name_frame3),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Text(
                text = content,
                modifier = Modifier.padding(horizontal = Dimens.Dp10_38),
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * 推进一条对话。最后一条对话播完后通知上层返回结果。
 */
private fun advanceDialog(
    index: MutableIntState,
    dialogs: SnapshotStateList<Dialog>,
    event: Event,
    eventState: AutoFinishHandler,
    dialogVisible: MutableState<Boolean>,
    dialog: Dialog,
    setAwaiting: (Boolean) -> Unit
) {
    // With three lines, indices 0 and 1 advance and index 2 satisfies 2 >= 2, so the dialogue
    // finishes. An empty list gives -1, so index 0 finishes at once. Because the end check runs
    // first, a last line's answers are never offered. Type 1 does not call launchGoNext; it only
    // shows the content.
    if (index.intValue >= dialogs.size - 1) {
        dialogs.clear()
        if (event.dialogType == 2 || event.dialogType == 3) {
            EventController.launchGoNext(event, eventState.pendingAutoFinish.value)
        }
        dialogVisible.value = true
        return
    }

    // A line with answers does not move the index here; the buttons it reveals do that through the
    // option handlers.
    if (dialog.answer1 == "0") {
        index.intValue++
    } else {
        setAwaiting(true)
    }
}

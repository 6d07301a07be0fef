/*
 * Renders one quest row and handles its claim. The completion check is read on each composition
 * and drives both the button label and whether the button is enabled. Claiming runs in a coroutine
 * on the main thread and calls onAction only after QuestManager.claimReward returns.
 */
package feature.quest.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.analytics.QuestManager
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.game.screens.ToastUtil
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.ItemSize

/**
 * 一条任务：名字、说明、进度、奖励和领取按钮。完成且未领取时可领取（QuestManager.claimReward 发奖并弹出奖励），
 * 领取后调用 onAction 让列表刷新。
 */
@Composable
fun QuestCard(quest: Quest, onAction: () -> Unit) {
    // Checked once per composition; the label and the enabled state both use this one value.
    val completed = QuestManager.isTaskCompleted(quest)
    Box(Modifier.fillMaxWidth().padding(horizontal = Dimens.dp10_38)) {
        // FillBounds stretches the frame to the box's size, which the row on top sets.
        Image(painterResource(R.drawable.common_frame_long), null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
        Row(Modifier.fillMaxWidth().padding(Dimens.dp10_38), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(Dimens.dp2_31)) {
                Text(quest.name, color = Color.White, style = MaterialTheme.typography.h2)
                // An empty description leaves out its row instead of leaving an empty line.
                if (quest.desc.isNotEmpty()) Text(quest.desc, color = Color.White, style = MaterialTheme.typography.h4)
                Text(QuestManager.getProgressText(quest), color = Color.White, style = MaterialTheme.typography.h4)
                // The reward shows as small icons without names.
                AwardList(award = quest.toAward(), itemStyle = defaultItemStyle.copy(itemSize = ItemSize.Small, showName = false))
            }
            Spacer(Modifier.padding(Dimens.dp4_33))
            // opened wins over completed: a claimed quest always reads already-got, a completed
            // one reads gain, and any other reads not-complete.
            GameButton(
                text = stringResource(
                    if (quest.opened) R.string.already_got else if (completed) R.string.gain else R.string.not_complete_yet
                ),
                size = ButtonSize.MediumMinus,
                color = ButtonColor.Orange,
                enabled = completed && !quest.opened,
                onClick = {
                    if (quest.opened) {
                        // These two branches answer the opened and not-complete cases with
                        // messages instead of claiming.
                        ToastUtil.show(GameApp.instance.getWrapString(R.string.already_got))
                    } else if (!completed) {
                        ToastUtil.show(GameApp.instance.getWrapString(R.string.not_complete_yet))
                    } else {
                        // The claim runs in the global scope, so it continues if this card leaves
                        // composition.
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            QuestManager.claimReward(quest, quest.toAward())
                            // Called after claimReward returns, so the refresh sees the claimed
                            // state.
                            onAction()
                        }
                    }
                }
            )
        }
    }
}

package melmezo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.analytics.QuestManager
import app.ixvorio.MelmeZoManager
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Quest
import model.RankEntry

//排行榜页面
@Composable
fun MelmeZoRankPage(
) {
    // 添加一个状态变量来控制弹窗的显示和隐藏
    val showDialog = remember { mutableStateOf(false) }
    // 读取倒计时刻度，使页面随倒计时重组
    rememberMelmeZoCountdownTick().intValue
    // 根据排行榜状态获取和更新排行榜数据
    LaunchedEffect(MelmeZoManager.isRankSettlementPhase()) {
        // The key is the phase flag, so the effect relaunches only when the flag flips between
        // recompositions. The countdown tick read above drives those recompositions. In the
        // settlement phase the global list is fetched, otherwise the regular one.
        if (MelmeZoManager.isRankSettlementPhase()) MelmeZoManager.fetchGlobalRankEntries(true) else MelmeZoManager.fetchRankEntries(true)
    }
    // The dialog exists only while the flag is true; the header button sets it.
    if (showDialog.value) {
        monthlyRankDialog(showDialog)
    }

    val rankEntries = MelmeZoManager.rankEntries
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 排行头
        item {
            rankHeader(
                onButtonClick = {
                    // 点击按钮时显示排行榜信息提示弹窗
                    showDialog.value = true
                })
        }
        // On an empty list the header and bottom spacer still render, with the placeholder between
        // them.
        if (rankEntries.isEmpty()) {
            //无人在榜
            item {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                    Text(
                        text = stringResource(R.string.monthly_draw_no_records),
                        style = MaterialTheme.typography.h2
                    )
                }
            }
        } else {
            item {
                //榜单前三
                rankListItem(rankEntries)
            }
            // One call per entry past the top three; 10 entries give 7 calls. With fewer than
            // three entries the count is held at 0 instead of going negative.
            items(maxOf(rankEntries.size - 3, 0)) { index ->
                //榜单第三以后
                rankEntryItem(rankEntries, index)
            }
        }
        // 添加一个空的Spacer，用于排行榜界面的底部间隔
        item {
            Spacer(Modifier.height(Dimens.dp9_32))
        }
    }
}

@Composable
private fun rankHeader(
    onButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.dp6_35),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 显示排行榜状态的图片
        GameImage(
            modifier = Modifier
                .width(Dimens.dp66_253)
                .height(Dimens.dp17_64),
            resource = ImageResource.ic_monthly_draw_rank_random
        )
        Spacer(Modifier.width(Dimens.dp4_33))
        //显示文案
        GameTextButton(
            modifier = Modifier
                .width(Dimens.dp20_76)
                .height(Dimens.dp17_64),
            onClick = onButtonClick,
            text = R.string.monthly_draw_rank_rules,
            textStyle = MaterialTheme.typography.h3.copy(
                color = ThemeColors.custom("#37B7FF")
            ),
        )
    }
}

/**
 * Reward title row.
 */
@Composable
private fun monthlyRankRewardTitle() {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            GameImage(
                modifier = Modifier
                    .width(Dimens.dp64_242)
                    .height(Dimens.dp17_64),
                resource = ImageResource.ic_montly_draw_rank_title,
            )
        }
    }
}
@Composable
private fun rankListItem(items: List<RankEntry>) {
    // getOrNull pads the list to exactly three slots with null when fewer than three players rank.
    // This keeps the fixed indexes 0..2 below from throwing.
    val classification = List(3) { index ->
        items.getOrNull(index)
    }
    //头像底框
    // 第二
    // 第一
    // 第三
    // 渲染中间一名再渲染两边
    val reorderedClassification = listOf(
        classification[1],
        classification[0],
        classification[2]
    )
    //清单前三
    monthlyRankTopThreeSection(reorderedClassification)
    //底部
    monthlyRankRewardTitle()
    // Everyone after the top three is passed to the reward block.
    monthlyRankRewardBlock(
        players = items.drop(3).mapNotNull { it }
    )
}

/**
 * Odd indexes return without rendering anything, so every row emitted here is a two-column row.
 */
@Composable
private fun rankEntryItem(items: List<RankEntry>, index: Int) {
    // 检查索引是否超出列表范围或者索引不是偶数
    if (index + 0 >= items.size || index % 2 != 0) {
        return // 直接返回，不渲染该项
    }
    // Entries shown here start after the top three, hence the offset of 3.
    val currentItem =  items[index + 3] // 加上该偏移量

    // 每一项的外部容器，采用 Row 进行水平布局
    Row(
        modifier = Modifier
            .fillMaxWidth() // 占满宽度
            .clipToBounds() // 确保子元素不会超出边界，执行裁剪
            .padding(horizontal = Dimens.dp10_38), // 添加水平padding
        verticalAlignment = Alignment.CenterVertically, // 垂直居中
        horizontalArrangement = Arrangement.Center // 水平居中
    ) {
        // 当前项目
        Row(
            modifier = Modifier
                .padding(vertical = Dimens.dp0_66) // 添加垂直padding
                .weight(0.5f) // 占一半宽度
                .height(Dimens.dp9_32) // 设置高度
        ) {


            Spacer(Modifier.weight(0.03f)) // 添加间距
            // 排名
            rankLabel(text = "${currentItem.rank}.")

            Spacer(Modifier.weight(0.03f)) // 添加间距
            // 名称
            playerNameLabel(text = currentItem.nickname)

            Spacer(Modifier.weight(0.1f)) // 添加间距
            // 数值
            rankValueLabel(text = currentItem.amount)
            Spacer(modifier = Modifier.weight(0.25f)) // 添加间距
        }

        // 显示下一项的代码
        if (index + 0 < items.size) {
            val nextItem =  items[index + 1] // 加上该偏移量
            Row(
                modifier = Modifier
                    .padding(vertical = Dimens.dp0_66) // 添加垂直padding
                    .weight(0.5f) // 占一半宽度
                    .height(Dimens.dp9_32) // 设置高度
            ) {


                Spacer(Modifier.weight(0.03f)) // 添加间距
                // 排名
                rankLabel(text = "${nextItem.rank}.")

                Spacer(Modifier.weight(0.03f)) // 添加间距
                // 名称
                playerNameLabel(text = nextItem.nickname)

                Spacer(Modifier.weight(0.1f)) // 添加间距
                // 数值
                rankValueLabel(text = nextItem.amount)

                Spacer(modifier = Modifier.weight(0.22f)) // 添加间距
            }
        }
    }
}
//任务页面
@Composable
fun MelmeZoTaskPage(
) {
    // 根据完成状态复制每个任务
    val questsState =
        MelmeZoManager.monthlyTasks.map { i ->
            // 更新currentQuests中所有任务的完成状态
            i.copy(
                done = QuestManager.isTaskCompleted(i)
            )
        }
    // sortedBy is stable, so tasks with equal keys keep their order. Key: done adds 1000, opened
    // subtracts 5000. So unopened done (1000) come first, then unopened undone (0), opened done
    // (-4000), and opened undone (-5000) last.
    val updatedQuests = questsState
        // 按照每日第几个任务排序任务
        .sortedBy { it.order }
        // 按照完成状态排序任务
        .sortedByDescending {
            (if (it.done) 1000 else 0) + (if (it.opened) -5000 else 0)
        }
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // UI区域分割
        Spacer(Modifier.size(Dimens.dp6_35))
        MelmeZoStatusText(Modifier.padding(horizontal = Dimens.dp10_38))
        Spacer(Modifier.size(Dimens.dp4_33))
        // Copied into a local so the null check smart-casts to non-null for the call below.
        val settlementHint = MelmeZoManager.settlementHint
        if (settlementHint != null) {
            melmeZoHint(
                modifier = Modifier.padding(horizontal = Dimens.dp10_38),
                text = settlementHint,
                color = ThemeColors.hintColor(),
            )
        }
        // Status text and hint stay visible above the placeholder when there are no tasks.
        if (updatedQuests.isEmpty()) {
            //无任务
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                Text(
                    text = stringResource(R.string.monthly_draw_no_activity),
                    style = MaterialTheme.typography.h2,
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 使用items来渲染每一个任务项
                items(updatedQuests.size) {
                    taskItem(updatedQuests, it)
                }
                // Trailing item after the last task so it is not flush with the bottom edge.
                item {
                    leadingSpacer()
                }
            }
        }
    }
}

@Composable
private fun taskItem(
    items: List<Quest>,
    index: Int,
) {
    // Index comes from items(size) over this same list, so it is always in range.
    val currentQuest = items[index]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = Dimens.dp5_33
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        //签到任务背景
        singleTask(
            currentQuest = currentQuest
        )
    }
}

@Preview
@Composable
private fun previewTaskList(){
    TaskScaffold(arrayListOf(findFirstAvailableQuest()))
}

@Preview
@Composable
private fun previewQuestItem(){
    TaskItem(findFirstAvailableQuest())
}

private fun findFirstAvailableQuest(): Quest {
    val questManager = QuestManager
    // first() throws when there are no quests, so this preview needs at least one.
    val firstKey = AppCommon.getAllQuests().keys.first()
    return questManager.findQuest(firstKey)
}

@Composable
fun MelmeZoStatusText(modifier: Modifier = Modifier) {
    // 读取倒计时刻度，使文案随倒计时刷新
    rememberMelmeZoCountdownTick().intValue
    // Reading the tick above makes this call recompose on every countdown step, refreshing the
    // time text.
    melmeZoHint(
        modifier = modifier,
        text = MelmeZoManager.geActiveLefttTimeText(),
    )
}

@Preview
@Composable
private fun previewDrawText() {
    drawText(MockSell,null)
}

@Preview
@Composable
private fun previewRankPage(){
    MelmeZoRankPage()
}

@Preview
@Composable
private fun previewStatusText(){
    MelmeZoStatusText()
}

@Preview
@Composable
private fun previewTextButton(){
    rankHeader{}
}

@Preview
@Composable
private fun previewRewardTitle() {
    monthlyRankRewardTitle()
}

@Preview
@Composable
private fun previewBadge() {
    monthlyRankRewardBlock(bundleResources)
}

@Preview
@Composable
private fun previewTopCard() {
    monthlyRankTopCard(ModelRank)
}

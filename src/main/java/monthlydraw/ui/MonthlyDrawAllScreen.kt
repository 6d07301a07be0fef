/*
 * Builds the Compose UI of the monthly draw event: a tabbed pager over draw, task, package, rank
 * and mini pass pages, plus the rows, cards, labels and click helpers those pages use. The pages
 * read their data from MonthlyDrawManager, MiniWarPassManager, QuestManager and RewardManager
 * while composing, so each recomposition shows whatever those objects hold at that moment. A
 * one-second counter from rememberMonthlyDrawCountdownTick makes the status text and the rank page
 * recompose, which refreshes the countdown text and lets the rank page notice a phase change.
 * Clicks either call back into the managers, for draws and purchases, or set Boolean states that
 * MonthlyDrawAllScreen passes to its dialogs, such as the StoryStateHolder flag that
 * onMonthlyDrawClicked raises.
 */
package monthlydraw.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award
import ui.common.ItemSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.res.stringResource
import app.monthlydraw.MonthlyDrawManager
import app.theme.ThemeColors
import screen.resource.CurrentDiamondPoint
import screen.resource.CurrentKeyPoint
import screen.resource.CurrentRealMoneyPoint
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.ui.draw.scale
import app.ally.SingleAllyView
import app.game.screens.ToastUtil
import com.pelsalio.chuanqirensheng.application.GameApp
import model.RankEntry
import screen.skill.SkillCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.tooling.preview.Preview
import app.analytics.QuestManager
import com.pelsalio.core.model.Quest
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.draw.paint
import app.game.screens.BattleUiState
import app.monthlydraw.MiniWarPassManager
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.model.Sell
import reward.RewardManager
import ui.button.ButtonKind
import ui.common.GameBox
import app.display.getSellPriceText
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.toAward
import screen.resource.InfoIcon
import screen.resource.VipLevel
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ExpProgressBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.delay
import ui.common.GameBackgroundScaffold
import feature.quest.ui.QuestCard

/**
 * Draws one rank reward row: a framed badge with the rank label on the left and the award's items
 * packed toward the right end. The whole row fades when dimmed is true.
 */
@Composable
fun MonthlyRankRewardRow(
    label: String,
    award: Award,
    dimmed: Boolean,
) {
    // The box is a fixed 292x73 dp. Its graphicsLayer alpha covers the frame, the label and the
    // awards together, so one flag dims the entire row.
    Box(
        modifier = Modifier
            .width(292.dp)
            .height(73.dp)
            .graphicsLayer { awardDimmedAlpha(dimmed, this) },
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.month_rank_row_frame),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = Dimens.dp16_41,
                    top = 0.dp,
                    end = Dimens.dp10_38,
                    bottom = 0.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Box(
                modifier = Modifier
                    .width(54.dp)
                    .height(50.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.dot_frame),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // Short labels get the larger heading style
                Text(
                    text = label,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = if (label.length <= 2) {
                        // A label of at most two characters, such as "1" or "10", gets h1. A
                        // longer one, such as "4-10", falls through to h3.
                        MaterialTheme.typography.h1
                    } else {
                        MaterialTheme.typography.h3
                    },
                )
            }
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
            // The award list takes the remaining width through weight(1f) and aligns its items to
            // the end. It shows one line of LargeMinus items with names hidden and checkAffordable
            // turned off.
            AwardList(
                modifier = Modifier.weight(1f),
                award = award,
                horizontal = Arrangement.End,
                itemStyle = defaultItemStyle.copy(
                    showName = false,
                    itemSize = ItemSize.LargeMinus,
                    maxLine = 1,
                    checkAffordable = false,
                ),
                horizontalPadding = 0.dp,
                verticalPadding = 0.dp,
            )
        }
    }
}

/**
 * Sets the layer alpha from the flag: true gives 0.58 and false gives full opacity 1.
 * MonthlyRankRewardRow passes its dimmed argument here, so dimmed rows draw at 58% opacity.
 */
fun awardDimmedAlpha(canClaim: Boolean, graphicsLayerScope: GraphicsLayerScope) {
    graphicsLayerScope.alpha = if (canClaim) 0.58f else 1f
}

// One entry per monthly package, followed by the rank reward section.
fun addMonthlyDrawItems(LazyColumn: LazyListScope) {
    // The item count comes from monthlySells when the list content is built, and each row reads
    // monthlySells[index] when it is composed. The rank reward title is always the last item,
    // after every package.
    val size = MonthlyDrawManager.monthlySells.size
    LazyColumn.items(size) { index ->
        MonthlyPackageRow(MonthlyDrawManager.monthlySells[index])
    }
    LazyColumn.item {
        MonthlyRankRewardTitle()
    }
}

/**
 * Draws a fixed 188x64 title plate, with the monthly draw reward string centered in h1 over the
 * frame image.
 */
@Composable
fun MonthlyRankRewardTitle() {
    Box(
        modifier = Modifier
            .width(188.dp)
            .height(64.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.top_title_frame),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(R.string.monthly_draw_reward),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )
    }
}

/**
 * Package tab layout, from top to bottom: the countdown status, three currency boxes, an optional
 * settlement hint, and then either the package list or a no-activity message.
 */
@Composable
fun MonthlyDrawPackagePage() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.size(Dimens.dp6_35))
        MonthlyDrawStatusText(Modifier.padding(horizontal = Dimens.dp10_38))
        Spacer(modifier = Modifier.size(Dimens.dp6_35))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dp10_38),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CurrentKeyPoint(boxShow = true)
            Spacer(modifier = Modifier.size(Dimens.dp8_37))
            CurrentDiamondPoint(addShow = true, boxShow = true)
            Spacer(modifier = Modifier.size(Dimens.dp8_37))
            CurrentRealMoneyPoint(boxShow = true)
        }
        Spacer(modifier = Modifier.size(Dimens.dp6_35))
        // A null hint skips the hint line entirely. Only a non-null string is drawn, using
        // hintTextColor.
        val hint = MonthlyDrawManager.getSettlementHint()
        if (hint != null) {
            monthlyDrawHint(
                Modifier.padding(horizontal = Dimens.dp10_38),
                hint,
                ThemeColors.hintTextColor()
            )
        }
        // With no monthly sells, the no-activity text fills the page and addMonthlyDrawItems never
        // runs, so the rank reward title is hidden as well.
        if (MonthlyDrawManager.monthlySells.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.monthly_draw_no_activity),
                    style = MaterialTheme.typography.h2
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                addMonthlyDrawItems(this)
            }
        }
    }
}

@Composable
fun MonthlyRankTopThreeSection(list: List<RankEntry>) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.rankSectionPadding)
    ) {
        // Card widths come from the measured width. With a maxWidth of 300 dp, each side card gets
        // 94.5 dp and the middle card 106.5 dp, 295.5 dp in all. SpaceBetween spreads the
        // remaining 4.5 dp across the two gaps.
        val sideWidth = maxWidth * 0.315f
        val firstWidth = maxWidth * 0.355f
        // Podium order: second, first (wider, highlighted), third
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // getOrNull leaves a slot null when there are fewer than three entries; for example,
            // two entries give a null third card. Widths are passed as raw Float dp values through
            // .value.
            MonthlyRankTopCard(2, list.getOrNull(1), false, sideWidth.value)
            MonthlyRankTopCard(1, list.getOrNull(0), true, firstWidth.value)
            MonthlyRankTopCard(3, list.getOrNull(2), false, sideWidth.value)
        }
    }
}

// Ten-draw click: blocked while a draw is running or when there are not enough keys
fun startMonthlyDraw(scope: CoroutineScope) {
    // The running check comes first, so a tap during a draw shows the drawing tip even when keys
    // are short. runDraws(10) starts only when no draw is running and canAfford(10) passes. It
    // runs on the Main dispatcher in the caller's scope, which cancels it if that scope ends.
    if (MonthlyDrawManager.isDrawing.value) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_drawing_tips))
    } else if (!MonthlyDrawManager.canAfford(10)) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.key_not_enough))
    } else {
        scope.launch(Dispatchers.Main) {
            MonthlyDrawManager.runDraws(10)
        }
    }
}

/**
 * Shows the same drawing-in-progress toast as the first branch of startMonthlyDraw.
 */
fun showDrawingTips2() {
    ToastUtil.show(GameApp.instance.getWrapString(R.string.monthly_draw_drawing_tips))
}

/**
 * Preview tile for one award, using the first match in the order ally, hero, skill; if the award
 * has none of the three, the box stays empty. The selected tile draws at full size and opacity,
 * and the others at 92% scale and 80% alpha.
 */
@Composable
fun MonthlyDrawPreviewCard(award: Award, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .scale(if (selected) 1f else 0.92f)
            .graphicsLayer {
                alpha = if (selected) 1f else 0.8f
            }
    ) {
        // Shows the award as an ally if it has one, else as a hero, else as a skill
        pickAlly(award)?.let { ally ->
            SingleAllyView(
                ally = ally.copy(peek = true),
                showName = false,
                showProgress = false,
                nameColor = Color.White,
                showNewMark = false,
                haveRandomEffect = ally.quality >= 3,
                size = ItemSize.MediumPlus
            ) { onClick() }
        } ?: pickHero(award)?.let { skill ->
            SkillCard(
                skill = skill.copy(peek = true),
                itemSize = ItemSize.MediumPlus,
                showName = false,
                showNum = false,
                textColor = Color.White,
                showRed = false
            ) { onClick() }
        } ?: pickSkill(award)?.let { skill ->
            SkillCard(
                skill = skill.copy(peek = true),
                itemSize = ItemSize.MediumPlus,
                showName = false,
                showNum = false,
                textColor = Color.White,
                showRed = false
            ) { onClick() }
        }
    }
}

//排行榜页面
@Composable
fun MonthlyDrawRankPage(
) {
    // 添加一个状态变量来控制弹窗的显示和隐藏
    val showDialog = remember { mutableStateOf(false) }
    // 读取倒计时刻度，使页面随倒计时重组
    rememberMonthlyDrawCountdownTick().intValue
    // 根据排行榜状态获取和更新排行榜数据
    LaunchedEffect(MonthlyDrawManager.isRankSettlementPhase()) {
        // The effect key is the phase flag read during this composition. Because the tick read
        // above recomposes the page every second, a phase flip changes the key and reruns the
        // effect, which switches from fetchRankEntries to fetchGlobalRankEntries. Both calls pass
        // true.
        if (MonthlyDrawManager.isRankSettlementPhase()) MonthlyDrawManager.fetchGlobalRankEntries(true) else MonthlyDrawManager.fetchRankEntries(true)
    }
    // The dialog is composed only while showDialog is true. It receives the state object itself,
    // which the button in rankHeader sets to true.
    if (showDialog.value) {
        MonthlyDrawHelpers.monthlyRankRewardDialog(showDialog)
    }

    // Entries are read during composition. Entries 0 to 2 go to the podium item, and entries from
    // index 3 onward go to the two-column rows below it.
    val rankEntries = MonthlyDrawManager.getRankEntries()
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
            // There is one lazy item per entry after the third, but rankEntryItem draws only on
            // even indices, two ranks per row. With 8 entries there are 5 items: index 0 shows
            // ranks 4 and 5, index 2 shows 6 and 7, and index 4 shows rank 8 alone. Indices 1 and
            // 3 draw nothing.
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

/**
 * Centered header row: the rank image, a small spacer, then a one-line text button whose click
 * runs onButtonClick. MonthlyDrawRankPage uses this click to open the rules dialog.
 */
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
    // Draws only the title image, centered across the full width. This private function is
    // separate from the public MonthlyRankRewardTitle, which draws a frame with text.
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
/**
 * Content of the single podium item: the top-three section, then the reward title image, then the
 * reward block.
 */
@Composable
fun rankListItem(items: List<RankEntry>) {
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
    MonthlyRankTopThreeSection(items)
    //底部
    monthlyRankRewardTitle()
    // The highlighted id is the id of the quest from findOpenQuest, or null when there is none.
    monthlyRankRewardBlock(
        highlightedId = findOpenQuest()?.id
    )
}

/**
 * Draws one row for the lazy item index. It shows the entry at index + 3 and, if one exists, the
 * entry at index + 4, numbered index + 4 and index + 5. Each entry shows its nickname and drawNum.
 */
@Composable
private fun rankEntryItem(items: List<RankEntry>, index: Int) {
    // 检查索引是否超出列表范围或者索引不是偶数
    if (index + 3 >= items.size || index % 2 != 0) {
        return // 直接返回，不渲染该项
    }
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


            // Within each half, the spacer weights 0.03, 0.03 and 0.1, plus a trailing 0.25 (0.22
            // in the right half), share the space that remains after the three labels are
            // measured.
            Spacer(Modifier.weight(0.03f)) // 添加间距
            // 排名
            rankLabel(text = "${index + 4}.")

            Spacer(Modifier.weight(0.03f)) // 添加间距
            // 名称
            playerNameLabel(text = currentItem.nickname)

            Spacer(Modifier.weight(0.1f)) // 添加间距
            // 数值
            rankValueLabel(text = currentItem.drawNum.toString())
            Spacer(modifier = Modifier.weight(0.25f)) // 添加间距
        }

        // 显示下一项的代码
        if (index + 4 < items.size) {
            // The right half exists only when another entry follows. A final lone entry gets a row
            // with only the left half.
            val nextItem =  items[index + 4] // 加上该偏移量
            Row(
                modifier = Modifier
                    .padding(vertical = Dimens.dp0_66) // 添加垂直padding
                    .weight(0.5f) // 占一半宽度
                    .height(Dimens.dp9_32) // 设置高度
            ) {


                Spacer(Modifier.weight(0.03f)) // 添加间距
                // 排名
                rankLabel(text = "${index + 5}.")

                Spacer(Modifier.weight(0.03f)) // 添加间距
                // 名称
                playerNameLabel(text = nextItem.nickname)

                Spacer(Modifier.weight(0.1f)) // 添加间距
                // 数值
                rankValueLabel(text = nextItem.drawNum.toString())

                Spacer(modifier = Modifier.weight(0.22f)) // 添加间距
            }
        }
    }
}
//任务页面
@Composable
fun MonthlyDrawTaskPage(
) {
    // 根据完成状态复制每个任务
    val questsState =
        MonthlyDrawManager.monthlyTasks.map { i ->
            // 更新currentQuests中所有任务的完成状态
            i.copy(
                done = QuestManager.isTaskCompleted(i)
            )
        }
    // The sort runs in two passes, and sortedByDescending is stable, so order breaks ties. The key
    // puts done but unopened quests first (1000), then undone unopened ones (0), then done and
    // opened ones (-4000), and opened undone ones last (-5000).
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
        MonthlyDrawStatusText(Modifier.padding(horizontal = Dimens.dp10_38))
        Spacer(Modifier.size(Dimens.dp4_33))
        val settlementHint = MonthlyDrawManager.getSettlementHint()
        if (settlementHint != null) {
            // The hint is shown only when getSettlementHint is non-null. It is colored with
            // ThemeColors.hintColor(), whereas the package tab uses hintTextColor().
            monthlyDrawHint(
                modifier = Modifier.padding(horizontal = Dimens.dp10_38),
                text = settlementHint,
                color = ThemeColors.hintColor(),
            )
        }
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
                    // Each item passes the whole sorted list plus its own index. taskItem picks
                    // the quest at that index and draws it.
                    taskItem(updatedQuests, it)
                }
                item {
                    ComposableSingletons.leadingSpacerLambda(this)
                }
            }
        }
    }
}

/**
 * A top-padded, full-width row that centers one QuestCard for items[index], with an empty click
 * handler. The index must lie within items.
 */
@Composable
private fun taskItem(
    items: List<Quest>,
    index: Int,
) {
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
        QuestCard(
            currentQuest
        ) {}
    }
}

@Preview
@Composable
private fun previewTaskList(){
    MonthlyDrawTaskPage()
}

@Preview
@Composable
private fun previewQuestItem(){
    taskItem(listOf(findFirstAvailableQuest()), 0)
}

/**
 * Returns the first monthly task: firstKey is that task's id, and the search finds the same task
 * again. It throws NoSuchElementException when monthlyTasks is empty.
 */
private fun findFirstAvailableQuest(): Quest {
    val questManager = QuestManager
    val firstKey = MonthlyDrawManager.monthlyTasks.first().id
    return MonthlyDrawManager.monthlyTasks.first { it.id == firstKey }
}

/**
 * Each MonthlyDrawStatusText keeps its own tick state and its own one-second loop. The text comes
 * from getLeftTimeText.
 */
@Composable
fun MonthlyDrawStatusText(modifier: Modifier = Modifier) {
    // 读取倒计时刻度，使文案随倒计时刷新
    rememberMonthlyDrawCountdownTick().intValue
    monthlyDrawHint(
        modifier = modifier,
        text = MonthlyDrawManager.getLeftTimeText(),
    )
}

@Preview
@Composable
private fun previewDrawText() {
    MonthlyPackageRow(Sell(id = 0))
}

@Preview
@Composable
private fun previewRankPage(){
    MonthlyDrawRankPage()
}

@Preview
@Composable
private fun previewStatusText(){
    MonthlyDrawStatusText()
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
    monthlyRankRewardBlock(null)
}

@Preview
@Composable
private fun previewTopCard() {
    MonthlyRankTopCard(1, null, true, 120f)
}

/**
 * Mini pass tab: a level and exp bar, a CurrentMonthlyMiniWarPassItem panel on the right, and a
 * scrolling list of every season pass on the left. When the season has no passes, it shows a
 * no-activity message instead.
 */
@Composable/**mini battle pass**/
fun MonthlyMiniWarPassPage() {
    val manager = MiniWarPassManager
    val passList = manager.getSeasonPasses()
    val listState = rememberLazyListState()

    // Level 0 means there is no current pass, so no pass at level 1 or above counts as reached.
    val levelNum = manager.findCurrentPass()?.level ?: 0


    val isPremiumUnlocked = manager.isPremiumUnlocked()

    val currentSeason = manager.getCurrentSeason()
    val rewardRecord = RewardManager.passMini.value
    // The effect reruns when any key changes: the season, the RewardManager.passMini value, or the
    // premium unlock state. Each rerun retargets the scroll.
    LaunchedEffect(
        currentSeason,
        rewardRecord,
        isPremiumUnlocked
    ) {
        // The early return keeps the index searches and lastIndex from running on an empty list.
        // There lastIndex would be -1, and coerceIn(0, -1) would throw.
        if (passList.isEmpty()) return@LaunchedEffect
        // Scroll to the first reachable, unclaimed and unlocked pass; else to the last reached one.
        val targetIndex = passList.indexOfFirst { pass ->
            levelNum >= pass.level &&
                !manager.isPassClaimed(pass) &&
                (pass.unlockType == 1 || isPremiumUnlocked)
        }.takeIf { it >= 0 } ?: passList.indexOfLast { levelNum >= it.level }.takeIf { it >= 0 } ?: 0
        // Example: at level 3, with passes at levels 1 to 5, level 1 claimed and level 2 unclaimed
        // with unlockType 1, the target is index 1. If every reached pass is claimed or locked,
        // the last pass with a level of at most 3 (index 2) is used. At level 0 both searches fail
        // and the target falls back to 0.
        listState.animateScrollToItem(targetIndex.coerceIn(0, passList.lastIndex))
    }

    // The background painter is drawn stretched behind the whole column through paint.
    val background = painterResource(AppResources.drawable.common_big_frame)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(background, contentScale = ContentScale.FillBounds),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (passList.isEmpty()) {

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(AppResources.string.monthly_draw_no_activity),
                    style = MaterialTheme.typography.h2
                )
            }
        } else {

            Spacer(modifier = Modifier.size(Dimens.dp10_38))

            GameBox.show(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
            }

            CurrentMonthlyMiniWarPassPoint(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
            )

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The panel is pinned to the right edge with width dp220_73. Its translationX
                // moves only the drawing left by dp22_43 converted to pixels; its layout slot does
                // not move.
                CurrentMonthlyMiniWarPassItem(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .width(Dimens.dp220_73)
                        .graphicsLayer {
                            translationX = -Dimens.dp22_43.toPx()
                        }
                )

                // The list shares listState with the effect above, which lets the effect scroll it
                // to the computed index.
                LazyColumn(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(bottom = Dimens.dp8_37),
                    state = listState,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each item builds a MonthlyMiniWarPassItem over the full list and renders its
                    // index inside this LazyItemScope.
                    items(passList.size) { index ->
                        MonthlyMiniWarPassItem(
                            passList
                        ).ItemContent(this, index)
                    }

                    //填充底部
                    item { Spacer(modifier = Modifier.size(Dimens.dp10_38)) }
                }
            }



            Spacer(modifier = Modifier.size(Dimens.dp10_38))
        }
    }
}

/**
 * Returns a quest only during the rank settlement phase: the first rank task that is not yet
 * opened and that QuestManager reports as completed. Outside that phase it always returns null.
 */
fun getPreviewQuest(): Quest? = if (MonthlyDrawManager.isRankSettlementPhase()) {
    MonthlyDrawManager.rankTasks.firstOrNull { !it.opened && QuestManager.isTaskCompleted(it) }
} else null

/**
 * If the activity is closed, this shows the ended toast and stops. Otherwise it raises the
 * StoryStateHolder flag, which is the same state MonthlyDrawAllScreen passes to
 * MonthlyMiniWarPassUnlockDialog.
 */
fun onMonthlyDrawClicked() {
    if (!MonthlyDrawManager.isActivityOpen()) {
        ToastUtil.show(
            GameApp.instance.getWrapString(AppResources.string.monthly_draw_ended)
        )
        return
    }
    BattleUiState.StoryStateHolder.showDialog.value = true
}


/**
 * Gives the same result as findOpenQuest.
 */
fun getPinnedQuest(): Quest? = findOpenQuest()

/**
 * The order of checks matters. A sold-out sell is Normal whatever its price, and the isAifadian()
 * and isAd() checks come before priceType. So priceType 2 maps to Key and 4 maps to Pvp only for
 * stocked sells that pass neither check, and any other priceType falls through to Diamond.
 */
private val Sell.buttonKind: ButtonKind
    get() = when {
        storage <= 0 -> ButtonKind.Normal
        isAifadian() -> ButtonKind.RealMoney
        isAd() -> ButtonKind.Ad
        priceType == 2 -> ButtonKind.Key
        priceType == 4 -> ButtonKind.Pvp
        else -> ButtonKind.Diamond
    }

/**
 * Finds the first run of digits in desc, optionally followed by a hyphen and more digits. For
 * example, "Draw 10 times" gives "10" and "Win 3-5 rounds" gives "3-5". A desc without digits is
 * returned whole.
 */
fun Quest.getQuestNum(): String =
    "\\d+(?:-\\d+)?".toRegex()
        .find(desc)?.value
        ?: desc

/**
 * Level badge, exp bar and info icon for the mini pass. The bar's max is the exp of the pass one
 * level above the current level (level 0 when there is no current pass); for example, current
 * level 4 uses the exp of the level 5 pass.
 */
@Composable
fun CurrentMonthlyMiniWarPassPoint(modifier: Modifier = Modifier) {
    val currentExp = MiniWarPassManager.getRemainingExp()
    val current = MiniWarPassManager.findCurrentPass()
    val currentLevel = current?.level ?: 0
    val next = MiniWarPassManager.getSeasonPasses().firstOrNull { it.level == currentLevel + 1 }
    // Without a next level the bar falls back to 1000 exp
    val maxExp = next?.exp ?: 1000

    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        VipLevel(modifier = Modifier.size(Dimens.dp44_11), level = currentLevel)
        Spacer(Modifier.size(Dimens.dp4_33))
        // coerceAtLeast(1) keeps the bar's max at 1 or more, even if the next pass lists exp 0 or
        // less.
        ExpProgressBar(
            modifier = Modifier.size(Dimens.dp164_150, Dimens.dp36_151),
            current = currentExp,
            max = maxExp.coerceAtLeast(1),
            textColor = Color.White,
            textStyle = MaterialTheme.typography.h6
        )
        Spacer(Modifier.size(Dimens.dp4_33))
        // Tapping the icon shows the mini pass tips toast.
        InfoIcon {
            showMiniWarPassTips()
        }
    }
}

/**
 * One package row: the name and award items on the left, and on the right a buy button whose click
 * calls requestBuySell with this sell.
 */
@Composable
fun MonthlyPackageRow(sell: Sell) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.dp120_142)
            .padding(horizontal = Dimens.dp10_38),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(AppResources.drawable.common_frame_long),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.dp16_41),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = sell.name,
                    style = MaterialTheme.typography.h2
                )

                AwardList(
                    award = sell.toAward(),
                    itemStyle = defaultItemStyle.copy(
                        showName = false,
                        itemSize = ItemSize.Medium,
                        showNum = true
                    ),
                    horizontalPadding = Dimens.dp4_33,
                    verticalPadding = Dimens.dp4_33
                )
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                val soldOut = stringResource(AppResources.string.sold_out)

                // topText and onDisabledClick are assigned together. When storage is 0 or less,
                // the button shows the sold-out string and toasts it on disabled taps. Otherwise
                // it shows the price text and has no disabled-tap handler.
                val topText: String
                val onDisabledClick: (() -> Unit)?
                if (sell.storage <= 0) {
                    topText = soldOut
                    onDisabledClick = {
                        showToast(soldOut)
                    }
                } else {
                    topText = sell.getSellPriceText()
                    onDisabledClick = null
                }
                // The button is enabled only while the activity is open and stock remains. A
                // closed activity with stock left gives a disabled button whose onDisabledClick is
                // null.
                GameButton(
                    text = topText,
                    onClick = {
                        MonthlyDrawManager.requestBuySell(sell)
                    },
                    size = ButtonSize.Medium,
                    color = ButtonColor.Orange,
                    kind = sell.buttonKind,
                    onDisabledClick = onDisabledClick,
                    enabled = MonthlyDrawManager.isActivityOpen() && sell.storage > 0
                )
            }
        }
    }
}

/**
 * Each picker takes the first entry it finds. The ally and skill pickers try the out lists before
 * the plain lists and return null only when both are empty.
 */
fun pickHero(award: Award): Skill? = award.outHeroes.firstOrNull()
fun pickSkill(award: Award): Skill? = award.outSkills.firstOrNull() ?: award.skills.firstOrNull()
fun pickAlly(award: Award): Ally? = award.outAllies.firstOrNull() ?: award.allies.firstOrNull()

private fun showMiniWarPassTips() {
    ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.mini_battle_pass_tips))
}

private fun showToast(message: String) {
    ToastUtil.show(message)
}

/**
 * 月抽活动的分页，顺序即页签顺序。
 */
enum class MonthlyDrawTab(val title: Int) {
    /**
     * The index of each entry is also its pager page index: Draw is page 0 and Pass is page 4.
     */
    Draw(R.string.monthly_draw_tab_draw),
    Task(R.string.quest),
    Package(R.string.monthly_draw_tab_package),
    Rank(R.string.monthly_draw_tab_rank),
    Pass(R.string.monthly_draw_tab_pass),
}

/**
 * 月抽活动页（路由 monthly_draw）：页签切换抽卡、任务、礼包、排行和小战令；
 * 抽卡开始后弹出结果框，小战令的解锁框也挂在这里。
 */
@Composable
fun MonthlyDrawAllScreen() {
    val tabs = MonthlyDrawTab.entries
    // The pager's page count equals tabs.size. The page content holder is built once from the tabs
    // and remembered across recompositions.
    val pagerState = rememberPagerState { tabs.size }
    val scope = rememberCoroutineScope()
    val pages = remember { PagerPageContent(tabs) }
    // result is reset to an empty Award() each time isDrawing turns true. The effect is keyed on
    // the flag, so it runs on every change, but only the true case writes.
    val result = remember { mutableStateOf<Award?>(null) }
    LaunchedEffect(MonthlyDrawManager.isDrawing.value) {
        if (MonthlyDrawManager.isDrawing.value) result.value = Award()
    }
    GameBackgroundScaffold(title = stringResource(R.string.monthly_draw_title)) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Each tab button is orange for the current page and blue otherwise. A click
                // animates the pager to that page in the screen's coroutine scope.
                tabs.forEachIndexed { index, tab ->
                    GameButton(
                        text = stringResource(tab.title),
                        size = ButtonSize.Small,
                        color = if (pagerState.currentPage == index) ButtonColor.Orange else ButtonColor.Blue,
                    ) {
                        scope.launch { pagerState.animateScrollToPage(index) }
                    }
                }
            }
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                with(pages) { pageContent(page) }
            }
        }
    }
    // Both dialogs are composed after the scaffold and outside the pager, so they do not depend on
    // which page is showing.
    MonthlyDrawResultDialog(result)
    MonthlyMiniWarPassUnlockDialog(BattleUiState.StoryStateHolder.showDialog)
}

/**
 * 每秒加一的倒计时刻度；读取它的界面随之每秒重组。key 变化时从 0 重新计。
 */
@Composable
fun rememberMonthlyDrawCountdownTick(key: Any? = null): MutableIntState {
    // remember(key) creates a new counter at 0 whenever the key changes, and LaunchedEffect(key)
    // cancels the old loop at the same moment.
    val tick = remember(key) { mutableIntStateOf(0) }
    LaunchedEffect(key) {
        // The loop never ends by itself. It stops only when the effect leaves composition or the
        // key changes, which cancels the coroutine while it waits in delay.
        while (true) {
            delay(1000)
            tick.intValue++
        }
    }
    return tick
}

/**
 * 玩家本期的排行奖励任务：已领取的那一个，否则是可领取的那一个。
 */
fun findOpenQuest(): Quest? = MonthlyDrawManager.rankTasks.firstOrNull { it.opened } ?: getPreviewQuest()

/**
 * Drawable ids for the rank header image and the reward title image.
 */
private object ImageResource {
    val ic_monthly_draw_rank_random = R.drawable.ic_monthly_draw_rank_random
    val ic_montly_draw_rank_title = R.drawable.ic_montly_draw_rank_title
}

/**
 * Fills the modifier's bounds with the drawable, stretched, with no content description.
 */
@Composable
private fun GameImage(modifier: Modifier, resource: Int) {
    Image(painterResource(resource), null, modifier, contentScale = ContentScale.FillBounds)
}

/**
 * A clickable box with one centered line of text taken from a string resource.
 */
@Composable
private fun GameTextButton(modifier: Modifier, onClick: () -> Unit, text: Int, textStyle: TextStyle) {
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text(stringResource(text), style = textStyle, maxLines = 1)
    }
}

@Composable
private fun rankLabel(text: String) {
    Text(text, color = Color.White, style = MaterialTheme.typography.h4)
}

/**
 * The nickname is limited to one line and ellipsized, so a long name stays inside its half-row.
 */
@Composable
private fun playerNameLabel(text: String) {
    Text(text, color = Color.White, style = MaterialTheme.typography.h4, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

@Composable
private fun rankValueLabel(text: String) {
    // The value text uses emphasisTextColor, while the rank and name labels are white.
    Text(text, color = ThemeColors.emphasisTextColor(), style = MaterialTheme.typography.h4)
}

/*
 * Builds the Compose UI for a monthly draw event: the main draw page, the top-three rank cards,
 * the mini war pass tiles, and the featured and rank headers. Most data is read directly from the
 * MonthlyDrawManager and MiniWarPassManager singletons during composition. The only local state is
 * the highlighted award index and a countdown tick. User actions go out through shared holders:
 * dialogs and award popups are published by writing StoryStateHolder.dialogState and awardState,
 * and messages are shown through ToastUtil. Draw requests run in the page's remembered coroutine
 * scope, but only after checking that no draw is already running and that enough keys are held.
 */
package monthlydraw.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.R
import kotlinx.coroutines.delay
import app.monthlydraw.MonthlyDrawManager
import screen.resource.KeyPoint
import app.theme.Dimens
import app.theme.ThemeColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.ui.text.style.TextOverflow
import app.game.screens.ToastUtil
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import model.RankEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.offset
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.monthlydraw.MiniWarPassManager
import com.pelsalio.core.model.WarPass
import com.pelsalio.core.model.toAward
import screen.resource.VipLevel
import feature.vip.ui.VipAllyView
import ui.button.EffectButton
import app.dialog.DialogConfig
import app.game.screens.BattleUiState
import app.theme.dp10_38
import app.theme.dp12_39
import app.theme.dp220_73
import app.theme.dp4_33
import app.theme.dp80_59
import screen.resource.InfoIcon
import ui.common.GameBox
import com.pelsalio.core.model.Award
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import app.game.screens.BattleUiState.StoryStateHolder
import monthlydraw.MonthlyDrawHelpers.MonthlyDrawCurrentKeyBar
import monthlydraw.MonthlyDrawHelpers.MonthlyRankAvatar
import monthlydraw.MonthlyDrawHelpers.MonthlyRankBadge
import monthlydraw.ui.MonthlyDrawHelpers.MonthlyDrawMainVisual

/**
 * Shows the current draw activity as a scrolling column. It has a key bar, a header, a countdown,
 * a rotating showcase of up to three awards, single and ten-draw buttons with their costs, and the
 * pity counter. It stops early with a fallback message when there is no activity or no showcase
 * award.
 */
@Composable
fun MonthlyDrawPage() {
    // The activity may be null. Its season keys the remembered values below, so a season change
    // recomputes the showcase list and featured award and resets the selection.
    val activity = MonthlyDrawManager.getDisplayActivity()
    // Keeps at most the first three showcase awards. A shorter list simply gives fewer preview
    // cards, because one card is drawn per entry.
    val awards = remember(activity?.season) {
        MonthlyDrawManager.getShowcaseAwards().take(3)
    }
    val featured = remember(activity?.season) {
        MonthlyDrawManager.buildShowcaseAward()
    }
    // Reading intValue subscribes this composable to the tick. Each tick change recomposes the
    // page, and because the tick is a key of the next remember, the remaining-time text is
    // refetched.
    val tick = rememberMonthlyDrawCountdownTick(activity?.season).intValue
    val timeText = remember(tick, activity?.season) {
        MonthlyDrawManager.getLeftTimeText()
    }
    // Index into awards, shared by the main visual, the preview cards and the rotation loop. It is
    // recreated at 0 for a new season.
    var selectedIndex by remember(activity?.season) { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()

    // Rotates the highlighted award every five seconds
    LaunchedEffect(activity?.season, awards.size) {
        // Reset on every restart of the effect so the index cannot point past a list that shrank.
        // For example, going from 3 awards to 2 while at index 2 would leave it out of range.
        selectedIndex = 0
        // With zero or one award there is nothing to rotate, so the effect ends without looping.
        if (awards.size <= 1) return@LaunchedEffect
        while (true) {
            delay(5000)
            // Wraps around, so with 3 awards the index runs 0, 1, 2, 0. A tap on a preview card
            // moves the index, and the next step continues from there. The loop stops when the
            // effect is cancelled, either by leaving composition or by a key change.
            selectedIndex = (selectedIndex + 1) % awards.size
        }
    }

    // The frame is painted before verticalScroll in the modifier chain, so it is not shifted by
    // the scroll offset. The padding comes after the scroll and so sits inside the scrolled
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.common_big_frame), contentScale = ContentScale.FillBounds)
            .verticalScroll(rememberScrollState())
            .padding(
                start = Dimens.dp26_45,
                top = Dimens.dp26_45,
                end = Dimens.dp26_45,
                bottom = Dimens.dp10_38
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drawn ahead of the null check, so the key bar is visible even when no activity exists.
        MonthlyDrawCurrentKeyBar()
        Spacer(modifier = Modifier.size(Dimens.dp8_37))
        if (activity == null) {
            Text(
                text = stringResource(R.string.monthly_draw_no_activity),
                style = MaterialTheme.typography.h2
            )
            // Ends the column here. Nothing below, including the draw buttons, is composed without
            // an activity.
            return@Column
        }
        FeaturedHeader(featured)
        Spacer(modifier = Modifier.size(Dimens.dp8_37))
        Text(
            text = timeText,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        // The hint and its spacer appear only when the manager returns a non-null hint.
        MonthlyDrawManager.getSettlementHint()?.let {
            Spacer(modifier = Modifier.size(Dimens.dp4_33))
            monthlyDrawHint(text = it, color = ThemeColors.hintColor())
        }
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
        // A season with no showcase awards falls back to the same message as the no-activity case.
        if (awards.isEmpty()) {
            Text(
                text = stringResource(R.string.monthly_draw_no_activity),
                style = MaterialTheme.typography.h2
            )
            return@Column
        }
        // Fixed 320dp area. The main visual fills the height on the left, and the preview cards
        // stack on the right edge. Both children share the Box, so they may overlap on narrow
        // widths.
        Box(modifier = Modifier.fillMaxWidth().height(320.dp), contentAlignment = Alignment.TopStart) {
            MonthlyDrawMainVisual(
                modifier = Modifier.align(Alignment.CenterStart).fillMaxHeight(),
                awards = awards,
                selectedIndex = selectedIndex
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = Dimens.dp4_33),
                verticalArrangement = Arrangement.spacedBy(Dimens.dp8_37),
                horizontalAlignment = Alignment.Start
            ) {
                // Each card writes its own index on tap, which both highlights it and changes the
                // main visual.
                awards.forEachIndexed { index, item ->
                    MonthlyDrawPreviewCard(
                        award = item,
                        selected = index == selectedIndex,
                        onClick = { selectedIndex = index }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
        Text(
            text = stringResource(R.string.monthly_draw_total, MonthlyDrawManager.getTotalDraws()),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            val single = stringResource(R.string.single_draw)
            val singleUnlocked = MonthlyDrawManager.isCurrentActivityUnlocked()
            // A single draw needs the activity unlocked, keys for one draw and no draw in
            // progress. If any one of these fails, the button is disabled.
            val canSingle = singleUnlocked && MonthlyDrawManager.canAfford(1) && !MonthlyDrawManager.isDrawing.value
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Box {
                    GameButton(
                        text = single,
                        size = ButtonSize.Medium,
                        color = ButtonColor.Blue,
                        enabled = canSingle,
                        onClick = { onDrawClick(scope) }
                    )
                    // Catches taps on the button while a draw is running
                    if (MonthlyDrawManager.isDrawing.value) {
                        Box(Modifier.matchParentSize()
                            .clickable { showDrawingTips() }
                        )
                    }
                }
                Spacer(modifier = Modifier.size(Dimens.dp4_33))
                // Shows the key cost of one draw under the button.
                KeyPoint(MonthlyDrawManager.calcCost(1))
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Box {
                    val ten = stringResource(R.string.draw_card)
                    val unlocked = MonthlyDrawManager.isCurrentActivityUnlocked()
                    // Same gating as the single draw, except affordability is checked for ten
                    // draws.
                    val canTen = unlocked && MonthlyDrawManager.canAfford(10) && !MonthlyDrawManager.isDrawing.value
                    GameButton(
                        text = ten,
                        size = ButtonSize.Medium,
                        color = ButtonColor.Orange,
                        enabled = canTen,
                        onClick = { startMonthlyDraw(scope) }
                    )
                    // Same busy overlay as the single-draw button, but taps are routed to
                    // showDrawingTips2.
                    if (MonthlyDrawManager.isDrawing.value) {
                        Box(Modifier.matchParentSize()
                            .clickable { showDrawingTips2() }
                        )
                    }
                }
                Spacer(modifier = Modifier.size(Dimens.dp4_33))
                KeyPoint(MonthlyDrawManager.calcCost(10))
            }
        }
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
        // Line breaks in the pity string are replaced with spaces, so it renders as one centered
        // line of text.
        Text(
            text = stringResource(
                R.string.left_draw_orange,
                MonthlyDrawManager.getRemainingPity()
            ).replace("\n", " "),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4
        )
        Spacer(modifier = Modifier.size(Dimens.dp10_38))

    }
}

/**
 * Draws one podium card whose width is scale dp and whose height follows a fixed ratio. A rank
 * badge pokes out above the card's top edge. A null entry renders a placeholder card.
 */
@Composable
fun MonthlyRankTopCard(
    rank: Int,
    entry: RankEntry?,
    big: Boolean,
    scale: Float,
) {
    // 高度按前3等比缩放。
    val designHeight = 260f * scale
    // Small cards get a slightly larger avatar factor than big ones. For scale 100, the avatar is
    // 43dp on a big card and 44dp on a small one.
    val avatarScaleFactor = if (big) 0.43f else 0.44f
    val avatarScale = avatarScaleFactor * scale
    val bg =
        when (rank) {
            // Ranks 1 and 2 have their own backgrounds. Any other value, including 0 or ranks
            // above 3, uses the third background.
            1 -> AppResources.drawable.monthly_rank_top_bg_1
            2 -> AppResources.drawable.monthly_rank_top_bg_2
            else -> AppResources.drawable.monthly_rank_top_bg_3
        }
    val badgeSize = if (big) 46.dp else 40.dp
    // With no entry, the avatar is an empty string, the nickname is "----" and the score is 0.
    val avatarUrl = entry?.avatar.orEmpty()
    // A blank nickname also falls back to "----", so the label never renders empty.
    val nickname = entry?.nickname?.takeIf { it.isNotBlank() } ?: "----"
    val scoreText = stringResource(AppResources.string.monthly_draw_score, entry?.score ?: 0)
    val nickStyle = if (big) MaterialTheme.typography.h2 else MaterialTheme.typography.h3
    val scoreStyle = if (big) MaterialTheme.typography.h5 else MaterialTheme.typography.h6
    // 徽章露出高度让卡片顶部有伸出效果。
    val badgeExpose = badgeSize * 0.44f
    // Keeps height proportional to width at 260 to 188. For scale 100, designHeight is 26000 and
    // cardHeight is about 138.3dp.
    val cardHeight = designHeight.dp / 188f
    // Avatar top offset as a fraction of card height; about 34.6dp for a big card at scale 100.
    val topDp = cardHeight * (if (big) 0.25f else 0.24f)
    val nicknameBoxHP = if (big) 34.dp else 30.dp
    // Bottom inset for the score line; about 16.6dp at scale 100.
    val scoreDp = cardHeight * 0.12f

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer box is badgeExpose taller than the card. For a 46dp badge, that leaves about
        // 20.2dp above the card, and the remaining 25.8dp of the badge overlaps the card.
        Box(
            modifier =
                Modifier
                    .width(scale.dp)
                    .height(cardHeight + badgeExpose),
        ) {
            // 卡片主体下沉，露出被遮挡的徽章上部。
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .width(scale.dp)
                        .height(cardHeight),
            ) {
                // The background is stretched to the card's exact bounds, whatever the image's own
                // aspect ratio.
                Image(
                    painter = painterResource(bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                MonthlyRankAvatar(
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = topDp),
                    avatar = avatarUrl,
                    size = avatarScale.dp,
                )
                // The nickname label starts at 58% of card height on big cards (57% on small),
                // which is about 80.2dp at scale 100. It is 88% of the card's width.
                Box(
                    modifier =
                        Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = cardHeight * (if (big) 0.58f else 0.57f))
                            .width(scale.dp * 0.88f)
                            .height(nicknameBoxHP),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(AppResources.drawable.monthly_rank_top_label),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                    // Long nicknames are cut to one line with an ellipsis instead of wrapping out
                    // of the label.
                    Text(
                        text = nickname,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dp4_33),
                        style = nickStyle,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
                // The score sits at the card bottom, 92% wide, raised by scoreDp, and is truncated
                // to a single line.
                Text(
                    text = scoreText,
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(0.92f)
                            .padding(bottom = scoreDp),
                    style = scoreStyle,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            // 徽章压在卡片顶部，增强穿出效果。
            MonthlyRankBadge(
                modifier = Modifier.align(Alignment.TopCenter).size(badgeSize),
                badgeId = rank,
            )
        }
    }
}

/**
 * Shows the "drawing in progress" message as a toast, using a wrapped resource string from the
 * application instance.
 */
private fun showDrawingTips() {
    ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.monthly_draw_drawing_tips))
}

/**
 * Starts a single draw only after re-checking the manager at the moment of the tap. The button's
 * enabled flag was computed at the last composition and may be stale. The busy check runs first,
 * so during a draw the busy toast is shown even if keys are also short.
 */
private fun onDrawClick(scope: CoroutineScope) {
    val mgr = MonthlyDrawManager
    if (mgr.isDrawing.value) {
        showDrawingTips()
        return
    }
    if (!mgr.canAfford(1)) {
        ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.key_not_enough))
        return
    }
    // Launched on the main dispatcher in the page's remembered scope, so the work is cancelled if
    // the page leaves composition.
    scope.launch (Dispatchers.Main) {
        WaitOneCoroutine().invoke()
    }
}

/**
 * Writes a value into a MutableIntState, which recomposes any reader of intValue.
 */
fun setStateValue(state: androidx.compose.runtime.MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * A pressable mini war pass tile. The same onClick is passed to the outer button and to the award
 * list inside it. The VIP level badge is shifted up by dp10_38 so it overhangs the tile's top-left
 * corner.
 */
@Composable
fun MonthlyMiniWarPassItem(
    pass: WarPass,
    onClick: () -> Unit
) {
    EffectButton(
        modifier = Modifier.size(Dimens.dp136_153, Dimens.dp158_152),
        onClick = onClick,
        content = {
            MonthlyMiniWarPassAwards(
                pass = pass,
                onClick = onClick
            )
            VipLevel(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(y = -Dimens.dp10_38),
                level = pass.level
            )
        }
    )
}

/**
 * Draws a pass's reward frame, award list, lock and claimed mark. It compares the pass level with
 * the player's current pass level.
 */
@Composable
fun MonthlyMiniWarPassAwards(
    pass: WarPass,
    onClick: () -> Unit
){
    // Looked up on every composition. A null result makes canClaim true only for passes whose
    // level is 0 or below.
    val currentMiniWarPass = MiniWarPassManager.findCurrentPass()
    // Without a current pass the level counts as 0
    val canClaim = (currentMiniWarPass?.level ?: 0) >= pass.level
    // The frame switches between the normal and locked images based on canClaim. For example,
    // current level 3 against pass level 5 gives the locked frame.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // 框
        Image(
            painter = painterResource(
                if (canClaim)  R.drawable.equipment_frame else R.drawable.equipment_frame_unlock
            ),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.dp2_31)
        )

        Column {
            Spacer(
                modifier = Modifier
                    .size(Dimens.dp10_38)
            )
            // The award list gets the click callback only when the pass is claimable. Otherwise
            // the callback is null.
            AwardList(
                modifier = Modifier,
                award = pass.toAward(),
                itemStyle = defaultItemStyle.copy(
                    textFrameDrawable = R.drawable.shop_name_frame,
                    textFrameDrawableYPadding = -Dimens.dp2_31,
                    showEffect = true,
                    textColor = Color.White,
                    callback = if (canClaim) onClick else null,
                )
            )
        }


        // The lock icon depends only on the unlock type and the premium state, not on canClaim. It
        // can therefore show on a pass the player has already reached.
        if (pass.unlockType == 2 && !MiniWarPassManager.isPremiumUnlocked()) {
            Image(
                painterResource(R.drawable.common_lock),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(Dimens.dp44_11),
                contentDescription = null
            )
        }

        // The check mark needs the level to be reached and the pass marked claimed in
        // MiniWarPassManager.
        if (canClaim && MiniWarPassManager.isPassClaimed(pass)) {
            Image(
                painter = painterResource(R.drawable.common_choose),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(Dimens.dp6_35)
                    .size(Dimens.dp44_11)
            )
        }
    }
}

/**
 * Shows the theme reward of the first season pass, with either an unlock button or an "unlocked"
 * label. It composes nothing when the season has no passes.
 */
@Composable
fun CurrentMonthlyMiniWarPassItem(modifier: Modifier = Modifier) {
    // Early return from a composable: with an empty pass list, not even the Box is emitted.
    val pass = MiniWarPassManager.getSeasonPasses().firstOrNull() ?: return
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier
                    .size(Dimens.dp10_38)
            )
            VipAllyView(pass.themeReward)
            Spacer(
                modifier = Modifier
                    .size(Dimens.dp10_38)
            )

            // The unlock button appears only for a non-free pass while premium is locked, and it
            // is enabled only while the activity is open. Every other case, including a free pass
            // with premium still locked, shows the "unlocked" text.
            if (pass.isFree != 1 && !MiniWarPassManager.isPremiumUnlocked()) {
                GameButton(
                    text = stringResource(R.string.unlock_mini_battle_pass),
                    textColor = Color.White,
                    size = ButtonSize.Big,
                    color = ButtonColor.Orange,
                    enabled = MonthlyDrawManager.isActivityOpen(),
                    onClick = { onMonthlyDrawClicked() }
                )
            }else{
                Text(
                    stringResource(R.string.mini_battle_pass_unlocked),
                    style = MaterialTheme.typography.h3
                )
            }
            Spacer(
                modifier = Modifier
                    .size(Dimens.dp4_33)
            )
        }
    }
}

/**
 * Header row with an info icon, a centered label box and a pool button that posts the given award
 * for display.
 */
@Composable
fun FeaturedHeader(
    award: Award,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Opens the info dialog describing the draw
        InfoIcon(callback = {
            BattleUiState.StoryStateHolder.dialogState.value = DialogConfig(
                content = GameApp.instance.getWrapString(R.string.draw_info),
                extraContent = { Text(MonthlyDrawManager.getProbabilityText()) },
                showClose = true,
            )
        })
        Spacer(modifier = Modifier.size(dp4_33))
        // weight(1f) gives the label box all the width left after the icon, the spacers and the
        // button, so the label stays centered between them.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            GameBox(
                width = dp220_73,
                height = dp80_59,
                content = ComposableSingletons.featuredLabelLambda,
            )
        }
        Spacer(modifier = Modifier.size(dp4_33))
        // Disabled for an empty award. postAward repeats the check, so an empty award is never
        // published either way.
        GameButton(
            text = stringResource(R.string.draw_pool_title),
            size = ButtonSize.MediumMinus,
            enabled = !award.isEmpty,
            color = ButtonColor.Orange,
        ) {
            postAward(award)
        }
    }
}

/**
 * Rank header row: an info icon and a title tab on the left, the rank title in the middle, and the
 * reward button on the right.
 */
@Composable
fun RankHeader(
    rankTitle: String,
    onShowMonthlyRankDialog: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp10_38),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This Row and the title Column both use weight(1f), so they split the width left after
        // the reward button equally.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.padding(start = dp4_33, top = dp4_33),
                contentAlignment = Alignment.TopStart
            ) {
                // The info icon always opens the fixed rank rules dialog. The caller's callback is
                // used only by the reward button.
                InfoIcon(callback = { showMonthlyRankDialog() })
            }
            Box(
                modifier = Modifier.width(142.dp).height(44.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.common_tab1),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                Text(
                    text = stringResource(R.string.monthly_draw_score_rank_title),
                    style = MaterialTheme.typography.h3,
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = dp12_39),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = rankTitle,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
            )
        }

        // The red dot shows whenever the manager reports a claimable rank task. Tapping it runs
        // the caller's onShowMonthlyRankDialog.
        MonthlyDrawHelpers.MonthlyRankRewardButton(
            showRedDot = MonthlyDrawManager.hasClaimableRankTask(),
            onClick = onShowMonthlyRankDialog,
        )
    }
}

/**
 * Publishes the award to the shared award state for display. Empty awards are ignored, so the
 * previous value stays unchanged.
 */
fun postAward(award: Award) {
    if (!award.isEmpty) {
        StoryStateHolder.awardState.value = award
    }
}

/**
 * Replaces the shared dialog state with the rank rules dialog. Any dialog config already held is
 * overwritten.
 */
fun showMonthlyRankDialog() {
    StoryStateHolder.dialogState.value = DialogConfig(
        title = GameApp.instance.getWrapString(R.string.monthly_draw_rank_title),
        content = GameApp.instance.getWrapString(R.string.monthly_draw_rank_tips),
        showClose = true,
    )
}

/**
 * Full-width hint text in the h4 style. The caller's modifier is applied before fillMaxWidth.
 */
@Composable
fun monthlyDrawHint(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.White,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = color,
        style = MaterialTheme.typography.h4,
    )
}

/**
 * Lists every rank task with its quest number and award, or shows the no-activity message when
 * there are no tasks.
 */
@Composable
fun monthlyRankRewardBlock(
    highlightedId: Int?,
) {
    // With no rank tasks, only the fallback text is composed and the function returns early.
    if (MonthlyDrawManager.rankTasks.isEmpty()) {
        Text(
            text = stringResource(R.string.monthly_draw_no_activity),
            style = MaterialTheme.typography.h2,
        )
        return
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With highlightedId null, no row is dimmed. For example, with task ids 1, 2 and 3 and
        // highlightedId 2, rows 1 and 3 are dimmed. An id that matches no task dims every row.
        MonthlyDrawManager.rankTasks.forEach { task ->
            // Rows other than the highlighted quest are dimmed
            MonthlyRankRewardRow(
                label = task.getQuestNum(),
                award = task.toAward(),
                dimmed = highlightedId != null && task.id != highlightedId,
            )
            Spacer(Modifier.size(Dimens.paddingMedium))
        }
    }
}

/**
 * Pressable picture card. A 220 by 270dp box stacks the picture, a frame and a corner marker, with
 * the name shown below in white.
 */
@Composable
fun showScaledContent(
    picRes: Int,
    name: String,
    scale: ContentScale,
    onClick: () -> Unit,
) {
    EffectButton(onClick = onClick) {
        androidx.compose.foundation.layout.Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier.size(220.dp, 270.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The picture is inset by paddingMedium and clipped to rounded corners, so the
                // frame drawn next covers its edges. The caller's ContentScale decides how it
                // fits.
                Image(
                    painter = painterResource(id = picRes),
                    contentDescription = name,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingMedium)
                        .clip(RoundedCornerShape(Dimens.paddingMedium)),
                    contentScale = scale,
                )
                Image(
                    painter = painterResource(R.drawable.common_frame2),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // scale(1.5f) enlarges only the drawing, not the layout size. The marker keeps its
                // iconSizeLarge slot at the top-right corner but is drawn half again as large.
                Image(
                    painter = painterResource(R.drawable.up),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(Dimens.iconSizeLarge)
                        .scale(1.5f),
                    contentScale = ContentScale.Fit,
                )
            }
            Spacer(Modifier.size(Dimens.paddingMedium))
            // Provides white as the content color, so the name Text, which sets no color of its
            // own, renders white.
            CompositionLocalProvider(LocalContentColor provides Color.White) {
                Text(text = name)
            }
        }
    }
}

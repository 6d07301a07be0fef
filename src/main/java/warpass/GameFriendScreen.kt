/*
 * Builds the two battle-pass screens and their shared parts. Both screens go through PassScreen, a
 * titled scaffold holding a two-page horizontal pager whose pages come from the matching
 * singletons. The side panel and level card are written once, as PassSidePanel and PassLevelCard.
 * Each takes a PassProgress source and a season-keyed map of unlock states: WarPassManager with
 * firstSlotStates for the first pass, and WarPass2Progress with secondSlotStates for the second.
 * The unlock button only sets a remembered flag that the matching unlock dialog receives.
 */
package warpass

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.theme.Dimens
import codes.WarPass2Progress
import codes.WarPassManager
import codes.PassProgress
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.WarPass
import com.pelsalio.core.model.toAward
import feature.vip.ui.VipAllyView
import reward.RewardManager
import screen.resource.VipLevel
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold

/**
 * 战令（路由 battle_pass）：第一页是各级奖励，第二页是战令任务。
 */
object GameFriendScreen {
    @Composable
    fun Content() = PassScreen(R.string.battle_pass, WarPassScreenSingletons.pagerLambda)
}

/**
 * 战令二（路由 battle_pass2）：分页同战令；Panel 是右侧的主题奖励与解锁，PassCard 是一级的奖励卡。
 */
object FriendPanel {
    @Composable
    fun Content() = PassScreen(R.string.battle_pass2, WarPass2ScreenSingletons.pagerLambda)

    @Composable
    fun Panel(modifier: Modifier = Modifier) {
        // The flag is remembered per panel and handed to the dialog; nothing here sets it back to
        // false.
        val show = remember { mutableStateOf(false) }
        PassSidePanel(modifier, WarPass2Progress, RewardManager.secondSlotStates, R.string.unlock_warpass2, R.string.warpass2_unlocked) {
            show.value = true
        }
        WarPass2UnlockDialog(show)
    }

    @Composable
    fun PassCard(pass: WarPass, onClick: () -> Unit) =
        PassLevelCard(pass, WarPass2Progress, RewardManager.secondSlotStates, onClick)
}

/**
 * 战令页右侧：本季主题奖励与解锁按钮。
 */
@Composable
fun Heading(modifier: Modifier = Modifier) {
    val show = remember { mutableStateOf(false) }
    PassSidePanel(modifier, WarPassManager, RewardManager.firstSlotStates, R.string.unlock_warpass, R.string.warpass_unlocked) {
        show.value = true
    }
    WarPassUnlockDialog(show)
}

/**
 * 战令一级的奖励卡。
 */
@Composable
fun PassCard(pass: WarPass, onClick: () -> Unit) =
    PassLevelCard(pass, WarPassManager, RewardManager.firstSlotStates, onClick)

@Composable
private fun PassScreen(title: Int, pages: @Composable PagerScope.(Int) -> Unit) {
    // The page count is fixed at 2, so the page lambda is called only with indexes 0 and 1.
    val pagerState = rememberPagerState { 2 }
    GameBackgroundScaffold(title = stringResource(title)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), pageContent = pages)
    }
}

// unlockStates 以赛季为键：本季已解锁时显示已解锁，否则显示解锁按钮
@Composable
private fun PassSidePanel(
    modifier: Modifier,
    progress: PassProgress,
    unlockStates: Map<Int, MutableState<Boolean>>,
    unlockText: Int,
    unlockedText: Int,
    onUnlock: () -> Unit,
) {
    // The current season is the key into unlockStates.
    val season = progress.currentSeason()
    // With no passes for the season the panel draws nothing; otherwise the first pass supplies the
    // theme reward.
    val pass = progress.seasonPasses().firstOrNull() ?: return
    Column(modifier.width(Dimens.dp220_73), horizontalAlignment = Alignment.CenterHorizontally) {
        VipAllyView(pass.themeReward)
        Spacer(Modifier.size(Dimens.dp10_38))
        // A season missing from the map, or marked false, counts as locked and shows the unlock
        // button.
        if (unlockStates[season]?.value == true) {
            Text(stringResource(unlockedText), style = MaterialTheme.typography.h3)
        } else {
            GameButton(text = stringResource(unlockText), size = ButtonSize.Big, color = ButtonColor.Orange, onClick = onUnlock)
        }
    }
}

// 与点击时的判断相同：当前一级的 id 不小于这一级的 id 即已到达；高级奖励在本季解锁前带锁
@Composable
private fun PassLevelCard(
    pass: WarPass,
    progress: PassProgress,
    unlockStates: Map<Int, MutableState<Boolean>>,
    onClick: () -> Unit,
) {
    // A null current pass counts as id 0; with current id 12, cards with id 12 or less are
    // reached.
    val reached = (progress.currentPass()?.id ?: 0) >= pass.id
    EffectButton(Modifier.size(Dimens.dp136_153, Dimens.dp158_152), onClick = onClick) {
        Image(
            painterResource(if (reached) R.drawable.equipment_frame else R.drawable.equipment_frame_unlock),
            null,
            Modifier.fillMaxSize().padding(Dimens.dp2_31),
            contentScale = ContentScale.FillBounds,
        )
        // Tapping an award item calls the same onClick as tapping the card, through the item
        // style's callback.
        AwardList(Modifier.align(Alignment.Center), award = pass.toAward(), itemStyle = defaultItemStyle.copy(callback = onClick))
        // The level badge is shifted upward by Dimens.dp10_38 without affecting layout.
        VipLevel(Modifier.align(Alignment.TopStart).offset(y = -Dimens.dp10_38), level = pass.level)
        // Only unlockType 2 cards can show a lock, and only while the card's own season, not the
        // current one, is unmarked.
        if (pass.unlockType == 2 && unlockStates[pass.season]?.value != true) {
            Image(painterResource(R.drawable.common_lock), null, Modifier.align(Alignment.BottomEnd).size(Dimens.dp44_11))
        }
        // The claimed mark uses the same bottom-end corner as the lock and is drawn after it, so
        // it overlaps the lock when both apply.
        if (progress.isClaimed(pass)) {
            Image(painterResource(R.drawable.common_choose), null, Modifier.align(Alignment.BottomEnd).padding(Dimens.dp6_35).size(Dimens.dp44_11))
        }
    }
}

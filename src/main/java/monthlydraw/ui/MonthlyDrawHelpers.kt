/*
 * Builds the monthly draw's shared UI pieces: a slide-and-fade transition, the rank reward dialog
 * with its claim button, a rank reward entry button, and the main award visual. The dialog reads
 * the preview quest and the open quest each time it composes, and derives the button label and
 * enabled state from them. A click either launches the claim on the main dispatcher or shows a
 * toast that explains why nothing was claimed. The main visual animates between award indices with
 * the same transition. On tap it writes a peek copy of the shown ally or skill into shared battle
 * UI state.
 */
package monthlydraw.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.PanelDialog
import app.game.screens.ToastUtil
import app.monthlydraw.MonthlyDrawManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Quest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ButtonStyle
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.game.screens.BattleUiState
import app.info.PicResolver
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.skill.Skill
import ui.button.ActionButton

object MonthlyDrawHelpers {

    /**
     * Every part uses a 450 ms tween. The incoming content starts a third of the width to the
     * right, and the outgoing content leaves a third to the left; for a width of 900 px, content
     * enters at +300 px and exits at -300 px while cross-fading.
     */
    fun AnimatedContentTransitionScope<*>.horizontalSlideTransition(): ContentTransform = (slideInHorizontally(animationSpec = tween(450), initialOffsetX = { monthlyDrawSlideNudge(it) }) + fadeIn(tween(450))) togetherWith (slideOutHorizontally(animationSpec = tween(450), targetOffsetX = { -monthlyDrawSlideNudge(it) }) + fadeOut(tween(450)))

    /**
     * Integer division, so a width of 1000 gives 333, and any width below 3 gives 0, which leaves
     * only the fade.
     */
    fun monthlyDrawSlideNudge(fullWidth: Int) = fullWidth / 3

    @Composable
    fun monthlyRankRewardDialog(showRankRewardDialog: MutableState<Boolean>) {
        // The label and the enabled flag come from different quests. The enabled state depends
        // only on whether a preview quest exists, and the label depends only on whether the open
        // quest is already opened.
        val firstAwardQuest = getPreviewQuest()
        val claimQuest = findOpenQuest()
        val claimAlreadyGot = claimQuest?.opened == true
        val claimEnabled = firstAwardQuest != null

        PanelDialog(
            onDismiss = { dismissRankRewardDialog(showRankRewardDialog) },
            buttons = {
                GameButton(
                    text = if (claimAlreadyGot) stringResource(AppResources.string.already_got) else stringResource(AppResources.string.gain_award_short),
                    size = ButtonSize.Medium,
                    color = ButtonColor.Orange,
                    enabled = claimEnabled,
                    onClick = { claimAward(claimEnabled, claimQuest) },
                )
            },
            showQuitTips = false,
            style = ButtonStyle.NormalTall,
        ) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                MonthlyDrawStatusText()
                Spacer(modifier = Modifier.size(Dimens.Dp4_33))
                // The block is keyed by the preview quest's id, or null when there is no preview
                // quest.
                monthlyRankRewardBlock(firstAwardQuest?.id)
                Spacer(modifier = Modifier.size(Dimens.Dp6_35))
            }
        }
    }

    /**
     * Only clears the flag; the owner of the state decides whether the dialog stays in
     * composition.
     */
    private fun dismissRankRewardDialog(showRankRewardDialog: MutableState<Boolean>) {
        showRankRewardDialog.value = false
    }

    // Claims on the main dispatcher when a reward is available; otherwise explains why nothing can be claimed.
    private fun claimAward(
        claimEnabled: Boolean,
        claimQuest: Quest?,
    ) {
        // Branches are tried in order, so when claiming is disabled and the current activity is
        // unlocked, the "not ended" toast wins even if the quest was already opened.
        when {
            // Launched on the app-wide scope so the claim keeps running if the dialog leaves
            // composition.
            claimEnabled -> GameApp.globalScope.launch(Dispatchers.Main) { ClaimAwardAction()() }
            MonthlyDrawManager.isCurrentActivityUnlocked() -> ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.monthly_draw_event_not_ended))
            claimQuest?.opened == true -> ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.award_got_toast))
            else -> ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.no_claimable_award))
        }
    }

    @Composable
    fun MonthlyRankRewardButton(
        showRedDot: Boolean,
        onClick: () -> Unit,
    ) {
        // The button takes the box's TopStart alignment, while the red dot overrides it with its
        // own TopEnd alignment.
        Box(contentAlignment = Alignment.TopStart) {
            ActionButton(
                onClick = onClick,
            ) {
                Image(
                    painter = painterResource(R.drawable.rank_reward_icon),
                    contentDescription = null,
                )
            }
            if (showRedDot) {
                // A 16 dp dot inset by dp4_33 from the top and right edges of the button.
                Image(
                    painter = painterResource(AppResources.drawable.red_icon),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                end = Dimens.dp4_33,
                                top = Dimens.dp4_33,
                            )
                            .size(16.dp),
                )
            }
        }
    }

    @Composable
    fun MonthlyDrawMainVisual(
        modifier: Modifier = Modifier,
        awards: List<Award> = emptyList(),
        selectedIndex: Int = 0,
    ) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on selectedIndex, so each index change runs horizontalSlideTransition between
            // the old and new award. An index outside awards draws nothing.
            AnimatedContent(
                targetState = selectedIndex,
                transitionSpec = { horizontalSlideTransition() },
                label = "monthly_draw_main_visual",
            ) { index ->
                val award = awards.getOrNull(index) ?: return@AnimatedContent
                // Checked in the order ally, skill, hero. The early returns mean an award that
                // carries several kinds shows only the first match.
                pickAlly(award)?.let { ally ->
                    showScaledContent(
                        picRes = PicResolver.resolve(ally.race.pic),
                        name = ally.name,
                        scale = ContentScale.Crop,
                    ) {
                        // Tapping stores a peek-flagged copy in the shared ally detail state
                        // rather than the award's own instance.
                        BattleUiState.StoryStateHolder.allyDetail.value = ally.copy(
                            peek = true,
                        )
                    }
                    return@AnimatedContent
                }
                pickSkill(award)?.let { skill ->
                    showScaledContent(
                        picRes = PicResolver.resolve(skill.icon),
                        name = skill.name,
                        scale = ContentScale.Fit,
                    ) {
                        BattleUiState.skillDetail.value = skill.copy(
                            peek = true,
                        )
                    }
                    return@AnimatedContent
                }
                // The hero value is a skill, so it is drawn with Fit scaling and written to the
                // same skill detail state as skills. As the last branch it needs no early return.
                pickHero(award)?.let { skill ->
                    showScaledContent(
                        picRes = PicResolver.resolve(skill.icon),
                        name = skill.name,
                        scale = ContentScale.Fit,
                    ) {
                        BattleUiState.skillDetail.value = skill.copy(
                            peek = true,
                        )
                    }
                }
            }
        }
    }
}

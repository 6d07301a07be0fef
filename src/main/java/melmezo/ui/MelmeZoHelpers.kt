package melmezo.ui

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
import app.ixvorio.MelmeZoManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Quest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ButtonStyle

object MelmeZoHelpers {

    /**
     * New content slides in from the right and old content leaves to the left, each moving a third
     * of the width while fading over 450 ms.
     */
    fun AnimatedContentTransitionScope<*>.horizontalSlideTransition(): ContentTransform = (slideInHorizontally(animationSpec = tween(450), initialOffsetX = { melmeZoSlideNudge(it) }) + fadeIn(tween(450))) togetherWith (slideOutHorizontally(animationSpec = tween(450), targetOffsetX = { -melmeZoSlideNudge(it) }) + fadeOut(tween(450)))

    /**
     * Offsets only a third of the width so the slide is a short nudge, e.g. fullWidth 1080 gives
     * 360 px.
     */
    fun melmeZoSlideNudge(fullWidth: Int) = fullWidth / 3

    @Composable
    fun monthlyRankRewardDialog(showRankRewardDialog: MutableState<Boolean>) {
        val firstAwardQuest = findFirstAvailableQuest()
        val claimQuest = findOpenQuest()
        // Changes only the button label. The button stays disabled unless some quest is available.
        val claimAlreadyGot = claimQuest?.opened == true
        // The button is enabled only when an available quest exists.
        val claimEnabled = firstAwardQuest != null

        PanelDialog(
            onDismissRequest = { dismissRankRewardDialog(showRankRewardDialog) },
            firstButton = {
                GameButton(
                    text = if (claimAlreadyGot) stringResource(AppResources.string.already_got) else stringResource(AppResources.string.gain_award_short),
                    buttonSize = ButtonSize.Medium,
                    color = ButtonColor.Orange,
                    enabled = claimEnabled,
                    onClick = { claimAward(claimEnabled, claimQuest) },
                )
            },
            showClose = false,
            style = ButtonStyle.NormalTall,
        ) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                previewStatusText()
                Spacer(modifier = Modifier.size(Dimens.Dp4_33))
                // Receives null when no quest is available.
                previewBadge(firstAwardQuest?.id)
                Spacer(modifier = Modifier.size(Dimens.Dp6_35))
            }
        }
    }

    /**
     * With showClose false, a dismiss request is the only way this dialog clears its own
     * visibility flag.
     */
    private fun dismissRankRewardDialog(showRankRewardDialog: MutableState<Boolean>) {
        showRankRewardDialog.value = false
    }

    // Claims on the main dispatcher when a reward is available; otherwise explains why nothing can be claimed.
    private fun claimAward(
        claimEnabled: Boolean,
        claimQuest: Quest?,
    ) {
        // Order matters. An unlocked activity shows "not ended" before the already-got check, even
        // when claimQuest is opened.
        when {
            // Runs on GameApp.globalScope, not the dialog's composition scope, so it keeps running
            // if the dialog closes.
            claimEnabled -> GameApp.globalScope.launch(Dispatchers.Main) { MelmeZoManager.claimFirstAvailableReward() }
            MelmeZoManager.isCurrentActivityUnlocked() -> ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.monthly_draw_event_not_ended))
            claimQuest?.opened == true -> ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.award_got_toast))
            else -> ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.no_claimable_award))
        }
    }
}

package melmezo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.ixvorio.MiniLorviDorManager
import app.ixvorio.MelmeZoManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.toAward
import feature.vip.ui.VipLevel
import screen.resource.VipAllyView
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.EffectButton
import ui.button.GameButton

@Composable
fun MonthlyMiniLorviDorItem(
    pass: LorviDor,
    onClick: () -> Unit
) {
    EffectButton(
        modifier = Modifier.size(Dimens.dp136_153, Dimens.dp158_152),
        onClick = onClick,
        content = {
            MiniLorviDorItem(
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

@Composable
fun MonthlyMiniLorviDorAwards(
    pass: LorviDor,
    onClick: () -> Unit
){
    // Example: a current pass at level 3 against a pass at level 5 gives canClaim false; at level
    // 5 or above it is true.
    val currentMiniLorviDor = MiniLorviDorManager.findCurrentPass()
    // Without a current pass the level counts as 0
    val canClaim = (currentMiniLorviDor?.level ?: 0) >= pass.level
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
            AwardList(
                modifier = Modifier,
                awards = pass.toAward(),
                style = defaultItemStyle.copy(
                    containerPainter = R.drawable.shop_name_frame,
                    nameOffsetY = -Dimens.dp2_31,
                    showSelected = true,
                    selectedColor = Color.White,
                    onClick = if (canClaim) onClick else null,
                )
            )
        }


        // The lock depends only on unlockType and premium state, not on canClaim. It shares the
        // BottomEnd corner with the check mark, which is drawn later and so sits on top when both
        // show.
        if (pass.unlockType == 2 && !MiniLorviDorManager.isPremiumUnlocked) {
            Image(
                painterResource(R.drawable.common_lock),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(Dimens.dp44_11),
                contentDescription = null
            )
        }

        // The check mark needs both conditions, so a claimed pass whose level is above the current
        // pass level, or with no current pass, shows no check mark.
        if (canClaim && MiniLorviDorManager.isPassClaimed(pass)) {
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

@Composable
fun CurrentMonthlyMiniLorviDorItem(modifier: Modifier = Modifier) {
    // Only the first season pass is shown; with an empty list nothing is drawn.
    val pass = MiniLorviDorManager.seasonPasses.firstOrNull() ?: return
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
            pass.themeReward.VipAllyView()
            Spacer(
                modifier = Modifier
                    .size(Dimens.dp10_38)
            )

            // The unlock button appears only for non-free passes while premium is locked. Free
            // passes and unlocked premium both show the unlocked text. The button stays disabled
            // while the monthly draw activity is closed.
            if (pass.isFree != 1 && !MiniLorviDorManager.isPremiumUnlocked) {
                GameButton(
                    text = stringResource(R.string.unlock_mini_battle_pass),
                    textColor = Color.White,
                    size = ButtonSize.Big,
                    color = ButtonColor.Orange,
                    enabled = MelmeZoManager.isActivityOpen,
                    onClick = { onMelmeZoClicked() }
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

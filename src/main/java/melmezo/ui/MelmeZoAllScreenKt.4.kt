package melmezo.ui

import androidx.compose.foundation.Image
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.dialog.DialogConfig
import app.ixvorio.MelmeZoManager
import app.game.screens.BattleUiState
import app.theme.dp10_38
import app.theme.dp12_39
import app.theme.dp220_73
import app.theme.dp4_33
import app.theme.dp80_59
import screen.resource.InfoIcon
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.GameBox

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award

@Composable
fun FeaturedHeader(
    award: Award,
) {
    // The weighted Box below takes whatever width the info icon, the two spacers and the button
    // leave, so the GameBox stays centred in that leftover space.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Opens the info dialog describing the draw
        InfoIcon(onClick = {
            BattleUiState.StoryStateHolder.dialogState.value = DialogConfig(
                content = GameApp.instance.getWrapString(R.string.draw_info),
                extra = MelmeZoManager.getInfoExtra(),
                showClose = true,
            )
        })
        Spacer(modifier = Modifier.size(dp4_33))
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            GameBox(
                width = dp220_73,
                height = dp80_59,
                type = FrameType.Base(),
            )
        }
        Spacer(modifier = Modifier.size(dp4_33))
        // Enabled only while the award is not empty, so postAward is never reached from here with
        // an empty award.
        GameButton(
            text = stringResource(R.string.draw_pool_title),
            size = ButtonSize.MediumMinus,
            enabled = !award.isEmpty(),
            buttonColor = ButtonColor.Orange,
        ) {
            postAward(award)
        }
    }
}

@Composable
fun RankHeader(
    rankTitle: String,
    onShowMonthlyRankDialog: () -> Unit,
) {
    // The two weighted children split equally whatever RankContent leaves. With 360dp across,
    // minus 20dp padding and a 100dp RankContent, each gets 120dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp10_38),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.padding(start = dp4_33, top = dp4_33),
                contentAlignment = Alignment.TopStart
            ) {
                // This calls showMonthlyRankDialog() directly; onShowMonthlyRankDialog is passed
                // only to RankContent as onShowRules.
                InfoIcon(onClick = { showMonthlyRankDialog() })
            }
            Box(
                modifier = Modifier.width(142.dp).height(44.dp),
                contentAlignment = Alignment.Center,
            ) {
                // FillBounds stretches the tab image to exactly 142x44dp, ignoring its aspect
                // ratio. The Text comes later in the Box, so it draws on top of the image.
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

        // hasClaimableRankTask() is called again each time RankHeader recomposes.
        RankContent(
            hasClaimableRank = MelmeZoManager.hasClaimableRankTask(),
            onShowRules = onShowMonthlyRankDialog,
        )
    }
}

package melmezo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogConfig
import app.ixvorio.MelmeZoManager
import app.game.screens.BattleUiState.StoryStateHolder
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.toAward
import ui.button.EffectButton

fun postAward(award: Award) {
    // An empty award is never posted, so the award display is not triggered and the holder keeps
    // its previous value.
    if (!award.isEmpty()) {
        StoryStateHolder.awardState.value = award
    }
}

fun showMonthlyRankDialog() {
    StoryStateHolder.dialogState.value = DialogConfig(
        title = GameApp.instance.getWrapString(R.string.monthly_draw_rank_title),
        content = GameApp.instance.getWrapString(R.string.monthly_draw_rank_tips),
        showClose = true,
    )
}

@Composable
fun melmeZoHint(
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

@Composable
fun monthlyRankRewardBlock(
    highlightedId: Int?,
) {
    // With no tasks, only the empty-activity message is shown, and the early return skips the
    // list.
    if (MelmeZoManager.gameTasks.isEmpty()) {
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
        // Rows are dimmed only when an id is highlighted and differs from the row's id. A null
        // highlightedId dims no row.
        MelmeZoManager.gameTasks.forEach { task ->
            // Rows other than the highlighted quest are dimmed
            MonthlyRankRewardRow(
                title = task.extractQuestNumber(),
                award = task.toAward(),
                dimmed = highlightedId != null && task.id != highlightedId,
            )
            // A spacer follows every row, including the last one.
            Spacer(Modifier.size(Dimens.paddingMedium))
        }
    }
}

@Composable
fun melmeZoLargeAwardView(
    res: Int,
    text: String,
    scale: ContentScale,
    onClick: () -> Unit,
) {
    EffectButton(onClick = onClick) {
        androidx.compose.foundation.layout.Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Box children stack in declaration order: the picture first, the frame over it, then
            // the corner badge on top.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier.size(220.dp, 270.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Padding comes before clip, so the rounded picture sits inset inside the frame
                // instead of under its edges.
                Image(
                    painter = painterResource(id = res),
                    contentDescription = text,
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
                // scale(1.5f) enlarges only the drawing, not the measured size, so the badge can
                // extend past the Box's top-end corner.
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
            // White is provided as the content color for this caption only.
            CompositionLocalProvider(LocalContentColor provides Color.White) {
                Text(text = text)
            }
        }
    }
}

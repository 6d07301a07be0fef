package melmezo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ixvorio.MelmeZoManager
import app.theme.Dimens
import app.game.screens.ToastUtil
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import model.RankEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Draws one top-three card, which stretches with scale; a null entry still renders with
 * placeholder values.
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
    val avatarScaleFactor = if (big) 0.43f else 0.44f
    val avatarScale = avatarScaleFactor * scale
    // Any rank other than 1 or 2 falls back to the third background.
    val bg =
        when (rank) {
            1 -> AppResources.drawable.monthly_rank_top_bg_1
            2 -> AppResources.drawable.monthly_rank_top_bg_2
            else -> AppResources.drawable.monthly_rank_top_bg_3
        }
    val badgeSize = if (big) 46.dp else 40.dp
    val avatarUrl = entry?.avatar.orEmpty()
    // A null or blank nickname shows the dash placeholder instead of an empty label.
    val nickname = entry?.nickname?.takeIf { it.isNotBlank() } ?: "----"
    // A missing entry shows a score of 0.
    val scoreText = stringResource(AppResources.string.monthly_draw_score, entry?.score ?: 0)
    val nickStyle = if (big) MaterialTheme.typography.h2 else MaterialTheme.typography.h3
    val scoreStyle = if (big) MaterialTheme.typography.h5 else MaterialTheme.typography.h6
    // 徽章露出高度让卡片顶部有伸出效果。
    val badgeExpose = badgeSize * 0.44f
    // Card height keeps a 260:188 ratio to its width of scale dp; for example, scale 100 gives a
    // width of 100 dp and a height of about 138.3 dp.
    val cardHeight = designHeight.dp / 188f
    // Vertical offsets are fractions of card height, so the layout keeps its proportions at any
    // scale.
    val topDp = cardHeight * (if (big) 0.25f else 0.24f)
    val nicknameBoxHP = if (big) 34.dp else 30.dp
    val scoreDp = cardHeight * 0.12f

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer box is taller than the card by badgeExpose, so the badge can stick out above
        // the card top; a big badge exposes 46 × 0.44 ≈ 20.2 dp.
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
                Image(
                    painter = painterResource(bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                MonthlyRankAvatar(
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = topDp),
                    avatarUrl = avatarUrl,
                    scale = avatarScale,
                )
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
                    // The nickname stays on one line and is cut with an ellipsis rather than
                    // pushing the score down.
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
                rank = rank,
            )
        }
    }
}

private fun showDrawingTips() {
    ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.monthly_draw_drawing_tips))
}

private fun onDrawClick(scope: CoroutineScope) {
    val mgr = MelmeZoManager
    // While a draw is in progress, only the tip is shown, so repeated taps never start a second
    // draw.
    if (mgr.isDrawingState.value) {
        showDrawingTips()
        return
    }
    // One key must be affordable before anything is launched; otherwise only the shortage toast
    // appears.
    if (!mgr.canAfford(1)) {
        ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.key_not_enough))
        return
    }
    // The draw runs on the main dispatcher.
    scope.launch (Dispatchers.Main) {
        WaitOneCoroutine().invoke()
    }
}

fun setStateValue(state: androidx.compose.runtime.MutableIntState, value: Int) {
    state.intValue = value
}

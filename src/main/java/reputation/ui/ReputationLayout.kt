/*
 * Builds a vertically scrolling list with one framed row per reputation level from RewardManager's
 * level list. Each row pairs a circular portrait and a title with the level name, a progress bar
 * and a claim button, and every per-row value is looked up by the same 0-based index. Pressing the
 * button only writes that index into shared selected-level state through setSelectedLevel. The
 * private exp extension gives each bar its maximum, measured as the gap to the next threshold in
 * the configured pool.
 */
package reputation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelsalio.chuanqirensheng.R
import app.game.screens.BattleUiState
import app.language.LanguageManager
import app.theme.Dimens
import game.reputation.ReputationManager
import reward.RewardManager
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ExpProgressBar
import app.battle3.ConfigHolder
import com.pelsalio.core.model.level.ReputationLevel

@Composable
fun ReputationLayout() {

    // verticalScroll lets the list grow past the screen height; because this is a plain Column
    // driven by forEachIndexed, every row is composed at once rather than lazily.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Titles are fetched with a 1-based number while every other lookup uses the raw index, so
        // the first row asks getTitle(1) but getSkillValue(0).
        RewardManager.getReputationLevelList().forEachIndexed { index, info ->
            val headerText = ReputationManager.getTitle(index + 1)
            // reputationLevels must hold at least as many entries as the level list, or this
            // indexing throws. Example: an entry of 180 and an expTotal of 100 give a needExp of
            // 80.
            val needExp = RewardManager.reputationLevels[index] - info.expTotal
            Row(
                modifier = Modifier
                    .height(Dimens.dp118_155)
                    .fillMaxWidth()
                    .paint(
                        painterResource(R.drawable.common_frame_long),
                        contentScale = ContentScale.FillBounds
                    )
                    .padding(Dimens.dp10_38),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The portrait is drawn first and the frame second, so the frame sits on top;
                    // RoundedCornerShape(50) means 50 percent, which turns the square portrait
                    // into a circle.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painterResource(ReputationManager.instance.getSkillValue(index)),
                            modifier = Modifier.size(Dimens.dp66_56).clip(RoundedCornerShape(50)),
                            contentDescription = null
                        )
                        Image(
                            painterResource(R.drawable.hero_frame2),
                            modifier = Modifier.size(Dimens.dp80_59),
                            contentDescription = null,
                            contentScale = ContentScale.FillHeight,
                        )
                    }
                    // A fixed width plus minLines from the language settings keeps titles of
                    // different lengths at the same height, so the rows line up.
                    Text(
                        headerText,
                        modifier = Modifier
                            .width(Dimens.dp90_61),
                        minLines = LanguageManager.instance.getTextLines(),
                        style = MaterialTheme.typography.h2,
                        textAlign = TextAlign.Center
                    )
                }
                // weight(1f) gives this column whatever width the icon column, spacer and button
                // leave over, and fillMaxHeight lets SpaceEvenly spread the name and bar across
                // the row.
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        info.name,
                        color = Color.White,
                        style = MaterialTheme.typography.h2,
                    )
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        // needExp goes in as current and the level's exp as max; with thresholds
                        // of 100 and 250 in the pool and a needExp of 80, the bar gets 80 out of
                        // 150.
                        ExpProgressBar(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = Dimens.dp8_37, vertical = 0.dp)
                                .height(Dimens.dp36_48),
                            current = needExp,
                            max = info.exp,
                            emptyRes = R.drawable.common_card_empty,
                            barRes = R.drawable.common_card_line,
                            textColor = Color.White,
                            textStyle = MaterialTheme.typography.h4
                        )
                    }
                }
                Spacer(Modifier.size(Dimens.dp10_38))
                val award = stringResource(R.string.reputation_award)
                // Checked each time this row composes, so the red dot follows canClaimLevel for
                // this index rather than a stored flag.
                val highLight = ReputationManager.instance.canClaimLevel(index)
                GameButton(
                    text = award,
                    size = ButtonSize.Medium,
                    color = ButtonColor.Orange,
                    showRedDot = highLight,
                    onClick = {
                        setSelectedLevel(index)
                    }
                )
            }
        }
    }
}

/**
 * Only records the chosen 0-based index in the shared StoryStateHolder; nothing is claimed here,
 * and any response depends on whatever reads selectedReputationLevel.
 */
fun setSelectedLevel(index: Int) {
    BattleUiState.StoryStateHolder.selectedReputationLevel.value = index
}

/**
 * Exp from this level's threshold to the next level's; the last level counts its own threshold.
 */
private val ReputationLevel.exp: Int
    get() = ConfigHolder.defaultConfig.gameConfig.reputationLevelPool.firstOrNull { it.expTotal > expTotal }
        ?.let { it.expTotal - expTotal } ?: expTotal

/*
 * Draws one story card as a centered column: a round story picture with a frame and a status
 * badge, a name plate pulled up over the picture, and an optional check button. Whether the story
 * can be played is read from the default config's unlock entry for the story's unlockId. That flag
 * decides both what a click on the picture does and which badge appears. Clicks either pass the
 * story to StorySelection or put it into BattleUiState.storyDetailDialog, which is shared state
 * read elsewhere.
 */
package feature.story.ui

import app.battle3.ConfigHolder
import app.game.screens.BattleUiState
import app.info.PicResolver
import app.story.StorySelection
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Story
import ui.button.EffectButton
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import unlock.UnlockChecker
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * canPlay is not remembered, so it is looked up again through ConfigHolder and UnlockChecker each
 * time this composable runs; showCheck only controls the bottom button.
 */
@Composable
fun singleStoryCard(modifier: Modifier = Modifier, story: Story, showCheck: Boolean = true) {
    val stage = ConfigHolder.getDefaultConfig().gameConfig.getUnlockById(story.unlockId)
    val canPlay = UnlockChecker.isUnlocked(stage)
    Column(modifier, Arrangement.SpaceBetween, Alignment.CenterHorizontally) {
        // Unlocked stories are selected directly; locked ones open the story details instead
        EffectButton(onClick = {
            if (canPlay) {
                StorySelection.selectStory(story)
            } else {
                // This is the same assignment the check button makes, so a locked picture and the
                // check button open the same details dialog.
                BattleUiState.storyDetailDialog.value = story
            }
        }) {
            // RoundedCornerShape(50) means 50 percent corners, so the square 96dp picture is
            // clipped to a circle.
            Image(
                painter = painterResource(PicResolver.resolve(story.pic)),
                modifier = Modifier.size(Dimens.dp96).clip(RoundedCornerShape(50)),
                contentScale = ContentScale.FillWidth,
                contentDescription = if (story.selected) stringResource(R.string.game_selected) else
                    stringResource(
                        R.string.game_not_selected
                    )
            )
            // The later children of the button draw on top of earlier ones, so the 120dp frame
            // covers the 96dp picture.
            Image(
                painterResource(R.drawable.hero_frame2), null,
                Modifier.width(Dimens.dp120),
                contentScale = ContentScale.FillWidth
            )
            // The lock takes priority: a locked story never shows the chosen badge, even if it is
            // marked selected.
            if (!canPlay) {
                Image(
                    painterResource(R.drawable.common_lock), stringResource(R.string.locked),
                    Modifier.size(Dimens.dp44).align(Alignment.BottomEnd),
                )
            } else if (story.selected) {
                Image(
                    painterResource(R.drawable.common_choose), null,
                    Modifier.size(Dimens.dp58).align(Alignment.BottomEnd)
                )
            }
        }

        // graphicsLayer only shifts drawing, so the plate overlaps the picture by 22dp while the
        // Column still reserves its normal slot.
        Box(Modifier.graphicsLayer {
            translationY = -Dimens.dp22.toPx()
        }, Alignment.Center) {
            // scale(2.2f) enlarges only the drawing: the 72x36dp image appears about 158x79dp
            // around its center without enlarging the Box.
            Image(
                painterResource(R.drawable.shop_name_frame), null,
                Modifier.size(Dimens.dp72, Dimens.dp36).scale(2.2f),
                contentScale = ContentScale.FillWidth
            )
            // With one line and visible overflow, a long name runs past the plate instead of being
            // cut or ellipsized.
            Text(
                story.name, Modifier.graphicsLayer {
                    translationY = Dimens.dp6.toPx()
                },
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )
        }
        // When false, SpaceBetween spreads only the picture and the name plate.
        if (showCheck) {
            GameButton(
                Modifier.graphicsLayer {
                    translationY = -Dimens.dp10.toPx()
                },
                stringResource(R.string.check),
                onClick = {
                    BattleUiState.storyDetailDialog.value = story
                },
                textColor = Color.White,
                size = ButtonSize.MediumMinus,
                color = ButtonColor.Blue,
            )
        }
    }
}

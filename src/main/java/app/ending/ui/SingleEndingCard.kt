/*
 * Builds a tappable card for one BattleSetup ending, and tapping it writes that ending to
 * StoryStateHolder.selectedEnding. The card's title comes from the storyPool story whose id
 * matches ending.box. Its body stacks a framed round portrait, a raised name plate, the ending
 * description and an age label from EventPlayIds.ageToProgressText.
 */
package app.ending.ui

import app.ending.BattleSetup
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.battle.EventPlayIds
import app.battle3.ConfigHolder
import app.info.PicResolver
import app.game.screens.BattleUiState.StoryStateHolder
import app.theme.Dimens
import ui.button.EffectButton
import ui.common.FramedLabel
import com.pelsalio.chuanqirensheng.R

@Composable
fun SingleEndingCard(ending: BattleSetup) {
    // The click handler only assigns selectedEnding, and nothing in this card reads it back, so
    // tapping does not change how the card itself looks.
    EffectButton(
        onClick = {
            StoryStateHolder.selectedEnding.value = ending
        }
    ) {
        // first() throws if storyPool has no story whose id equals ending.box, so every ending
        // must point at an existing story.
        val story = ConfigHolder.defaultConfig.gameConfig.storyPool.first { it.id == ending.box }
        // Top arrangement with horizontal centering stacks portrait, name plate, description and
        // age label in that order, each centred on the card.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 剧情头像
            Box(contentAlignment = Alignment.Center){
                // RoundedCornerShape(50) uses 50 percent corners, which turns the square size into
                // a circle; FillWidth scales the picture to the width and the clip trims any
                // overflow.
                Image(
                    painter = painterResource(PicResolver.resolve(ending.stage)),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.dp96_62)
                        .clip(RoundedCornerShape(50)),
                    contentScale = ContentScale.FillWidth
                )
                // Drawn second inside the Box, so the frame is layered over the portrait.
                Image(
                    painter = painterResource(R.drawable.hero_frame2),
                    contentDescription = null,
                    modifier = Modifier.width(Dimens.dp120_65),
                    contentScale = ContentScale.FillWidth
                )
            }

            // graphicsLayer translation shifts only the drawing upward by nameFrameLift, so the
            // plate overlaps the portrait while the labels below keep their laid-out positions.
            Box(contentAlignment = Alignment.Center, modifier = Modifier.graphicsLayer { translationY = -Dimens.nameFrameLift.toPx() }){
                // scale(2.2f) enlarges only the drawn plate around its centre, and its layout size
                // stays dp72_58 by dp36_48. The plate therefore spills past its slot, and the Text
                // beside it is not scaled.
                Image(
                    painter = painterResource(R.drawable.shop_name_frame),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = Dimens.dp72_58,height = Dimens.dp36_48)
                        .scale(2.2f),
                    contentScale = ContentScale.FillWidth
                )
                // 卡名
                Text(
                    text = story.name,
                    modifier = Modifier.graphicsLayer { translationY = Dimens.nameTextDrop.toPx() },
                    style = MaterialTheme.typography.h2,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    maxLines = 1
                )
            }
            // 详情
            FramedLabel(
                text = ending.description,
            )
            // 入场年龄
            FramedLabel(
                text = EventPlayIds.ageToProgressText(ending.age)
            )
        }
    }
}

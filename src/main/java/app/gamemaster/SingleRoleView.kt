/*
 * Draws one role as a clickable card built from stacked images: a quality frame, a cropped head
 * icon, an optional label, an animated overlay for quality 3 allies and a star rating. An optional
 * HP bar and name sit below the card. The sizes of every part come from the chosen ItemSize. A
 * click goes through onRoleClick to the onClick callback. By default that callback stores the role
 * in StoryStateHolder.selectedRole, the state the card shares with other screens.
 */
package app.gamemaster

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.battle4.RoleHpWithAnim
import app.display.DisplayText
import app.info.PicResolver
import app.game.screens.BattleUiState.StoryStateHolder
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.core.model.role.Role
import kotlin.math.roundToInt
import ui.button.ActionButton
import ui.common.ItemSize
import ui.common.ItemTextStyle
import ui.common.StarRating
import ui.effects.AppTheme

/**
 * The default onClick writes to shared selection state, so callers that must not change the
 * selected role should pass their own callback.
 */
@Composable
fun SingleRoleView(
    role: Role,
    showName: Boolean = true,
    showHp: Boolean = true,
    label: String = "",
    nameColor: Color= Color.White,
    size: ItemSize = ItemSize.LargePlus,
    onClick: (Role) -> Unit = { selectRole(it) }
) {
    val ally = role.ally

    val race = role.race

    // The button width equals the frame size, which bounds the column that holds the card, the HP
    // bar and the name.
    ActionButton(
        onClick = { onRoleClick(onClick, role) },
        modifier = Modifier.width(size.frameSize())
    ) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Box children are drawn in declaration order, so the quality frame is at the back,
            // then the head icon, the label and the animated frame, with the stars on top.
            Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(DisplayText.getQualityIcon(ally)),
                    contentDescription = null,
                    modifier = Modifier.size(size.frameSize())
                )
                Image(
                    painter = painterResource(PicResolver.resolve(race.headIcon)),
                    contentDescription = DisplayText.getAllyDescription(ally),
                    modifier = Modifier
                        .size(size.iconSize())
                        .clip(RoundedCornerShape((size.iconSize().value / 12).dp)),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )

                // Label overlay
                if (label.isNotEmpty()) {
                    Box(
                        modifier = Modifier.background(ThemeColors.labelBackground()).padding(
                            Dimens.Dp4_33
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(text = label, style = ItemTextStyle.forSize(size))
                    }
                }

                // Animated frame overlay for quality 3 allies
                if (ally.quality == 3) {
                    // The transition is created only while quality is 3, so it starts only for
                    // those allies.
                    val infiniteTransition = rememberInfiniteTransition("")

                    // The value rises linearly from 1 to frameCount over 3800 ms, then jumps back
                    // to 1. With a frameCount of 10, at 1900 ms the value is 5.5, which rounds to
                    // frame 6.
                    val scale by infiniteTransition.animateFloat(
                        initialValue = 1f,
                        targetValue = AppTheme.current().frameCount(),
                        animationSpec = infiniteRepeatable(
                            animation = tween(3800, easing = LinearEasing),
                            repeatMode = RepeatMode.Restart
                        ),
                        label = "",
                    )

                    // A frame is drawn only when the rounded value is at most frameCount, so the
                    // index stays within 1 to frameCount.
                    val b = scale.roundToInt() <= AppTheme.current().frameCount()

                    if (b) {
                        val index = scale.roundToInt()
                        // The resource name is framePrefix followed by the frame index, so each
                        // theme needs images numbered from 1 to its frameCount.
                        Image(
                            painter = painterResource(PicResolver.resolve(AppTheme.current().framePrefix() + index)),
                            contentDescription = null,
                            modifier = Modifier
                                .size(size.frameSize())
                                .scale(1.8f)
                                .graphicsLayer {
                                    translationX = Dimens.Dp2_31.toPx()
                                    translationY = -Dimens.Dp2_31.toPx()
                                }
                        )
                    }
                }

                // The stars are pinned to the bottom of the stack, and each is frameSize/4.3, so
                // an 86dp frame gives 20dp stars.
                StarRating(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    num = ally.star,
                    starSize = (size.frameSize().value / 4.3f).dp
                )
            }

            if (showHp) {
                // The HP bar is 88% of the frame width, so a 100dp frame gives an 88dp bar with a
                // fixed height.
                Box(
                    modifier = Modifier.size(width = (size.frameSize().value * 0.88f).dp, height = Dimens.Dp12_121),
                    contentAlignment = Alignment.TopStart
                ) {
                    RoleHpWithAnim(role)
                }

                // The gap is added only with the HP bar, so hiding HP leaves no extra space above
                // the name.
                Spacer(modifier = Modifier.size(Dimens.Dp2_31))
            }

            if (showName) {
                // The name stays on one line and is never cut, so a long name can draw past the
                // card width.
                Text(
                    text = race.name,
                    color = nameColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.h3
                )
            }
        }
    }
}

/**
 * Selecting a role replaces whatever role StoryStateHolder.selectedRole held before.
 */
fun selectRole(role: Role) {
    StoryStateHolder.selectedRole.value = role
}

fun onRoleClick(onClick: (Role) -> Unit, role: Role) {
    onClick(role)
}

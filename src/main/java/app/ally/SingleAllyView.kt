/*
 * Draws one ally as a clickable card: a quality frame with the head icon on top, optional title,
 * star row, new-ally dot and animated quality effect, then an optional experience bar, name plate
 * and HP bar stacked below. The race is looked up once from the default game config by the ally
 * id, and it supplies both the head icon and the name. The `hide` flag swaps in a question-mark
 * icon and "???" name and skips registering the ally with OwnedCollections. A click passes the
 * ally to `btnAction`, which by default stores it in `StoryStateHolder.allyDetail`.
 */
package app.ally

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Ally
import app.battle3.ConfigHolder
import app.battle4.RoleHpWithAnim
import app.collection.OwnedCollections
import app.display.DisplayText
import app.info.PicResolver
import app.resource.SquadManager
import app.theme.Dimens
import app.theme.ThemeColors
import app.game.screens.BattleUiState.StoryStateHolder
import ui.button.ActionButton
import ui.common.ExpProgressBar
import ui.common.ItemSize
import ui.common.ItemTextStyle
import ui.common.StarRating
import ui.effects.AppTheme
import kotlin.math.roundToInt

@Composable
fun SingleAllyView(
    ally: Ally,
    showName: Boolean = true,
    showProgress: Boolean = false,
    showRoleHp: Boolean = false,
    title: String = "",
    nameColor: Color = Color.Black,
    showNewMark: Boolean = false,
    hide: Boolean = false, // 是否要隐藏它
    haveRandomEffect: Boolean = false,
    size: ItemSize = ItemSize.LargePlus,
    btnAction: (Ally) -> Unit = {
        StoryStateHolder.allyDetail.value = it
    }
) {
    // Keyed on Unit, so this runs once when the card enters composition and does not run again if
    // a different `ally` is later passed to the same card instance.
    LaunchedEffect(Unit) {
        if (!hide) {
            OwnedCollections.addAlly(ally)
        }
    }
    // The race is resolved even when `hide` is true. In that case only the icon and name from it
    // are replaced, while the quality frame and stars still come from the ally itself.
    val config = ConfigHolder.getDefaultConfig().gameConfig
    val race = config.getRaceById(ally.id)
    // The button width is fixed to the frame size, so the card is as wide as its frame no matter
    // how long the title or name is.
    ActionButton.EffectButton(modifier = Modifier.width(size.frameSize()), onClick = {
        btnAction(ally)
    }) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Children of this Box draw in order, so each later layer paints over the earlier
            // ones: frame, head icon, title, stars, red dot, then the quality effect on top.
            Box(
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(DisplayText.getQualityIcon(ally)),
                    null,
                    modifier = Modifier.size(size.frameSize())
                )
                // The icon uses `iconSize`, not `frameSize`, so it sits inside the frame. Its
                // corner radius is one twelfth of the icon size, so rounding scales with the item
                // size.
                Image(
                    painterResource(if (hide) R.drawable.common_question else PicResolver.resolve(race.headIcon)),
                    contentDescription = if (hide) null else DisplayText.getAllyDescription(ally),
                    modifier = Modifier
                        .size(size.iconSize())
                        .clip(RoundedCornerShape(size.iconSize() / 12)),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
                // An empty title is the default and means no title badge is drawn.
                if (title.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .background(ThemeColors.getTitleBackground())
                            .padding(Dimens.getTitlePadding()),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = title,
                            style = ItemTextStyle.forSize(size)
                        )
                    }
                }

                // The star size scales with the frame: one star is the frame size divided by 4.3.
                StarRating.Stars(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    num = ally.star,
                    starSize = size.frameSize() / 4.3f
                )
                // The red dot needs both the caller's `showNewMark` and the ally's own `new` flag.
                if (showNewMark) {
                    if (ally.new) {
                        Image(
                            painter = painterResource(R.drawable.red_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(Dimens.getRedDotSize())
                        )
                    }
                }

                if (haveRandomEffect) {
                    // The effect applies only to quality 3. Other qualities get nothing here, even
                    // when `haveRandomEffect` is set.
                    if (ally.quality == 3) {
                        // frame-by-frame effect, the animated value picks the frame
                        val transition = rememberInfiniteTransition("")
                        // The value runs linearly from 1 to the frame count every 3800 ms and then
                        // restarts. For example, with 10 frames at 1900 ms the value is 1 + 9 ×
                        // 0.5 = 5.5, which rounds to 6, so the image named prefix + "6" is shown.
                        val state = transition
                            .animateFloat(
                                initialValue = 1f,
                                targetValue = AppTheme.getQualityEffect().frameCount().toFloat(),
                                animationSpec = infiniteRepeatable(
                                    tween(
                                        3800,
                                        easing = LinearEasing
                                    ), RepeatMode.Restart
                                ),
                                label = ""
                            )
                        // Rounding keeps the index between 1 and the frame count, so the frame
                        // name is built from a whole number.
                        if (state.value.roundToInt() <= AppTheme.getQualityEffect().frameCount()) {
                            Image(
                                painterResource(
                                    PicResolver.resolve(
                                        AppTheme.getQualityEffect()
                                            .framePrefix() + state.value.roundToInt()
                                    )
                                ), null,
                                modifier = Modifier
                                    .size(size.frameSize())
                                    .scale(1.8f)
                                    .graphicsLayer {
                                        // Translation in graphicsLayer moves only the drawing, not
                                        // the layout. The enlarged effect shifts right and up by
                                        // the small gap without changing the card's size.
                                        translationX = Dimens.getSmallGap().toPx()
                                        translationY = -Dimens.getSmallGap().toPx()
                                    }
                            )
                        }
                    }
                }
            }
            if (showProgress) {
                Box(contentAlignment = Alignment.CenterStart) {
                    // The bar maximum is `starUpNum + 1`, so the bar is full once `num` reaches
                    // `starUpNum + 1`.
                    ExpProgressBar(
                        modifier = Modifier.size(size.iconSize(), Dimens.getProgressBarHeight()),
                        current = ally.num,
                        max = ally.starUpNum + 1,
                        emptyRes = R.drawable.common_card_empty,
                        barRes = R.drawable.common_card_line,
                        textColor = Color.White,
                        textStyle = MaterialTheme.typography.h6
                    )
                    // This matches a full bar: `num - 1 >= starUpNum` means `num >= starUpNum +
                    // 1`. For example, with starUpNum 4 the icon appears at num 5, but only while
                    // `star` is below `starLimit`.
                    if (ally.num - 1 >= ally.starUpNum) {
                        if (ally.star < ally.starLimit) {
                            Image(
                                painterResource(R.drawable.hero_starup),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(Dimens.getProgressBarHeight())
                                    .graphicsLayer {
                                        // Moves the star-up icon left by the configured offset,
                                        // drawing it over the bar's start without taking layout
                                        // space.
                                        translationX = -Dimens.getStarUpOffset().toPx()
                                    }
                                    .scale(1.3f),
                                contentScale = ContentScale.FillHeight
                            )
                        }
                    }
                }
            }
            if (showName) {
                // The name plate is drawn a tenth of the frame size higher so it overlaps the
                // frame's bottom. Only drawing moves, so the space reserved below stays the same.
                Box(modifier = Modifier.graphicsLayer {
                    translationY = -size.frameSize().toPx() / 10
                }, contentAlignment = Alignment.Center) {
                    // The plate image is scaled 1.8× around its centre, so it looks wider than the
                    // frame while its measured width stays at the frame size.
                    Image(
                        painter = painterResource(R.drawable.shop_name_frame),
                        contentDescription = null,
                        modifier = Modifier.width(size.frameSize()).scale(1.8f),
                        contentScale = ContentScale.FillWidth
                    )
                    // The text is nudged down by a fifteenth of the frame size, offsetting part of
                    // the box's upward shift so the name sits lower within the plate. Names may
                    // wrap to two lines.
                    Text(
                        modifier = Modifier.graphicsLayer {
                            translationY = size.frameSize().toPx() / 15
                        },
                        text = if (hide) "???" else race.name,
                        color = nameColor,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        minLines = 1,
                        style = ItemTextStyle.forSize(size),
                    )
                }
            }
            // The HP area is 88% of the frame width at the configured bar height, followed by a
            // small gap.
            if (showRoleHp) {
                Box(
                    modifier = Modifier.size(
                        width = size.frameSize() * 0.88f,
                        height = Dimens.getHpBarHeight()
                    ), contentAlignment = Alignment.TopStart
                ) {
                    // The bar is fed a role built from the ally by SquadManager.toRole rather than
                    // the ally itself.
                    RoleHpWithAnim(SquadManager.toRole(ally))
                }
                Spacer(Modifier.size(Dimens.getSmallGap()))
            }
        }
    }
}

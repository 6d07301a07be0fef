/*
 * Shows one event as a card pair. On the left is a flippable card that first shows a tinted back
 * and then turns to reveal the event artwork, title, type badge and details. On the right is a
 * panel that fades in with the event text and a select button. SingleEventCard runs the reveal:
 * each time event.id changes it hides both views, resets the flip, waits, shows them, waits a
 * random time and then flips. Selecting through the button or the condition layout launches a
 * main-thread coroutine that calls EventController.selectEvent and then updates the shared
 * GuideState flag and counter.
 */
package screen.event

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Event
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure
import com.wajahatkarim.flippable.FlipAnimationType
import com.wajahatkarim.flippable.Flippable
import com.wajahatkarim.flippable.FlippableController
import app.monthlydraw.EventDetailLayout
import app.display.DisplayText
import app.battle.EventConditionLayout
import app.battle.EventController
import app.battle.EventPlayIds
import app.battle.checkCondition
import app.config.GuideState
import app.dialog.DialogConfig
import app.game.screens.BattleUiState
import app.info.PicResolver
import app.skill.preset.toEventAnnotatedString
import app.theme.Dimens
import app.theme.ThemeColors
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.CardSize
import ui.common.ItemSize
import ui.common.getTextStyle
import ui.button.ActionButton
import ui.effects.ClickExpandLayout
import ui.effects.ShadowedView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object EventCard {
    /**
     * Converts dp10_38 to pixels inside the layer scope, where a density is available. It then
     * moves the layer left by that amount (negative X) and down by the same amount (positive Y).
     */
    fun applyCardOffset(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.translationX =
            -with(graphicsLayerScope) { Dimens.dp10_38.toPx() }
        graphicsLayerScope.translationY = with(graphicsLayerScope) { Dimens.dp10_38.toPx() }
    }
    @Composable
    fun SingleEventCard(cardSize: CardSize, event: Event) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // This is remembered without a key, so one controller lives across event changes. For
            // that reason the effect below turns it back to the front before each reveal.
            val flipController = remember {
                mutableStateOf(FlippableController())
            }
            // Keyed on event.id, so a new event starts out hidden, with a Spacer on the left and
            // the panel faded out.
            val visible = remember(event.id) {
                mutableStateOf(false)
            }
            // A change of event.id cancels this effect and starts it again. The 400 ms waits match
            // the flipDurationMs of 400 used in TopCardView, and the random delay from
            // nextIntClosure (bounds 100 and 700) staggers when each card turns over.
            LaunchedEffect(event.id) {
                visible.value = false
                flipController.value.flipToFront()
                delay(400)
                visible.value = true
                delay(nextIntClosure(RANDOM, 100, 700).toLong())
                flipController.value.flipToBack()
                delay(400)
                flipController.value.flipToBack()
            }
            // Gets the shared controller, so only the calls in the effect above turn the card.
            TopCardView(
                event, cardSize, flipController.value, visible.value
            )
            // zIndex -99 draws the panel below its Row siblings, so the top card stays in front
            // wherever the two overlap.
            BottomCardView(
                Modifier.zIndex(-99f),
                cardSize,
                event,
                visible.value
            )
        }
    }

    @Composable
    fun TopCardView(
        event: Event,
        cardSize: CardSize,
        flipControl: FlippableController,
        visible: Boolean
    ) {
        // While hidden, a Spacer of the card's size holds the space, so the panel beside it does
        // not shift when the card appears.
        if (visible) {
            ShadowedView(
                cardSize = cardSize
            ) {
                // Touch and auto flip are both off, so only the controller calls made from
                // SingleEventCard turn the card. The front side is the card back, and the back
                // side is the event face wrapped in ClickExpandLayout.
                Flippable(
                    modifier = Modifier.size(cardSize.width, cardSize.height),
                    flipController = flipControl,
                    flipDurationMs = 400,
                    flipOnTouch = false,
                    flipAnimationType = FlipAnimationType.HORIZONTAL_CLOCKWISE,
                    flipEnabled = true,
                    autoFlip = false,
                    contentAlignment = Alignment.TopCenter,
                    frontSide = {
                        SingleCardBack(
                            modifier = Modifier.size(cardSize.width, cardSize.height),
                            imageRes = R.drawable.card_back
                        )
                    },
                    backSide = {
                        ClickExpandLayout {
                            InnerCard(cardSize, event)
                        }
                    },
                    onFlippedListener = {}
                )
            }
        } else {
            Spacer(Modifier.size(cardSize.width, cardSize.height))
        }
    }

    @Composable
    fun InnerCard(cardSize: CardSize, event: Event) {
        // Children draw in order, so the artwork sits under the frame, and the title, badge and
        // detail layout draw over both.
        Box(
            modifier = Modifier.size(cardSize.width, cardSize.height),
            contentAlignment = Alignment.TopStart
        ) {
            // The top padding of dp10_38 on both images leaves room for the title frame above. The
            // extra dp3_32 inset keeps the cropped artwork inside the frame border.
            Image(
                painter = painterResource(id = PicResolver.resolve(event.pic)),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
                    .padding(top = Dimens.dp10_38)
                    .padding(all = Dimens.dp3_32)
                    .clip(RoundedCornerShape(cardSize.cornerRadius)),
                contentScale = ContentScale.Crop
            )
            Image(
                painter = painterResource(id = R.drawable.common_frame2),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.fillMaxSize().padding(top = Dimens.dp10_38)
            )
            // The name is drawn red only when isMainLine equals 1.
            CardTitleView(
                Modifier.align(Alignment.TopCenter),
                event.name,
                cardSize,
                event.isMainLine
            )

            // applyCardOffset moves the badge left and down by dp10_38, so it hangs past the
            // card's bottom-left corner.
            CardTypeView(
                Modifier.align(Alignment.BottomStart).graphicsLayer {
                    applyCardOffset(this)
                },
                cardSize,
                event.play
            )
            // Draws the event details centred over the artwork and frame.
            EventDetailLayout.show(
                Modifier.align(Alignment.Center),
                event,
                cardSize
            )
        }
    }

    @Composable
    fun SingleCardBack(modifier: Modifier, imageRes: Int) {
        // Uses the same padding and clip as the InnerCard artwork, so the back lines up with the
        // face. SrcAtop tints only the pixels the image draws.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = modifier.fillMaxSize()
                .padding(top = Dimens.dp10_38)
                .padding(all = Dimens.dp3_32)
                .clip(RoundedCornerShape(Dimens.dp6_35)),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(ThemeColors.cardBackTint, BlendMode.SrcAtop)
        )
        // Takes a fresh Modifier rather than the passed one, so this frame is placed the same way
        // as the frame in InnerCard.
        Image(
            painter = painterResource(id = R.drawable.common_frame2),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize().padding(top = Dimens.dp10_38)
        )
    }

    @Composable
    fun CardTypeView(modifier: Modifier, cardSize: CardSize, type: Int) {
        // The type number picks the badge label from the first text pool. A tap shows the
        // second-pool text for the same number.
        val text: String = DisplayText.getFirstPoolText(type)
        ActionButton(modifier, { showCardTypeTip(type) }) {
            // size with one value makes the frame square at a third of the card width. For
            // example, a 90 dp card gives a 30 dp badge.
            Image(
                painter = painterResource(id = R.drawable.dungeon_type_frame),
                contentDescription = null,
                modifier = Modifier.size(cardSize.width / 3),
                contentScale = ContentScale.FillBounds
            )
            Text(text, style = cardSize.getTextStyle(), textAlign = TextAlign.Center)
        }
    }

    private fun showCardTypeTip(type: Int) {
        // Each tap replaces whatever config the story dialog state held with the tip text and a
        // close button.
        BattleUiState.StoryStateHolder.dialogState.value =
            DialogConfig(
                content = DisplayText.getSecondPoolText(type),
                showClose = true
            )
    }

    @Composable
    fun CardTitleView(modifier: Modifier, title: String, cardSize: CardSize, mainLine: Int) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // scale(1.4f) enlarges only how the frame is drawn, not its measured size, so the
            // frame spreads past the card edges without moving the text.
            Image(
                modifier = Modifier.fillMaxWidth().scale(1.4f),
                painter = painterResource(id = R.drawable.common_name_frame3),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // The top padding grows with the card height. For example, a 200 dp card gives 10 dp
            // of padding. Any mainLine value other than 1 gives white text.
            Text(
                title,
                modifier = Modifier.padding(top = cardSize.height / 20f),
                color = if (mainLine == 1) Color.Red else Color.White,
                style = cardSize.getTextStyle(),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun BottomCardView(
        modifier: Modifier,
        cardSize: CardSize,
        event: Event,
        visible: Boolean
    ) {
        // Fades in over 2000 ms when visible turns true and uses the default fade out. The same
        // modifier is also given to the inner Column, so its zIndex applies at both levels.
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = fadeIn(
                animationSpec = tween(2000) // 设置动画持续时间
            ),
            exit = fadeOut()
        ) {
            Column(
                modifier = modifier.fillMaxWidth().height(cardSize.height),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The text area is the card height divided by 1.6. For example, 160 dp gives 100
                // dp. The vertical scroll lets longer event text stay inside it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cardSize.height / 1.6f),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.common_frame_long),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = event.showText.toEventAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.dp10_38, vertical = Dimens.dp8_37)
                            .verticalScroll(rememberScrollState()),
                        style = MaterialTheme.typography.h4
                    )
                }
                Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    // The label reads do_select only when condition is 0. Otherwise it is blank
                    // and the condition layout is drawn over the button. checkCondition(event,
                    // false) decides whether the button can be pressed.
                    GameButton(
                        text = if (event.condition == 0) stringResource(R.string.do_select) else "",
                        color = ButtonColor.Orange,
                        enabled = checkCondition(event, false)
                    ) {
                        // Runs on the app-wide scope, so the selection carries on even if this
                        // card leaves the composition. It runs on the main dispatcher because it
                        // writes Compose state.
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            EventController.selectEvent(event)
                            GuideState.shownFlag.value = false
                            // A counter of 10 or less is raised to 10, and the guide flag is set
                            // again only if the event is in all play ids. For example, 3 becomes
                            // 10. A counter of 11 is left as it is, and the flag stays false.
                            if (GuideState.counter.intValue <= 10) {
                                GuideState.counter.intValue = 10
                                if (EventPlayIds.isInAllPlayIds(event)) {
                                    GuideState.shownFlag.value = true
                                }
                            }
                        }
                    }
                    // For events with a condition, this layout takes the clicks and runs the same
                    // selection and guide update as the button.
                    if (event.condition != 0) {
                        EventConditionLayout(
                            event = event,
                            itemSize = ItemSize.Small,
                            textLayoutColor = Color.White
                        ) {
                            GameApp.globalScope.launch(Dispatchers.Main) {
                                EventController.selectEvent(event)
                                GuideState.shownFlag.value = false
                                if (GuideState.counter.intValue <= 10) {
                                    GuideState.counter.intValue = 10
                                    if (EventPlayIds.isInAllPlayIds(event)) {
                                        GuideState.shownFlag.value = true
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

}

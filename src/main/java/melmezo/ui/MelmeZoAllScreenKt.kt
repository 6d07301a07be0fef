package melmezo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.R
import kotlinx.coroutines.delay
import app.ixvorio.MelmeZoManager
import resource.KeyPoint
import app.theme.Dimens
import app.theme.ThemeColors

@Composable
fun MelmeZoPage() {
    val activity = MelmeZoManager.displayActivity
    // Keyed on the season, so the showcase is rebuilt only when the season changes. At most three
    // awards are shown.
    val awards = remember(activity?.season) {
        MelmeZoManager.showcaseAwards.take(3)
    }
    val featured = remember(activity?.season) {
        MelmeZoManager.buildShowcaseAward()
    }
    val tick = rememberMelmeZoCountdownTick(activity?.season).intValue
    // leftTimeText is read again only when the countdown ticks or the season changes.
    val timeText = remember(tick, activity?.season) {
        MelmeZoManager.leftTimeText
    }
    // The selection resets to the first award when a new season starts.
    var selectedIndex by remember(activity?.season) { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()

    // Rotates the highlighted award every five seconds
    LaunchedEffect(activity?.season, awards.size) {
        // Restarts from the first award whenever the season or list size changes, so a stale index
        // never points past a shorter list.
        selectedIndex = 0
        // With zero or one award there is nothing to rotate; returning here also keeps the modulo
        // below from ever dividing by zero.
        if (awards.size <= 1) return@LaunchedEffect
        while (true) {
            delay(5000)
            // Wraps around the list, e.g. with three awards: 0, 1, 2, 0. A tap moves
            // selectedIndex, and the next step continues from the tapped card.
            selectedIndex = (selectedIndex + 1) % awards.size
        }
    }

    // The frame is painted before verticalScroll, so it stays fixed while the content scrolls.
    // Padding applied after the scroll insets the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.common_big_frame), contentScale = ContentScale.FillBounds)
            .verticalScroll(rememberScrollState())
            .padding(
                start = Dimens.dp26_45,
                top = Dimens.dp26_45,
                end = Dimens.dp26_45,
                bottom = Dimens.dp10_38
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MelmeZoCurrentKeyBar()
        Spacer(modifier = Modifier.size(Dimens.dp8_37))
        // The key bar above stays visible even when there is no activity; everything below it is
        // skipped.
        if (activity == null) {
            Text(
                text = stringResource(R.string.monthly_draw_no_activity),
                style = MaterialTheme.typography.h2
            )
            return@Column
        }
        featuredHeader(featured)
        Spacer(modifier = Modifier.size(Dimens.dp8_37))
        Text(
            text = timeText,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        MelmeZoManager.settlementHint?.let {
            Spacer(modifier = Modifier.size(Dimens.dp4_33))
            melmeZoHint(text = it, color = ThemeColors.hintColor())
        }
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
        // Returns before the visual and the preview cards, which assume at least one award.
        if (awards.isEmpty()) {
            Text(
                text = stringResource(R.string.monthly_draw_no_activity),
                style = MaterialTheme.typography.h2
            )
            return@Column
        }
        Box(modifier = Modifier.fillMaxWidth().height(320.dp), contentAlignment = Alignment.TopStart) {
            MelmeZoMainVisual(
                modifier = Modifier.align(Alignment.CenterStart).fillMaxHeight(),
                awards = awards,
                selectedIndex = selectedIndex
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = Dimens.dp4_33),
                verticalArrangement = Arrangement.spacedBy(Dimens.dp8_37),
                horizontalAlignment = Alignment.Start
            ) {
                awards.forEachIndexed { index, item ->
                    melmeZoPreviewCard(
                        award = item,
                        selected = index == selectedIndex,
                        onClick = { selectedIndex = index }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
        Text(
            text = stringResource(R.string.monthly_draw_total, MelmeZoManager.totalDraws),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            val single = stringResource(R.string.single_draw)
            val singleUnlocked = MelmeZoManager.isCurrentActivityUnlocked
            // Drawing is blocked while a draw is in progress, even when the player can pay for it.
            val canSingle = singleUnlocked && MelmeZoManager.canAfford(1) && !MelmeZoManager.isDrawingState.value
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Box {
                    GameButton(
                        text = single,
                        size = ButtonSize.Medium,
                        color = ButtonColor.Blue,
                        enabled = canSingle,
                        onClick = { onDrawClick(scope) }
                    )
                    // Catches taps on the button while a draw is running
                    if (MelmeZoManager.isDrawingState.value) {
                        // Fills the Box that wraps the button, so taps land here rather than on
                        // the disabled button and show the drawing tips.
                        Box(Modifier.fillMaxSize()
                            .clickable { showDrawingTips() }
                        )
                    }
                }
                Spacer(modifier = Modifier.size(Dimens.dp4_33))
                KeyPoint(MelmeZoManager.calcCost(1))
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Box {
                    val ten = stringResource(R.string.draw_card)
                    val unlocked = MelmeZoManager.isCurrentActivityUnlocked
                    // A ten-draw needs the cost of ten affordable, not just one.
                    val canTen = unlocked && MelmeZoManager.canAfford(10) && !MelmeZoManager.isDrawingState.value
                    GameButton(
                        text = ten,
                        size = ButtonSize.Medium,
                        color = ButtonColor.Orange,
                        enabled = canTen,
                        onClick = { startMelmeZo(scope) }
                    )
                    // The ten-draw button gets the same overlay, but with its own tips handler.
                    if (MelmeZoManager.isDrawingState.value) {
                        Box(Modifier.fillMaxSize()
                            .clickable { showDrawingTips2() }
                        )
                    }
                }
                Spacer(modifier = Modifier.size(Dimens.dp4_33))
                KeyPoint(MelmeZoManager.calcCost(10))
            }
        }
        Spacer(modifier = Modifier.size(Dimens.dp10_38))
        // Line breaks in the resource text become spaces so the pity count reads as one centred
        // line.
        Text(
            text = stringResource(
                R.string.left_draw_orange,
                MelmeZoManager.remainingPity
            ).replace("\n", " "),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4
        )
        Spacer(modifier = Modifier.size(Dimens.dp10_38))

    }
}

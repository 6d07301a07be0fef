/*
 * Shows a button for the first available gift and, when that gift has a time limit, a countdown
 * beside it. FirstChargeIcon reloads its gift list from GiftManager whenever the update counter or
 * either RewardManager value changes. Clicking the button writes the gift into
 * BattleUiState.StoryStateHolder.selectedGift. Any gift whose dialog has not been shown is also
 * written there. UpdateTimeText polls the clock and calls back once the limit expires, which bumps
 * the counter and triggers a reload.
 */
package screen.login

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import app.game.screens.BattleUiState
import app.gift.GiftManager
import app.info.PicResolver
import app.info.TimeUtil
import app.theme.dp16_41
import app.theme.dp45_51
import app.theme.timerTextColor
import reward.RewardManager
import ui.common.ButtonSize
import ui.common.TextLabel
import com.pelsalio.core.model.Gift
import kotlinx.coroutines.delay

@Composable
fun FirstChargeIcon(modifier: Modifier = Modifier) {
    // Bumped when a gift's time limit runs out, so the gift list gets reloaded
    val updateCount = remember { mutableIntStateOf(value = 0) }
    if (!TimeUtil.isAvailable()) {
        return
    }
    if (updateCount.intValue < 0) {
        return
    }
    val gifts = remember { mutableStateOf<List<Gift>>(emptyList()) }
    // First gift whose dialog has not been shown yet gets opened automatically
    val firstGiftData = remember(gifts.value) {
        derivedStateOf {
            gifts.value.find { !it.dialogShowed }
        }
    }
    // Keying on the counter makes an expired timer refetch the list, and keying on the two reward
    // values refetches after rewards change.
    LaunchedEffect(
        updateCount.intValue,
        RewardManager.secondaryKeys.value,
        RewardManager.bonusCurrency.value
    ) {
        gifts.value = GiftManager.getAvailableGifts()
    }
    gifts.value.firstOrNull()?.let { gift ->
        Box(
            modifier = modifier.graphicsLayer {
                // The shift is in pixels; for example, a 100 px button width moves the box about
                // 45 px left.
                translationX = -ButtonSize.Large.width.toPx() / 2.2f
            },
            contentAlignment = Alignment.Center
        ) {
            val icon = PicResolver.resolve(gift.icon)
            val text = stringResource(R.string.check_gift)
            // Texts longer than four characters use the smaller h4 style, so a five-character
            // label gets h4 and a four-character one gets h2.
            val textStyle = if (text.length > 4) MaterialTheme.typography.h4 else MaterialTheme.typography.h2
            TextLabel(
                modifier = Modifier
                    .scale(1.1f),
                text = text,
                enabled = true,
                backgroundColorRes = icon,
                textStyle = textStyle,
                size = ButtonSize.Large,
            ) {
                BattleUiState.StoryStateHolder.selectedGift.value = gift
            }
            // The countdown is shown only when both limitTime and displayTime are nonzero and the
            // clock is available.
            if (gift.limitTime != 0 && gift.displayTime != 0L && TimeUtil.isAvailable()) {
                Box(
                    modifier = Modifier.graphicsLayer {
                        translationY = dp16_41.toPx()
                        translationX = dp45_51.toPx()
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    UpdateTimeText(gift) {
                        updateCount.intValue++
                    }
                }
            }
        }
    }
    val firstGift = firstGiftData.value
    if (firstGift != null) {
        // This assignment runs during composition, so it repeats on every recomposition while some
        // gift still has dialogShowed false.
        BattleUiState.StoryStateHolder.selectedGift.value = firstGift
    }
}

@Composable
fun UpdateTimeText(gift: Gift, callback: () -> Unit) {
    var currentTime by remember { mutableLongStateOf(0) }
    // Keying on gift restarts polling for a new gift; without an available clock, currentTime
    // stays 0.
    LaunchedEffect(gift) {
        if (!TimeUtil.isAvailable()) return@LaunchedEffect
        while (true) {
            currentTime = TimeUtil.now()
            // The deadline is displayTime plus limitTime minutes; limitTime 30 adds 1,800,000 ms,
            // and the callback fires once before the loop stops.
            if (currentTime >= gift.displayTime + (gift.limitTime * 60 * 1000L)) {
                callback()
                break
            }
            delay(500)
        }
    }
    // Once now reaches the deadline the text disappears; before that it shows the deadline minus
    // the current time.
    if (currentTime < (gift.displayTime + (gift.limitTime * 60 * 1000L))) {
        Text(
            TimeUtil.formatDuration((gift.displayTime + (gift.limitTime * 60 * 1000L)) - currentTime),
            style = MaterialTheme.typography.h6,
            color = timerTextColor
        )
    }
}

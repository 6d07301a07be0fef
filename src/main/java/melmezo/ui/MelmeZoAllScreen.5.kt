package melmezo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.analytics.QuestManager
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.ixvorio.MiniLorviDorManager
import app.ixvorio.MelmeZoManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.Sell
import reward.RewardManager
import ui.button.ButtonKind
import ui.common.GameBox

@Composable/**mini battle pass**/
fun MonthlyMiniLorviDorPage() {
    val manager = MiniLorviDorManager
    val passList = manager.getSeasonPasses()
    val listState = rememberLazyListState()

    // With no current pass the level is 0, so only passes at level 0 or below count as reached.
    val levelNum = manager.findCurrentPass()?.level ?: 0


    val isPremiumUnlocked = manager.isPremiumUnlocked()

    val currentSeason = manager.getCurrentSeason()
    val rewardRecord = RewardManager.passMini.value
    // Re-runs the scroll when the season, the claimed-reward record or the premium state changes,
    // so claiming a reward moves the view on to the next pass.
    LaunchedEffect(
        currentSeason,
        rewardRecord,
        isPremiumUnlocked
    ) {
        // With an empty list, lastIndex is -1 and coerceIn(0, -1) would throw, so the effect stops
        // here before any scroll.
        if (passList.isEmpty()) return@LaunchedEffect
        // Scroll to the first reachable, unclaimed and unlocked pass; else to the last reached one.
        val targetIndex = passList.indexOfFirst { pass ->
            levelNum >= pass.level &&
                !manager.isPassClaimed(pass) &&
                (pass.unlockType == 1 || isPremiumUnlocked)
        }.takeIf { it >= 0 } ?: passList.indexOfLast { levelNum >= it.level }.takeIf { it >= 0 } ?: 0
        listState.animateScrollToItem(targetIndex.coerceIn(0, passList.lastIndex))
    }

    val background = painterResource(AppResources.drawable.common_big_frame)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(background, contentScale = ContentScale.FillBounds),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (passList.isEmpty()) {

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(AppResources.string.monthly_draw_no_activity),
                    style = MaterialTheme.typography.h2
                )
            }
        } else {

            Spacer(modifier = Modifier.size(Dimens.dp10_38))

            GameBox.show(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
            }

            CurrentMiniLorviDorPoint(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
            )

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                CurrentMonthlyMiniLorviDorItem(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .width(Dimens.dp220_73)
                        .graphicsLayer {
                            // Shifts the drawn item left by dp22_43 without changing the space it
                            // takes in layout.
                            translationX = -Dimens.dp22_43.toPx()
                        }
                )

                LazyColumn(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(bottom = Dimens.dp8_37),
                    state = listState,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    items(passList.size) { index ->
                        MonthlyMiniLorviDorItem(
                            pass = passList[index]
                        )
                    }

                    //填充底部
                    item { Spacer(modifier = Modifier.size(Dimens.dp10_38)) }
                }
            }



            Spacer(modifier = Modifier.size(Dimens.dp10_38))
        }
    }
}

/**
 * Outside the rank settlement phase this always returns null; inside it, the first completed task
 * that is not yet opened.
 */
private fun findFirstAvailableQuest(): Quest? = if (MelmeZoManager.isRankSettlementPhase()) {
    MelmeZoManager.getGameTasks().firstOrNull { !it.opened && QuestManager.isTaskCompleted(it) }
} else null

private fun onMelmeZoClicked() {
    // A closed activity only gets a toast and never opens the dialog.
    if (!MelmeZoManager.isActivityOpen()) {
        ToastUtil.show(
            GameApp.instance.getWrapString(AppResources.string.monthly_draw_ended)
        )
        return
    }
    BattleUiState.StoryStateHolder.showDialog.value = true
}


fun getPinnedQuest(): Quest? = findOpenQuest()

/**
 * Order matters: an out-of-stock item shows Normal whatever its price, and the isAifadian and isAd
 * checks win over priceType.
 */
private val Sell.buttonKind: ButtonKind
    get() = when {
        storage <= 0 -> ButtonKind.Normal
        isAifadian() -> ButtonKind.RealMoney
        isAd() -> ButtonKind.Ad
        priceType == 2 -> ButtonKind.Key
        priceType == 4 -> ButtonKind.Pvp
        else -> ButtonKind.Diamond
    }

/**
 * Takes the first number or number range from desc, e.g. "Win 3-5 battles" gives "3-5" and "Win
 * 10" gives "10"; with no digits, the whole desc is returned.
 */
private fun Quest.getQuestNum(): String =
    "\\d+(?:-\\d+)?".toRegex()
        .find(desc)?.value
        ?: desc

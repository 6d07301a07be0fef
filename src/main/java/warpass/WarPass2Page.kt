/*
 * Shows the war pass list for the current season in Compose. It filters the configured pass pool
 * by season, shows the season name and the points header, and lays the pass cards over a side
 * panel. An effect scrolls the list to the pass the player should act on next. Tapping a card
 * claims a reached pass, unless it has unlockType 2 and the slot is locked, or stores an unreached
 * pass as the selected one.
 */
package warpass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.theme.Dimens
import codes.WarPass2Progress
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.WarPass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import screen.resource.CurrentPass2Point
import ui.common.GameLabel

@Composable
fun WarPass2Page() {
    val season = WarPass2Progress.currentSeason()
    val config = ConfigHolder.defaultConfig.gameConfig
    // Scroll targets and item indexes are positions in this filtered list, kept in pool order.
    val passes = config.warPass2Pool.filter { it.season == season }

    val listState = rememberLazyListState()

    // The !! throws if the map has no entry for this season. The unlock flag read here is a key of
    // the effect below, so a change to it restarts the scroll.
    val unlockedState = RewardManager.secondSlotStates[season]!!
    val unlocked = unlockedState.value
    val passExtra by RewardManager.passExtra
    LaunchedEffect(season, unlocked, passExtra) {
        val target
                : Int
        val pass = WarPass2Progress.currentPass()
        // With no current pass the id falls back to 0, so only passes with id 0 or lower count as
        // reached.
        val id = pass?.id ?: 0

        // Scroll to the first reached, unclaimed and unlocked pass, else to the last reached one
        target = passes.indexOfFirst { id >= it.id && !WarPass2Progress.isClaimed(it) && (it.unlockType == 1 || RewardManager.secondSlotStates[season]!!.value) }
        // Example: current id 5 and pass ids 1 to 10. If passes 1 and 2 are claimed, the target is
        // index 2. If 1 to 5 are all claimed, the target is -1 and the last reached pass (index 4)
        // is used. If no pass is reached, indexOfLast gives -1, which is coerced to 0.
        val index = if (target >= 0) target else passes.indexOfLast { id >= it.id }.coerceAtLeast(0)
        listState.animateScrollToItem(index)
    }

    Column(
        modifier = Modifier.fillMaxSize().paint(
            painterResource(R.drawable.common_big_frame),
            contentScale = ContentScale.FillBounds
        ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.size(Dimens.spacerSize))
        GameLabel(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // first throws if the pool has no pass for this season. It uses the same season as the
            // filter above.
            val pass = ConfigHolder.defaultConfig.gameConfig.warPass2Pool.first { it.season == season }
            Text(
                text = pass.seasonName,
                style = MaterialTheme.typography.h2,
                color = Color.Black
            )
        }
        CurrentPass2Point(modifier = Modifier.align(Alignment.CenterHorizontally))
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            FriendPanel.Panel(
                modifier = Modifier.align(Alignment.CenterEnd)
                    .graphicsLayer { translationY = -Dimens.panelOffset.toPx() })
            LazyColumn(
                modifier = Modifier.align(Alignment.CenterStart).padding(bottom = Dimens.dp8_37),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                addPassItems(passes,this)
            }
        }

        Spacer(Modifier.size(Dimens.spacerSize))
    }
}
/**
 * Adds one lazy item per pass and puts an extra top spacer before the first item only.
 */
fun addPassItems(list: List<WarPass>,lazyListScope: LazyListScope) {
    lazyListScope.items(list.size) { i ->
        if(i==0){
            Spacer(Modifier.size(Dimens.spacerSize))
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Spacer(Modifier.size(Dimens.spacerSize))
            val pass = list[i]
            FriendPanel.PassCard(pass, onClick = {
                GameApp.globalScope.launch(Dispatchers.Main) {
                    val curPass = WarPass2Progress.currentPass()
                    val curIndex = curPass?.id ?: 0
                    if (curIndex >= pass.id) {
                        // Only unlockType 2 needs the second slot unlocked. The scroll effect is
                        // stricter and treats any type other than 1 as needing it.
                        if (pass.unlockType == 2) {
                            val unlockedSate =
                                RewardManager.secondSlotStates[WarPass2Progress.currentSeason()]!!
                            val unlocked = unlockedSate.value
                            if (!unlocked) {
                                // The toast puts the season value between two string resources and
                                // then ends the click without claiming.
                                ToastUtil.show(GameApp.instance.getWrapString(R.string.lorvidor_unlock1) + WarPass2Progress.currentSeason() + GameApp.instance.getWrapString(R.string.lorvidor2_unlock2))
                                return@launch
                            }
                        }
                        WarPass2Progress.claim(pass)
                    } else {
                        // A pass that is not reached yet is stored as the selected pass instead of
                        // being claimed.
                        BattleUiState.StoryStateHolder.selectedPass.value = pass
                    }

                }
            })
        }
    }
}

/*
 * Shows a ranking page where the user can like other players' entries, with each like granting a
 * diamond award and the liked ids reported when the screen closes. The shared rankList is emptied
 * on entry and passed to RankPage, which draws each entry through the lambda here. Likes are
 * tracked in two places: the daily LikeCounter enforces the cap, and the local LikedData records
 * which account ids were liked. That data is submitted once, on disposal.
 */
package feature.rank.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import api.AwardSource
import app.battle3.ConfigHolder
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import model.LikedData
import model.LikeCounter
import model.RankEntry
import reward.RewardManager
import ui.button.ActionButton
import ui.common.GameBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Top-level state, so it outlives this screen; FamousScreen clears it each time the screen is
 * entered.
 */
val rankList = mutableStateOf<List<RankEntry>>(listOf())

@Composable
fun FamousScreen() {
    // Starts empty on each visit; remember keeps it across recompositions, so likes build up until
    // the screen leaves.
    val state = remember { mutableStateOf<LikedData>(LikedData()) }

    // Keyed on Unit, so the reset runs once per entry and not on recomposition.
    LaunchedEffect(Unit) {
        LikeCounter.reset()
        rankList.value = listOf()
    }

    DisposableEffect(Unit) {
        onDispose {
            if (state.value.hasUserId1()) {
                // Uses the app-wide scope because the screen's own composition is gone by the time
                // onDispose runs.
                GameApp.globalScope.launch {
                    AwardSource.submitRecord(state.value)
                }
            }
        }
    }

    GameBackground(
        title = stringResource(AppResources.string.famous_rank)
    ) {
        RankPage(
            10,
            rankList
        ) { rankData, _ ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ActionButton(
                    onClick = {
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            val counter = LikeCounter.count()
                            // at most 5 likes per day
                            if (counter.value >= 5) {
                                ToastUtil.show(com.pelsalio.chuanqirensheng.application.GameApp.instance.getWrapString(
                                    AppResources.string.top_like_count_one_day
                                ))
                            } else {
                                // The counter is raised before the award is granted, so this like
                                // counts toward the cap. For example, at 4 this like makes it 5
                                // and the next tap shows the toast.
                                counter.value++
                                state.value = state.value.addUserId(rankData.accountId)

                                Award(
                                    diamond = ConfigHolder.getDefaultConfig().gameConfig.famousDiamond
                                ).apply {
                                    BattleUiState.StoryStateHolder.awardState.value = this
                                    RewardManager.grantAward(this@apply)
                                }
                            }
                        }
                    }
                ) {
                }
                Text(
                    text = stringResource(AppResources.string.like_num) + (rankData.likeCount + state.value.countUserId(rankData.accountId)),
                    style = MaterialTheme.typography.h3
                )
            }
        }
    }
}

/*
 * Renders one war pass per lazy-list row and turns a tap on a row into either a reward claim or a
 * selection. renderItem draws a pass card for the given index and wires its click to onItemClick.
 * onItemClick runs on the main dispatcher in the app-wide scope and compares the player's current
 * pass id with the tapped pass id. For passes with unlockType 2, it also checks the season's
 * first-slot flag before claiming.
 */
package warpass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.WarPass
import codes.WarPassManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager

class WarPassItems(private val passes: List<WarPass>) {

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Only the first row gets this extra spacer, so the list opens with a double gap above the
        // first card.
        if (index == 0) {
            Spacer(modifier = Modifier.size(Dimens.dp_10_38))
        }
        val currentPasses = passes
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(Dimens.dp_10_38))
            PassCard(currentPasses[index], {
                onItemClick(currentPasses, index)
            })
        }
    }

    private fun onItemClick(currentPasses: List<WarPass>, index: Int) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            val currentWarPass = WarPassManager.currentPass()
            // With no current pass the id falls back to 0, so only passes with id 0 or lower count
            // as reached.
            val passId = if (currentWarPass != null) {
                currentWarPass.id
            } else {
                0
            }
            val onItem = currentPasses[index]
            // Example: with current pass id 5, tapping pass id 3 claims it, while tapping pass id
            // 7 only selects it.
            if (passId >= onItem.id) {
                if (onItem.unlockType == 2) {
                    val season = WarPassManager.currentSeason()
                    // firstSlotStates must hold an entry for this season, or the !! throws. While
                    // the flag is false, a toast naming the season is shown and the claim is
                    // skipped.
                    if (!RewardManager.firstSlotStates[season]!!.value) {
                        ToastUtil.show("${GameApp.instance.getWrapString(AppResources.string.lorvidor_unlock1)}$season${GameApp.instance.getWrapString(AppResources.string.lorvidor_unlock2)}")
                        return@launch
                    }
                }
                WarPassManager.claim(onItem)
            } else {
                BattleUiState.StoryStateHolder.selectedPass.value = onItem
            }
        }
    }
}

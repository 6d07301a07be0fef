/*
 * Shows a full-screen level-up dialog whenever the passed flag is true and offers title awards for
 * the squad's next title level. When the dialog enters composition, a one-time effect fills a
 * state list with one Award per configured title at the current level plus one. The list is
 * rendered in a three-choice layout. Choosing an entry closes the dialog, grants that award on the
 * main dispatcher, and then copies the squad's title state into the battle story state.
 */
package app.gamemaster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.game.screens.BattleUiState
import app.resource.SquadManager
import app.battle3.ConfigHolder
import app.dialog.DialogPlacement
import app.dialog.EmptyDialog
import app.display.DisplayText
import app.theme.Dimens
import event.detail.EventAward3To1Layout
import reward.RewardManager
import ui.common.ButtonSize
import ui.common.TextLabel
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun ShowLevelUpDialog(show: MutableState<Boolean>){
    // Everything below lives only while the flag is true, so remembered state and the effect are
    // recreated each time the dialog reopens.
    if (show.value) {
        val list = remember { mutableStateListOf<Award>() }
        // Guards onSelected so that repeated taps before the dialog disappears grant at most one
        // award.
        var clicking = remember { mutableStateOf(false) }
        // Keyed on Unit, this runs once per dialog opening rather than on every recomposition.
        LaunchedEffect(Unit) {
            list.clear()
            val pool = ConfigHolder.defaultConfig.gameConfig.titlePool
            // Example: a current title level of 3 selects pool entries whose level equals 4. If no
            // entry matches, the list stays empty.
            var level = SquadManager.titleState.value.level+1
            var title = pool.filter { it.level==level }
            val awards = title.map { Award(titleId = it.id) }
            list.addAll(awards)
        }
        EmptyDialog(DialogPlacement.fullScreen()) {
            // The window drawable is stretched with FillBounds to the full width and the fixed
            // height.
            val modifier = Modifier.fillMaxWidth().height(Dimens.getDp480_2()).paint(painterResource(AppResources.drawable.common_window2), contentScale = ContentScale.FillBounds).scale(0.9f)
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(Modifier.height(Dimens.getDp10_38()))
                TextLabel(Modifier.graphicsLayer { translationX = Dimens.getDp42_50().toPx() },ButtonSize.Huge, stringResource(AppResources.string.title_level_up))

                Spacer(Modifier.height(Dimens.getDp26_45()))
                // The three selection labels share the same text.
                val awardSelectName = listOf(stringResource(AppResources.string.do_select),stringResource(AppResources.string.do_select),stringResource(AppResources.string.do_select))
                EventAward3To1Layout(list,content = { index ->
                    Text(
                        DisplayText.getAwardDesc(list[index]),
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        style = MaterialTheme.typography.h3
                    )
                },labels = awardSelectName,onSelected = {
                    if(!clicking.value) {
                        clicking.value = true
                        // Hiding the dialog first removes it from composition before the grant
                        // coroutine runs.
                        show.value = false
                        // Launched in the app-wide scope, so the grant does not depend on this
                        // composable still being composed.
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            RewardManager.grantAward(list[it])
                            // Runs after grantAward in the same coroutine, copying whatever title
                            // state exists at that point.
                            BattleUiState.storyState.value = SquadManager.titleState.value
                        }
                    }
                })
            }
        }
    }
}

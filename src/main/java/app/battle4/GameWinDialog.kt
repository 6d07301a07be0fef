package app.battle4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autobattle.AutoBattleConfig
import app.battle.EventController
import app.battle3.ConfigHolder
import app.dialog.PanelDialog
import app.gamemode.GameMode
import app.nav.NavRoutes
import app.sell.NextLevelAction
import app.sell.TowerChallenge
import app.game.screens.BattleUiState.StoryStateHolder
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.role.Role
import kotlinx.coroutines.delay

/**
 * Shows the battle result while the shared list is non-empty; the caller passes the list, and any
 * path here that clears it to emptyList() closes the dialog.
 */
@Composable
internal fun GameWinDialog(result: MutableState<List<Role>>) {
    // An empty list means no result to show, so nothing is composed; clearing the list later makes
    // the next recomposition return here.
    val winResult = result.value.takeIf { it.isNotEmpty() } ?: return
    val gameMode = ConfigHolder.defaultConfig.gameMode.value as GameMode
    // A win counts as a tower win when the game mode reports isOver(); every tower branch below
    // depends on this flag.
    val isTowerWin = gameMode.isOver()
    val towerId = if (isTowerWin) TowerChallenge.findNextTower()?.id else null
    // Remembered so the count survives recompositions; the tower effect resets it to 5 each time
    // its keys change.
    val countdown = remember { mutableIntStateOf(5) }

    // Keyed on Unit, so it runs once each time the dialog enters composition: it always clears the
    // pending story state, and only when auto cast is ready does it close the dialog by itself and
    // reopen the current event.
    LaunchedEffect(Unit) {
        StoryStateHolder.pendingResultState.value = null
        StoryStateHolder.pendingFlagState.value = false
        if (!AutoBattleConfig.isAutoCastReady()) return@LaunchedEffect
        delay(2000)
        // Checked again after the 2-second wait because auto cast may have been turned off
        // meanwhile; without it the dialog would close anyway.
        if (!AutoBattleConfig.isAutoCastReady()) return@LaunchedEffect
        result.value = emptyList()
        StoryStateHolder.eventDialog.value = EventController.currentEvent.value
    }
    // Counts down and then continues with the next tower level while auto-continue is checked.
    LaunchedEffect(isTowerWin, towerId, TowerChallenge.startPending.value) {
        // startPending is one of the keys, so unchecking and checking again restarts this effect
        // and the count returns to 5.
        countdown.intValue = 5
        if (!isTowerWin) return@LaunchedEffect
        // A tower win with no next tower clears the tower flags and starts no countdown.
        if (towerId == null) {
            TowerChallenge.resetFlags()
            return@LaunchedEffect
        }
        if (!TowerChallenge.startPending.value) return@LaunchedEffect
        // With startPending still set, this ticks five times at one-second intervals, 5 to 0, so
        // about five seconds pass before advancing.
        while (TowerChallenge.startPending.value && countdown.intValue > 0) {
            delay(1000)
            countdown.intValue -= 1
        }
        // The loop also ends when the box is unchecked, so this advances only if the count really
        // reached 0 while still pending.
        if (!TowerChallenge.startPending.value || countdown.intValue != 0) return@LaunchedEffect
        // Every outcome clears the result and closes the dialog; only NO_NEXT_LEVEL also navigates
        // to the tower screen.
        when (TowerChallenge.advanceToNextTower()) {
            NextLevelAction.START_NEXT -> result.value = emptyList()
            NextLevelAction.NO_NEXT_LEVEL -> {
                result.value = emptyList()
                NavRoutes.navigateTo("tower_screen")
            }

            NextLevelAction.NEED_MANUAL_SELECT -> result.value = emptyList()
        }
    }

    PanelDialog(
        onDismiss = { dismissWinDialog(result) },
        buttons = {
            Text(text = stringResource(R.string.ok))
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.getDp10_38(), vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(Dimens.getDp10_38()))

            // Each role not on the player side gets one line naming its race as defeated.
            winResult.filter { !it.isPlayerSide() }.forEach {
                Text(
                    text = stringResource(R.string.win_over, it.race.name),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3,
                )
                Spacer(modifier = Modifier.size(Dimens.getDp4_33()))
            }

            Spacer(modifier = Modifier.size(Dimens.getDp10_38()))

            // Only player-side roles that are dead get a line naming their race as fallen.
            winResult.filter { it.isPlayerSide() }.filter { it.isDeath() }.forEach {
                Text(
                    text = stringResource(R.string.die_in_battle, it.race.name),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3,
                )
                Spacer(modifier = Modifier.size(Dimens.getDp4_33()))
            }
            // Same condition under which the countdown effect can run, so the checkbox appears
            // only when a next tower exists.
            if (isTowerWin && towerId != null) {
                // The weighted spacer fills the free height and pushes the checkbox row and the
                // text to the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Checkbox(
                        checked = TowerChallenge.startPending.value,
                        onCheckedChange = { TowerChallenge.startPending.value = it },
                    )
                    Text(
                        text = stringResource(R.string.tower_auto_continue),
                        color = Color.Black,
                        style = MaterialTheme.typography.h3,
                    )
                }
                // While pending, the text shows the live count, for example 3 after two ticks;
                // otherwise it shows a hint.
                val countdownText = if (TowerChallenge.startPending.value) {
                    stringResource(
                        R.string.tower_auto_continue_countdown,
                        countdown.intValue
                    )
                } else {
                    stringResource(R.string.tower_auto_continue_tips)
                }
                Text(
                    text = countdownText,
                    color = Color.Black,
                    style = MaterialTheme.typography.h4,
                )
            }
        }
    }
}

/**
 * Closes the dialog and picks the next step in order: the in-battle mode goes to enemy selection,
 * tower mode resets its flags and opens the tower screen, and any other mode reopens the current
 * event.
 */
private fun dismissWinDialog(result: MutableState<List<Role>>) {
    result.value = emptyList()
    val gameMode = ConfigHolder.defaultConfig.gameMode.value as GameMode
    if (gameMode.isInBattle()) {
        NavRoutes.navigateTo("pvp_choose_enemy")
    } else if (gameMode.isOver()) {
        TowerChallenge.resetFlags()
        NavRoutes.navigateTo("tower_screen")
    } else {
        StoryStateHolder.eventDialog.value = EventController.currentEvent.value
    }
}

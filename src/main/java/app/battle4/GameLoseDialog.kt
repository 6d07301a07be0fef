/*
 * Shows the battle-loss panel while the shared result list holds roles, and clearing that list is
 * what closes it. On entry it clears any event dialog. If auto cast is not ready, it stops there,
 * after selecting the first available gift not yet shown when in idle mode. If auto cast is ready,
 * it waits two seconds and, if still ready, empties the list to close itself. Leaving composition
 * runs LoseDialogDisposable, which picks where to go next.
 */
package app.battle4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autobattle.AutoBattleConfig
import app.battle3.ConfigHolder
import app.battle5.PvpManager
import app.dialog.DialogTitles
import app.dialog.PanelDialog
import app.game.screens.BattleUiState
import app.gift.GiftManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.role.Role
import kotlinx.coroutines.delay

/**
 * 战斗失败
 */
@Composable
fun GameLoseDialog(result: MutableState<List<Role>>) {
    // Turning an empty list into null means the panel and both effects exist only while there are
    // roles to report.
    val roles = result.value.ifEmpty { null }
    if (roles != null) {
        // Keyed on Unit, this runs once each time the panel enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            BattleUiState.StoryStateHolder.eventDialog.value = null
            if (!AutoBattleConfig.isAutoCastReady()) {
                if (ConfigHolder.getDefaultConfig().gameMode.value.isIdle()) {
                    // show the first gift whose dialog has not been shown yet
                    val gift =
                        GiftManager.getAvailableGifts(true).firstOrNull { !it.dialogShowed }
                    if (gift != null) {
                        BattleUiState.StoryStateHolder.selectedGift.value = gift
                    }
                }
                return@LaunchedEffect
            }

            // Keeps the panel visible for two seconds before it closes itself.
            delay(2000)

            // Checked again because auto cast may have stopped being ready during the wait, in
            // which case the player closes the panel by hand.
            if (!AutoBattleConfig.isAutoCastReady()) {
                return@LaunchedEffect
            }

            // Emptying the list removes this branch from composition, which triggers the dispose
            // step below.
            result.value = emptyList()
        }

        DisposableEffect(Unit) {
            // dispose runs when the panel closes by either path, because both paths empty the
            // result list.
            LoseDialogDisposable()
        }

        PanelDialog(
            onDismiss = {
                result.value = emptyList()
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens.sectionPadding, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.size(Dimens.sectionPadding))

                val mode = ConfigHolder.getDefaultConfig().gameMode.value
                // In battle mode the header names the selected PvP rank's nickname rather than a
                // role from the result list.
                if (mode.isInBattle()) {
                    val myRank = PvpManager.selectedRank.value
                    Text(
                        text = stringResource(R.string.failed_to, myRank.nickname),
                        color = Color.Black,
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(Modifier.size(Dimens.lineGap))
                } else {
                    // first requires at least one non-player role in the list; with none it
                    // throws.
                    val r = roles.first { !it.isPlayerSide }
                    Text(
                        text = stringResource(R.string.failed_to, r.race.name),
                        color = Color.Black,
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(Modifier.size(Dimens.lineGap))
                }

                Spacer(Modifier.size(Dimens.sectionPadding))

                // Lists one line per player-side role that died, in list order.
                roles
                    .filter { it.isPlayerSide }
                    .filter { it.isDeath() }
                    .forEach {
                        Text(
                            text = stringResource(R.string.die_in_battle, it.race.name),
                            color = Color.Black,
                            style = MaterialTheme.typography.h3
                        )
                        Spacer(Modifier.size(Dimens.lineGap))
                    }
            }
        }
    }
}

/*
 * Shows an end-of-run summary in a panel dialog while the given state holds a battle setup, and
 * pays out the run's award when the dialog is dismissed. The award is worked out once from the
 * setup and is doubled when the ad check passes. On first composition the save is reset, the
 * GameOver effect is sent to the game core and all sounds are stopped. Dismissing clears the
 * state, runs the config's game-end hook and then grants the award. The body lists the run's stats
 * and, when there is one, the award.
 */
package app.ending.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ending.BattleSetup
import app.share.ui.ShareEndingButton
import app.theme.Dimens
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.award.AwardManager
import app.battle3.ConfigHolder
import com.pelsalio.core.GameCore
import app.game.GameContext
import app.sound.SoundManager
import app.dialog.PanelDialog
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.music.SoundEffect
import continuegame.BattleEventSteps
import continuegame.SaveManager
import ids.AdManager
import reward.RewardUtils

@Composable
fun EndingDialog(show: MutableState<BattleSetup?>) {
    // A null state renders nothing, so other code hides the dialog by setting show.value to null.
    val battleSetup = show.value ?: return
    // Computed once while the dialog stays in composition, so the ad check is not re-read on
    // recomposition and the granted award always matches the one shown. Example: diamond 10 and
    // key 2 become 20 and 4.
    val award = remember {
        var award = RewardUtils.getEndingAward(battleSetup)
        if (AdManager.hasDoubleAward()) {
            // doubled amounts
            award = award.copy(
                diamond = award.diamond * 2,
                key = award.key * 2,
            )
        }
        award
    }
    // Keyed on Unit, this runs once each time the dialog enters composition rather than on every
    // recomposition, so the save reset and the sound calls are not repeated while the dialog is
    // open.
    LaunchedEffect(Unit) {
        SaveManager.resetSave()
        GameCore.instance.onBattleEffect(SoundEffect.GameOver)
        SoundManager.stopAllSounds()
    }
    // The remember keys let the lambda capture the current setup and award, so the same award that
    // is shown is the one granted.
    val dismissDialog = remember(show, battleSetup, award) {
        {
            // The null check makes dismissal idempotent. The first call clears the state, so a
            // second onDismiss that fires before recomposition neither reruns the game-end hook
            // nor grants the award again.
            if (show.value != null) {
                show.value = null
                // The game-end hook runs before the award is granted.
                ConfigHolder.defaultConfig.onGameEnd(battleSetup)
                AwardManager.grantAward(award)
            }
        }
    }
    PanelDialog(
        onDismiss = dismissDialog,
        buttons = {
            ShareEndingButton(battleSetup)
        },
    ) {
        // The column scrolls vertically, so a long description or award list can still be read
        // inside the fixed dialog area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.dp26_45)
                .padding(top = Dimens.dp10_38)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header depends on the setup's endingId: a non-empty id picks ending_quest, and
            // an empty one falls back to game_over_title.
            Text(
                text = stringResource(
                    if (battleSetup.endingId.isNotEmpty()) R.string.ending_quest
                    else R.string.game_over_title
                ),
                color = Color.Black,
                style = MaterialTheme.typography.h1,
            )
            Spacer(modifier = Modifier.size(Dimens.dp16_41))
            Text(
                text = battleSetup.description,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
            // lasted_stage takes two format arguments, the setup's age and the current stage's
            // name. The stage name is read from GameContext at composition time and is not stored
            // in the setup.
            Text(
                text = stringResource(
                    R.string.lasted_stage,
                    battleSetup.age, GameContext.currentStage().name
                ),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
            Text(
                text = stringResource(R.string.last_event) + battleSetup.lastEventName,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
            Text(
                text = stringResource(R.string.ending_rank, battleSetup.score.toString()),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
            Text(
                text = stringResource(R.string.best_title) + battleSetup.title,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
            // The kill and ally counts are read from BattleEventSteps.record rather than
            // battleSetup. They show the sizes of the record's lists at composition time.
            Text(
                text = stringResource(R.string.kill_count) + BattleEventSteps.record.value.killedEnemies.size,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
            Text(
                text = stringResource(R.string.gain_ally_count) + BattleEventSteps.record.value.gainedAllies.size,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.size(Dimens.dp10_38))
            // An empty award hides this whole section, but dismissDialog still passes that award
            // to grantAward.
            if (!award.isEmpty) {
                Text(
                    text = stringResource(R.string.next_turn_award),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                // Item text is switched to black to match the other lines on the panel's
                // background.
                AwardList(
                    modifier = Modifier.fillMaxWidth(),
                    award = award,
                    horizontal = Arrangement.spacedBy(Dimens.dp4_33),
                    itemStyle = defaultItemStyle.copy(textColor = Color.Black)
                )
            }
        }
    }
}

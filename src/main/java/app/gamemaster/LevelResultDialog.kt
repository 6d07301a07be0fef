/*
 * Shows a level-up panel whenever the given state holds a Title, and grants that title's reward
 * when the panel is closed. The reward is looked up from the game config's pool by the title's
 * reward id and converted to an Award. The panel shows that Award in two lists: its property
 * bonuses, then everything else. Confirming and dismissing both call claimAward, which clears the
 * state before anything else so the grant runs once. The grant, skill triggers and level-up check
 * then run in a main-thread coroutine in the app-wide scope.
 */
package app.gamemaster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.battle.SkillTrigger
import app.battle3.ConfigHolder
import app.dialog.PanelDialog
import app.game.screens.BattleUiState
import app.resource.SquadManager
import app.skill.preset.SkillPresets
import app.theme.Dimens
import app.theme.Dimens.dp6_35
import ui.button.GameButton
import reward.RewardManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Title
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Nothing is drawn while show.value is null; setting a Title opens the panel and setting null
 * closes it.
 */
@Composable
internal fun LevelResultDialog(show: MutableState<Title?>) {
    show.value?.let {
        // The pool lookup and conversion run again on every recomposition. Both callbacks capture
        // the resulting award, so the reward granted matches the reward shown.
        val award = ConfigHolder.defaultConfig.gameConfig.getPoolById(it.reward)
            .toAward()
        // Closing the panel any way claims the reward, so it cannot be closed without granting.
        PanelDialog(
            onDismiss = {
                claimAward(show, award)
            },
            buttons = {
                GameButton(
                    text = stringResource(R.string.confirm),
                    onClick = {
                        claimAward(show, award)
                    },
                )
            },
            content = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.title_level_up),
                        color = Color.Black,
                        style = MaterialTheme.typography.h1,
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = dp6_35),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.size(Dimens.dp16_41))
                        Text(
                            text = stringResource(R.string.title_up_content, it.name),
                            color = Color.Black,
                            style = MaterialTheme.typography.h3,
                        )
                        Spacer(modifier = Modifier.size(dp6_35))
                        Text(
                            text = stringResource(R.string.award_property),
                            color = Color.Black,
                            style = MaterialTheme.typography.h3,
                        )
                        // This list gets a new Award that carries only the advProperty part, with
                        // every other field left at its default.
                        AwardList(
                            award = Award(advProperty = award.advProperty),
                            itemStyle = defaultItemStyle.copy(
                                textColor = Color.Black,
                            ),
                        )
                        Spacer(modifier = Modifier.size(dp6_35))
                        Text(
                            text = stringResource(R.string.award_others),
                            color = Color.Black,
                            style = MaterialTheme.typography.h3,
                        )
                        // This list gets a copy with the properties blanked to EMPTY_ADV_PROPS, so
                        // nothing shown in the list above appears here again.
                        AwardList(
                            award = award.copy(advProperty = EMPTY_ADV_PROPS),
                            itemStyle = defaultItemStyle.copy(
                                textColor = Color.Black,
                            ),
                        )
                    }
                }
            },
        )
    }
}

// Closes the dialog once and grants the award; flags a level-up when the title lags behind the experience.
private fun claimAward(
    state: MutableState<Title?>,
    award: Award,
) {
    // A second call finds null and does nothing, for example a dismiss that arrives right after
    // confirm. Clearing before the launch closes the panel at once.
    if (state.value != null) {
        state.value = null
        // Because the work uses the global scope, it keeps running after the panel leaves
        // composition.
        GameApp.globalScope.launch(Dispatchers.Main) {
            RewardManager.grantAward(award)
            SkillTrigger.triggerSkills(SkillPresets.skill)
            // The flag is set when the title's level trails the level the experience maps to. For
            // example, a title at level 3 with experience worth level 5 sets it.
            if (SquadManager.titleState.value.level < Title.getTitleLevel(SquadManager.experienceState.value)) {
                BattleUiState.levelUpFlag.value = true
            }
        }
    }
}

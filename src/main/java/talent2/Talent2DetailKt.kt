/*
 * Shows a closable detail dialog for the Talent2 entry held in a MutableState, and setting that
 * state to null hides it. The dialog reads the player's stored level for the entry's mainId and
 * greys the skill card when the condition check reports locked. It lists the per-level skill
 * descriptions, then hands the skill to the upgrade view. The upgrade view finds the next-level
 * pool entry for its diamond cost. On click it shows the condition message or a shortage notice,
 * or launches a main-thread coroutine that records a stat and stores the result of upgradeTalent
 * in BattleUiState.
 */
package talent2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.battle3.ConfigHolder
import app.dialog.PanelDialog
import app.gift.GiftManager
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.skill.preset.getColorfulDesc
import app.talent.TalentManager
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Talent2
import com.pelsalio.core.model.skill.Skill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import screen.resource.DiamondPoint
import screen.skill.SkillCard
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ItemSize
import ui.effects.BattleStatTracker

@Composable
fun Talent2DetailDialog(show: MutableState<Talent2?>) {
    // A null state draws nothing, so clearing the state is the only step needed to close the
    // dialog.
    val star = show.value ?: return
    // A mainId with no stored level counts as 0, meaning not yet learned.
    val level = TalentManager.instance.talentLevels[star.mainId] ?: 0
    // An unlearned talent checks its condition against the level-1 entry. For example, level 0
    // becomes 1 and level 3 stays 3.
    val conditionLevel = level.coerceAtLeast(1)
    // first throws NoSuchElementException if the pool has no entry with this mainId at the
    // condition level.
    val conditionStar = ConfigHolder.defaultConfig.gameConfig.talent2Pool
        .first { it.level == conditionLevel && it.mainId == star.mainId }
    val check = TalentManager.instance.checkCondition(conditionStar)
    val skill = ConfigHolder.defaultConfig.gameConfig.getSkillById(star.talentSkill)
    // The lambda is keyed on the state object, so it is rebuilt only when a different state is
    // passed in.
    val onClose = remember(show) { { dismiss(show) } }
    PanelDialog(onDismiss = onClose) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(Dimens.dp6_35))
            SkillCard(skill = skill, itemSize = ItemSize.HugeTalent, tint = if(check.first) ColorFilter.tint(ThemeColors.lockedMask, BlendMode.SrcAtop) else null, onClick = {  })
            // This collects every skill level that shares the card skill's mainId, and the loop
            // below narrows it to a window of 15 levels.
            val skills = ConfigHolder.defaultConfig.gameConfig.skillPool.filter { it.mainId == skill.mainId }
            Spacer(Modifier.size(Dimens.dp10_38))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.dp10_38, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the levels from the condition level up to 15 above it are listed
                skills.filter { it.level >= conditionLevel && it.level < (conditionLevel + 15) }.forEach {
                    // Only the row matching the stored level is black. At level 0 no row matches,
                    // so every row is grey.
                    Text(
                        text = "Lv.${it.level}:${it.getColorfulDesc(
                            MaterialTheme.typography.h3.toSpanStyle()
                        )}",
                        color = if (it.level == level) Color.Black else Color.Gray,
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(Modifier.size(Dimens.dp6_35))
                }
            }
            Talent2StarUpView(skill = skill)
        }
    }
}

fun dismiss(show: MutableState<Talent2?>) {
    show.value = null
}

@Composable
fun Talent2StarUpView(modifier: Modifier = Modifier, skill: Skill) {
    // The level is read again here, so this view can be used without the dialog.
    val level = TalentManager.instance.talentLevels[skill.mainId] ?: 0
    // The entry is chosen by skill id, not by the player's level, and first throws if no entry
    // uses this skill.
    val talent = ConfigHolder.defaultConfig.gameConfig.talent2Pool.first { it.talentSkill == skill.id }
    // This is the entry one level above the stored level, for example level 2 looks up level 3. It
    // is null when no such entry exists, which hides the cost and makes the cost count as 0.
    val showStar = ConfigHolder.defaultConfig.gameConfig.talent2Pool.firstOrNull { it.mainId == talent.mainId && it.level == level + 1 }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.size(Dimens.dp6_35))
        // canUp compares the chosen entry's own level with its levelLimit, not the player's stored
        // level.
        val canUp = talent.level < talent.levelLimit
        Row(verticalAlignment = Alignment.CenterVertically) {
            showStar?.let { star ->
                DiamondPoint(star.cost, Color.Black.value.toLong())
            }
        }
        Spacer(Modifier.size(Dimens.dp6_35))
        val it = TalentManager.instance.checkCondition(talent)
        // The button is enabled only below the limit and when the diamond balance covers the next
        // cost. Locked comes from the condition check.
        GameButton(text = stringResource(if (level == 0) R.string.talent2_learn else if (canUp) R.string.talent2_level_up else R.string.talent2_level_max), color = ButtonColor.Orange, enabled = talent.level != talent.levelLimit && RewardManager.diamond.value >= (showStar?.cost ?: 0), locked = it.first, onClick = remember(it, canUp, showStar, talent) { {
            if (it.first) {
                ToastUtil.show(it.second)
            } else if (canUp) {
                // The balance is compared again when the click happens, and a shortfall calls
                // GiftManager's shortage handler before showing the toast.
                if (RewardManager.diamond.value < (showStar?.cost ?: 0))  {
                    GiftManager.instance.onDiamondShortage()
                    ToastUtil.show(GameApp.instance.getWrapString(R.string.diamond_not_enough))
                } else {
                    // The upgrade runs in the application-wide scope on the main dispatcher, not
                    // in this composable's scope.
                    GameApp.globalScope.launch(Dispatchers.Main) {
                        BattleStatTracker.track(
                            BattleStatTracker.category(), BattleStatTracker.event()
                        )
                        // upgradeTalent gets the next-level cost, or 0 when there is no next
                        // entry.
                        BattleUiState.talentUpgradeState.value = TalentManager.instance.upgradeTalent(talent, showStar?.cost ?: 0)
                    }
                }
            } else ToastUtil.show(GameApp.instance.getWrapString(R.string.star_max))
        }})
    }
}

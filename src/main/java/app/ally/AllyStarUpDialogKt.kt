/*
 * Shows the star-up dialog for an ally and carries out the promotion. AllyStarUpDialog reads the
 * ally from a MutableState and looks up the pool entry with the same mainId one star higher. It
 * converts both allies to roles through SquadManager, then lays out the skill comparison, a skill
 * button, the property view and the star-up button. Pressing star-up calls promoteAlly and writes
 * the result into StoryStateHolder, which either closes the dialog or reopens it with the promoted
 * ally. Closing works by writing null to shared state holders rather than through local state.
 */
package app.ally

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle3.ConfigHolder
import app.dialog.EmptyDialog
import app.info.PicResolver
import app.resource.SquadManager
import app.skill.preset.getColorfulDesc
import app.game.screens.BattleUiState
import app.game.screens.BattleUiState.StoryStateHolder
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import reward.RewardManager
import screen.resource.CurrentDiamondPoint
import ui.button.ActionButton
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ButtonStyle
import ui.common.ExpProgressBar
import ui.common.PanelLayout

@Composable
fun AllyHeadImage(modifier: Modifier, ally: Ally) {
    // Children draw in order, so the frame lands on top of the head icon. The padding keeps the
    // round-clipped icon inside the frame, and RoundedCornerShape(50) means 50 percent corners,
    // which turns the square into a circle.
    Box(modifier, Alignment.TopStart) {
        val res = PicResolver.resolve(ally.race.headIcon)
        Image(painter = painterResource(res), null, Modifier.fillMaxSize().padding(Dimens.getDp4_33()).clip(RoundedCornerShape(50)))
        Image(painter = painterResource(R.drawable.hero_frame2), null, modifier = Modifier.fillMaxSize())
    }
}

@Composable
fun AllyLevelButton(modifier: Modifier, ally: Ally) {
    // Only the first skill of the converted role is used; with no skills, skill is null and a
    // click stores null in skillDetail.
    val skill = SquadManager.toRole(ally).skills.firstOrNull()
    ActionButton(modifier, onClick = { selectSkill(skill) }) {

    }
}

private fun selectSkill(skill: Skill?) {
    BattleUiState.skillDetail.value = skill
}



@Composable
fun AllySkillPanel(modifier: Modifier, ally: Ally, nextAlly: Ally, role: Role, nextRole: Role) {
    // The close button clears StoryStateHolder.allyStarUpDialog, not the MutableState handed to
    // AllyStarUpDialog.
    PanelLayout(modifier, ButtonStyle.Normal, showClose = true, onClose = { clearSkill() }) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.ally_star_up_tips, ally.star, nextAlly.star), color = Color.Black, style = MaterialTheme.typography.h1)
            Spacer(Modifier.size(Dimens.getDp4_33()))
            Row(verticalAlignment = Alignment.CenterVertically) {
                AllyHeadImage(Modifier.size(Dimens.getAllyHeadSize()), ally)
                // The bar shows owned copies against starUpNum + 1, the same threshold
                // DoAllyStarUpView checks: with starUpNum 2, the bar fills at 3 copies, one kept
                // plus two consumed.
                ExpProgressBar.show(Modifier.size(Dimens.getDp120_65(), Dimens.getDp26_45()), ally.num, ally.starUpNum + 1, R.drawable.common_card_empty, R.drawable.common_card_line, false, textColor = Color.White, textStyle = MaterialTheme.typography.h6)
            }
            // Each side of the arrow shows the first skill of its role and is skipped when that
            // role has none, so the arrow can appear on its own.
            val skill = role.skills.firstOrNull()
            if (skill != null) {
                Text(skill.name + "Lv" + skill.level, Modifier.align(Alignment.Start), color = Color.Black, style = MaterialTheme.typography.h2)
                Spacer(Modifier.size(Dimens.getDp4_33()))
                Text(skill.getColorfulDesc(), Modifier.align(Alignment.Start), color = Color.Black, style = MaterialTheme.typography.h3)
            }
            Image(painter = painterResource(R.drawable.common_arrow_down), contentDescription = null, modifier = Modifier.align(Alignment.CenterHorizontally).size(Dimens.getArrowIconSize()))
            val skill1 = nextRole.skills.firstOrNull()
            if (skill1 != null) {
                Text(skill1.name + "Lv" + skill1.level, Modifier.align(Alignment.Start), color = Color.Black, style = MaterialTheme.typography.h2)
                Spacer(Modifier.size(Dimens.getDp4_33()))
                Text(skill1.getColorfulDesc(), Modifier.align(Alignment.Start), color = Color.Black, style = MaterialTheme.typography.h3)
            }
        }
    }
}

private fun clearSkill() {
    StoryStateHolder.allyStarUpDialog.value = null
}

@Composable
fun AllyStarUpDialog(show: MutableState<Ally?>) {
    // With no ally set, nothing is emitted and the dialog stays hidden.
    val ally = show.value ?: return
    // the same ally one star higher
    val newAlly = ConfigHolder.getDefaultConfig().gameConfig.allyPool.firstOrNull { it.mainId == ally.mainId && it.star == ally.star + 1 }
    val role = SquadManager.toRole(ally)
    // nextRole is null when the pool has no entry one star higher, and then only the diamond
    // counter is drawn.
    val nextRole = newAlly?.let { SquadManager.toRole(it) }
    EmptyDialog(onDismiss = { clearState(show) }) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            CurrentDiamondPoint(Modifier.align(Alignment.Start).padding(start = Dimens.getDp22_43()), true, true)

            if (nextRole != null) {
                // newAlly is non-null here because nextRole was built from it.
                AllySkillPanel(Modifier, ally, newAlly!!, role, nextRole)
                AllyLevelButton(Modifier.align(Alignment.End).padding(end = Dimens.getDp36_48()), ally)

                AllyDetailDialog.showAllyPropView(newRole = nextRole, role = role)

                Spacer(Modifier.size(Dimens.getDp14_40()))
                DoAllyStarUpView(ally)
            }
        }
    }

}

private fun clearState(show: MutableState<Ally?>) {
    show.value = null
}

@Composable
fun DoAllyStarUpView(ally: Ally) {
    // At or above starLimit the title switches to star_max and the button stays disabled.
    val isStarFull = ally.star >= ally.starLimit
    val title = GameApp.instance.getWrapString(if (isStarFull) R.string.star_max else R.string.do_star_up)
    // The button is disabled when starUpNum is zero, when copies minus the kept one fall short of
    // starUpNum, at max star, or when diamonds are below starUpRes. For example, num 2 with
    // starUpNum 2 gives 1 < 2, so it is disabled, while num 3 passes.
    val notEnough = ally.starUpNum == 0 || ally.num - 1 < ally.starUpNum || isStarFull || (RewardManager.diamond.value < ally.starUpRes)
    Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.Center) {
            // The button has empty text, and the title and cost Column is stacked over it in the
            // same Box; an ally with peek set keeps it disabled regardless of resources.
            GameButton(text = "", size = ButtonSize.Big, enabled = !ally.peek && !notEnough, color = ButtonColor.Orange, onClick = { starUp(ally) })
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(title, style = MaterialTheme.typography.h2)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.common_medal), null, modifier = Modifier.size(Dimens.getDp28_7()))
                    Text(ally.starUpRes.toString(), style = MaterialTheme.typography.h2)
                }
            }
        }
    }
}

private fun starUp(ally: Ally) {
    // A null result from promoteAlly leaves all state untouched, so the dialog keeps showing the
    // old ally.
    val newAlly = ConfigHolder.getDefaultConfig().allyRoster.promoteAlly(ally)
    if (newAlly != null) {
        // The detail view always receives the promoted ally. The dialog closes once starLimit is
        // reached; otherwise it reopens with the new ally so the next star-up can follow directly.
        StoryStateHolder.allyDetail.value = newAlly
        if (newAlly.star == newAlly.starLimit) {
            StoryStateHolder.allyStarUpDialog.value = null
        } else {
            StoryStateHolder.allyStarUpDialog.value = newAlly
        }
    }

}

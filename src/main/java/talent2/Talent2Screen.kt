/*
 * Draws a scrollable talent tree from the configured talent2 pool as three columns of up to sixty
 * slots, with the diamond balance at the top right. For each slot it takes the pool entries placed
 * there, reads the player's level for that talent from TalentManager, and shows the matching level
 * entry's skill card, level and name. Tapping a card stores that entry in the shared
 * selectedTalent2 state for other code to read. Cards whose condition check passes get a tint and
 * a red mark.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState
import app.talent.TalentManager
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import screen.resource.CurrentDiamondPoint
import screen.skill.SkillCard
import ui.common.GameBackground
import ui.common.ItemSize

@Composable
fun Talent2Screen() {
    // The whole pool is filtered once per slot, so each composition makes 180 passes over it.
    val talents = ConfigHolder.defaultConfig.gameConfig.talent2Pool
    GameBackground(title = stringResource(R.string.talent2)) {
        Column(
            Modifier
                .fillMaxSize()
                .paint(
                    painterResource(R.drawable.common_big_frame),
                    contentScale = ContentScale.FillBounds,
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.size(Dimens.sectionGap))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.edgePadding),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CurrentDiamondPoint(addShow = true, boxShow = true)
            }
            Spacer(Modifier.size(Dimens.sectionGap))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // x runs 0 to 2 and is matched against column x + 1, so a talent at position [5,
                // 2] lands in the middle column.
                repeat(3) { x ->
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        // y runs 0 to 59, so talents with a row above 60 are never drawn. Empty
                        // slots emit nothing, so each column stacks its talents with no gaps.
                        repeat(60) { y ->
                            // position is [row, column], both starting at 1
                            val talentLine = talents.filter { it.position.first().toInt() == y + 1 && it.position[1].toInt() == x + 1 }
                            if (talentLine.isNotEmpty()) {
                                // A talent with no stored level counts as level 0. The pool must
                                // hold an entry with exactly the resulting level for this talent,
                                // or the first call below throws.
                                val level = TalentManager.instance.talentLevels[talentLine.first().mainId] ?: 0
                                // an unlearned talent is shown with its level 1 entry
                                val talent = talentLine.first { it.level == level.coerceAtLeast(1) }
                                // Only the Boolean half of the returned pair is used.
                                val canLevel = TalentManager.instance.checkCondition(talent).first
                                val skill = ConfigHolder.defaultConfig.gameConfig.getSkillById(talent.talentSkill)

                                Spacer(Modifier.size(Dimens.cardGap))
                                // A card that can level gets the mask colour drawn with SrcAtop,
                                // which only colours the card's own pixels.
                                SkillCard(skill = skill, itemSize = ItemSize.HugeTalent, showName = false, tint = if (canLevel) {
                                    ColorFilter.tint(ThemeColors.maskColor(), BlendMode.SrcAtop)
                                } else {
                                    null
                                }, showRed = canLevel, showEffect = false, onClick = {
                                    BattleUiState.StoryStateHolder.selectedTalent2.value = talent
                                })
                                // An unlearned talent with a level limit of 3 reads "Lv.0/3".
                                Text("Lv.$level/${talent.levelLimit}", style = MaterialTheme.typography.h3)
                                // Setting minLines and maxLines to 2 gives every name the same
                                // height, whether the name is short or long.
                                Text(skill.name, textAlign = TextAlign.Center, maxLines = 2, minLines = 2, style = MaterialTheme.typography.h3)
                                Spacer(Modifier.size(Dimens.edgePadding))
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows an ally's detail dialog while the passed state holds an ally, and on first composition
 * pushes that ally to SquadManager and OwnedCollections. A Role built from the ally by
 * SquadManager.toRole feeds the portrait HP bar, skill tags, skill cards and property panel. The
 * header panel, the numeric property panel and, when allowed, a star-up button are stacked in that
 * order. The star-up button does no upgrade itself; it only sets StoryStateHolder.allyStarUpDialog
 * so another dialog can open.
 */
package app.ally

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.battle3.ConfigHolder
import app.battle4.RoleHpWithAnim
import app.collection.OwnedCollections
import app.dialog.EmptyDialog
import app.display.DisplayText
import app.info.PicResolver
import app.resource.SquadManager
import app.theme.Dimens
import app.game.screens.BattleUiState.StoryStateHolder
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.getRaceTreeTypeName
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.isAllySpecial
import com.pelsalio.core.model.skill.isBattleTree
import com.pelsalio.core.model.skill.isHalo
import reward.RewardManager
import screen.skill.SkillCard
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.ItemSize
import ui.common.PanelLayout
import ui.common.ButtonStyle
import ui.common.StarRating
import ui.common.TitleButton
import equip.PropertyCompareLayout

object AllyDetailDialog {
@Composable
fun showAllyDetailDialog(show: MutableState<Ally?>) {
    // Nothing renders while the state is null; assigning an ally is what shows the dialog.
    show.value?.let { ally ->
        LaunchedEffect(Unit) {
            SquadManager.updateAlly(ally)
            OwnedCollections.addAlly(ally)
        }
        // Outside dismissal clears the state passed in as show.
        EmptyDialog(onDismiss = { show.dismissDialog() }) {
            Column(
                Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                //英雄 面板
                val newRole = SquadManager.toRole(ally)
                // The close button clears StoryStateHolder.allyDetail, not show, so it only hides
                // this dialog when the caller passed that same state.
                showAllyPanel(
                    ally = ally,
                    role = newRole,
                    onClose = { StoryStateHolder.allyDetail.value = null },
                )
                // The property panel below gets no old role, so it shows plain values with no
                // comparison.
                Spacer(Modifier.size(Dimens.Size.dp42_50))
                //英雄属性面板（数值）
                showAllyPropView(
                    newRole = newRole,
                    role = null
                )
                //升星按钮
                if (!ally.inGame && !ally.peek) {
                    // Star-up is offered only for allies that are neither inGame nor peek;
                    // otherwise the column ends after the property panel.
                    Spacer(Modifier.size(Dimens.Size.dp14_40))
                    showAllyStarUpView(ally)
                }
            }
        }
    }
}

/**
 * After this the let block above renders nothing, which removes the dialog.
 */
private fun MutableState<Ally?>.dismissDialog() {
    this.value = null
}

/**
 * Puts the portrait stack and a name, race and tag column side by side on top, with the skill
 * cards below. The ally supplies picture, stars, name and race, and the role supplies HP and
 * skills.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showAllyDetailLayout(ally: Ally, role: Role) {
    val race = ally.race
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            //头像
            Box(
                Modifier,
                contentAlignment = Alignment.Center
            ) {
                //把头像裁切到框大小
                Image(
                    painterResource(PicResolver.resolve(race.pic)),
                    modifier = Modifier
                        .size(Dimens.Size.dp130_66, Dimens.Size.dp150_67)
                        .padding(Dimens.Size.dp4_33, Dimens.Size.dp6_35),
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )
                // The frame is drawn after the cropped portrait, so it sits on top. The portrait
                // is the same size but inset by padding, which keeps its edges under the border.
                Image(
                    painterResource(R.drawable.common_frame2),
                    modifier = Modifier.size(Dimens.Size.dp130_66, Dimens.Size.dp150_67),
                    contentDescription = null
                )
                // The stars and the HP box are both anchored bottom center, each lifted by its own
                // bottom padding.
                StarRating.Stars(
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .padding(bottom = Dimens.Size.dp26_45),
                    num = ally.star,
                    starSize = Dimens.Size.dp20_119
                )
                Box(
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .padding(bottom = Dimens.Size.dp6_35)
                        .size(Dimens.Size.dp80_59, Dimens.Size.dp16_41),
                    contentAlignment = Alignment.TopStart
                ) {
                    RoleHpWithAnim(role)
                }
            }
            Column(
                Modifier.height(Dimens.Size.dp150_67),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceEvenly,
            ) {
                //姓名
                Text(
                    ally.name,
                    color = Color.Black,
                    style = MaterialTheme.typography.h1
                )
                //种族
                Text(
                    getRaceTreeTypeName(ally.race.raceType),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )

                //标签
                role.skills.firstOrNull()?.skillTagIds?.forEach {
                    // Tags come only from the first skill. If the role has no skills or that skill
                    // has no tag ids, no tag buttons appear.
                    TitleButton(
                        Modifier.size(Dimens.Size.dp130_66, Dimens.Size.dp48_52),
                        text = DisplayText.getSkillTagName(it)
                    )
                }
            }
        }

        //技能面板
        FlowRow(
            Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalArrangement = Arrangement.SpaceEvenly,
            maxItemsInEachRow = 2,
            overflow = FlowRowOverflow.Visible
        ) {
            // Halo and battle-tree skills are dropped and the rest ordered by skillType. sortedBy
            // is stable, so skills of equal type keep the role's order.
            role.skills.filterNot { it.isHalo }.filterNot { it.isBattleTree }.sortedBy {
                it.skillType
            }.forEach {
                // Only ally-special skills get a quality icon derived from the ally; other cards
                // use SkillCard's default.
                if (it.isAllySpecial) {
                    // Each card has weight 1f in rows of at most two. With an odd count, the last
                    // card fills its row alone.
                    SkillCard(
                        modifier = Modifier
                            .weight(1f),
                        it,
                        ItemSize.Large,
                        true,
                        quality = DisplayText.getQualityIcon(ally)
                    )
                } else {
                    SkillCard(
                        modifier = Modifier
                            .weight(1f),
                        it,
                        ItemSize.Large,
                        true,
                    )
                }
            }
        }
    }
}

@Composable
fun showAllyPanel(
    modifier: Modifier = Modifier,
    ally: Ally,
    role: Role,
    onClose: () -> Unit,
) {
    // Normal-style panel with a close action around the detail layout. The caller decides what
    // closing clears.
    PanelLayout(
        modifier,
        style = ButtonStyle.Normal,
        true,
        onClose = onClose
    ) {
        showAllyDetailLayout(ally, role)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showAllyPropView(
    modifier: Modifier = Modifier,
    newRole: Role,
    role: Role? = null,
) {
    PanelLayout(
        modifier,
        style = ButtonStyle.Small,
    ) {
        FlowRow(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = 2,
            overflow = FlowRowOverflow.Visible
        ) {
            val cp = newRole.currentProperty
            // With no old role, the comparison side is a default Property and the compare flag is
            // false, so only newRole's current values are shown.
            val op = role?.currentProperty ?: Property()
            PropertyCompareLayout(
                cp,
                op,
                role != null,
                textStyle = MaterialTheme.typography.h4,
            )
        }
    }
}

@Composable
fun showAllyStarUpView(ally: Ally) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceAround
    ) {
        // reach is true once star is at or above starLimit. The label then switches to the
        // max-star text and the button is disabled.
        val reach = ally.star >= ally.starLimit
        // All conditions must hold. For example, with num 3 and starUpNum 2, 3 − 1 = 2 ≥ 2 passes,
        // while num 2 fails, because one of num is never counted. A starUpNum of 0 always disables
        // the button, as does diamond below starUpRes.
        val canAdvance = !ally.peek && ally.starUpNum != 0 && ally.num - 1 >= ally.starUpNum
                && !(reach)
                && RewardManager.diamond.value >= ally.starUpRes
        GameButton(
            text = if (reach) {
                GameApp.instance.getWrapString(R.string.star_max)
            } else {
                GameApp.instance.getWrapString(R.string.star_up)
            },
            color = ButtonColor.Orange,
            size = ButtonSize.Big,
            enabled = canAdvance,
            onClick = {
                //存在下一星级时才打开升星弹窗
                val nextStar = ConfigHolder.getDefaultConfig().gameConfig.allyPool.firstOrNull {
                    // Looks in the default config's allyPool for the same mainId at exactly star +
                    // 1. If no such entry exists, the click does nothing even though the button
                    // was enabled.
                    it.mainId == ally.mainId && it.star == (ally.star + 1)
                }
                if (nextStar != null) {
                    // Only hands the ally to the star-up dialog state; star, num and diamond are
                    // not changed here.
                    StoryStateHolder.allyStarUpDialog.value = ally
                }
            }
        )
    }
}
}

package melmezo.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.game.screens.BattleUiState
import app.info.PicResolver
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.skill.Skill
import ui.button.ActionButton

// This excerpt is one section of the MelmeZoHelpers class. It holds the monthly draw
// main visual, the rank reward button and their award-selection helpers.
// Members used here but declared in other sections:
//   fun horizontalSlideTransition(scope: AnimatedContentTransitionScope<*>): ContentTransform
//   fun showScaledContent(picRes: Int, name: String, scale: ContentScale, onClick: () -> Unit)
//   fun toAlly(award: Award): Ally?
//   fun toSkill(award: Award): Skill?
//   fun toPassiveSkill(award: Award): Skill?
object MelmeZoHelpers {
    @Composable
    fun MonthlyRankRewardButton(
        showRedDot: Boolean,
        onClick: () -> Unit,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            ActionButton(
                onClickButton = onClick,
            ) {
                Image(
                    painter = painterResource(AppResources.drawable.rank_reward_icon),
                    contentDescription = null,
                )
            }
            // Drawn after the button so the dot paints over its top-end corner.
            if (showRedDot) {
                Image(
                    painter = painterResource(AppResources.drawable.red_icon),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                end = Dimens.dp4_33,
                                top = Dimens.dp4_33,
                            )
                            .size(16.dp),
                )
            }
        }
    }

    @Composable
    fun MelmeZoMainVisual(
        modifier: Modifier = Modifier,
        awards: List<Award> = emptyList(),
        selectedIndex: Int = 0,
    ) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on selectedIndex, so changing the index slides the old visual out
            // horizontally. An index outside awards, including any index when the list is empty,
            // renders nothing.
            AnimatedContent(
                targetState = selectedIndex,
                transitionSpec = { horizontalSlideTransition(this) },
                label = "monthly_draw_main_visual",
            ) { index ->
                val award = awards.getOrNull(index) ?: return@AnimatedContent
                // Checked in a fixed order: ally, then skill, then passive skill. The first match
                // wins, and an award matching none shows nothing.
                toAlly(award)?.let { ally ->
                    showScaledContent(
                        picRes = PicResolver.resolve(ally.race.pic),
                        name = ally.name,
                        scale = ContentScale.Crop,
                    ) {
                        // Publishes a copy flagged isShowReward, so the detail view treats it as a
                        // reward and the ally passed in is left as is.
                        BattleUiState.StoryStateHolder.allyDetail.value = ally.copy(
                            isShowReward = true,
                        )
                    }
                    // Without this return, an award that is also readable as a skill would draw a
                    // second visual.
                    return@AnimatedContent
                }
                toSkill(award)?.let { skill ->
                    showScaledContent(
                        picRes = PicResolver.resolve(skill.icon),
                        name = skill.name,
                        scale = ContentScale.Fit,
                    ) {
                        BattleUiState.skillDetail.value = skill.copy(
                            isShowReward = true,
                        )
                    }
                    return@AnimatedContent
                }
                // Passive skills open the same skillDetail view as active skills. This is the last
                // check, so no return follows.
                toPassiveSkill(award)?.let { skill ->
                    showScaledContent(
                        picRes = PicResolver.resolve(skill.icon),
                        name = skill.name,
                        scale = ContentScale.Fit,
                    ) {
                        BattleUiState.skillDetail.value = skill.copy(
                            isShowReward = true,
                        )
                    }
                }
            }
        }
    }

}

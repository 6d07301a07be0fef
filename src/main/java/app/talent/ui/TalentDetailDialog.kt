/*
 * Shows a talent's detail panel while a main talent id is held in the shared state, listing its
 * current and next skill level with an upgrade button underneath. showTalentDetailDialog resolves
 * the config entry and skill for the current level, or level 1 when unlearned, and its button area
 * passes that skill to talentStarUpView. talentStarUpView prices the next level and routes clicks
 * to onUpgradeClick, which checks conditions, level cap and resources in that order before
 * consuming the cost and upgrading on the main dispatcher. Closing the dialog and tapping the
 * guide overlay both end the guide by setting its counter to 999.
 */
package app.talent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import ui.common.ItemSize
import app.battle3.ConfigHolder
import app.gift.GiftManager
import app.guide.GuideDirection
import app.guide.GuidePointAndText
import app.config.GuideState
import app.skill.preset.getColorfulDesc
import talent.TalentManager
import app.theme.Dimens
import app.theme.ThemeColors
import app.dialog.PanelDialog
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.toAward
import com.pelsalio.core.model.Talent
import com.pelsalio.core.model.skill.Skill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reward.RewardManager
import screen.skill.SkillCard
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.effects.BattleStatTracker
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import kotlin.math.max

/**
 * The dialog is composed only while show holds a main talent id; setting it to null hides it.
 */
@Composable
fun showTalentDetailDialog(show: MutableState<Int?>) {
    show.value?.let { mainTalentId ->
        val talentLevels = TalentManager.talentLevels
        // A missing or zero level is clamped to 1 so the lookup finds the first-level entry;
        // missing gives 1, level 3 stays 3. first throws if the pool has no entry for that mainId
        // and level.
        val level = max(1, talentLevels[mainTalentId] ?: 0)
        val talent = ConfigHolder.defaultConfig.gameConfig.talentPool.first { it.level == level && it.mainId == mainTalentId }
        val skill = ConfigHolder.defaultConfig.gameConfig.getSkillById(talent.talentSkill)
        PanelDialog(
            onDismiss = {
                dismissTalentDetail(show)
            },
            content = {
                val showOld =
                    if (talentLevels[mainTalentId] ?: 0 == 0 || talentLevels[mainTalentId] ?: 0 == talent.levelLimit) {
                        // One row is shown when the talent is unlearned or at levelLimit, two rows
                        // (current and next) otherwise.
                        1
                    } else {
                        2
                    }
                Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // Below the cap the title shows a range, e.g. level 2 of 5 gives "Lv2-Lv3"; at
                    // the cap it shows only "Lv5".
                    if(talentLevels[mainTalentId] ?: 0 < talent.levelLimit) {
                        Text("${talent.name}Lv${talentLevels[mainTalentId] ?: 0}-Lv${(talentLevels[mainTalentId] ?: 0) + 1}", color = Color.Black, style = MaterialTheme.typography.h1)
                    } else {
                        Text("${talent.name}Lv${talentLevels[mainTalentId] ?: 0}", color = Color.Black, style = MaterialTheme.typography.h1)
                    }
                    Spacer(Modifier.size(Dimens.getDp4_33()))
                    val skills = ConfigHolder.defaultConfig.gameConfig.skillPool
                    // Collects every skill level sharing the displayed skill's mainId.
                    val skillSeries = skills.filter {
                        it.mainId == skill.mainId
                    }
                    Spacer(Modifier.size(Dimens.getDp19_42()))
                    Column(Modifier.weight(1f).fillMaxWidth().padding(horizontal = Dimens.getDp19_42()).verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        // Keeps levels from the clamped level upward and takes the first showOld
                        // of them in pool order. At level 3 of 5 this gives levels 3 and 4, at
                        // level 0 only level 1, and at the cap only the cap level.
                        skillSeries.filter {
                            it.level >= level
                        }.take(showOld).forEach {
                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                // A row one level above the current one is labeled next and a row
                                // equal to it is labeled current. At level 0 the level-1 row
                                // matches 0 + 1 and gets the next-level label.
                                if(it.level == (talentLevels[mainTalentId] ?: 0) + 1) {
                                    Text(text = stringResource(R.string.next_level), color = Color.Blue, style = MaterialTheme.typography.h3)
                                    Image(painter = painterResource(R.drawable.common_arrow_down), contentDescription = null, modifier = Modifier.size(Dimens.getDp20_6()))
                                } else if(it.level == talentLevels[mainTalentId] ?: 0) {
                                    Text(text = stringResource(R.string.current_level), color = Color.Green, style = MaterialTheme.typography.h3)
                                    Image(painter = painterResource(R.drawable.common_arrow_down), contentDescription = null, modifier = Modifier.size(Dimens.getDp20_6()))
                                }
                            }
                            Text("Lv.${it.level}:${it.getColorfulDesc(MaterialTheme.typography.h2.toSpanStyle())}", color = Color.Black, style = MaterialTheme.typography.h2)
                            Spacer(Modifier.size(Dimens.getDp10_38()))
                        }
                    }
                }
                // 引导关
                if (GuideState.counter.intValue == 22) {
                    // Drawn after the main column, the overlay covers it and takes any tap, which
                    // ends the guide without closing the dialog.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .background(ThemeColors.getBackground())
                            .clickable { onGuideDismiss() },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The weighted spacer pushes the guide text to the bottom of the overlay.
                        Spacer(Modifier.weight(1f))
                        GuidePointAndText(
                            GameApp.instance.getWrapString(R.string.guide10),
                            GuideDirection.NO_HAND
                            )
                    }
                }
            },
            buttons = {
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        SkillCard(Modifier.padding(end = Dimens.getDp36_48()), skill)
                    }
                    // Passing the same skill lets talentStarUpView find the same talent entry that
                    // the content area shows.
                    talentStarUpView(skill = skill)
                }
            }
        )
    }
}

/**
 * 引导关，点击任意处，关闭引导
 */
private fun onGuideDismiss() {
    // Moving the counter to 999 stops the counter == 22 overlay check from passing on later
    // recompositions.
    GuideState.shownFlag.value = false
    GuideState.counter.intValue = 999
}

/**
 * 关闭详情，关闭引导
 */
fun dismissTalentDetail(show: MutableState<Int?>) {
    // Clearing show removes the dialog, and the guide is reset the same way onGuideDismiss does
    // it.
    show.value = null
    // 关闭引导
    GuideState.shownFlag.value = false
    GuideState.counter.intValue = 999
}

@Composable
fun talentStarUpView(modifier: Modifier = Modifier, skill: Skill) {
    // An unlearned talent gets nextLevel 1.
    val nextLevel = (TalentManager.talentLevels[skill.mainId] ?: 0) + 1
    // 天赋表操作
    val talentData = ConfigHolder.defaultConfig.gameConfig.talentPool
    // talent is the entry whose skill is the one shown; nextTalent is the same mainId's entry at
    // nextLevel, or null when no such entry exists.
    val talent = talentData.first { it.talentSkill == skill.id }
    val nextTalent = talentData.firstOrNull { it.mainId == talent.mainId && it.level == nextLevel }
    // The cost is the next entry's pool award, or nothing when costPool is 0, plus its cost in
    // diamonds. With costPool 0 and cost 50, for example, it is just 50 diamonds. With no next
    // entry the cost is an empty Award.
    val cost = nextTalent?.let {
        (if(it.costPool == 0) {
            Award()
        } else {
            ConfigHolder.defaultConfig.gameConfig.getPoolById(it.costPool).toAward()
        }) + Award(diamond = it.cost)
    } ?:  Award()
    // With levelLimit 5, level 4 gives nextLevel 5 and true; level 5 gives 6 and false.
    val canUpgradeMax = nextLevel <= talent.levelLimit
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.size(Dimens.getDp4_33()))
        Row(verticalAlignment =  Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The cost list is drawn only when a next level exists.
            nextTalent?.let {
                AwardList(modifier,
                    cost,
                    itemStyle = defaultItemStyle.copy(
                        itemSize = ItemSize.Small,
                        showName = false,
                    )
                )
            }

        }
        Spacer(Modifier.size(Dimens.getDp4_33()))
        // A true con locks the button, and its msg is the toast shown on click.
        val (con, msg) = TalentManager.checkCondition(talent)
        // locked follows con. enabled also needs the cap not reached and tryClaim(cost) to
        // succeed, the same affordability test that onUpgradeClick repeats.
        GameButton(
            text = if(TalentManager.talentLevels[skill.mainId] ?: 0 == 0) {
                stringResource(R.string.building_star_up)
            } else {
                if(canUpgradeMax) {
                    stringResource(R.string.building_star_up)
                } else {
                    stringResource(R.string.star_max)
                }
            },
            size = ButtonSize.Big,
            color = ButtonColor.Orange,
            onClick = {
            onUpgradeClick(con, msg, canUpgradeMax, cost, talent)
        }, locked = con,
            enabled = (canUpgradeMax && RewardManager.tryClaim(cost))
        )
    }
}

/**
 * The checks run in a fixed order, and only the first failing one shows a toast; the upgrade
 * happens only when all three pass.
 */
fun onUpgradeClick(
    con: Boolean,
    msg: String,
    canUpgradeMax: Boolean,
    cost: Award,
    talent: Talent
) {
    if (con) {
        ToastUtil.show(msg)
    } else if (!canUpgradeMax) {
        // 已满级
        ToastUtil.show(GameApp.instance.getWrapString(R.string.star_max))
    } else if (!RewardManager.tryClaim(cost)) {
        // 判断资源是否充足
        if (cost.diamond > RewardManager.diamond.value) {
            // If the shortfall is in diamonds, a pending gift is offered before the toast.
            GiftManager.showFirstPendingGift()
        }
        ToastUtil.show(GameApp.instance.getWrapString(R.string.talent_resource_not_enough))
    } else {
        // Launched in the app-wide scope on the main dispatcher, so the upgrade is not tied to the
        // dialog's composition.
        GameApp.globalScope.launch(Dispatchers.Main) {
        // 消耗材料
        RewardManager.tryClaim(cost, true)
            // The stat is recorded after the cost is claimed and before the talent is upgraded.
            BattleStatTracker.record(BattleStatTracker.eventKey(), BattleStatTracker.eventValue())
        // 升级天赋
        val newTalent = TalentManager.upgradeTalent(talent)
        // 更新UI
        StoryStateHolder.selectedTalent.value = newTalent.mainId
        }
    }
}

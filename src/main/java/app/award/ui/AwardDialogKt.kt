/*
 * Renders an Award as a wrapping grid of item tiles, either inside a confirm dialog or embedded
 * wherever AwardList is called. AwardDialog shows while a nullable MutableState holds an Award and
 * clears that state to close. AwardList walks the award's fields in a fixed order and emits one
 * SingleAwardItem per non-empty entry, merging duplicate allies and skills by id. SingleAwardItem
 * chooses a column or row layout and hands off to InnerAwardItem, which draws frame, icon, count
 * or stars, a looping shine and a caption from an AwardUIParam. Most tiles prefer the style's
 * callback on click and otherwise open a detail state or show a toast.
 */
package app.award.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.logic.skill.quality
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.EMPTY_REPUTATION
import com.pelsalio.core.model.skill.isBattleTree
import com.pelsalio.core.model.skill.isBinFuTree
import com.pelsalio.core.model.skill.isJinNang
import com.pelsalio.core.model.skill.isZhenFa
import app.state.Dialogs
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.dialog.PanelDialog
import app.display.getQualityIconRes
import app.display.getSkinName
import app.info.PicResolver
import app.battle3.repo
import app.resource.SquadManager
import app.skill.preset.getSkillQuality
import app.theme.contentDisabledColor
import app.theme.dp10_38
import app.theme.dp2_31
import app.theme.dp400_4
import app.theme.dp4_33
import game.reputation.ReputationManager
import reward.RewardManager
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.StarRating
import ui.common.TextLabel
import ui.common.itemTextStyle
import ui.effects.FrameBox
import ui.effects.dialogFrameEffect
import ui.effects.itemShineEffect
import ui.property.AdventurePropertyItems
import ui.property.BattlePropertyItems
import kotlin.math.roundToInt

/**
 * Shared default tile style. AwardList and AwardDialog only ever derive variants from it through
 * copy, so per-tile frames, effects and callbacks live on new instances and this value keeps its
 * defaults.
 */
val defaultItemStyle = AwardUIParam()


/**
 * Composes nothing while show.value is null. Assigning an Award opens the panel, and clearing the
 * state from either exit removes it on the next recomposition. The award itself is only read here,
 * never changed.
 */
@Composable
fun AwardDialog(show: MutableState<Award?>) {

    // The let receiver is the non-null Award that is passed to AwardList below.
    show.value?.let {

        // Dismissing the panel and pressing confirm do the same thing: both set the state back to
        // null.
        PanelDialog(
            onDismiss = { show.value = null },
            buttons = {
                GameButton(text = stringResource(R.string.confirm), color = ButtonColor.Orange) {
                    show.value = null
                }
            },
            content = {
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.awards),
                        color = Color.Black,
                        style = MaterialTheme.typography.h1
                    )
                    Spacer(Modifier.size(dp10_38))
                    // Only the text color of the default style is overridden, to black. The
                    // spacing between tiles reuses the dp10_38 gap that is also used by the spacer
                    // above.
                    AwardList(
                        award = it,
                        itemStyle = defaultItemStyle.copy(textColor = Color.Black),
                        horizontal = Arrangement.spacedBy(dp10_38)
                    )
                }
                FrameBox(
                    Modifier.width(dp400_4),
                    dialogFrameEffect.imagePrefix,
                    dialogFrameEffect.frameCount,
                    innerDrawable = true
                )
            }
        )
    }
}

/**
 * Lays out the award in a FlowRow with Visible overflow, so tiles wrap onto new rows and none are
 * dropped for an overflow indicator. The order is fixed: grouped outAllies, outSkills and
 * outHeroes first, then currencies, reputations, titles, heals, resources, lottery money, badges,
 * passes, exp, properties, skills, upgrades, losses, equips, allies, cards, skins, electric and
 * unlocks. Zero, non-positive or empty fields produce no tile. A non-null itemStyle.callback
 * replaces the default click on every tile except unlock tiles.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AwardList(
    modifier: Modifier = Modifier,
    award: Award,
    horizontal: Arrangement.Horizontal = Arrangement.Start,
    itemStyle: AwardUIParam = defaultItemStyle,
    horizontalPadding: Dp = dp10_38,
    verticalPadding: Dp = dp10_38,
) {
    FlowRow(
        modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = horizontal,
        overflow = FlowRowOverflow.Visible
    ) {
        // Sorting before grouping matters because groupBy keeps the order in which keys first
        // appear. Groups are therefore ordered by their best quality, and each group's first
        // element is its highest-quality entry. Example: entries (id 7, quality 2), (id 9, quality
        // 4), (id 7, quality 5) give group 7 first, headed by the quality 5 entry, then group 9.
        award.outAllies.sortedByDescending { it.quality }
            .groupBy { it.id }
            .forEach { (_, list) ->
                val first = list.first()
                // Counts are summed across the group. Entries with num 1 and 2 show "+3", while a
                // total of 1 shows no count text at all.
                val num = list.sumOf { it.num }

                // The tile icon is the race's headIcon, looked up by the ally's id in the game
                // config.
                val head = repo().gameConfig.getRaceById(first.id).headIcon

                // Keyed on mainId, this runs ensureAllyData once per key and again only if the key
                // changes. It runs alongside composition, so the tile renders with whatever data
                // the ally already holds.
                LaunchedEffect(first.mainId) {
                    ensureAllyData(first)
                }

                // Quality 3 or higher turns on the shine animation. The star row shows first.star,
                // and the frame image comes from the quality.
                SingleAwardItem(
                    name = first.name,
                    icon = PicResolver.resolve(head),
                    text = if (num > 1) "+$num" else "",
                    num = first.star,
                    style = itemStyle.copy(
                        solidFrameDrawable = getQualityIconRes(first.quality),
                        showEffect = first.quality >= 3,
                        callback = {
                            val onClick = itemStyle.callback
                            if (onClick != null) {
                                onClick()
                            } else {
                                // Opens the ally detail with a peek copy. Only the head of the
                                // group is shown, not the merged count.
                                BattleUiState.StoryStateHolder.allyDetail.value = first.copy(peek = true)
                            }
                        }),
                    scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop,
                    alignment = Alignment.TopCenter
                )
            }
        // Goes through the same sort, group and sum pipeline as outAllies, ranked by quality().
        // The frame comes from getSkillQuality instead of a quality icon.
        award.outSkills.sortedByDescending { it.quality() }
            .groupBy { it.id }
            .forEach { (_, list) ->
                val first = list.first()
                val num = list.sumOf { it.num }

                LaunchedEffect(first.mainId) {
                    ensureSkillData(first)
                }

                // A star row appears only for BinFuTree skills, using their level. Passing -1
                // suppresses the stars in InnerAwardItem.
                SingleAwardItem(
                    name = first.name,
                    icon = PicResolver.resolve(first.icon),
                    text = if (num > 1) "+$num" else "",
                    num = if (first.isBinFuTree()) first.level else -1,
                    style = itemStyle.copy(
                        solidFrameDrawable = first.getSkillQuality(),
                        showEffect = first.quality() >= 3,
                        callback = {
                            val onClick = itemStyle.callback
                            if (onClick != null) {
                                onClick()
                            } else {
                                BattleUiState.skillDetail.value = first.copy(peek = true)
                            }
                        }),
                    scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
                )
            }
        // outHeroes are handled exactly like outSkills: grouped by id, counts summed, data ensured
        // by mainId, and details shown through skillDetail.
        award.outHeroes.sortedByDescending { it.quality() }
            .groupBy { it.id }
            .forEach { (_, list) ->
                val first = list.first()
                val num = list.sumOf { it.num }

                LaunchedEffect(first.mainId) {
                    ensureSkillData(first)
                }

                SingleAwardItem(
                    name = first.name,
                    icon = PicResolver.resolve(first.icon),
                    text = if (num > 1) "+$num" else "",
                    num = if (first.isBinFuTree()) first.level else -1,
                    style = itemStyle.copy(
                        solidFrameDrawable = first.getSkillQuality(),
                        showEffect = first.quality() >= 3,
                        callback = {
                            val onClick = itemStyle.callback
                            if (onClick != null) {
                                onClick()
                            } else {
                                BattleUiState.skillDetail.value = first.copy(peek = true)
                            }
                        }),
                    scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
                )
            }
        // No checkAffordable is passed, so the default lambda returns true and this tile is never
        // greyed.
        if (award.realMoney > 0) {
            SingleAwardItem(
                name = stringResource(R.string.real_money_title),
                icon = R.drawable.real_money_icon,
                text = "+${award.realMoney}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.real_money_tips)) })
            )
        }
        if (award.key > 0) {
            // When part of the key total is extra, the base and extra amounts are shown
            // separately. Example: key 15 and extraKey 5 give "+10(5)". This branch passes no
            // affordability check.
            if (award.extraKey > 0) {
                SingleAwardItem(
                    name = stringResource(R.string.key_title),
                    icon = R.drawable.common_key,
                    text = "+${award.key - award.extraKey}(${award.extraKey})",
                    style = itemStyle.copy(
                        solidFrameDrawable = getQualityIconRes(3),
                        callback = itemStyle.callback
                            ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.key_title_tips)) })
                )
            } else {
                // The affordability check asks RewardManager to claim an Award holding only this
                // key amount. The tile greys when that returns false under a style with
                // checkAffordable set.
                SingleAwardItem(
                    name = stringResource(R.string.key_title),
                    icon = R.drawable.common_key,
                    text = "+${award.key}",
                    style = itemStyle.copy(
                        solidFrameDrawable = getQualityIconRes(3),
                        callback = itemStyle.callback
                            ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.key_title_tips)) }),
                    checkAffordable = { RewardManager.tryClaim(Award(key = award.key)) }
                )
            }
        }
        // Reputations are stored by slot and zero slots are skipped. ReputationManager.getTitle takes a
        // 1-based type, hence index + 1.
        if (award.reputations.any { it != 0 }) {
            // Every non-zero slot gets its own tile. The slot index picks the icon through
            // getSkillValue(index).
            award.reputations.forEachIndexed { index, re ->
                if (re != 0) {
                    val icon = ReputationManager.getSkillValue(index)
                    // The caption is either the level name found for this exp value or "+re",
                    // depending on showReputationLevel. The toast text joins the level name with
                    // two string resources.
                    SingleAwardItem(
                        name = ReputationManager.getTitle(index + 1),
                        icon = icon,
                        text = if (itemStyle.showReputationLevel) ReputationManager.findLevelForExp(re).name else "+$re",
                        style = itemStyle.copy(
                            solidFrameDrawable = getQualityIconRes(2),
                            callback = itemStyle.callback ?: {
                                ToastUtil.show(
                                    ReputationManager.findLevelForExp(re).name
                                            + GameApp.instance.getWrapString(R.string.reputation_name)
                                            + GameApp.instance.getWrapString(R.string.reputation_tips)
                                )
                            }),
                        checkAffordable = {
                            RewardManager.tryClaim(
                                Award(reputations = EMPTY_REPUTATION.toMutableList().apply {
                                    // Only this slot is filled, so the claim check tests this
                                    // single reputation amount. toMutableList gives a new list,
                                    // which leaves EMPTY_REPUTATION unchanged.
                                    this[index] = re
                                })
                            )
                        })
                }
            }
        }
        if (award.diamond > 0) {
            // This split display has the same shape as keys. Example: diamond 30 and extraDiamond
            // 10 show "+20(10)". Only the branch without extra passes a claim check.
            if (award.extraDiamond > 0) {
                SingleAwardItem(
                    name = stringResource(R.string.diamond_title),
                    icon = R.drawable.common_medal,
                    text = "+${award.diamond - award.extraDiamond}(${award.extraDiamond})",
                    style = itemStyle.copy(
                        solidFrameDrawable = getQualityIconRes(3),
                        callback = itemStyle.callback
                            ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.diamond_title_tips)) }
                    )
                )
            } else {
                // The check claims the full diamond amount as a single-field Award.
                SingleAwardItem(
                    name = stringResource(R.string.diamond_title),
                    icon = R.drawable.common_medal,
                    text = "+${award.diamond}",
                    style = itemStyle.copy(
                        solidFrameDrawable = getQualityIconRes(3),
                        callback = itemStyle.callback
                            ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.diamond_title_tips)) }),
                    checkAffordable = { RewardManager.tryClaim(Award(diamond = award.diamond)) }
                )
            }
        }
        if (award.pvpDiamond > 0) {
            // pvpDiamond tiles have their own icon and tip toast, and they are checked by claiming
            // that amount.
            SingleAwardItem(
                name = stringResource(R.string.pvp_diamond),
                icon = R.drawable.pvp_diamond_icon,
                text = "+${award.pvpDiamond}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.pvp_diamond_tips)) }),
                checkAffordable = { RewardManager.tryClaim(Award(pvpDiamond = award.pvpDiamond)) }
            )
        }
        if (award.pvpScore > 0) {
            SingleAwardItem(
                name = stringResource(R.string.pvp_score),
                icon = R.drawable.pvp_icon,
                text = "+${award.pvpScore}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.pvp_score_tips)) }),
                checkAffordable = { RewardManager.tryClaim(Award(pvpDiamond = award.pvpScore)) }
            )
        }
        if (award.titleId > 0) {
            // first throws if no title in the pool has this id, so titleId must exist in the title
            // pool. The icon is resolved from the name "title_" followed by the id.
            val title = repo().gameConfig.getTitlePool().first { it.id == award.titleId }
            SingleAwardItem(
                name = title.name,
                icon = PicResolver.resolve("title_${award.titleId}"),
                text = "",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3)
                )
            )
        }
        // The icon is null, so InnerAwardItem draws no image, only the frame and the caption. The
        // check passes when the squad's current title level is at least the level shown. Example:
        // a current level of 2 against titleLevel 3 is greyed.
        if (award.titleLevel > 0) {
            SingleAwardItem(
                name = stringResource(R.string.title_level),
                icon = null,
                text = "${stringResource(R.string.title_level)}${award.titleLevel}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3)
                ),
                checkAffordable = { SquadManager.titleState.value.level >= award.titleLevel }
            )
        }
        // allHeal and battleHeal share the same label and icon and differ only in the field they
        // read. Both show a percent value such as "+20%".
        if (award.allHeal > 0) {
            SingleAwardItem(
                name = stringResource(R.string.heal_award),
                icon = R.drawable.heal_icon,
                text = "+${award.allHeal}%",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3)
                )
            )
        }
        if (award.battleHeal > 0) {
            SingleAwardItem(
                name = stringResource(R.string.heal_award),
                icon = R.drawable.heal_icon,
                text = "+${award.battleHeal}%",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3)
                )
            )
        }
        // Gold and resource tiles use fixed element_1 and element_2 icons. Their default click
        // shows the matching description string.
        if (award.gold > 0) {
            SingleAwardItem(
                name = stringResource(R.string.gold),
                icon = R.drawable.element_1,
                text = "+${award.gold}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.resource_desc_1)) }
                )
            )
        }
        if (award.resource > 0) {
            SingleAwardItem(
                name = stringResource(R.string.resource),
                icon = R.drawable.element_2,
                text = "+${award.resource}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.resource_desc_2)) }
                )
            )
        }
        // No solidFrameDrawable override here, so the frame falls back to whatever itemStyle
        // carries.
        if (award.lotteryMoney > 0) {
            SingleAwardItem(
                name = stringResource(R.string.lottery_money),
                icon = R.drawable.lottery_money,
                text = "+${award.lotteryMoney}",
                style = itemStyle.copy(
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.lottery_money_tips)) }
                )
            )
        }
        // Zero entries are skipped. In column style only the count is shown, otherwise the name
        // plus " x" and the count, for example "name x2".
        award.badges.forEachIndexed { index, i ->
            if (i != 0) {
                //badge在奖励中的下标就是它在徽章池中的下标
                val badge = repo().gameConfig.getBadgePool()[index]
                // The claim check copies the award's whole badges list and writes the count back
                // into its own slot.
                SingleAwardItem(
                    name = badge.name,
                    icon = PicResolver.resolve(badge.pic),
                    text = if (itemStyle.showColumn) "$i" else "${badge.name} x$i",
                    style = itemStyle.copy(
                        solidFrameDrawable = getQualityIconRes(3),
                        callback = itemStyle.callback ?: { ToastUtil.show(badge.desc) }
                    ),
                    checkAffordable = {
                        RewardManager.tryClaim(Award(badges = award.badges.toMutableList().apply { this[index] = i }))
                    }
                )
            }
        }
        // The two pass-exp fields and the mini pass exp all follow the same pattern: an icon and
        // "+value" caption, with a tip toast as the default click.
        if (award.warPass > 0) {
            SingleAwardItem(
                name = stringResource(R.string.war_pass_exp),
                icon = R.drawable.item_lorvidor,
                text = "+${award.warPass}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.war_pass_tips)) }
                )
            )
        }
        if (award.warPass2 > 0) {
            SingleAwardItem(
                name = stringResource(R.string.war_pass2_exp),
                icon = R.drawable.item_lorvidor2,
                text = "+${award.warPass2}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.war_pass2_tips)) }
                )
            )
        }
        if (award.miniLorviDorExp > 0) {
            SingleAwardItem(
                name = stringResource(R.string.mini_battle_pass_exp),
                icon = R.drawable.minibattlepass_exp,
                text = "+${award.miniLorviDorExp}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.mini_battle_pass_tips)) }
                )
            )
        }
        // Like lotteryMoney, exp keeps the frame from itemStyle.
        if (award.exp > 0) {
            SingleAwardItem(
                name = stringResource(R.string.exp),
                icon = R.drawable.icon_exp,
                text = "+${award.exp}",
                style = itemStyle.copy(
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.exp_tips)) })
            )
        }
        // Adventure and battle property deltas are drawn by their own composables with the same
        // style. They are skipped when the property reports it is empty.
        if (award.advProperty.isNotEmpty) {
            AdventurePropertyItems(award.advProperty, itemStyle)
        }
        if (award.battleProperty.isNotEmpty) {
            BattlePropertyItems(award.battleProperty, itemStyle)
        }
        // These skills are listed one by one, without merging by id. The caption is the category
        // name of the first predicate that matches, checked in the order BinFuTree, JinNang,
        // ZhenFa, BattleTree, and otherwise empty.
        award.skills.forEach { skill ->
            LaunchedEffect(skill.mainId) {
                ensureSkillData(skill)
            }
            SingleAwardItem(
                name = skill.name,
                icon = PicResolver.resolve(skill.icon),
                text = when {
                    skill.isBinFuTree() -> stringResource(R.string.skill_sheet3)
                    skill.isJinNang() -> stringResource(R.string.skill_sheet2)
                    skill.isZhenFa() -> stringResource(R.string.skill_sheet4)
                    skill.isBattleTree() -> stringResource(R.string.skill_sheet1)
                    else -> ""
                },
                num = if (skill.isBinFuTree()) skill.level else -1,
                style = itemStyle.copy(
                    solidFrameDrawable = skill.getSkillQuality(),
                    callback = {
                        val onClick = itemStyle.callback
                        if (onClick != null) {
                            onClick()
                        } else {
                            BattleUiState.skillDetail.value = skill.copy(peek = true)
                        }
                    }),
                scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            )
        }
        // Each pair holds an ally uuid and a skill. The tile shows the skill with the owning
        // ally's name as its caption.
        award.upgradeSkills.forEach { pair ->
            LaunchedEffect(pair.second.mainId) {
                ensureSkillData(pair.second)
            }
            val oldSkill = pair.second
            // first throws unless an ally with this uuid is in SquadManager.sortedAllies, so
            // upgrade pairs must refer to current squad members.
            val ally = SquadManager.sortedAllies.first { it.uuid == pair.first }

            SingleAwardItem(
                name = oldSkill.name,
                icon = PicResolver.resolve(oldSkill.icon),
                text = ally.name,
                num = if (oldSkill.isBinFuTree()) oldSkill.level else -1,
                style = itemStyle.copy(
                    solidFrameDrawable = oldSkill.getSkillQuality(),
                    callback = {
                        val onClick = itemStyle.callback
                        if (onClick != null) {
                            onClick()
                        } else {
                            BattleUiState.skillDetail.value = oldSkill.copy(peek = true)
                        }
                    }),
                scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            )
        }
        // Lost skills are captioned "-1". Because the text contains "-", InnerAwardItem does not
        // treat it as a plus-prefixed gain, and no data is ensured for them.
        award.loseSkills.forEach { skill ->
            SingleAwardItem(
                name = skill.name,
                icon = PicResolver.resolve(skill.icon),
                num = if (skill.isBinFuTree()) skill.level else -1,
                text = "-1",
                style = itemStyle.copy(
                    solidFrameDrawable = skill.getSkillQuality(),
                    callback = {
                        val onClick = itemStyle.callback
                        if (onClick != null) {
                            onClick()
                        } else {
                            BattleUiState.skillDetail.value = skill.copy(peek = true)
                        }
                    }),
                scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            )
        }
        // Equips show their star count and open the equip detail dialog with a peek copy.
        award.equips.forEach { equip ->
            SingleAwardItem(
                name = equip.name,
                icon = PicResolver.resolve(equip.pic),
                num = equip.star,
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(equip.quality),
                    callback = {
                        val onClick = itemStyle.callback
                        if (onClick != null) {
                            onClick()
                        } else {
                            Dialogs.equipDetailDialog.value = equip.copy(peek = true)
                        }
                    }),
                scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            )
        }
        // Single allies are not merged by count. Like outAllies, they ensure data by mainId and
        // use the race headIcon.
        award.allies.forEach { ally ->
            LaunchedEffect(ally.mainId) {
                ensureAllyData(ally)
            }

            val head = repo().gameConfig.getRaceById(ally.id).headIcon
            SingleAwardItem(
                name = ally.name,
                icon = PicResolver.resolve(head),
                num = ally.star,
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(ally.quality),
                    callback = {
                        val onClick = itemStyle.callback
                        if (onClick != null) {
                            onClick()
                        } else {
                            BattleUiState.StoryStateHolder.allyDetail.value = ally.copy(peek = true)
                        }
                    }),
                scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        }
        // Lost allies use the race's pic instead of headIcon and are captioned "-1".
        award.loseAllies.forEach { ally ->
            val race = repo().gameConfig.getRaceById(ally.id)
            SingleAwardItem(
                name = ally.name,
                icon = PicResolver.resolve(race.pic),
                text = "-1",
                num = ally.star,
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(ally.quality),
                    callback = {
                        val onClick = itemStyle.callback
                        if (onClick != null) {
                            onClick()
                        } else {
                            BattleUiState.StoryStateHolder.allyDetail.value = ally.copy(peek = true)
                        }
                    }),
                scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        }
        // When showQuestion is set, the card's identity is hidden behind a question icon and a
        // generic title, and the default click only toasts that title.
        award.tcgs.forEach { card ->
            SingleAwardItem(
                name = if (award.showQuestion) stringResource(R.string.tcg_title) else card.name,
                icon = if (award.showQuestion) R.drawable.common_question else PicResolver.resolve(card.pic),
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(card.quality),
                    callback = {
                        val onClick = itemStyle.callback
                        if (onClick != null) {
                            onClick()
                        } else if (award.showQuestion) {
                            ToastUtil.show(GameApp.instance.getWrapString(R.string.tcg_title))
                        } else {
                            Dialogs.tcgCardDialog.value = card
                        }
                    })
            )
        }
        // Skins are always cropped, whatever showQuestion says. The caption comes from
        // getSkinName.
        award.skins.forEach { skin ->
            SingleAwardItem(
                name = skin.name,
                icon = PicResolver.resolve(skin.smallIcon),
                text = skin.getSkinName(),
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(skin.quality),
                    callback = {
                        val onClick = itemStyle.callback
                        if (onClick != null) {
                            onClick()
                        } else {
                            BattleUiState.StoryStateHolder.selectedSkin.value = skin
                        }
                    }),
                scale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
        }
        // Electric is shown as "+value" with the charge icon and a tip toast.
        if (award.electric > 0) {
            SingleAwardItem(
                name = stringResource(R.string.electric_title),
                icon = R.drawable.common_charge,
                text = "+${award.electric}",
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = itemStyle.callback
                        ?: { ToastUtil.show(GameApp.instance.getWrapString(R.string.electric_tips)) }
                )
            )
        }
        award.unlockList.forEach {
            // Each unlock id is converted with toInt before it is looked up in the config.
            val unlock = repo().gameConfig.getUnlockById(it.toInt())
            // This callback never consults itemStyle.callback. Story unlocks always open the story
            // detail, and other unlocks toast their name.
            SingleAwardItem(
                name = unlock.name,
                icon = PicResolver.resolve(unlock.icon),
                scale = ContentScale.Crop,
                style = itemStyle.copy(
                    solidFrameDrawable = getQualityIconRes(3),
                    callback = {
                        if (unlock.isStory()) {
                            // first throws unless some story in the pool has this unlock's id, so
                            // a story unlock needs a matching story entry.
                            BattleUiState.storyDetailDialog.value = repo().gameConfig.getStoryPool()
                                .first { story -> story.unlockId == unlock.id }
                                .copy(peek = true)
                        } else {
                            ToastUtil.show(unlock.name)
                        }
                    }
                )
            )
        }
    }
}

/**
 * Wraps one tile in either a fixed-width Column (icon above caption) or a padded Row (caption
 * beside icon), chosen by style.showColumn. The same arguments are passed unchanged to
 * InnerAwardItem in both cases.
 */
@Composable
fun SingleAwardItem(
    name: String,
    icon: Int?,
    text: String = "",
    num: Int = -1,
    scale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    style: AwardUIParam = defaultItemStyle,
    checkAffordable: () -> Boolean = { true }
) {
    if (style.showColumn) {
        // The column is the frame width plus dp2_31, so neighbouring tiles in the FlowRow keep a
        // small gap.
        Column(
            Modifier
                .width(style.itemSize.width + dp2_31)
                .padding(vertical = dp4_33, horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InnerAwardItem(name, icon, text, num, scale, alignment, style, checkAffordable)
        }
    } else {
        Row(
            Modifier.padding(vertical = 0.dp, horizontal = dp2_31),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            InnerAwardItem(name, icon, text, num, scale, alignment, style, checkAffordable)
        }
    }
}

/**
 * Draws a clickable frame with icon, overlays and caption. Frame precedence is solidFrameDrawable,
 * then frameDrawable unless noFrameForItem is set. Icon precedence is replaceIcon, then icon, and
 * nothing is drawn if both are null. The checkAffordable lambda is only called when
 * style.checkAffordable is set, showName is off, numInFrame is off and showNum is on.
 */
@Composable
fun InnerAwardItem(
    name: String,
    icon: Int?,
    text: String = "",
    num: Int = -1,
    scale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    style: AwardUIParam = defaultItemStyle,
    checkAffordable: () -> Boolean = { true }
) {
    // 比较数值时加号换成空格；负数或较长的文本去掉加号
    val newText = when {
        // Examples: with checkAffordable set, "+10" becomes " 10". "-1" is kept as "-1". "+10(5)"
        // has length 6, so it becomes "10(5)". "+25" stays as it is.
        style.checkAffordable -> text.replace("+", " ")
        text.contains("-") -> text.replace("+", "")
        text.length >= 6 -> text.replace("+", "")
        else -> text
    }
    // The click falls back to a toast of the name when the style has no callback.
    EffectButton(onClick = {
        val onClick = style.callback
        if (onClick != null) {
            onClick()
        } else {
            ToastUtil.show(name)
        }
    }) {
        // The solid frame wins. The plain frame is considered only when solidFrameDrawable is
        // null.
        style.solidFrameDrawable?.let {
            //渲染一个边框0
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .size(style.itemSize.width)
                    .zIndex(style.frameZIndex),
                contentScale = ContentScale.FillBounds
            )
        } ?: style.frameDrawable?.let {
            if (!style.noFrameForItem) {
                //渲染一个边框1
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(style.itemSize.width)
                        .zIndex(style.frameZIndex),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        // replaceIcon overrides the passed icon for every tile drawn with this style. The icon is
        // sized by itemSize.height while the frame uses itemSize.width.
        style.replaceIcon?.let {
            //渲染一个道具
            Image(
                painter = painterResource(it),
                contentDescription = name,
                contentScale = scale,
                modifier = Modifier
                    .size(style.itemSize.height)
                    .clip(RoundedCornerShape(dp4_33)),
                alignment = alignment
            )
        } ?: icon?.let {
            //渲染一个道具
            Image(
                painter = painterResource(it),
                contentDescription = name,
                contentScale = scale,
                modifier = Modifier
                    .size(style.itemSize.height)
                    .clip(RoundedCornerShape(dp4_33)),
                alignment = alignment
            )
        }
        // Count text and stars exclude each other. If the text is non-empty and numInFrame is set,
        // only the label can show (and only with showNum), never stars. Otherwise stars show
        // whenever num is not -1.
        if (newText.isNotEmpty() && style.numInFrame) {
            if (style.showNum) {
                TextLabel(Modifier.align(Alignment.BottomCenter), ButtonSize.Small, newText)
            }
        } else {
            if (num != -1) {
                // The star size is a quarter of the icon height. Example: an itemSize height of 60
                // dp gives 15 dp stars.
                StarRating(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dp4_33),
                    num,
                    Dp(style.itemSize.height.value / 4)
                )
            }
        }
        // The shine runs only for styles with showEffect. It animates from frame 1 up to
        // frameCount linearly over 3800 ms and then restarts from 1.
        if (style.showEffect) {
            val transition = rememberInfiniteTransition("")
            val value by transition.animateFloat(
                1f,
                itemShineEffect.frameCount,
                infiniteRepeatable(tween(3800, easing = LinearEasing), RepeatMode.Restart),
                label = ""
            )
            // Rounding picks the nearest frame. Example: with a frameCount of 10, a value of 4.6
            // shows frame 5. The resource name is imagePrefix followed by that number.
            val index = value.roundToInt()
            if (index <= itemShineEffect.frameCount) {
                Image(
                    painter = painterResource(PicResolver.resolve(itemShineEffect.imagePrefix + index)),
                    contentDescription = null, modifier = Modifier
                        .size(style.itemSize.width)
                        .scale(1.8f)
                        .graphicsLayer {
                            // The shine is enlarged 1.8 times and shifted right and up by dp2_31
                            // so it sits off the tile's top-right.
                            translationX = dp2_31.toPx()
                            translationY = -dp2_31.toPx()
                        }
                )
            }
        }
    }
    // Separates the button from the caption area in both Column and Row layouts.
    Spacer(Modifier.height(dp2_31))
    // The caption box stacks an optional background image under the text. Drawn first, the image
    // stays beneath.
    Box(contentAlignment = Alignment.Center) {
        //下层框
        if (style.textFrameDrawable != null) {
            Image(
                painter = painterResource(style.textFrameDrawable!!),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .scale(1.8f)
                    .graphicsLayer {
                        // The background is scaled 1.8 times and moved down by
                        // textFrameDrawableYPadding. graphicsLayer only shifts drawing, so layout
                        // size is unchanged.
                        translationY = style.textFrameDrawableYPadding.toPx()
                    },
                contentScale = ContentScale.FillWidth
            )
        }
        if (style.showName) {
            // A non-null replaceText wins. If numInFrame is set, the count is already inside the
            // frame, so only the name is shown here. Otherwise the name and the adjusted text are
            // joined, for example "Gold" and "+50" give "Gold+50".
            val label = when {
                style.replaceText != null -> style.replaceText!!
                // The name is cut to its first 8 characters. Shorter names are shown whole.
                style.numInFrame ->
                    name.take(8)

                else -> {
                    //名字和额外显示的内容 作为一个字符串显示
                    name + newText
                }
            }
            // Wrapping is allowed only when minLine is above 1. The overflow setting is Visible,
            // so text past maxLines is not replaced with an ellipsis.
            Text(
                text = label,
                color = style.textColor,
                style = itemTextStyle(style.itemSize),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                softWrap = style.minLine > 1,
                maxLines = style.maxLine,
                minLines = style.minLine
            )
        } else if (!style.numInFrame) {
            // Without a name, the count is the whole caption. It is shown only if numInFrame is
            // off, since otherwise it sits inside the frame.
            if (style.showNum) {
                Text(
                    text = newText,
                    color = if (style.checkAffordable && !checkAffordable()) {
                        //如果是比较数值且增益不满足消耗则显示灰色字体
                        contentDisabledColor
                    } else {
                        style.textColor
                    },
                    style = itemTextStyle(style.itemSize),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    softWrap = style.minLine > 1,
                    maxLines = style.maxLine,
                    minLines = style.minLine
                )
            }
        }
    }
}

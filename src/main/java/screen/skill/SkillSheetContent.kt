/*
 * Renders one skill panel tab from a 0-based page index, keeping only the skills on sheet page+1.
 * Pages 0 and 2 show one scrolling column per skill tree, sorted by level. Pages 1 and 3 group
 * skills by element type into labelled flow rows of up to four cards. A card is tinted when the
 * skill matches one of the role's grave skills, and pages other than 0 take card descriptions from
 * SquadManager.getGraveText. Each page also installs a disposable effect whose dispose passes that
 * sheet's filter to SquadManager.filterSkills when the page's content leaves composition.
 */
package screen.skill

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.display.DisplayText
import app.resource.SquadManager
import app.theme.Dimens
import app.theme.ThemeColors

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill

import ui.common.ItemSize
import ui.common.TextLabel

/**
 * 技能面板各 Tab 的内容。
 *
 * - Tab 0、Tab 2：按技能树分组横向排列，每棵树一列
 * - Tab 1、Tab 3：按元素类型分组，每组一个标题和一个 FlowRow
 *
 * 每个 Tab 的内容离开组合时，以对应技能表的条件调用 [SquadManager.filterSkills]。
 */
@OptIn(ExperimentalLayoutApi::class)
object SkillSheetContent {
    /**
     * Any page above 3 falls into the sheet-4 effect and the element layout, while still filtering
     * for sheet page+1.
     */
    @Composable
    fun panelContent(
        skills: List<Skill>,
        columnScope: BoxScope,
        page: Int,
    ) {
        // Tabs are 0-based and sheets are 1-based, so page 2 selects sheet 3.
        val skillSheet = page + 1
        // 过滤当前tab的技能
        val currentSkills = skills.filter { it.isSkillSheet(skillSheet) }

        // 该 Tab 内容离开组合时，以对应技能表的条件调用 filterSkills
        when (page) {
            // The effect block only returns an effect object and does no work on entry;
            // DisposableEffect(Unit) calls its dispose once, when this Box is removed from
            // composition.
            0 -> Box { DisposableEffect(Unit) { SkillSheet1Effect() } }
            1 -> Box { DisposableEffect(Unit) { SkillSheet2Effect() } }
            2 -> Box { DisposableEffect(Unit) { SkillSheet3Effect() } }
            else -> Box { DisposableEffect(Unit) { SkillSheet4Effect() } }
        }

        // Tree layout, used for pages 0 and 2.
        if (page == 0 || page == 2) {
            // 按技能树分组，每个树一列
            val groupedByTree = currentSkills.groupBy { it.skillTreeId() }

            // groupBy yields no keys only when currentSkills is empty, so this branch shows the
            // empty-sheet message.
            if (groupedByTree.isEmpty()) {
                Text(stringResource(R.string.empty_dialog), color = Color.Black, style = MaterialTheme.typography.h3)
            } else {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // groupBy keeps keys in first-appearance order, so the columns follow the
                    // order in which each tree id first occurs in the filtered list, and
                    // SpaceEvenly spreads them across the width.
                    groupedByTree.forEach { (_, treeSkills) ->
                        // 每个技能树一列
                        Column(
                            modifier = Modifier
                                .width(ItemSize.Large.itemWidth)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Sorts by ascending level within the tree, and sortedWith is stable,
                            // so equal levels keep their input order; levels 3, 1, 2 come out as
                            // 1, 2, 3.
                            val sortedTree = treeSkills.sortedWith(SkillLevelComparator())
                            sortedTree.forEach { skill ->
                                // 等级大于1时在卡片上方显示向下箭头
                                if (skill.level > 1) {
                                    // Drawn for each level above 1. graphicsLayer shifts only the
                                    // drawing up by smallGap, not the layout, so the arrow
                                    // overlaps the Spacer left under the previous card.
                                    Image(
                                        painter =  painterResource(R.drawable.common_arrow_down),
                                        contentDescription = null,
                                        modifier = Modifier.align(Alignment.CenterHorizontally).width(Dimens.arrowWidth).graphicsLayer {
                                            translationY = -Dimens.smallGap.toPx()
                                        },
                                        contentScale = ContentScale.FillWidth,
                                    )
                                }
                                // In this layout a card counts as held when any grave skill has
                                // the same id.
                                val giftSkills = (SquadManager.roleState.value).graveSkills
                                val hasGift = giftSkills.any { it.id == skill.id }
                                var newSkill = skill
                                // 非 Tab 0 时用 getGraveText 的文本作为描述
                                if (page != 0) {
                                    // Tab 0 keeps the skill's own desc. On page 2 a copy carrying
                                    // the getGraveText result is passed instead.
                                    newSkill = skill.copy(desc = SquadManager.getGraveText(skill),)
                                }
                                // 已在 graveSkills 中的技能加着色遮罩
                                val colorFilter = if (hasGift) {
                                    // SrcAtop paints GraveTint only over the card's
                                    // non-transparent pixels; null leaves the card untinted.
                                    ColorFilter.tint(ThemeColors.GraveTint, BlendMode.SrcAtop)
                                } else {
                                    null
                                }
                                SkillCard(
                                    skill = newSkill,
                                    itemSize = ItemSize.Large,
                                    clickable = true,
                                    tint = colorFilter,
                                    simple = true,
                                )
                                Spacer(Modifier.size(Dimens.smallGap))
                            }
                        }
                    }
                }
            }
        } else {
            // 按元素类型分组，每组一个标题和一个 FlowRow
            val groupedByElement = currentSkills.groupBy { it.elementType }
            // Tests the list directly, and an empty list also gives an empty grouping, so this
            // matches the tree branch's check.
            if (currentSkills.isEmpty()) {
                Text(stringResource(R.string.empty_dialog), color = Color.Black, style = MaterialTheme.typography.h3)
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each element group gets a label and then its cards. Page 1 names the group
                    // through getJinnangElementName, and any other page in this branch uses
                    // getPolicyElementName.
                    groupedByElement.forEach { (elementType, elementSkills) ->
                        TextLabel(text = if (page == 1) { DisplayText.getJinnangElementName(elementType) } else { DisplayText.getPolicyElementName(elementType) })
                        // With at most four cards per row, six skills become a row of four and a
                        // row of two if the width allows. Visible overflow lays out every item
                        // instead of cutting rows off.
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            maxItemsInEachRow = 4,
                            overflow = FlowRowOverflow.Visible,
                        ) {
                            // rowContent is an extension on FlowRowScope. Inside apply, the helper
                            // and the FlowRow scope are both implicit receivers, so it can be
                            // called here.
                            SkillRowContent(elementSkills).apply { rowContent() }
                        }
                    }
                }
            }
        }
    }

    /**
     * FlowRow 中一组技能的内容，每个技能一列卡片。
     * Tab 1 与 Tab 3 共用。
     */
    private class SkillRowContent(private val skills: List<Skill>) {
        /**
         * Emits one fixed-width, centred column per skill, with a smallGap spacer above and below
         * each card.
         */
        @Composable
        fun FlowRowScope.rowContent() {
            skills.forEach { skill ->
                var newSkill = skill
                Column(
                    modifier = Modifier.width(ItemSize.Large.itemWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.size(Dimens.smallGap))
                    // Unlike the tree layout, this matches grave skills by uuid, and every card
                    // here takes getGraveText as its description.
                    val giftSkills = (SquadManager.roleState.value).graveSkills
                    val hasGift = giftSkills.any { it.uuid == skill.uuid }
                    newSkill = newSkill.copy(desc = SquadManager.getGraveText(skill),)
                    val colorFilter = if (hasGift) {
                        ColorFilter.tint(ThemeColors.GraveTint, BlendMode.SrcAtop)
                    } else {
                        null
                    }
                    SkillCard(
                        skill = newSkill,
                        itemSize = ItemSize.Large,
                        clickable = true,
                        tint = colorFilter,
                        simple = true,
                    )
                    Spacer(Modifier.size(Dimens.smallGap))
                }
            }
        }
    }

    /**
     * 按等级升序
     */
    private class SkillLevelComparator : Comparator<Skill> {
        /**
         * The result is negative, zero or positive as o1's level is below, equal to or above o2's,
         * so level 1 sorts before level 2.
         */
        override fun compare(
            o1: Skill,
            o2: Skill,
        ): Int {
            val minL1 = o1.level
            val minL2 = o2.level
            return minL1.compareTo(minL2)
        }
    }

    /**
     * Keeps only sheet-1 skills. The companion instance gives one shared object, so every dispose
     * passes the same filter.
     */
    private class SkillSheet1Filter : (Skill) -> Boolean {
        override fun invoke(p1: Skill): Boolean = p1.isSkillSheet(1)

        companion object {
            val instance: SkillSheet1Filter = SkillSheet1Filter()
        }
    }

    /**
     * Same as the sheet-1 filter, for sheet 2.
     */
    private class SkillSheet2Filter : (Skill) -> Boolean {
        override fun invoke(p1: Skill): Boolean = p1.isSkillSheet(2)

        companion object {
            val instance: SkillSheet2Filter = SkillSheet2Filter()
        }
    }

    /**
     * Same as the sheet-1 filter, for sheet 3.
     */
    private class SkillSheet3Filter : (Skill) -> Boolean {
        override fun invoke(p1: Skill): Boolean = p1.isSkillSheet(3)

        companion object {
            val instance: SkillSheet3Filter = SkillSheet3Filter()
        }
    }

    /**
     * Same as the sheet-1 filter, for sheet 4.
     */
    private class SkillSheet4Filter : (Skill) -> Boolean {
        override fun invoke(p1: Skill): Boolean = p1.isSkillSheet(4)

        companion object {
            val instance: SkillSheet4Filter = SkillSheet4Filter()
        }
    }

    /**
     * Returned directly from DisposableEffect for page 0, so its only work is in dispose, which
     * runs when that page's content leaves composition.
     */
    private class SkillSheet1Effect : DisposableEffectResult {
        override fun dispose() {
            SquadManager.filterSkills(SkillSheet1Filter.instance)
        }
    }

    /**
     * Used for page 1, and dispose passes the sheet-2 filter.
     */
    private class SkillSheet2Effect : DisposableEffectResult {
        override fun dispose() {
            SquadManager.filterSkills(SkillSheet2Filter.instance)
        }
    }

    /**
     * Used for page 2, and dispose passes the sheet-3 filter.
     */
    private class SkillSheet3Effect : DisposableEffectResult {
        override fun dispose() {
            SquadManager.filterSkills(SkillSheet3Filter.instance)
        }
    }

    /**
     * Used for page 3 and any higher page, and dispose passes the sheet-4 filter.
     */
    private class SkillSheet4Effect : DisposableEffectResult {
        override fun dispose() {
            SquadManager.filterSkills(SkillSheet4Filter.instance)
        }
    }
}

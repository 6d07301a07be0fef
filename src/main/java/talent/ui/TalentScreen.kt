/*
 * Draws the talent screen: a horizontal pager with one page per talent type, page arrows and a
 * footer with the type's total level and currency displays. renderTalentPage places one type's
 * talents at the fixed slots in slotLayouts, and renderSingleTalentType draws each talent with its
 * icon, name, level and an upgrade marker. Talent data comes from ConfigHolder's talentPool, and
 * learned levels come from TalentManager.talentLevels. Tapping a talent stores its mainId in
 * StoryStateHolder.selectedTalent. The current page is saved under "bb_page" in KeyValueStore and
 * restored on entry, limited to the unlocked pages.
 */
package talent.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.toAward
import app.theme.Dimens
import app.theme.ThemeColors
import app.info.DpConverter
import app.info.PicResolver
import app.battle3.ConfigHolder
import app.prefs.KeyValueStore
import app.game.screens.BattleUiState.StoryStateHolder
import reward.RewardManager
import talent.TalentManager
import ui.button.ActionButton
import ui.common.ButtonSize
import ui.common.FramedLabel
import ui.common.GameBackgroundScaffold
import ui.common.ItemSize
import ui.common.TextLabel
import screen.resource.CurrentBadgePoint
import screen.resource.CurrentDiamondPoint
import kotlinx.coroutines.launch

// 常量：15 个天赋槽位的坐标与缩放
val slotLayouts = listOf(
    Triple(DpConverter.toDp(19), DpConverter.toDp(40), 0.7f),
    Triple(DpConverter.toDp(287), DpConverter.toDp(51), 0.73f),
    Triple(DpConverter.toDp(181), DpConverter.toDp(74), 0.74f),
    Triple(DpConverter.toDp(81), DpConverter.toDp(154), 0.77f),
    Triple(DpConverter.toDp(267), DpConverter.toDp(182), 0.80f),
    Triple(DpConverter.toDp(147), DpConverter.toDp(247), 0.82f),
    Triple(DpConverter.toDp(301), DpConverter.toDp(294), 0.84f),
    Triple(DpConverter.toDp(25), DpConverter.toDp(339), 0.86f),
    Triple(DpConverter.toDp(221), DpConverter.toDp(371), 0.88f),
    Triple(DpConverter.toDp(107), DpConverter.toDp(414), 0.90f),
    Triple(DpConverter.toDp(290), DpConverter.toDp(483), 0.92f),
    Triple(DpConverter.toDp(11), DpConverter.toDp(504), 0.94f),
    Triple(DpConverter.toDp(161), DpConverter.toDp(574), 0.97f),
    Triple(DpConverter.toDp(280), DpConverter.toDp(604), 0.97f),
    Triple(DpConverter.toDp(41), DpConverter.toDp(610), 1.0f)
)

/**
 * Draws one talent as a tappable icon on a base plate, with a name label and an upgrade marker
 * beside it. Icon and name come from the first talentPool entry with this mainId, so the mainId
 * must exist in the pool or first throws NoSuchElementException. Level 0 means not yet learned.
 */
@Composable
fun renderSingleTalentType(mainId: Int, level: Int, itemSize: ItemSize = ItemSize.LargePlus) {
    val icon = ConfigHolder.defaultConfig.gameConfig.talentPool
        .first { it.mainId == mainId }.icon
    val name = ConfigHolder.defaultConfig.gameConfig.talentPool
        .first { it.mainId == mainId }.name
    Box(
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ActionButton.show(onClick = { selectTalent(mainId) }, content = {
                Image(
                    painter = painterResource(R.drawable.talent_base),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .width(itemSize.sizeDp)
                        .graphicsLayer {
                            // The base plate is shifted in the draw layer only, so it appears
                            // offset down and right beneath the icon without moving the icon's
                            // layout.
                            translationX = Dimens.dp10_38.toPx()
                            translationY = Dimens.dp8_37.toPx()
                        }
                        .scale(1.1f)
                )
                Image(
                    painter = painterResource(PicResolver.resolve(icon)),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Dimens.dp8_37)
                        .size(itemSize.sizeDp)
                        .clip(RoundedCornerShape(itemSize.cornerBase / 10))
                        .graphicsLayer {
                            translationX = Dimens.dp6_35.toPx()
                        },
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
            })
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Level is appended only when positive, so name "X" at level 3 reads "X3" and
                // level 0 shows the bare name. Tapping the label selects the talent just as
                // tapping the icon does.
                TextLabel(size = ButtonSize.Medium,
                    text = name + if (level > 0) level.toString() else "",
                    onClick = { selectTalentFromPage(mainId) })
                // Level 0 has no pool entry of its own, so it reads the level-1 entry; levels 0
                // and 1 both resolve to level 1.
                val usePool = maxOf(1, level)
                val tt2 = ConfigHolder.defaultConfig.gameConfig.talentPool
                    .first { it.level == usePool && it.mainId == mainId }
                val skill = ConfigHolder.defaultConfig.gameConfig.getSkillById(tt2.talentSkill)
                val nextLevel = level + 1
                // t is the first pool entry using the same skill as tt2. Its mainId drives the
                // price lookup, and its level and levelLimit drive the max-level check below.
                val t = ConfigHolder.defaultConfig.gameConfig.talentPool.first { it.talentSkill == skill.id }
                // The entry one level up holds the upgrade price. Level 0 looks for level 1, which
                // is the cost to learn the talent, and level 3 looks for level 4. If there is no
                // such entry, the price is an empty Award.
                val costTt = ConfigHolder.defaultConfig.gameConfig.talentPool.firstOrNull {
                    it.mainId == t.mainId && it.level == nextLevel
                }
                val award = costTt?.let { tt ->
                    // 升到下一级所需的花费
                    val displayPrice =
                        (if (tt.costPool == 0) Award() else ConfigHolder.defaultConfig.gameConfig.getPoolById(
                            tt.costPool
                        ).toAward()) + Award(diamond = tt.cost)
                    displayPrice
                } ?: Award()
                // 未满级且付得起升级花费时显示升级标记
                if (t.level != t.levelLimit && RewardManager.tryClaim(award)) Image(
                    painter = painterResource(R.drawable.hero_starup),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .height(Dimens.dp30_47)
                        .graphicsLayer { offsetStarIcon(this) },
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

/**
 * Stores mainId in the shared StoryStateHolder.selectedTalent state. selectTalentFromPage writes
 * the same value, so icon taps and label taps have the same effect.
 */
fun selectTalent(mainId: Int) {
    StoryStateHolder.selectedTalent.value = mainId
}

fun selectTalentFromPage(mainId: Int) {
    StoryStateHolder.selectedTalent.value = mainId
}

/**
 * Pulls the upgrade marker left by dp16_41, converted to pixels with the layer's density. As a
 * graphicsLayer translation it moves only the drawing, not the label's layout.
 */
private fun offsetStarIcon(scope: GraphicsLayerScope) {
    with(scope) {
        translationX = -Dimens.dp16_41.toPx()
    }
}

/**
 * 渲染某一类型的天赋页
 * @param type 天赋类型
 */
@Composable
fun renderTalentPage(type: Int) {
    // Only level-1 entries are taken, so each talent appears once, and their order in talentPool
    // decides which slot each lands in. idx indexes slotLayouts directly, so a type may have at
    // most its 15 slots.
    val talents = ConfigHolder.defaultConfig.gameConfig.talentPool.filter { it.level == 1 && it.type == type }
    talents.forEachIndexed { idx, t ->
        Box(
            modifier = Modifier
                .padding(start = slotLayouts[idx].first, top = slotLayouts[idx].second)
                .scale(slotLayouts[idx].third),
            contentAlignment = Alignment.TopStart
        ) {
            // Talents missing from talentLevels are drawn at level 0.
            renderSingleTalentType(t.mainId, TalentManager.talentLevels[t.mainId] ?: 0)
        }
    }
}

/**
 * Hosts the talent pager inside the game background scaffold. Page index p always stands for
 * talent type p + 1 in the background icon, the title and the footer total.
 */
@Composable
fun renderTalentScreen() {
    // pageCount is a lambda, so the pager rereads findMaxUnlockablePage and the number of pages
    // can grow as more pages unlock.
    val pagerState = rememberPagerState(
        pageCount = { pageCount() }
    )
    // 标记首次滚动是否完成
    var initialScrollDone by remember { mutableStateOf(false) }
    // Arrow-scroll coroutines are tied to this composable's lifetime.
    val scope = rememberCoroutineScope()

    // 只处理初始页情况
    LaunchedEffect(Unit) {
        // Restores the saved page, limited to the last unlocked one. Saved page 5 with 3 unlocked
        // pages scrolls to page 2, and with nothing saved it scrolls to page 0.
        pagerState.animateScrollToPage(
            minOf(KeyValueStore.getInt("bb_page", 0), TalentManager.findMaxUnlockablePage() - 1)
        )
        initialScrollDone = true
    }
    // 首次滚动完成后记录当前页
    LaunchedEffect(pagerState.currentPage) {
        // Without this guard, the effect's first run at page 0, before the restore scroll, would
        // overwrite the saved page, and so would the pages passed during the animation. The effect
        // is keyed only on currentPage, so setting the flag does not rerun it, and the next write
        // happens on the next page change.
        if (initialScrollDone) {
            KeyValueStore.putInt("bb_page", pagerState.currentPage)
        }
    }
    GameBackgroundScaffold.show(
        iconRes = PicResolver.resolve("talent_page_${(pagerState.currentPage + 1)}"),
        title = ConfigHolder.defaultConfig.gameConfig.talentPool
            .first { it.type == pagerState.currentPage + 1 }.name,
        color = ThemeColors.textColor
    ) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), pageContent = TalentComposables.pagerContent)
        // 左翻页箭头
        if (pagerState.currentPage > 0) {
            // An arrow appears only when a neighbouring page exists: the left one from page 1 on,
            // the right one up to page pageCount - 2.
            ActionButton.show(modifier = Modifier.align(Alignment.CenterStart), onClick = {
                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            }, content = TalentComposables.prevPageIcon)
        }
        // 右翻页箭头
        if (pagerState.currentPage < pagerState.pageCount - 1) {
            ActionButton.show(modifier = Modifier.align(Alignment.CenterEnd), onClick = {
                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            }, content = TalentComposables.nextPageIcon)
        }
        Row(
            modifier = Modifier.fillMaxWidth().background(ThemeColors.backgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FramedLabel.show(
                text = stringResource(
                    R.string.talent_total_level,
                    TalentManager.sumLevelsOfType(pagerState.currentPage + 1)
                )
            )
            // The weighted spacer takes the free width, so the total-level label stays left and
            // the currency displays sit at the right edge.
            Spacer(Modifier.weight(1f))
            CurrentDiamondPoint(modifier = Modifier.padding(end = Dimens.dp10_38))
            CurrentBadgePoint(modifier = Modifier.padding(end = Dimens.dp10_38))
        }
    }
}

/**
 * The page count equals the highest unlockable page reported by TalentManager, and the same value
 * limits the restored page in renderTalentScreen.
 */
fun pageCount(): Int {
    return TalentManager.findMaxUnlockablePage()
}

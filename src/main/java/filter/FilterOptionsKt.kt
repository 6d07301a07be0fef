/*
 * Holds the shared sort and filter choices for ally and event lists, plus two Compose buttons that
 * open their panels. Each filter pairs a label and a display color with a list of integer tags and
 * a predicate. Each order pairs a label and color with tags and, except the first, a key selector.
 * All three lists are top-level values, built once on first access to this file's properties, so
 * GameApp.instance, the string resources and ReputationManager must be ready by then. The buttons
 * do no filtering themselves; they only flip a caller-owned MutableState<Boolean>.
 */
package filter

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import app.battle3.ConfigHolder
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Event
import game.reputation.ReputationManager
import ui.button.ActionButton

/**
 * The first entry has no selector, unlike the other four. Each selector turns its field into a
 * String to match the String key type, so star level 3 becomes "3".
 */
val allyOrderOptions: List<ItemOrder<Ally, String>> = listOf(
    ItemOrder(GameApp.instance.getWrapString(R.string.none), Color.White, listOf(1)),
    ItemOrder(GameApp.instance.getWrapString(R.string.name), Color.White, listOf(1),{it.name}),
    ItemOrder(GameApp.instance.getWrapString(R.string.star_level), Color.White, listOf(1),{it.star.toString()}),
    ItemOrder(GameApp.instance.getWrapString(R.string.quality), Color.White, listOf(1),{it.quality.toString()}),
    ItemOrder(GameApp.instance.getWrapString(R.string.play_name16), Color.White, listOf(1),{it.race.raceCountryIndex.toString()}),
)

/**
 * Entries that share a tag number form one category: tag 1 is race types 1 to 9, tag 2 is quality
 * 3 down to 1, tag 3 is star 0 to 5, and tag 4 is country index 0 to 7. The catch-all entry is
 * tagged 1, 2 and 3 and accepts every ally. Race predicates look up the race in the default config
 * by the ally's id on every call instead of reading it.race. Country labels read titles 0 to 7
 * from ReputationManager while the list is built, so fewer than eight titles throws at that point.
 * A star label is the digit followed by the localized star word, such as "3" plus that word.
 */
val allyFilterOptions: List<ItemFilter<Ally>> = listOf(
    ItemFilter(GameApp.instance.getWrapString(R.string.all), Color.White, listOf(1, 2, 3), {true}),
    ItemFilter(GameApp.instance.getWrapString(R.string.race1), Color.White, listOf(1), { ConfigHolder.getDefaultConfig().gameConfig.getRaceById(it.id).raceType == 1 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.race2), Color.White, listOf(1), { ConfigHolder.getDefaultConfig().gameConfig.getRaceById(it.id).raceType == 2 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.race3), Color.White, listOf(1), { ConfigHolder.getDefaultConfig().gameConfig.getRaceById(it.id).raceType == 3 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.race4), Color.White, listOf(1), { ConfigHolder.getDefaultConfig().gameConfig.getRaceById(it.id).raceType == 4 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.race5), Color.White, listOf(1), { ConfigHolder.getDefaultConfig().gameConfig.getRaceById(it.id).raceType == 5 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.race6), Color.White, listOf(1), { ConfigHolder.getDefaultConfig().gameConfig.getRaceById(it.id).raceType == 6 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.race7), Color.White, listOf(1), { ConfigHolder.getDefaultConfig().gameConfig.getRaceById(it.id).raceType == 7 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.race8), Color.White, listOf(1), { ConfigHolder.getDefaultConfig().gameConfig.getRaceById(it.id).raceType == 8 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.race9), Color.White, listOf(1), { ConfigHolder.getDefaultConfig().gameConfig.getRaceById(it.id).raceType == 9 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.quality_max), ThemeColors.getQualityColor(3), listOf(2), { it.quality == 3 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.quality_high), ThemeColors.getQualityColor(2), listOf(2), { it.quality == 2 }),
    ItemFilter(GameApp.instance.getWrapString(R.string.quality_normal), ThemeColors.getQualityColor(1), listOf(2), { it.quality == 1 }),
    ItemFilter("0" + GameApp.instance.getWrapString(R.string.star), ThemeColors.getStarColor(), listOf(3), { it.star == 0 }),
    ItemFilter("1" + GameApp.instance.getWrapString(R.string.star), ThemeColors.getStarColor(), listOf(3), { it.star == 1 }),
    ItemFilter("2" + GameApp.instance.getWrapString(R.string.star), ThemeColors.getStarColor(), listOf(3), { it.star == 2 }),
    ItemFilter("3" + GameApp.instance.getWrapString(R.string.star), ThemeColors.getStarColor(), listOf(3), { it.star == 3 }),
    ItemFilter("4" + GameApp.instance.getWrapString(R.string.star), ThemeColors.getStarColor(), listOf(3), { it.star == 4 }),
    ItemFilter("5" + GameApp.instance.getWrapString(R.string.star), ThemeColors.getStarColor(), listOf(3), { it.star == 5 }),
    ItemFilter(ReputationManager.getTitles()[0], Color.Blue, listOf(4), { it.race.raceCountryIndex == 0 }),
    ItemFilter(ReputationManager.getTitles()[1], Color.Blue, listOf(4), { it.race.raceCountryIndex == 1 }),
    ItemFilter(ReputationManager.getTitles()[2], Color.Blue, listOf(4), { it.race.raceCountryIndex == 2 }),
    ItemFilter(ReputationManager.getTitles()[3], Color.Blue, listOf(4), { it.race.raceCountryIndex == 3 }),
    ItemFilter(ReputationManager.getTitles()[4], Color.Blue, listOf(4), { it.race.raceCountryIndex == 4 }),
    ItemFilter(ReputationManager.getTitles()[5], Color.Blue, listOf(4), { it.race.raceCountryIndex == 5 }),
    ItemFilter(ReputationManager.getTitles()[6], Color.Blue, listOf(4), { it.race.raceCountryIndex == 6 }),
    ItemFilter(ReputationManager.getTitles()[7], Color.Blue, listOf(4), { it.race.raceCountryIndex == 7 }),
)

/**
 * Event options use literal labels instead of string resources and match on the event's play code.
 * The catch-all entry is tagged 1 to 4, while every other entry is tagged 1. Codes 1 to 16 are
 * shown in white and codes 21 and above in green.
 */
val eventFilterOptions: List<ItemFilter<Event>> = listOf(
    ItemFilter("全部", Color.White, listOf(1, 2, 3, 4), {true}),

    ItemFilter("剧情对白", Color.White, listOf(1), { it.play == 1 }),
    ItemFilter("招募武将", Color.White, listOf(1), { it.play == 2 }),
    ItemFilter("离间武将", Color.White, listOf(1), { it.play == 3 }),
    ItemFilter("战技修炼", Color.White, listOf(1), { it.play == 4 }),
    ItemFilter("附魔", Color.White, listOf(1), { it.play == 5 }),
    ItemFilter("兵种演习", Color.White, listOf(1), { it.play == 7 }),
    ItemFilter("铁匠铺", Color.White, listOf(1), { it.play == 9 }),
    ItemFilter("紫薇星宿", Color.White, listOf(1), { it.play == 10 }),
    ItemFilter("锦囊妙计", Color.White, listOf(1), { it.play == 11 }),
    ItemFilter("获授兵符", Color.White, listOf(1), { it.play == 12 }),
    ItemFilter("颁布政令", Color.White, listOf(1), { it.play == 13 }),
    ItemFilter("城市设施", Color.White, listOf(1), { it.play == 14 }),
    ItemFilter("奇遇", Color.White, listOf(1), { it.play == 15 }),
    ItemFilter("阵营求援", Color.White, listOf(1), { it.play == 16 }),
    ItemFilter("野战", Color.Green, listOf(1), { it.play == 21 }),
    ItemFilter("攻城战", Color.Green, listOf(1), { it.play == 22 }),
    ItemFilter("守城战", Color.Green, listOf(1), { it.play == 23 }),
    ItemFilter("武将单挑", Color.Green, listOf(1), { it.play == 24 }),
    ItemFilter("增援战", Color.Green, listOf(1), { it.play == 25 }),
    ItemFilter("仙人试炼", Color.Green, listOf(1), { it.play == 26 }),
    ItemFilter("仙人试炼", Color.Green, listOf(1), { it.play == 26 }),
    ItemFilter("仙人试炼", Color.Green, listOf(1), { it.play == 26 }),
    ItemFilter("仙人试炼", Color.Green, listOf(1), { it.play == 26 }),
    ItemFilter("仙人试炼", Color.Green, listOf(1), { it.play == 26 }),
    ItemFilter("仙人试炼", Color.Green, listOf(1), { it.play == 26 }),


    )

/**
 * 打开或收起过滤菜单
 */


fun toggleFilter(showFilter: MutableState<Boolean>) {
    // Writing to the MutableState makes Compose recompose whatever reads it, so the panel tied to
    // this state shows or hides on the next recomposition.
    showFilter.value = !showFilter.value
}

/**
 * Behaves exactly like toggleFilter, so two calls bring the state back to its starting value.
 */
fun toggleOrder(showFilter: MutableState<Boolean>) {
    showFilter.value = !showFilter.value
}


/**
 * Draws the filter icon inside an ActionButton, and each click inverts showFilter. The modifier
 * goes to the button, so callers control its size and placement. The image has a null content
 * description, so it gets no accessibility label.
 */
@Composable
fun CommonFilterView(
    modifier: Modifier = Modifier, showFilter: MutableState<Boolean>
) {
    ActionButton(
        modifier = modifier,
        onClick = { toggleFilter(showFilter) },
        content = {
            Image(painter = painterResource(R.drawable.icon_filter), contentDescription = null)
        },
    )
}


/**
 * Works like CommonFilterView but uses the order icon and toggleOrder. The parameter is still
 * named showFilter, and whatever Boolean state the caller passes in is the one that gets flipped.
 */
@Composable
fun CommonOrderView(
    modifier: Modifier = Modifier, showFilter: MutableState<Boolean>
) {
    ActionButton(
        modifier = modifier,
        onClick = { toggleOrder(showFilter) },
        content = {
            Image(painter = painterResource(R.drawable.icon_order), contentDescription = null)
        },
    )
}

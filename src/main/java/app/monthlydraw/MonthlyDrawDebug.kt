/*
 * Runs a batch of monthly draws for debugging and shows a text report of what came out.
 * performDraw checks that an activity is running, times MonthlyDrawManager.drawMultipleAwards, and
 * hands the merged Award to showDrawReport. That report groups allies, skill cards and heroes by
 * id into DrawEntry rows, totals them per quality, and appends per-quality and per-entry sections
 * with percentages of the draw count. The finished string is put into the story dialog state on
 * the main thread.
 */
package app.monthlydraw

import app.dialog.DialogConfig
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.info.TimeUtil
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.logic.skill.quality
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.skill.Skill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

//开发调试抽卡


private fun appendQualitySection(
    builder: StringBuilder,
    title: String,
    counts: Map<Int, Int>,
    drawCount: Int
) {
    // Each section is a localized title line, one line per quality and a trailing blank line.
    builder.append(
        GameApp.instance.getFormattedString(
            AppResources.string.monthly_draw_debug_quality_section_title,
            title
        )
    ).append('\n')
    // Qualities are walked in a fixed order from 4 down to 1, so a quality that never came up
    // still gets a line with count 0 and rate 0.0, and any quality outside 1 to 4 in the counts
    // map is not printed.
    listOf(4, 3, 2, 1).forEach { quality ->
        builder.append(
            GameApp.instance.getFormattedString(
                AppResources.string.monthly_draw_debug_quality_item,
                qualityName(quality),
                counts[quality] ?: 0,
                formatRate(counts[quality] ?: 0, drawCount)
            )
        ).append('\n')
    }
    builder.append('\n')
}


private fun appendEntrySection(
    builder: StringBuilder,
    title: String,
    entries: List<DrawEntry>,
    drawCount: Int
) {
    // Empty groups print nothing at all, not even their title, unlike the quality sections which
    // always print.
    if (entries.isEmpty()) return
    builder.append(
        GameApp.instance.getFormattedString(
            AppResources.string.monthly_draw_debug_section_title,
            title
        )
    ).append('\n')
    entries.forEach { entry ->
        builder.append(
            GameApp.instance.getFormattedString(
                AppResources.string.monthly_draw_debug_entry,
                entry.name,
                entry.count,
                formatRate(entry.count, drawCount)
            )
        ).append('\n')
    }
    builder.append('\n')
}


// Percentage of draws, rounded to four decimal places
private fun formatRate(count: Int, drawCount: Int): String {
    // A zero or negative draw count would divide by zero, so it short-circuits to "0.0".
    if (drawCount <= 0) return "0.0"
    val rate = count.toDouble() / drawCount * 100
    // Scaling by 10000, rounding and dividing back keeps four decimals: 3 of 7 draws gives
    // 42.857142…, then 428571.43 rounds to 428571, printed as 42.8571.
    val rounded = (rate * 10000).roundToInt() / 10000.0
    return rounded.toString()
}


private fun qualityName(quality: Int): String {
    // Qualities 1 to 4 map to named strings; any other value leaves the function from inside the
    // when and shows the raw number instead.
    val resId = when(quality){
        1 -> AppResources.string.monthly_draw_quality_green
        2 -> AppResources.string.monthly_draw_quality_blue
        3 -> AppResources.string.monthly_draw_quality_orange
        4 -> AppResources.string.monthly_draw_quality_red
        else -> return quality.toString()
    }
    return GameApp.instance.getWrapString(resId)
}



private suspend fun showDrawReport(count: Int, durationMillis: Long, award: Award) {
    // Each group is a list of DrawEntry rows with summed counts, sorted by count descending and
    // then by id.
    val allies = groupAllies(award.outAllies)
    val equipments = groupSkills(award.outSkills)
    val heroes = groupSkills(award.outHeroes)
    // The total sums item counts, so it can exceed the number of draws when one draw yields
    // several items or a stack.
    val results = allies + equipments + heroes
    val total = results.sumOf { it.count }
    val report = buildString {
        append(
            GameApp.instance
                .getFormattedString(AppResources.string.monthly_draw_debug_done, count)
        ).append('\n')
        append(
            GameApp.instance.getFormattedString(
                AppResources.string.monthly_draw_debug_duration,
                durationMillis
            )
        ).append('\n')
        append(
            GameApp.instance.getFormattedString(
                AppResources.string.monthly_draw_debug_total,
                total,
                count
            )
        ).append('\n')
        append(
            GameApp.instance.getFormattedString(
                AppResources.string.monthly_draw_debug_result_type,
                results.size
            )
        ).append('\n')
        append('\n')
        // Quality sections divide by the number of draws, not by the item total, so a quality's
        // rate is per draw.
        appendQualitySection(
            builder = this,
            title = GameApp.instance
                .getWrapString(AppResources.string.monthly_draw_debug_ally_card),
            counts = allies.sumQuantityByKey(),
            drawCount = count
        )
        appendQualitySection(
            builder = this,
            title = GameApp.instance
                .getWrapString(AppResources.string.monthly_draw_debug_skill_card),
            counts = equipments.sumQuantityByKey(),
            drawCount = count
        )
        appendQualitySection(
            builder = this,
            title = GameApp.instance
                .getWrapString(AppResources.string.monthly_draw_debug_hero),
            counts = heroes.sumQuantityByKey(),
            drawCount = count
        )
        // The per-entry sections only appear when at least one group has results; otherwise a
        // single no-result line ends the report.
        if (results.isEmpty()) {
            append(
                GameApp.instance
                    .getWrapString(AppResources.string.monthly_draw_debug_no_result)
            )
        } else {
            appendEntrySection(
                this, GameApp.instance
                    .getWrapString(AppResources.string.monthly_draw_debug_ally_stats), allies, count
            )
            appendEntrySection(
                this,
                GameApp.instance.getWrapString(AppResources.string.monthly_draw_debug_skill_stats),
                equipments,
                count
            )
            appendEntrySection(
                this,
                GameApp.instance.getWrapString(AppResources.string.monthly_draw_debug_hero_stats),
                heroes,
                count
            )
        }
    }.toString()
    // The dialog state is UI state, so it is written on the main thread while the report itself
    // was built on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        BattleUiState.StoryStateHolder.dialogState.value = DialogConfig(
            title = GameApp.instance
                .getWrapString(AppResources.string.monthly_draw_debug_title),
            content = report,
            showClose = true
        )
    }
}

internal suspend fun performDraw(count: Int) {
    // Zero or negative counts do nothing and show no message.
    if (count <= 0) return

    // Draws require an activity inside its start and end time; during the grace period this finds
    // none and a toast is shown instead.
    val activity = MonthlyDrawManager.findActiveActivity()

    if (activity == null) {
        withContext(Dispatchers.Main) {
            ToastUtil.show(
                GameApp.instance
                    .getWrapString(AppResources.string.monthly_draw_no_activity)
            )
        }
        return
    }

    // Only the draw call is timed, so the duration covers rolling, persisting counters and
    // granting, but not report building.
    val startTime = TimeUtil.now()
    // Returns an empty Award if another draw is already running, which then reports no results.
    val award = MonthlyDrawManager.drawMultipleAwards(count)
    val durationMillis = TimeUtil.now() - startTime
    showDrawReport(count, durationMillis, award)
}




private fun groupAllies(allies: List<Ally>): List<DrawEntry> {
    // Entries with the same id are merged; name and quality come from the first occurrence, and
    // the count is the sum of each item's num.
    return allies.groupBy { it.id }
        .map { (id, values) ->
            val first = values.first()
            DrawEntry(id, first.name, first.quality, values.sumOf { it.num })
        }
        .sortedWith(compareByDescending<DrawEntry> { it.count }.thenBy { it.id })
}



// Sums the drawn counts per quality
private fun List<DrawEntry>.sumQuantityByKey(): Map<Int, Int> {
    // A linked map keeps first-seen order, though callers look qualities up by key and do not
    // depend on that order.
    val result = linkedMapOf<Int, Int>()

    for (item in this) {
        val key = item.quality
        // Example: entries of quality 3 with counts 2 and 5 give the key 3 the value 7.
        result[key] = (result.get(key) ?: 0) + item.count
    }

    return result
}


/**
 * Same grouping as groupAllies, but quality comes from the skill's quality() function rather than
 * a field.
 */
private fun groupSkills(skills: List<Skill>): List<DrawEntry> {
    return skills.groupBy { it.id }
        .map { (id, values) ->
            val first = values.first()
            DrawEntry(
                id = id,
                name = first.name,
                quality = first.quality(),
                count = values.sumOf { it.num }
            )
        }
        .sortedWith(compareByDescending<DrawEntry> { it.count }.thenBy { it.id })
}

/*
 * Detects orange-grade entries in an Award, turns quality numbers into localized labels, formats
 * percentages and picks one random entry out of an Award. The wrapper functions at the top only
 * delegate to the extension functions below, so callers need not import the extensions.
 */
package app.monthlydraw

import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.logic.skill.quality
import com.pelsalio.core.model.Award
import java.util.Locale
import java.util.Random

object AwardUtils {
    fun hasOrangeReward(award: Award): Boolean = award.containsOrangeAward()

    fun formatQualityLabel(quality: Int): String = quality.getQualityLabel()

    fun formatPercentValue(value: Double): String = value.formatPercent()

    /**
     * targetTier has no default here, so callers must pass null explicitly for an untargeted pick.
     */
    fun rollAward(award: Award, rng: Random, targetTier: Int?): Award = award.pickAward(rng, targetTier)

    /**
     * Allies count as orange by their isOrange flag, while skills and heroes count when quality()
     * returns 3, the number getQualityName maps to orange.
     */
    fun Award.containsOrangeAward(): Boolean {
        if (outAllies.any { it.isOrange }) return true
        if (allies.any { it.isOrange }) return true
        if (outSkills.any { it.quality() == 3 }) return true
        if (skills.any { it.quality() == 3 }) return true
        if (outHeroes.any { it.quality() == 3 }) return true
        return false
    }

    fun Int.getQualityName(): String {
        return when (this) {
            1 -> GameApp.instance.getWrapString(AppResources.string.monthly_draw_quality_green)
            2 -> GameApp.instance.getWrapString(AppResources.string.monthly_draw_quality_blue)
            3 -> GameApp.instance.getWrapString(AppResources.string.monthly_draw_quality_orange)
            4 -> GameApp.instance.getWrapString(AppResources.string.monthly_draw_quality_red)
            else -> this.toString()
        }
    }

    /**
     * E.g. 3 fills the suffix string with the orange name, while 5, outside 1 to 4, fills the star
     * string with the raw number.
     */
    fun Int.getQualityLabel(): String {
        return if (this !in 1..4) {
            GameApp.instance.getFormattedString(AppResources.string.monthly_draw_quality_star_with_suffix, this)
        } else {
            GameApp.instance.getFormattedString(AppResources.string.monthly_draw_quality_with_suffix, this.getQualityName())
        }
    }

    /**
     * Locale.US keeps the separator a dot for trimEnd('.'), so 12.50 gives "12.5%" and 3.0 gives
     * "3%".
     */
    fun Double.formatPercent(): String {
        val raw = String.format(Locale.US, "%.2f", this)
        val trimmed = raw.trimEnd('0').trimEnd('.')
        return "${trimmed}%"
    }

    // Tier 1: allies, tier 2: skills, tier 3: heroes; plain skills count as heroes when tier 3 is targeted.
    fun Award.pickAward(rng: Random, targetTier: Int? = null): Award {
        // Only a targetTier of 3 moves plain skills to tier 3; any other value, null included,
        // keeps them at tier 2.
        val defaultTier = 2
        val normalizedTier = if (targetTier == 3) 3 else defaultTier
        val options = buildList {
            outAllies.forEach { add(1 to Award(outAllies = listOf(it))) }
            allies.forEach { add(1 to Award(outAllies = listOf(it))) }
            outSkills.forEach { add(defaultTier to Award(outSkills = listOf(it))) }
            outHeroes.forEach { add(3 to Award(outHeroes = listOf(it))) }
            skills.forEach {
                if (normalizedTier == 3) {
                    add(3 to Award(outHeroes = listOf(it)))
                } else {
                    add(defaultTier to Award(outSkills = listOf(it)))
                }
            }
        }
        val filtered = options.toList()
        // With no entries, the receiver itself is returned, not an empty Award.
        if (filtered.isEmpty()) return this
        // E.g. two allies, one outSkill and one skill with targetTier 3 give tiers 1, 1, 2, 3, so
        // the skill always comes back as outHeroes; a target with no matching entries falls
        // through to a uniform pick.
        if (targetTier != null) {
            val orangeOnly = filtered.filter { it.first == targetTier }
            if (orangeOnly.isNotEmpty()) {
                return orangeOnly[rng.nextInt(orangeOnly.size)].second
            }
        }
        return filtered[rng.nextInt(filtered.size)].second
    }

    const val DEFAULT_SIZE = 32
    const val TEN_SECONDS_MILLIS = 10_000L
    const val THREE_DAYS_MILLIS = 3L * 24 * 60 * 60 * 1000
    const val DEBUG_TASK_TAG = "[debugTask]"
}

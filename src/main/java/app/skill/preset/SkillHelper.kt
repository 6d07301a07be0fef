/*
 * Display helpers for skills and event text. Regex pattern strings are built from damage type
 * names, defense names, reputation titles, the gold and resource words, and bracketed text. These
 * patterns are built once, on first access to the file's top-level values. The other helpers look
 * a skill up in the scroll pool by id to get its title, quality icon or story. The
 * annotated-string builders colour each regex match, and a stored flag turns all colouring off.
 */
package app.skill.preset

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.battle3.ConfigHolder
import app.display.DisplayText
import app.prefs.KeyValueStore
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.logic.info.getElementTypeName
import com.pelsalio.core.logic.skill.getRealDesc
import com.pelsalio.core.logic.skill.quality
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isJinNang
import com.pelsalio.core.model.skill.isTalent
import com.pelsalio.core.model.skill.isZhenLing
import game.reputation.ReputationManager

val damageTypeNames = DamageType.entries.map { it.display }

val defenseTypeNames = DamageType.entries.map { it.defenseName }

/**
 * The first two alternatives match only the text inside [ ] or 【 】, not the brackets. They are
 * lazy, so "[a][b]" gives "a" and "b" as separate matches.
 */
val colorfulPattern = buildString {

  append("(?<=\\[)(.+?)(?=])|")
  append("(?<=【)(.+?)(?=】)|")


  append(damageTypeNames.joinToString("|"))
  append("|")
  append(defenseTypeNames.joinToString("|"))

  append("|")


  // The index is shifted by one, so three titles give getTitle(1), getTitle(2) and getTitle(3).
  append(ReputationManager.titles.mapIndexed { index, _ ->
    ReputationManager.getTitle(index + 1)
  }.joinToString("|"))


  append("|")
  append("${GameApp.instance.getWrapString(R.string.gold)}")
  append("|")
  append("${GameApp.instance.getWrapString(R.string.resource)}")
}

val bracketPattern = buildString {
  append("(?<=\\[)(.+?)(?=])|")
  append("(?<=【)(.+?)(?=】)|")
}

/**
 * Always false in test mode. Otherwise it counts skill-pool entries with the same mainId; two
 * entries with mainId 5 give true.
 */
internal fun Skill.hasDuplicateMainSkill(): Boolean {
  return if (ConfigHolder.defaultConfig.testMode.value) {
    false
  } else {
    ConfigHolder.defaultConfig.gameConfig.skillPool.filter {
      mainId == it.mainId
    }.size > 1
  }
}


internal fun Skill.getSkillLevelTitle(): String {
  // Falls back to the skill's own name when no scroll has the same id.
  val mainName =
    ConfigHolder.defaultConfig.gameConfig.scrollPool.firstOrNull { it.id == id }?.mainName ?: name
  return GameApp.instance.getFormattedString(
    R.string.tree_level_info,
    mainName,
    this.level
  )
}


internal fun Skill.getSkillQuality(): Int {
  // Uses the scroll's quality when one matches. Otherwise talents get quality 3 and all other
  // skills get quality 2.
  return ConfigHolder.defaultConfig.gameConfig.scrollPool.firstOrNull { it.id == id }?.let {
    DisplayText.getQualityIconRes(it.quality)
  } ?: if (isTalent()) {
    DisplayText.getQualityIconRes(3)
  } else {
    DisplayText.getQualityIconRes(2)
  }
}

@Composable
fun Skill.getColorfulDesc(
  style: SpanStyle = MaterialTheme.typography.h4.toSpanStyle(),
): AnnotatedString {
  return getRealDesc().toSkillAnnotatedString(style)
}

internal fun Skill.getSkillDisplayName(): String {
  return if (isJinNang()) {
    DisplayText.getJinnangElementName(elementType) + name
  } else if (isZhenLing()) {
    DisplayText.getPolicyElementName(elementType) + name
  } else {
    // For example, level 3 gives "3", the star word, the first two characters of the quality name,
    // the name, the element and the number word followed by num, with "，" as the separator.
    this.level.toString() +
        GameApp.instance.getWrapString(R.string.star) +
        DisplayText.getQualityName(quality()).take(2) +
        name + "，" +
        elementType.getElementTypeName() + "，" +
        GameApp.instance.getWrapString(R.string.number) + num
  }
}

/**
 * Returns the string "0" when no scroll matches.
 */
fun Skill.getScrollStory(): String {
  return ConfigHolder.defaultConfig.gameConfig.scrollPool.firstOrNull { it.id == id }?.story
    ?: "0"
}


@Composable
fun String.toEventAnnotatedString(
  style: SpanStyle = MaterialTheme.typography.h4.toSpanStyle(),
): AnnotatedString {
  // When the stored flag is true, the text is returned with no styles at all.
  if (KeyValueStore.getBoolean("xijd")) {
    return buildAnnotatedString { append(this@toEventAnnotatedString) }
  }
  return buildAnnotatedString {
    append(this@toEventAnnotatedString)
    // addStyle takes an exclusive end while range.last is inclusive, so a match at 2..4 styles
    // positions 2 up to 5.
    bracketPattern.toRegex().findAll(this@toEventAnnotatedString).forEach { matchResult ->
      addStyle(
          style.copy(color = ThemeColors.textColor),
        matchResult.range.first,
        matchResult.range.last + 1
      )
    }
  }
}

@Composable
fun String.toSkillAnnotatedString(
  style: SpanStyle = MaterialTheme.typography.h4.toSpanStyle(),
): AnnotatedString {
  if (KeyValueStore.getBoolean("xijd")) {
    return buildAnnotatedString { append(this@toSkillAnnotatedString) }
  }
  return buildAnnotatedString {
    append(this@toSkillAnnotatedString)
    colorfulPattern.toRegex().findAll(this@toSkillAnnotatedString).forEach { matchResult ->
      // Damage type names get their own color; every other match uses the text color.
      if (damageTypeNames.isNotEmpty()) {
        for (it in damageTypeNames) {
          if (it == matchResult.value) {
            addStyle(
              style.copy(
                color = DamageType.fromDisplayValue(matchResult.value)?.let { ThemeColors.getDamageColor(it) }
                  ?: Color.White),
              matchResult.range.first,
              matchResult.range.last + 1
            )
            // Skipping ahead stops the generic text-colour style from being added over the damage
            // colour.
            return@forEach
          }
        }
      }
      addStyle(
          style.copy(color = ThemeColors.textColor),
        matchResult.range.first,
        matchResult.range.last + 1
      )
    }
  }
}

/*
 * Turns game model values such as allies, awards, shop offers, skins and numeric type codes into
 * display strings and drawable resource ids for the screens. Most functions map an Int code
 * through a when expression to a string resource read via GameApp.instance. Unknown codes fall
 * back to a default entry or to an empty string. A few functions look up records in configuration
 * pools held by ConfigHolder or GameCore, and the DisplayText object forwards to the top-level
 * functions for object-style access. Nothing here keeps state, so every result is computed at call
 * time from the arguments and the shared app singletons.
 */
package app.display

import app.battle3.ConfigHolder
import app.info.PicResolver
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.skill.getRealDesc
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.Skin
import reward.RewardManager
import text.PlayTexts

/**
 * True only when four conditions all hold: star is below starLimit, starUpNum is non-zero, num
 * minus one reaches starUpNum, and the diamond balance covers starUpRes. For example, star 3,
 * starLimit 5, num 4, starUpNum 3, starUpRes 100 and 120 diamonds give true, but num 3 gives 2 and
 * so false.
 */
fun Ally.isStarUpAvailable():Boolean{
    return !(star>= starLimit)
            && starUpNum !=0 && (num-1)>=starUpNum
            && RewardManager.diamond.value>= starUpRes
}

/**
 * Returns the text for the first non-zero field in a fixed priority order. An award carrying both
 * gold and exp is therefore described by the gold string only.
 */
fun Award.getAwardDesc(): String {
    // A title award wins over every other field. first throws NoSuchElementException if the title
    // pool has no entry with this titleId.
    if(titleId != 0) {
        return ConfigHolder.getDefaultConfig().gameConfig.getTitlePool().first { it.id == titleId }.desc
    }
    return if(gold != 0) {
        GameApp.instance.getWrapString(R.string.play_content_1)
    }else if(resource != 0) {
        GameApp.instance.getWrapString(R.string.play_content_2)
    }else if(exp != 0) {
        GameApp.instance.getWrapString(R.string.play_content_3)
    }else if(reputations.any { it != 0 }) {
        GameApp.instance.getWrapString(R.string.play_content_4)
    }else if(advProperty.getPropertyByTarget(1) != 0) {
        GameApp.instance.getWrapString(R.string.play_content_5)
    }else if(advProperty.getPropertyByTarget(2) != 0) {
        GameApp.instance.getWrapString(R.string.play_content_6)
    }else if(advProperty.getPropertyByTarget(3) != 0) {
        GameApp.instance.getWrapString(R.string.play_content_7)
    }else if(advProperty.getPropertyByTarget(4) != 0) {
        GameApp.instance.getWrapString(R.string.play_content_8)
    }else if(advProperty.getPropertyByTarget(5) != 0) {
        GameApp.instance.getWrapString(R.string.play_content_9)
    }else if(battleProperty.getPropertyByTarget(1) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_10)
    }else if(battleProperty.getPropertyByTarget(2) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_11)
    }else if(battleProperty.getPropertyByTarget(3) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_12)
    }else if(battleProperty.getPropertyByTarget(4) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_13)
    }else if(battleProperty.getPropertyByTarget(5) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_14)
    }else if(battleProperty.getPropertyByTarget(6) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_15)
    }else if(battleProperty.getPropertyByTarget(7) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_16)
    }else if(battleProperty.getPropertyByTarget(8) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_17)
    }else if(battleProperty.getPropertyByTarget(9) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_18)
    }else if(battleProperty.getPropertyByTarget(10) != 0.0) {
        GameApp.instance.getWrapString(R.string.play_content_19)
    }else if(allies.isNotEmpty()) {
        allies.first().race.story
    }else if(skills.isNotEmpty()) {
        skills.first().getRealDesc()
    }else {
        ""
    }
}

/**
 * Only offers where isAifadian() is true vary by build flags. Without billing, cnv chooses between
 * the raw price and the go_and_get text. With billing but without the has_google_service flag,
 * price is shown; otherwise priceDollar is shown. All other offers show price.
 */
fun Sell.getSellPriceText(cnv: Boolean = true) = if(isAifadian()) {
    if(!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
        if(cnv) price.toString() else GameApp.instance.getWrapString(R.string.go_and_get)
    }else if(!GameApp.instance.resources.getBoolean(R.bool.has_google_service)) {
        price.toString()
    }else{
        priceDollar.toString()
    }
}else {
    price.toString()
}

/**
 * Follows the same branches as getSellPriceText but appends the matching unit: real_money_unit
 * after price and real_money_dollar after priceDollar. The no-billing case and offers where
 * isAifadian() is false carry no unit.
 */
fun Sell.getSellPriceWithUnit(cnv: Boolean = true) = if(isAifadian()) {
    if(!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
        if(cnv) price.toString() else GameApp.instance.getWrapString(R.string.go_and_get)
    }else if(!GameApp.instance.resources.getBoolean(R.bool.has_google_service)) {
        price.toString()+ GameApp.instance.getWrapString(R.string.real_money_unit)
    }else{
        priceDollar.toString()+ GameApp.instance.getWrapString(R.string.real_money_dollar)
    }
}else {
    price.toString()
}

/**
 * Quality codes 1 to 3 pick their own drawable. Zero, negative values and any higher value all
 * share the item2_quality_0 icon.
 */
fun getQualityIconRes(quality: Int) = when (quality) {
    1 -> R.drawable.item2_quality_1
    2 -> R.drawable.item2_quality_2
    3 -> R.drawable.item2_quality_3
    else -> R.drawable.item2_quality_0
}

/**
 * Uses the same code mapping as getQualityIconRes, with hero_frame2 as the frame for any other
 * value.
 */
fun getHeroFrameRes(quality: Int) = when (quality) {
    1 -> R.drawable.hero_frame2_green
    2 -> R.drawable.hero_frame2_blue
    3 -> R.drawable.hero_frame2_orange
    else -> R.drawable.hero_frame2
}

fun Ally.getQualityIcon() = getQualityIconRes(quality)

/**
 * Only codes 1 and 2 are matched explicitly. Every other value, including 0 and 3, returns the
 * orange_quality string.
 */
fun getQualityName(quality: Int) = when (quality) {
    1 -> GameApp.instance.getWrapString(R.string.blue_quality)
    2 -> GameApp.instance.getWrapString(R.string.purple_quality)
    else -> GameApp.instance.getWrapString(R.string.orange_quality)
}

/**
 * Types 1 to 8 map to their own race text. Any other type, including 0, falls through to
 * race_desc_9.
 */
fun Ally.getRaceDesc() = when(type) {
    1 -> GameApp.instance.getWrapString(R.string.race_desc_1)
    2 -> GameApp.instance.getWrapString(R.string.race_desc_2)
    3 -> GameApp.instance.getWrapString(R.string.race_desc_3)
    4 -> GameApp.instance.getWrapString(R.string.race_desc_4)
    5 -> GameApp.instance.getWrapString(R.string.race_desc_5)
    6 -> GameApp.instance.getWrapString(R.string.race_desc_6)
    7 -> GameApp.instance.getWrapString(R.string.race_desc_7)
    8 -> GameApp.instance.getWrapString(R.string.race_desc_8)
    else -> GameApp.instance.getWrapString(R.string.race_desc_9)
}

/**
 * Reads strings through AppWrapper.getString rather than GameApp.instance. Codes outside 1 to 6
 * return an empty string.
 */
fun getItemTypeDesc(type: Int) = when(type) {
    1 -> AppWrapper.getString(R.string.itemtype_desc_1)
    2 -> AppWrapper.getString(R.string.itemtype_desc_2)
    3 -> AppWrapper.getString(R.string.itemtype_desc_3)
    4 -> AppWrapper.getString(R.string.itemtype_desc_4)
    5 -> AppWrapper.getString(R.string.itemtype_desc_5)
    6 -> AppWrapper.getString(R.string.itemtype_desc_6)
    else -> ""
}

/**
 * Finds the story entry whose id equals the skin's type, drops the last character of its name and
 * appends the skin string. first throws if no entry matches.
 */
fun Skin.getSkinName() = GameCore.instance.storyPool.first { it.id == type }.name.dropLast(1)+GameApp.instance.getWrapString(R.string.skin)

/**
 * An id missing from PlayTexts.playNames gives an empty string instead of null. The next function
 * does the same for playTexts.
 */
fun getFirstPoolText(id: Int) = PlayTexts.playNames[id]?:""
fun getSecondPoolText(id: Int) = PlayTexts.playTexts[id]?:""

/**
 * Concatenates several parts in order: the star count and star text, the first two characters of
 * the quality name, and the name. Then come the number text and num, a full-width comma, and the
 * first two characters of the race text. take(2) returns the whole string when it is shorter than
 * two characters.
 */
fun Ally.getAllyDescription() = (
  star.toString()+ GameApp.instance.getWrapString(R.string.star)+
  getQualityName(quality).take(2)+ name+ GameApp.instance.getWrapString(R.string.number)
    +num.toString()+"，"+ getRaceDesc().take(2)
  )

/**
 * Types 1 to 16 each have their own tag. Every other value, including 0, returns skill_tag17.
 */
fun getSkillTagName(type: Int)= when (type) {
    1 -> GameApp.instance.getWrapString(R.string.skill_tag1)
    2 -> GameApp.instance.getWrapString(R.string.skill_tag2)
    3 -> GameApp.instance.getWrapString(R.string.skill_tag3)
    4 -> GameApp.instance.getWrapString(R.string.skill_tag4)
    5 -> GameApp.instance.getWrapString(R.string.skill_tag5)
    6 -> GameApp.instance.getWrapString(R.string.skill_tag6)
    7 -> GameApp.instance.getWrapString(R.string.skill_tag7)
    8 -> GameApp.instance.getWrapString(R.string.skill_tag8)
    9 -> GameApp.instance.getWrapString(R.string.skill_tag9)
    10 -> GameApp.instance.getWrapString(R.string.skill_tag10)
    11 -> GameApp.instance.getWrapString(R.string.skill_tag11)
    12 -> GameApp.instance.getWrapString(R.string.skill_tag12)
    13 -> GameApp.instance.getWrapString(R.string.skill_tag13)
    14 -> GameApp.instance.getWrapString(R.string.skill_tag14)
    15 -> GameApp.instance.getWrapString(R.string.skill_tag15)
    16 -> GameApp.instance.getWrapString(R.string.skill_tag16)
    else -> GameApp.instance.getWrapString(R.string.skill_tag17)
}

/**
 * Builds the resource name by appending the raw number, so type 3 resolves "equipment_type3"
 * through PicResolver.
 */
fun getEquipmentTypeId(type: Int) = PicResolver.resolve("equipment_type"+type)

/**
 * Codes outside 1 to 6 return an empty string rather than a default name.
 */
fun getJinnangElementName(type: Int) = when(type) {
    1 -> GameApp.instance.getWrapString(R.string.jinnang_element1)
    2 -> GameApp.instance.getWrapString(R.string.jinnang_element2)
    3 -> GameApp.instance.getWrapString(R.string.jinnang_element3)
    4 -> GameApp.instance.getWrapString(R.string.jinnang_element4)
    5 -> GameApp.instance.getWrapString(R.string.jinnang_element5)
    6 -> GameApp.instance.getWrapString(R.string.jinnang_element6)
    else -> ""
}

/**
 * Follows the same pattern with five codes, and anything else returns an empty string.
 */
fun getPolicyElementName(type: Int) =  when(type) {
    1 -> GameApp.instance.getWrapString(R.string.policy_element1)
    2 -> GameApp.instance.getWrapString(R.string.policy_element2)
    3 -> GameApp.instance.getWrapString(R.string.policy_element3)
    4 -> GameApp.instance.getWrapString(R.string.policy_element4)
    5 -> GameApp.instance.getWrapString(R.string.policy_element5)
    else -> ""
}

/**
 * True when any story in the default config's pool has this id as its unlockId, so the match is on
 * unlock ids, not story ids. The id list is rebuilt on every call.
 */
fun isStoryUnlocked(id: Int) = ConfigHolder.getDefaultConfig().gameConfig.getStoryPool().map { it.unlockId }.contains(id)

/**
 * The same texts and icons, reached as DisplayText.x(...) by the screens.
 */
object DisplayText {
    fun getFirstPoolText(id: Int) = app.display.getFirstPoolText(id)
    fun getSecondPoolText(id: Int) = app.display.getSecondPoolText(id)
    fun getQualityIcon(ally: Ally) = ally.getQualityIcon()
    fun getQualityIconRes(quality: Int) = app.display.getQualityIconRes(quality)
    fun getHeroFrameRes(quality: Int) = app.display.getHeroFrameRes(quality)
    fun getQualityName(quality: Int) = app.display.getQualityName(quality)
    fun getAllyDescription(ally: Ally) = ally.getAllyDescription()
    fun isStarUpAvailable(ally: Ally) = ally.isStarUpAvailable()
    fun getAwardDesc(award: Award) = award.getAwardDesc()
    // These forwarders pass no cnv argument, so the default true applies and builds without
    // billing show the raw price rather than the go_and_get text.
    fun getSellPriceText(sell: Sell) = sell.getSellPriceText()
    fun getSellPriceWithUnit(sell: Sell) = sell.getSellPriceWithUnit()
    fun getSkillTagName(type: Int) = app.display.getSkillTagName(type)
    fun getJinnangElementName(type: Int) = app.display.getJinnangElementName(type)
    fun getPolicyElementName(type: Int) = app.display.getPolicyElementName(type)
}

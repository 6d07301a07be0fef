/*
 * Gives core code int ids for app strings. The nested object mirrors R.string by name, and each
 * field is filled by one reflective lookup when the object is first used.
 */
package com.pelsalio.core

/**
 * The core's string ids. Core is built without the app, so each id is the app's R.string field of
 * the same name, looked up once by name; 0 when the app's R is not there.
 */
object ResourceIds {
    /**
     * Every failure ends as 0 through runCatching, whether the class is absent or the field is
     * missing or not static. For example, if the app had no string named "dodge", string.dodge
     * would be 0 and nothing would be thrown.
     */
    private fun id(name: String): Int = runCatching {
        Class.forName("com.pelsalio.chuanqirensheng.R\$string").getField(name).getInt(null)
    }.getOrDefault(0)

    @Suppress("ClassName")
    object string {
        @JvmField val attack = id("attack")
        @JvmField val avoid_death_failed = id("avoid_death_failed")
        @JvmField val cant_dispel = id("cant_dispel")
        @JvmField val cant_dispel2 = id("cant_dispel2")
        @JvmField val cast_skill = id("cast_skill")
        @JvmField val direct_win = id("direct_win")
        @JvmField val dispelled = id("dispelled")
        @JvmField val dodge = id("dodge")
        @JvmField val enhancement_skip = id("enhancement_skip")
        @JvmField val execute_done = id("execute_done")
        @JvmField val execute_failed = id("execute_failed")
        @JvmField val fatal = id("fatal")
        @JvmField val fatal_damage = id("fatal_damage")
        @JvmField val fatal_rate = id("fatal_rate")
        @JvmField val gain_avoid_death = id("gain_avoid_death")
        @JvmField val gain_enhancement = id("gain_enhancement")
        @JvmField val gain_permanent_buff = id("gain_permanent_buff")
        @JvmField val gain_permanent_debuff = id("gain_permanent_debuff")
        @JvmField val holy_shield = id("holy_shield")
        @JvmField val hp = id("hp")
        @JvmField val minion_already_exists = id("minion_already_exists")
        @JvmField val no_dispelling_of_target_buffs = id("no_dispelling_of_target_buffs")
        @JvmField val race1 = id("race1")
        @JvmField val race2 = id("race2")
        @JvmField val race3 = id("race3")
        @JvmField val race4 = id("race4")
        @JvmField val race5 = id("race5")
        @JvmField val race6 = id("race6")
        @JvmField val race7 = id("race7")
        @JvmField val race8 = id("race8")
        @JvmField val race9 = id("race9")
        @JvmField val rage = id("rage")
        @JvmField val skill_tree = id("skill_tree")
        @JvmField val speed = id("speed")
        @JvmField val summoned = id("summoned")
        @JvmField val unbreakable = id("unbreakable")
    }
}

/*
 * Builds two lookup tables from play-mode ids to localized strings, one for names and one for
 * descriptions. Every string is resolved through the application instance when the class is first
 * initialized. The name table has 25 keys (1 to 16, 21 to 26 and 101 to 103). The text table has
 * 22 keys, the same without 101 to 103. Callers read both through static getters, which hand out
 * the shared maps themselves.
 */
package text;

import com.pelsalio.chuanqirensheng.AppResources;
import com.pelsalio.chuanqirensheng.application.GameApp;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Both static fields are filled in the class initializer, so the app instance must exist before
 * first access, and strings are fetched only once, so later resource changes are not picked up.
 * Any exception thrown while resolving a string fails class initialization, and later accesses
 * then throw NoClassDefFoundError.
 */
public final class PlayTexts {

    /**
     * 玩法名字
     */
    @NotNull
    public static final HashMap<Integer, String> playNames = MapsKt.hashMapOf(TuplesKt.to(1, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name1)), TuplesKt.to(2, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name2)), TuplesKt.to(3, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name3)), TuplesKt.to(4, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name4)), TuplesKt.to(5, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name5)), TuplesKt.to(6, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name6)), TuplesKt.to(7, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name7)), TuplesKt.to(8, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name8)), TuplesKt.to(9, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name9)), TuplesKt.to(10, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name10)), TuplesKt.to(11, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name11)), TuplesKt.to(12, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name12)), TuplesKt.to(13, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name13)), TuplesKt.to(14, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name14)), TuplesKt.to(15, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name15)), TuplesKt.to(16, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name16)), TuplesKt.to(21, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name21)), TuplesKt.to(22, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name22)), TuplesKt.to(23, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name23)), TuplesKt.to(24, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name24)), TuplesKt.to(25, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name25)), TuplesKt.to(26, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name26)), TuplesKt.to(101, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name101)), TuplesKt.to(102, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name102)), TuplesKt.to(103, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_name103)));

    /**
     * 玩法文本
     */
    @NotNull
    public static final HashMap<Integer, String> playTexts = MapsKt.hashMapOf(TuplesKt.to(1, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text1)), TuplesKt.to(2, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text2)), TuplesKt.to(3, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text3)), TuplesKt.to(4, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text4)), TuplesKt.to(5, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text5)), TuplesKt.to(6, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text6)), TuplesKt.to(7, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text7)), TuplesKt.to(8, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text8)), TuplesKt.to(9, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text9)), TuplesKt.to(10, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text10)), TuplesKt.to(11, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text11)), TuplesKt.to(12, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text12)), TuplesKt.to(13, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text13)), TuplesKt.to(14, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text14)), TuplesKt.to(15, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text15)), TuplesKt.to(16, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text16)), TuplesKt.to(21, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text21)), TuplesKt.to(22, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text22)), TuplesKt.to(23, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text23)), TuplesKt.to(24, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text24)), TuplesKt.to(25, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text25)), TuplesKt.to(26, GameApp.Companion.getInstance().getWrapString(AppResources.string.play_text26)));

    /**
     * Returns the shared mutable HashMap, not a copy, so a put or remove by one caller changes the
     * names every other caller sees. Ids outside the 25 keys, for example 17 or 100, give null
     * from get.
     */
    @NotNull
    public static final HashMap<Integer, String> getPlayNames() {
        return playNames;
    }

    /**
     * Same shared-map rule as above. Only ids 1 to 16 and 21 to 26 have text, so
     * playTexts.get(101) returns null even though getPlayNames().get(101) has a name; check for
     * null before showing a description.
     */
    @NotNull
    public static final HashMap<Integer, String> getPlayTexts() {
        return playTexts;
    }
}

/*
 * Holds eleven tutorial titles and eleven tutorial bodies as static lists, resolved once from the
 * application's string resources. Index i of one list pairs with index i of the other.
 */
package text;

import com.pelsalio.chuanqirensheng.AppResources;
import com.pelsalio.chuanqirensheng.application.GameApp;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Both lists are built in the class initializer, so the app instance must exist before first
 * access, and any exception while resolving a string fails initialization of the class.
 */
public final class TutorialTexts {

    /**
     * 新手教程标题
     */
    @NotNull
    public static final List<String> tutorialTitles = CollectionsKt.listOf(new String[]{GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title1), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title2), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title3), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title4), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title5), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title6), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title7), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title8), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title9), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title10), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor_title11)});

    /**
     * 新手教程文本
     */
    @NotNull
    public static final List<String> tutorials = CollectionsKt.listOf(new String[]{GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor1), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor2), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor3), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor4), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor5), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor6), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor7), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor8), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor9), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor10), GameApp.Companion.getInstance().getWrapString(AppResources.string.tutor11)});

    /**
     * Index 0 holds tutor1 and index 10 holds tutor11; index 11 or above throws
     * IndexOutOfBoundsException, so step counters must stay below size().
     */
    @NotNull
    public static final List<String> getTutorials() {
        return tutorials;
    }

    /**
     * Titles keep the same order, so getTutorialTitles().get(3) heads getTutorials().get(3), both
     * coming from resource number 4.
     */
    @NotNull
    public static final List<String> getTutorialTitles() {
        return tutorialTitles;
    }
}

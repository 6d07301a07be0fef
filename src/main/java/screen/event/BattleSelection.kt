/*
 * Bundles the data for an event's option choice: a label lambda, subtitles, icons, per-option
 * button-text, enable and chance lambdas taking the Event and an Int, and a suspending decision
 * callback that receives an Int.
 */
package screen.event

import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Event

/**
 * Each default list for buttonTexts, enabledList and chances holds three lambdas that ignore their
 * arguments. Default button text is looked up through GameApp.instance every time it is invoked.
 */
data class BattleSelection(
    val names : (Event, Int) -> String,
    val subs : List<String>,
    val buttonTexts : List<(Event,Int) -> String> = listOf(
    { _: Event, _: Int -> GameApp.instance.getWrapString(AppResources.string.do_select) },
    { _: Event, _: Int -> GameApp.instance.getWrapString(AppResources.string.do_select) },
    { _: Event, _: Int -> GameApp.instance.getWrapString(AppResources.string.do_select) }
    ),
    val icons : List<Int>,
    val enabledList : List<(Event,Int) -> Boolean> = listOf(
    { _: Event, _: Int -> true },
    { _: Event, _: Int -> true },
    { _: Event, _: Int -> true }
    ),
    val chances : List<(Event,Int) -> Boolean> = listOf(
    { _: Event, _: Int -> true },
    { _: Event, _: Int -> true },
    { _: Event, _: Int -> true }
    ),
    val decision : suspend (Int) -> Unit = {},
    val isWeapon : (Int) -> Boolean = { _: Int -> false },
    val showNum : Boolean = true,
    val solidFrameDrawable : Int? = null,
    val tips : (() -> Unit)? = null
)

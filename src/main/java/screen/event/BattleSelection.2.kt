package screen.event

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Event

/**
 * One battle's three result options. Every list and every (Event, Int) lambda is indexed by option
 * 0..2, and the dialog reads exactly three entries, so each list needs at least three.
 */
data class BattleSelection(
    val names: (Event, Int) -> String, // i从0开始
    val subs: List<String>,
    val buttonTexts: List<(Event, Int) -> String> = listOf(
        { _, _ -> GameApp.instance.getWrapString(R.string.do_select) },
        { _, _ -> GameApp.instance.getWrapString(R.string.do_select) },
        { _, _ -> GameApp.instance.getWrapString(R.string.do_select) },
    ),
    val icons: List<Int>,
    val enabledList: List<(Event, Int) -> Boolean> = listOf(
        { _, _ -> true },
        { _, _ -> true },
        { _, _ -> true },
    ),
    val chances: List<(Event, Int) -> Boolean> = listOf(
        { _, _ -> true },
        { _, _ -> true },
        { _, _ -> true },
    ),
    val decision: suspend (Int) -> Unit,//i从0开始
    val isWeapon: (Int) -> Boolean = { false },
    val showNum: Boolean = false,
    val solidFrameDrawable: Int? = null,
    val tips: (() -> Unit)? = null
)

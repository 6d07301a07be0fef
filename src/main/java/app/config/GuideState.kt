/*
 * Holds shared Compose state for the guide. The shown flag is set by show() only while the counter
 * is zero, and callers read it through isShown and isNotShown.
 */
package app.config

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.prefs.PrefEntry

object GuideState {

    val counter: MutableIntState = mutableIntStateOf(0)

    val shownFlag: MutableState<Boolean> = mutableStateOf(false)

    val config = PrefEntry("c2")

    fun isNotShown() = !isShown()

    fun isShown() = shownFlag.value

    // 计数为0时才标记为已显示
    fun show() {
        // A nonzero counter makes show() do nothing and leaves the flag as it was.
        if (counter.intValue == 0) {
            shownFlag.value = true
        }
    }
}

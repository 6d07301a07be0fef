/*
 * Unless a story-holder root flag is already set, launches an endless loop on GameApp.globalScope.
 * Each round runs a set of RootBeer checks. On any hit it shows the root_tips string as a toast
 * and calls DangerousDivingSuits.initAsync two seconds later.
 */
package app.init.job

import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.info.DangerousDivingSuits
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RootCheckTask : JobContent<GameApp> {
    override fun execute(context: GameApp) {
        val storyHolder = BattleUiState.StoryStateHolder
        // Returns before anything is launched when rootDisabledState or rootPassedState is already
        // true.
        if ("hykbProductChina".contains("Lite") || storyHolder.rootDisabledState.value || storyHolder.rootPassedState.value) return
        GameApp.globalScope.launch {
            // The async result is never awaited, so the loop runs detached on the IO dispatcher
            // inside the launched coroutine.
            async(Dispatchers.IO) {
                delay((1 * 1000).toLong())
                // Repeats the root check for as long as the scope lives
                do {
                    val rootBeer = RootBeer(GameApp.instance)
                    // The checks are joined with ||, so evaluation stops at the first one that
                    // returns true.
                    if ((rootBeer.checkForBinary("su") ||
                        rootBeer.checkForDangerousProps() ||
                        rootBeer.checkForRWPaths() || rootBeer.detectTestKeys() ||
                        rootBeer.checkSuExists() ||
                        rootBeer.checkForRootNative() ||
                        rootBeer.checkForMagiskBinary())) {
                        context.getString(R.string.root_tips).let {
                            ToastUtil.show(it)
                        }
                        delay((2 * 1000).toLong())
                        DangerousDivingSuits.initAsync()
                    }
                    // Rounds are six seconds apart plus check time; after a hit, the extra
                    // two-second wait makes it eight, for example 2 + 5 + 1.
                    delay((5 * 1000).toLong())
                    delay((1 * 1000).toLong())
                } while (true)
            }
        }
    }
}

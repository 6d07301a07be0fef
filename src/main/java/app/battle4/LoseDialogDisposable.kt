/*
 * Decides where to go once the lose panel leaves composition: battle mode opens the enemy chooser,
 * an over mode opens the tower screen, and anything else reports the current event as lost.
 */
package app.battle4

import androidx.compose.runtime.DisposableEffectResult
import app.battle.EventController
import app.battle3.ConfigHolder
import app.nav.NavRoutes

class LoseDialogDisposable : DisposableEffectResult {
    override fun dispose() {
        if (ConfigHolder.getDefaultConfig().gameMode.value.isInBattle()) {
            NavRoutes.navigateTo("pvp_choose_enemy")
        } else if (ConfigHolder.getDefaultConfig().gameMode.value.isOver()) {
            NavRoutes.navigateTo("tower_screen")
        } else {
            EventController.onBattleResult(
                EventController.currentEvent.value, false, false
            )
        }
    }
}

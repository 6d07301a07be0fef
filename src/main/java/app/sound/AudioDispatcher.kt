/*
 * Chooses which background track to start for the current screen. An open story detail dialog
 * blocks any change. The login, event-select and event-detail routes pick tracks through
 * SoundManager. Any other route falls back to playBattleMusic, which resumes the last played
 * track.
 */
package app.sound

import app.battle.EventController
import app.battle3.ConfigHolder
import app.nav.NavRoutes
import app.resource.SquadManager
import app.game.screens.BattleUiState
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

object AudioDispatcher {
/**
 * Coroutine dispatcher backed by one dedicated executor thread.
 */
val dispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

fun playStartupMusic() {
    when {
        BattleUiState.storyDetailDialog.value != null -> return
        NavRoutes.isCurrentRoute("login") -> SoundManager.playLoginMusic()
        NavRoutes.isCurrentRoute("event_select") -> SoundManager.switchMusic(SquadManager.stageIndex.intValue)
        // On event detail, battle mode picks event music; otherwise the stage track plays, as on
        // event select.
        NavRoutes.isCurrentRoute("event_detail") -> if (ConfigHolder.defaultConfig.inBattle.value) {
            // A null current event gives false, so only a play value of exactly 23 selects the
            // ending variant.
            val isEnding = EventController.currentEvent.value?.play == 23
            SoundManager.playEventMusic(isEnding)
        } else {
            SoundManager.switchMusic(SquadManager.stageIndex.intValue)
        }

        else -> SoundManager.playBattleMusic()
    }
}
}

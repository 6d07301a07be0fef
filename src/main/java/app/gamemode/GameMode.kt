/*
 * Wraps an integer mode: 0 idle, 1 playing, 2 paused, 3 over; any other value is only active.
 */
package app.gamemode

data class GameMode(val mode: Int = 0) {

    fun isIdle(): Boolean = mode == 0

    fun isActive(): Boolean = !isIdle()

    fun isPlaying(): Boolean = mode == 1

    fun isPaused(): Boolean = mode == 2

    /**
     * Over (3) is not counted as in battle.
     */
    fun isInBattle(): Boolean = isPlaying() || isPaused()

    fun isOver(): Boolean = mode == 3
}

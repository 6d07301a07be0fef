/*
 * Lists the three possible outcomes of moving on to the next tower level after a climb victory.
 */
package app.sell

/**
 * 爬塔胜利后进入下一层的结果（TowerChallenge.advanceToNextTower）。
 */
enum class NextLevelAction {
    START_NEXT,
    NO_NEXT_LEVEL,
    NEED_MANUAL_SELECT,
}

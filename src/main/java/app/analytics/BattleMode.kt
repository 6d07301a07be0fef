/*
 * Gives each quest type a fixed integer code through code(). The codes run from 1 to 18 in
 * declaration order, so each code equals ordinal plus one.
 */
package app.analytics

/**
 * 任务类型：task.txt 的 type 列。计数类任务读 "az<code>_<subType>" 计数（StatsRecorder 写入）。
 */
enum class BattleMode(private val code: Int) {
    START_GAME(1),
    GAME_PROGRESS(2),
    ENTER_EVENT(3),
    DONE_EVENT(4),
    ENDING(5),
    KILL(6),
    GAIN_ITEM(7),
    BUY(8),
    DRAW(9),
    TALENT_UP(10),
    FATAL_PLAY(11),
    PVP_BATTLE(12),
    PVP_RANK(13),
    REPUTATION_LEVEL(14),
    HAVE_TYPE_ITEM(15),
    HAVE_STAR_ITEM(16),
    COST(17),
    CHARGE(18);

    fun code(): Int = code
}

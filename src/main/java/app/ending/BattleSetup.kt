package app.ending

import kotlinx.serialization.Serializable

/**
 * 一局游戏的结局记录（EndingManager.recordEnding 生成，存于 "de"）。
 */
@Serializable
data class BattleSetup(
    val allyUuid: String = "",
    // 故事 id
    val box: Int = 0,
    // 头像图片名
    val stage: String = "",
    val description: String = "",
    // 结局事件名，普通的游戏结束为空
    val endingId: String = "",
    val lastEventName: String = "",
    val lastEventResult: String = "",
    val age: Int = 0,
    val killCount: Int = 0,
    // 最高称号
    val title: String = "",
    val endingText: String = "",
    val score: Int = 0,
) {
    /** The ending text that the story dialog shows and copies. */
    fun text() = endingText
}

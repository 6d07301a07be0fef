/*
 * Keeps the highest difficulty reached as a persisted int and maps it to a Difficult row of the
 * configured pool.
 */
package app.game

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import app.battle3.ConfigHolder
import app.prefs.KeyValueStore
import com.pelsalio.core.model.Difficult

/**
 * 难度进度：玩家已到达的难度（difficult.txt 的第几行，从 1 开始），一局游戏在这个难度下进行。
 */
object GameContext {
    val playerLevel: MutableIntState = mutableIntStateOf(KeyValueStore.getInt("gxl", 1))

    // 挂机（自动战斗）从第二个难度开放
    val unlockLevel: Difficult
        get() = ConfigHolder.defaultConfig.gameConfig.difficultPool.let { it.getOrElse(1) { _ -> it.last() } }

    /**
     * playerLevel is 1-based, so level 2 reads index 1. A level past the pool gets the last row;
     * for example, level 5 with 3 rows gets row 3.
     */
    fun currentStage(): Difficult = ConfigHolder.defaultConfig.gameConfig.difficultPool.let {
        it.getOrElse(playerLevel.intValue - 1) { _ -> it.last() }
    }

    /**
     * 一局活到年龄上限：开放下一个难度。
     */
    fun onAgeLimitReached() {
        // The cap keeps playerLevel at or below the pool size. Once the last difficulty is open,
        // further calls change nothing.
        if (playerLevel.intValue < ConfigHolder.defaultConfig.gameConfig.difficultPool.size) {
            playerLevel.intValue += 1
            KeyValueStore.putInt("gxl", playerLevel.intValue)
        }
    }
}

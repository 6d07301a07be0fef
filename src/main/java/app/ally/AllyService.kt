/*
 * Increases a KeyValueStore counter on each quest or talent event, ignoring the passed object.
 * Auto battle state is reported by asking AutoBattleConfig.
 */
package app.ally

import app.autobattle.AutoBattleConfig
import app.prefs.KeyValueStore
import com.pelsalio.core.model.Quest
import com.pelsalio.core.model.Talent

/**
 * 玩家行为计数，登录时随启动信息上报：领取任务次数（"asq"）、天赋升级次数（"ast"），以及是否在挂机。
 */
object AllyService {
    fun handleQuest(task: Quest) = KeyValueStore.increaseInt("asq")

    fun onTalentUpgrade(talent: Talent) = KeyValueStore.increaseInt("ast")

    // 挂机（自动战斗）开着
    fun isFishing(): Boolean = AutoBattleConfig.isAutoBattleActive()
}

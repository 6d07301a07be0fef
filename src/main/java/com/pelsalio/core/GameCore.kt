package com.pelsalio.core

import com.pelsalio.core.config.ConfigHolder
import com.pelsalio.core.logic.battle.BattleCallback
import com.pelsalio.core.logic.battle.BattleFactory
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.BattleHolder
import com.pelsalio.core.model.role.Role

/**
 * 核心入口: the config and the app's battle hooks, reached by core and app through [instance].
 */
class GameCore(config: ConfigHolder, callback: BattleCallback) : ConfigHolder by config, BattleCallback by callback, BattleFactory {
    override fun createBattleField(humanList: Map<Int, Role>): BattleHolder = BattleField(humanList)

    companion object {
        private var current: GameCore? = null

        /**
         * Set once the app hands in its config and callback (CoreInitializer).
         */
        var instance: GameCore
            @JvmName("instance") get() = current ?: error("GameCore not initialized")
            set(value) {
                current = value
            }

        fun getInstance(): GameCore = instance
    }
}

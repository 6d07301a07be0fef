/*
 * Holds a level starting at 1; setLevel stores any value.
 */
package com.pelsalio.core.logic.level

/**
 * 角色等级
 */
class DefaultLevelController {
    private var current = 1

    val level: Int
        get() = current

    fun setLevel(level: Int) {
        current = level
    }
}

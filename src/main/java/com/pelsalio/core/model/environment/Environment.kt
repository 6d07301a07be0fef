package com.pelsalio.core.model.environment

/**
 * 战场环境: id 0 is the normal field; skills set ids 1..10 with their name
 */
data class Environment(val id: Int = 0, val name: String = "") {
    fun isNormal() = id == 0

    companion object {
        fun create(type: Int, name: String) = Environment(type, name)
    }
}

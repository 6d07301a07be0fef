/*
 * Immutable guide record; unlike Gift it carries no serialization annotation.
 */
package com.pelsalio.core.model

data class Guide(

    val id: Int,
    val triggerTiming: Int,
    val timingParams: List<Int>,
    val logic: Int,
    val logicNum: List<Int>,
    val content: String,
    val time: Int,
    val priority: Int,
)

package com.pelsalio.core.config

/**
 * A comma list cell of the tables without a parser of their own; an empty cell is an empty list
 */
internal fun String.toIntList(): List<Int> = trim().takeIf { it.isNotEmpty() }?.split(",")?.map { it.trim().toInt() } ?: emptyList()

internal fun String.toDoubleList(): List<Double> = trim().takeIf { it.isNotEmpty() }?.split(",")?.map { it.trim().toDouble() } ?: emptyList()

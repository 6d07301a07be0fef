package com.pelsalio.core.util

import kotlin.math.roundToInt
import java.util.Random

/**
 * 全局随机数
 */
val RANDOM = Random()

/**
 * 概率判定, percent in 0..100
 */
fun chance(percent: Double): Boolean = RANDOM.nextDouble() * 100 < percent

fun chance(percent: Int): Boolean = chance(percent.toDouble())

/**
 * Random int in [from, to], both ends included
 */
@JvmName("nextIntClosureOf")
fun Random.nextIntClosure(from: Int, to: Int): Int = from + nextInt(to - from + 1)

fun nextIntClosure(random: Random, from: Int, to: Int): Int = random.nextIntClosure(from, to)

/**
 * 按位加减, the shorter list is padded with 0
 */
fun perPlusI(a: List<Int>, b: List<Int>): List<Int> = List(maxOf(a.size, b.size)) { a.getOrElse(it) { 0 } + b.getOrElse(it) { 0 } }

fun perMinusI(a: List<Int>, b: List<Int>): List<Int> = List(maxOf(a.size, b.size)) { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }

fun perPlusD(a: List<Double>, b: List<Double>): List<Double> = List(maxOf(a.size, b.size)) { a.getOrElse(it) { 0.0 } + b.getOrElse(it) { 0.0 } }

fun perMinusD(a: List<Double>, b: List<Double>): List<Double> = List(maxOf(a.size, b.size)) { a.getOrElse(it) { 0.0 } - b.getOrElse(it) { 0.0 } }

@JvmName("perPlusIOf")
infix fun List<Int>.perPlusI(other: List<Int>): List<Int> = perPlusI(this, other)

infix fun List<Int>.perMultiI(times: Int): List<Int> = map { it * times }

fun perMultiD(a: List<Int>, times: Double): List<Int> = a.map { (it * times).roundToInt() }

/**
 * 按位不小于: every slot of this reaches the other's (a missing slot counts as 0)
 */
infix fun List<Int>.perBiggerI(other: List<Int>): Boolean = other.indices.all { getOrElse(it) { 0 } >= other[it] }

/**
 * subList that is empty when the range starts past the end, and cut at the end
 */
fun <T> List<T>.subListOrEmpty(fromIndex: Int, toIndex: Int): List<T> =
    if (fromIndex !in indices) emptyList() else subList(fromIndex, toIndex.coerceAtMost(size))

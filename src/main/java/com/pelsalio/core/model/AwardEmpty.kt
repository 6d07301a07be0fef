package com.pelsalio.core.model

/*
 * Kotlin names of the empty lists held in AwardKt, and of the race names in RaceKt
 */
val EMPTY_REPUTATION: List<Int> get() = AwardKt.getEMPTY_REPUTATION()
val EMPTY_BADGE: List<Int> get() = AwardKt.getEMPTY_BADGE()

fun getRaceTypeName(raceType: Int): String = RaceKt.getRaceTypeName(raceType)
fun getRaceTreeTypeName(raceType: Int): String = RaceKt.getRaceTreeTypeName(raceType)

/*
 * Each access reads the position list from OneVsOneRoleHolderKt again; nothing is cached here.
 */
package com.pelsalio.core.logic.role

/*
 * Kotlin names of the places held in OneVsOneRoleHolderKt
 */
val positionList: List<Int> get() = OneVsOneRoleHolderKt.getPositionList()
val positionListAllies: List<Int> get() = OneVsOneRoleHolderKt.getPositionListAllies()
val positionListEnemy: List<Int> get() = OneVsOneRoleHolderKt.getPositionListEnemy()
val positionOrderedListAllies: List<Int> get() = OneVsOneRoleHolderKt.getPositionOrderedListAllies()

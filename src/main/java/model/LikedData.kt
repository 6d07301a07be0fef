/*
 * Holds up to five user ids in fixed slots, where an empty string marks a free slot. The class is
 * immutable, so each add returns a new copy, and a slot is only ever filled in order from first to
 * last.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelsalio.chuanqirensheng.feature.rank.LikedData")
data class LikedData(
    val userId1: String = "",
    val userId2: String = "",
    val userId3: String = "",
    val userId4: String = "",
    val userId5: String = ""
) {
    /**
     * Fills the first empty slot in order one to five, and throws IllegalStateException when all
     * five are taken. Adding an empty id leaves that slot still free.
     */
    fun addUserId(userId: String): LikedData {
        return when {
            userId1.isEmpty() -> copy(userId1 = userId)
            userId2.isEmpty() -> copy(userId2 = userId)
            userId3.isEmpty() -> copy(userId3 = userId)
            userId4.isEmpty() -> copy(userId4 = userId)
            userId5.isEmpty() -> copy(userId5 = userId)
            else -> error("LikedData is full!")
        }
    }

    /**
     * Counts how many slots match exactly, so repeated adds of one id are each counted. Passing an
     * empty string counts the free slots.
     */
    fun countUserId(userId: String): Int {
        var count = 0
        if (userId1 == userId) {
            count++
        }
        if (userId2 == userId) {
            count++
        }
        if (userId3 == userId) {
            count++
        }
        if (userId4 == userId) {
            count++
        }
        if (userId5 == userId) {
            count++
        }
        return count
    }

    fun hasUserId1(): Boolean = userId1.isNotEmpty()
}

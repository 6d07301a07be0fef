/*
 * Serializable payment order for a user, with the amount in cents; the award callback is excluded
 * from serialization.
 */
package app.bill

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.pelsalio.chuanqirensheng.sub.bill.PayClientData")
data class PayClientData(
    val userId: String,
    val orderName: String,
    /** 花费多少钱（单位：分） */
    val totalMoneyInCent: Int,
    val prepayId: String = "",
    val tradeNo: String = "",
    val random: Int = 0,
    @Transient val award: () -> Unit = {},
)

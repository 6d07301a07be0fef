/*
 * Holds a login response as an immutable serializable record; only time and verified are required,
 * and every other field takes its default when absent from input.
 */
package app.login

import api.Countable
import com.pelsalio.core.model.MonthlyDrawActivity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin package, identifies this class in serialized data.
 */
@Serializable
@SerialName("com.pelsalio.chuanqirensheng.sub.loginsdk.LoginData")
data class LoginData(
    val time: Long,
    val verified: Boolean,
    val showDialog: Boolean = false,
    val dialogText: String = "",
    val buttonText: String = "",
    val buttonLink: String = "",
    val messageId: Int = 1,
    @get:JvmName("countValue") val count: Int = 1,
    val top50Record: List<Int> = emptyList(),
    val needPostAntiCheat: Boolean = false,
    val otherUseMyShareCount: Int = 0,
    val customServiceTips: String = "QQ100000000\u3001\u5fae\u4fe1T10000000000",
    val canShowAifadian: Boolean = false,
    val melmeZoActivity: MonthlyDrawActivity = MonthlyDrawActivity(),
) : Countable {
    /**
     * The count getter is renamed countValue on the JVM so it does not clash with this getCount.
     */
    override fun getCount(): Int = count
}

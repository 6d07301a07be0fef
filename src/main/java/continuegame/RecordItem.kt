/*
 * Serializable record entry pairing a type code with an age value; create() fills addAge from
 * SquadManager.age2 as it stands at that moment.
 */
package continuegame

import app.resource.SquadManager
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelsalio.chuanqirensheng.feature.continuegame.RecordItem")
data class RecordItem(
    val type: Int,
    val addAge: Int
) {
    companion object {
        fun create(type: Int): RecordItem {
            return RecordItem(
                type = type,
                addAge = SquadManager.age2
            )
        }
    }
}

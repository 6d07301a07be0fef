/*
 * Converts a server award payload of ids and amounts into an Award by looking the ids up in the
 * default game config. toAward builds a base Award from the direct fields, then adds the merged
 * pool awards and the matching sell entry with Award's plus operator.
 */
package reward

import app.battle3.ConfigHolder
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.toAward
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload that omits a key decodes to empty, zero or valid true.
 */
@Serializable
@SerialName("com.pelsalio.chuanqirensheng.logic.award.AwardFromServer")
data class AwardFromServer(

    val code: String = "",
    val message: String = "",

    val allies: List<Int> = emptyList(),
    val skins: List<Int> = emptyList(),
    val diamond: Int = 0,
    val pvpDiamond: Int = 0,
    val key: Int = 0,
    val electric: Int = 0,
    val realMoney: Int = 0,
    val lotteryMoney: Int = 0,
    val unlockList: List<Int> = emptyList(),
    val poolIds: List<Int> = emptyList(),
    val sellId: Int = 0,
    val valid: Boolean = true
) {


    fun toAward(): Award {
        // Awards of all referenced pools, merged into one
        val poolAward = poolIds.map { poolId ->
            ConfigHolder.defaultConfig.gameConfig.getPoolById(poolId).toAward()
        }.reduceOrNull { acc, award -> acc + award } ?: Award()

        // A sellId of zero, or one absent from sellPool, yields an empty Award instead of failing.
        val sellAward = if (sellId != 0) {
            ConfigHolder.defaultConfig.gameConfig.sellPool.firstOrNull {
                it.id == sellId
            }?.toAward() ?: Award()
        } else {
            Award()
        }

        // An ally or skin id missing from its pool makes first throw NoSuchElementException.
        return Award(
            outAllies = allies.map { allyId ->
                ConfigHolder.defaultConfig.gameConfig.allyPool.first { it.id == allyId }
            },

            skins = skins.map { skinId ->
                ConfigHolder.defaultConfig.gameConfig.skinPool.first { it.id == skinId }
            },

            diamond = diamond,
            pvpDiamond = pvpDiamond,
            key = key,
            electric = electric,
            realMoney = realMoney,
            lotteryMoney = lotteryMoney,
            unlockList = unlockList,
            sellId = sellId,

            valid = valid,
            message = message

        ) + poolAward + sellAward
    }


}

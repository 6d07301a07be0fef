/*
 * Completes a month card purchase in a fixed order: store the purchase time, grant the award, run
 * the shop's consume step, then show the award dialog.
 */
package app.monthcard

import app.game.screens.BattleUiState.StoryStateHolder
import app.info.TimeUtil
import app.prefs.KeyValueStore
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import model.sell.ShopManager
import reward.RewardManager

/**
 * 月卡：购买时发放月卡奖励并记下购买时间（"month_in1"），商品不扣库存。
 */
object MonthCardService {
    suspend fun purchase(sell: Sell) {
        val award = sell.toAward()
        KeyValueStore.putLong("month_in1", TimeUtil.now())
        RewardManager.grantAward(award)
        ShopManager.consumeSell(sell)
        // awardState is set last, so the award dialog opens only after the grant and the consume
        // step have returned.
        StoryStateHolder.awardState.value = award
    }
}

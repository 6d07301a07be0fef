/*
 * Shows a price button for one sell item inside a dialog's button row and carries out the unlock
 * when it is pressed. The has_billing flag picks the path: store purchase, whose callback runs
 * launchGrantAward, or a prestige payment behind a confirm dialog. Both paths grant the item's
 * awards, set its second-slot flag, publish the awards to awardState and set the shared state to
 * false to close the dialog.
 */
package warpass

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.bill.BillingManager
import app.display.getSellPriceText
import app.dialog.DialogConfig
import app.game.screens.BattleUiState
import sell.ui.showRealMoneyNotEnough
import reward.RewardManager
import ui.button.ButtonColor
import ui.button.ButtonKind
import ui.common.ButtonSize
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnlockDialogLambda(
    private val sell: Sell,
    private val state: MutableState<Boolean>
) {
    @Composable
    fun RowScope.DialogContent() {

        val hasBilling = GameApp.instance.resources.getBoolean(R.bool.has_billing)
        // The button is enabled for a free item even with no storage; for example, price 5 with
        // storage 0 disables it, while price 0 with storage 0 does not.
        GameButton(
            text = sell.getSellPriceText(),
            size = ButtonSize.Medium,
            enabled = sell.price == 0 || sell.storage > 0,
            color = ButtonColor.Orange,
            kind = if (hasBilling) ButtonKind.Normal else ButtonKind.RealMoney,
            onClick = remember(hasBilling, sell, state) {
                {
                    // With billing the purchase goes through the store, otherwise it is paid from the balance after a confirmation
                    if (hasBilling) {
                        // The award is granted only from the purchase callback, so nothing is
                        // given until BillingManager reports back.
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            BillingManager.purchase(sell) {
                                launchGrantAward(sell, state)
                            }
                        }
                    } else {
                        // An equal balance is enough: prestige 30 against price 30 goes on to the
                        // confirm dialog.
                        if (RewardManager.prestige.value < sell.price) {
                            showRealMoneyNotEnough()
                        } else {
                            // Nothing is charged here; prestige is only spent when the user
                            // confirms.
                            BattleUiState.StoryStateHolder.dialogState.value = DialogConfig(
                                title = GameApp.instance.getWrapString(R.string.confirm_buy),
                                content = GameApp.instance.getWrapString(R.string.confirm_buy2)+sell.name+"?",
                                onConfirm = {
                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        // The negative amount removes the price from the balance
                                        // before the awards are granted.
                                        RewardManager.addPrestige(-sell.price)
                                        val awards = sell.toAward()
                                        RewardManager.grantAward(awards)
                                        // The slot index is the id minus 10010, so id 10011 maps
                                        // to index 1; if there is no entry, the safe call skips
                                        // the flag.
                                        RewardManager.secondSlotStates[sell.id - 10010]?.value = true
                                        BattleUiState.StoryStateHolder.awardState.value = awards
                                        state.value = false
                                    }
                                }
                            )
                        }
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Starts its own main-thread coroutine, so it does not matter which thread the billing
         * callback uses.
         */
        private fun launchGrantAward(
            sell: Sell,
            state: MutableState<Boolean>
        ) {
            GameApp.globalScope.launch(Dispatchers.Main) {
                val awards = sell.toAward()
                RewardManager.grantAward(awards)
                RewardManager.secondSlotStates[sell.id - 10010]?.value = true
                BattleUiState.StoryStateHolder.awardState.value = awards
                state.value = false
            }
        }
    }
}
